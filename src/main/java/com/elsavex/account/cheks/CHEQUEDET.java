/*
 * Carries three public mutable Strings, TDATE, PREVNAME and CURRNAME, which the constructor stores
 * exactly as passed, without any checks.
 */
package com.elsavex.account.cheks;

public class CHEQUEDET {
    public String TDATE;
    public String PREVNAME;
    public String CURRNAME;

    public CHEQUEDET( String TDATE,String PREVNAME, String CURRNAME) {
        this.TDATE = TDATE;
        this.PREVNAME = PREVNAME;
        this.CURRNAME = CURRNAME;
    }
}
