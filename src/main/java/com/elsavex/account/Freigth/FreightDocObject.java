package com.elsavex.account.Freigth;

/**
 * Header of a freight (load) document. save == 1 marks a posted document and sync == 1 a
 * document already sent to the server.
 */
public class FreightDocObject
{
    public int DOCNO;
    public int AccountID;
    public String AccountName;
    public String DOCDATE;
    public String DOCTIME;
    public int save;
    public int sync;

    public FreightDocObject()
    {

    }

    public FreightDocObject(int DOCNO, int ACCOUNTID, String NAME, String DocDate, String DocTime, int save, int sync)
    {
        this.DOCNO = DOCNO;
        this.AccountID = ACCOUNTID;
        this.AccountName = NAME;
        this.DOCDATE = DocDate;
        this.DOCTIME = DocTime;
        this.save = save;
        this.sync = sync;
    }
}
