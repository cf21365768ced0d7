/*
 * A plain data holder for one sales order header; SOrdersActivity lists these, shows DOCNO,
 * DOCDATE, NAME and ADDRESS, and derives a status from the save and sync flags.
 */
package com.elsavex.account.SOrder;

public class SOrderObject {
    public String DOCTIME;
    public int DOCSERIAL;
    public int DOCNO;
    public int ACCOUNTID;
    public String NAME;
    public String ADDRESS;
    public String MANUALNO;
    public int STOREID;
    public int RESALERID;
    public String DOCDATE;
    public String NOTES;
    /**
     * Read as flags by SOrdersActivity: a value of 1 counts as set and any other value as unset,
     * with sync checked before save.
     */
    public int save;
    public int sync;

    public SOrderObject(){

    }
    /**
     * DOCTIME is not a parameter, so it stays null when this constructor is used.
     */
    public SOrderObject(int DOCSERIAL,int DOCNO,int ACCOUNTID,String NAME,String ADDRESS,String MANUALNO,int STOREID,int RESALERID,String DOCDATE,String NOTES,int save,int sync ){
        this.DOCSERIAL = DOCSERIAL;
        this.DOCNO = DOCNO;
        this.ACCOUNTID = ACCOUNTID;
        this.NAME = NAME;
        this.ADDRESS = ADDRESS;
        this.MANUALNO = MANUALNO;
        this.STOREID = STOREID;
        this.RESALERID = RESALERID;
        this.DOCDATE = DOCDATE;
        this.NOTES = NOTES;
        this.save = save;
        this.sync = sync;
    }
}
