/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): the printer cannot be reached or written to. */
package com.dantsu.escposprinter.exceptions;

public class EscPosConnectionException extends Exception {
    public EscPosConnectionException(String message) {
        super(message);
    }
}
