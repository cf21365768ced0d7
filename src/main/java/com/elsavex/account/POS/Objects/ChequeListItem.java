/*
 * Holds one cheque for list display. The value passes through Config.getValueDecemal, and the
 * other fields are stored as given.
 */
package com.elsavex.account.POS.Objects;

import com.elsavex.account.Config;

public class ChequeListItem {

    public String CHEQUENO;
    public String CDATE;
    public String CVALUE;
    public String CBANKN;
    public String ACCOUNTID;
    public String CURIDN;


    /**
     * Mind the argument order: the bank name comes before the value.
     */
    public ChequeListItem(String CHEQUENO, String CDATE, String CBANKN, String CVALUE, String CURIDN) {
        this.CHEQUENO = CHEQUENO;
        this.CDATE = CDATE;
        this.CBANKN = CBANKN;
        this.CVALUE = Config.getValueDecemal(CVALUE);
        this.CURIDN = CURIDN;

    }


}
