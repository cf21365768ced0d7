/*
 * Mutable holder for one item line carrying CatQty, CatExpQty and CatErrQty alongside price, count
 * and discount.
 */
package com.elsavex.account.Objects;

public class RetInvObject {
    public  int          DocNo    ;
    public  int          Serial   ;
    public  String       CatID    ;
    public  String       CatName  ;
    public  double       CatQty   ;
    public  double       CatExpQty;
    public  double       CatErrQty;
    public  double       CatPrice ;
    public  double       CatCount ;
    public double CatDiscount;
    public double PackQty;
    public String CatUnit;
    public String CatNote;
    public String CatNameE;
    public int Sync;

    /**
     * Sets the nine identifying, quantity and price fields; CatDiscount, PackQty, CatUnit,
     * CatNote, CatNameE and Sync stay at their Java defaults (0, 0.0 or null) until assigned.
     */
    public RetInvObject(int docNo, int serial, String catID, String catName, double catQty, double catExpQty, double catErrQty, double catPrice, double catCount) {
        DocNo = docNo;
        Serial = serial;
        CatID = catID;
        CatName = catName;
        CatQty = catQty;
        CatExpQty = catExpQty;
        CatErrQty = catErrQty;
        CatPrice = catPrice;
        CatCount = catCount;
    }
}
