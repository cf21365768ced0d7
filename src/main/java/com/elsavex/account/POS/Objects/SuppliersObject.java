/*
 * Plain record of a supplier document header, like InvObject but with a Printed int, no VatType or
 * NAME, and an AccountObject field.
 */
package com.elsavex.account.POS.Objects;

public class SuppliersObject {
    public int DocNo;
    public int Sync;
    public int AccountID;
    public int Printed;
    public String DocDATE;
    public String DocTime;
    public String ManualNo;
    public String Notes;
    public double DisCountV;
    public double DisCountP;
    public double DocValue;

    public AccountObject Account;
}
