/*
 * Plain data holder for one detail line of a payment document: account, name variants, cheque
 * details, and credit and debit amounts.
 */
package com.elsavex.account.paydocs;

public class PayDocDetObject {
    public int id,DOCNO,CHEQUEID,CHEQUE_CBANK,CHEQUE_CBANKBRANCH,ACCOUNTCLASS;
    public String ACCOUNTID,NAME,NAMEE,NAMEH,CHEQUE_CHEQUENO,CHEQUE_CDATE,
            CHEQUE_REALCDATE,CHEQUE_OWNERNAME,CHEQUE_BANKACC,
            CHEQUE_NOTE,CHEQUE_CHEQUEBACK;
            
    public double CREDIT,DEBIT;

    
}
