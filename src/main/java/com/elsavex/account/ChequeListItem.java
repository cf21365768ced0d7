/*
 * Holds one cheque's number, date, bank, value and currency as text; ACCOUNTID stays null until
 * assigned.
 */
package com.elsavex.account;

public class ChequeListItem {

    public String CBANKN, CHEQUENO, ACCOUNTID, CDATE, CVALUE, CURIDN;

    public ChequeListItem(String cheqno, String cdate, String cbankn, String cvalue, String curidn) {
        CHEQUENO = cheqno;
        CDATE = cdate;
        CBANKN = cbankn;
        CVALUE = cvalue;
        CURIDN = curidn;
    }
}
