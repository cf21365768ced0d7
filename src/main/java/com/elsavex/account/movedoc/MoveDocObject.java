/*
 * Plain data holder for a document header: its source and destination store ids and names, date,
 * time, notes, and sync and save flags.
 */
package com.elsavex.account.movedoc;

public class MoveDocObject
{
    public int DOCNO;
    public int FROMSTOREID;
    public int TOSTOREID;
    public String NOTES;
    public int sync;
    public int SYNC_DOCNO;
    public int save;
    public String FROMSTOREE;
    public String TOSTOREE;
    public String FROMSTORE;
    public String TOSTORE;
    public String MANUALNO;
    public String DOCDATE;
    public String DOCTIME;

    public MoveDocObject()
    {

    }

    /**
     * Leaves the store names, MANUALNO and save at their defaults (null or 0); callers must set
     * these separately.
     */
    public MoveDocObject(int DOCNO, int FROMSTOREID, int TOSTOREID, String DOCDATE, String DOCTIME, String NOTES, int sync, int SYNC_DOCNO)
    {
        this.DOCNO = DOCNO;
        this.FROMSTOREID = FROMSTOREID;
        this.DOCDATE = DOCDATE;
        this.DOCTIME = DOCTIME;
        this.TOSTOREID = TOSTOREID;
        this.NOTES = NOTES;
        this.sync = sync;
        this.SYNC_DOCNO = SYNC_DOCNO;
    }
}
