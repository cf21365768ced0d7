/*
 * Mutable header for one stock-taking record, identified by STOCKID and tied to a store by STOREID
 * and its names.
 */
package com.elsavex.account.Objects;

public class StockTakingObject {

    public  int     STOCKID  ;
    public  int     STOREID  ;
    public String   STORENAME   ;
    public String   STORENAMEE   ;
    public String   SDATE    ;
    public String   NOTES    ;
    public int      sync     ;

    /**
     * STORENAMEE and sync are not set here and stay null and 0; the no-argument form below sets
     * nothing.
     */
    public StockTakingObject(int STOCKID, int STOREID,String STORENAME, String SDATE, String NOTES) {
        this.STOCKID        = STOCKID;
        this.STOREID        = STOREID;
        this.STORENAME      = STORENAME;
        this.SDATE          = SDATE;
        this.NOTES          = NOTES;

    }
    public  StockTakingObject(){

    }
}
