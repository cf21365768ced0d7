/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): a barcode cannot be printed (declared by the print call, which its callers catch). */
package com.dantsu.escposprinter.exceptions;

public class EscPosBarcodeException extends Exception {
    public EscPosBarcodeException(String message) {
        super(message);
    }
}
