/*
 * Mutable header for one supplier document; it stores both the numeric AccountID and an
 * AccountObject, each set separately.
 */
package com.elsavex.account.Objects;

public class SuppliersObject {

    public int DocNo;
    public String DocDATE;
    public String DocTime;
    public String ManualNo;
    public String Notes;
    public int AccountID;
    public double DocValue;
    public double DisCountV;
    public double DisCountP;
    public int Printed;
    public int Sync;

    public  AccountObject Account;

}
