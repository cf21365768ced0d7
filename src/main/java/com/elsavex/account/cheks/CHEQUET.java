/*
 * Carries thirteen public mutable String fields that the single constructor stores as passed,
 * without parsing or validation, so CDATE, DOCDATE and CVALUE stay as text for callers to
 * interpret.
 */
package com.elsavex.account.cheks;

public class CHEQUET {
    public String CHEQUEID;
    public String CHEQUENO;
    public String CLASS;
    public String CDATE;
    public String DOCDATE;
    public String BANKACC;
    public String ACCOUNTID;
    public String CBANK;
    public String CBANKBRANCH;
    public String CVALUE;
    public String CURID;
    public  String OWNERNAME;
    public String FIRSTNAME;

    /**
     * Every parameter is a String, so a call that swaps two arguments still compiles; callers must
     * follow this exact order, with OWNERNAME and FIRSTNAME last.
     */
    public CHEQUET(String CHEQUEID, String CHEQUENO, String CLASS, String CDATE, String DOCDATE, String BANKACC, String ACCOUNTID, String CBANK, String CBANKBRANCH, String CVALUE, String CURID, String OWNERNAME, String FIRSTNAME) {
        this.CHEQUEID = CHEQUEID;
        this.CHEQUENO = CHEQUENO;
        this.CLASS = CLASS;
        this.CDATE = CDATE;
        this.DOCDATE = DOCDATE;
        this.BANKACC = BANKACC;
        this.ACCOUNTID = ACCOUNTID;
        this.CBANK = CBANK;
        this.CBANKBRANCH = CBANKBRANCH;
        this.CVALUE = CVALUE;
        this.CURID = CURID;
        this.OWNERNAME=OWNERNAME;
        this.FIRSTNAME=FIRSTNAME;
    }
}
