/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): a call the reader refuses in its current state. */
package com.zebra.rfid.api3;

public class InvalidUsageException extends Exception {
    public InvalidUsageException(String message) {
        super(message);
    }
}
