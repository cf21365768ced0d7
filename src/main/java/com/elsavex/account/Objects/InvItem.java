/*
 * Mutable holder for one document summary, with number, date and total kept as strings.
 */
package com.elsavex.account.Objects;

public class InvItem {
    public String DocNo;
    public String DocDate;
    public String DocTime;
    public String DocTotal;
    public String Cur;
    public int DocType;
    public String DocTypeN;

}
