/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): the text cannot be encoded for the printer. */
package com.dantsu.escposprinter.exceptions;

public class EscPosEncodingException extends Exception {
    public EscPosEncodingException(String message) {
        super(message);
    }
}
