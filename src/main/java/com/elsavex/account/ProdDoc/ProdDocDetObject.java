package com.elsavex.account.ProdDoc;

/**
 * One line of a production document. PTYPE 1 is a product, PTYPE 2 a material; QUANTITY is the
 * stock of the item in the store the line draws on.
 */
public class ProdDocDetObject {
    /**
     * SERIAL identifies the line for updateDet and deleteItem.
     */
    public int SERIAL, PTYPE;
    public String CATID, CATNAME, CATNAMEE, CATUNIT, NOTES, MODEL, PLACE, SPNO;
    public double CATQTY, COSTPRICE, QUANTITY;
}
