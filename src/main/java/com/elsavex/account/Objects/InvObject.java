/*
 * Mutable holder for one document header: number, date, account, totals, discounts and sync and
 * print flags.
 */
package com.elsavex.account.Objects;

public class InvObject {

    public String doctypeName;
    public int DocNo;
    public String DocDATE;
    public String DocTime;
    public String ManualNo;
    public String Notes;
    public int AccountID;
    public String NAME;
    public String NAMEE;
    public String NAMEH;
    public String CurName;
    public double DocTotal;
    public double DisCountV;
    public double DisCountP;
    public double DocValue;
    public double AACCBALANCE;
    public int Printed;
    public int Sync;
    public int type = 1;
    public int VatType;
    /**
     * retInvNo and recDocNo start at -1 and type at 1; the other fields keep their Java defaults.
     */
    public int retInvNo = -1;
    public int recDocNo = -1;
    public int doctype = 0;
    public String ForWhat;
    public int Save;
    public boolean autopayment;


}
