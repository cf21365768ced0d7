package com.elsavex.account.accounts;

/**
 * Plain holder for one sub-account row: its numeric id, two name strings and its balance, all
 * filled by the constructor.
 */
public class AccSubObject {
    public int ACCSUBID;
    public String NAME;
    public String NAMEE;
    public double SubBalance;

    public AccSubObject(int ACCSUBID, String NAME, String NAMEE, double subBalance) {
        this.ACCSUBID = ACCSUBID;
        this.NAME = NAME;
        this.NAMEE = NAMEE;
        SubBalance = subBalance;
    }
}
