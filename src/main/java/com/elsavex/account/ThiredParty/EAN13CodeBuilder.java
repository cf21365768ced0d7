package com.elsavex.account.ThiredParty;

/**
 * EAN-13 check digit for a code built in the app (weighed-item barcodes).
 */
public class EAN13CodeBuilder {

    public EAN13CodeBuilder() {
    }

    /**
     * Returns the check digit alone, as text, for the digits given (normally the first 12 of an
     * EAN-13): the rightmost digit weighs 3, the next 1, and so on; the digit brings the sum up to
     * a multiple of 10. For "400638133393" it is "1"; the caller appends it to the code.
     */
    public static String checkSum(String code) {
        int sum = 0;
        int weight = 3;
        for (int i = code.length() - 1; i >= 0; i--) {
            // Input is unchecked: letters count as 10 to 35, other non-digits as -1.
            sum += Character.getNumericValue(code.charAt(i)) * weight;
            weight = (weight == 3) ? 1 : 3;
        }
        // The outer % 10 gives 0, not 10, when the sum is already a multiple of 10.
        int digit = (10 - (sum % 10)) % 10;
        return "" + digit;
    }
}
