/*
 * A plain data holder for one detail line of a sales order, with public mutable fields and no
 * behaviour beyond two constructors.
 */
package com.elsavex.account.SOrder;

public class SOrderDetObject {
    /**
     * Neither constructor sets id, so it stays 0 unless a caller assigns it directly.
     */
    public int id;
    public int DOCNO;
    public int SERIAL;
    public int DETORDER;
    public String CATID;
    public String CATNAME;
    public String CATUNIT;
    public double PACKQTY ;
    public double CATW ;
    public double CATL ;
    public double CATH ;
    public double CATQTY ;
    public double DELIVERYQTY ;
    public double DELIVERYCOUNT ;
    public double CATPRICE ;
    public double CATDISCOUNT ;
    public double CATBONUS ;
    public double CATCOUNT ;
    public int STOREID ;
    public double CATPRICEWOV ;
    public double DISCOUNTVWOV ;
    public double SALEACCID ;
    public String NOTES ;
    public double INV_QTY ;
    public double INV_QTY_READY ;


    /**
     * Leaves every number at 0 and every String at null, for callers that fill the public fields
     * one at a time.
     */
    public SOrderDetObject(){

    }
    /**
     * Copies each argument into the field of the same name, in declaration order; id is not a
     * parameter and keeps its default of 0.
     */
    public SOrderDetObject(int DOCNO, int SERIAL,int DETORDER, String CATID, String CATNAME, String CATUNIT, double PACKQTY, double CATW, double CATL, double CATH, double CATQTY, double DELIVERYQTY, double DELIVERYCOUNT, double CATPRICE, double CATDISCOUNT, double CATBONUS, double CATCOUNT, int STOREID, double CATPRICEWOV, double DISCOUNTVWOV, double SALEACCID, String NOTES, double INV_QTY, double INV_QTY_READY )
    {

        this.DOCNO = DOCNO;
        this.SERIAL = SERIAL;
        this.DETORDER = DETORDER;
        this.CATID = CATID;
        this.CATNAME = CATNAME;
        this.CATUNIT = CATUNIT;
        this.PACKQTY = PACKQTY;
        this.CATW = CATW;
        this.CATL = CATL;
        this.CATH = CATH;
        this.CATQTY = CATQTY;
        this.DELIVERYQTY = DELIVERYQTY;
        this.DELIVERYCOUNT = DELIVERYCOUNT;
        this.CATPRICE = CATPRICE;
        this.CATDISCOUNT = CATDISCOUNT;
        this.CATBONUS = CATBONUS;
        this.CATCOUNT = CATCOUNT;
        this.STOREID = STOREID;
        this.CATPRICEWOV = CATPRICEWOV;
        this.DISCOUNTVWOV = DISCOUNTVWOV;
        this.SALEACCID = SALEACCID;
        this.NOTES = NOTES;
        this.INV_QTY = INV_QTY;
        this.INV_QTY_READY = INV_QTY_READY;


    }

}
