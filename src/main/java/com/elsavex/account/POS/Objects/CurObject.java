/*
 * Plain record of a currency: an int id, a name and a double value.
 */
package com.elsavex.account.POS.Objects;

public class CurObject {
    public int CurID;
    public String CurName;
    public double CurValue;
}
