/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): the reader failed to carry out an operation. */
package com.zebra.rfid.api3;

public class OperationFailureException extends Exception {
    public OperationFailureException(String statusDescription) {
        super(statusDescription);
    }

    public String getStatusDescription() {
        return getMessage();
    }
}
