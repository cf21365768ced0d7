/*
 * Plain data holder for one detail line of a movement document; it has no behaviour and is filled
 * and read by other classes.
 */
package com.elsavex.account.movedoc;

public class MoveDocDetObject
{
    public String CATID;
    public double CATQTY;
    public int SERIAL, DOCNO;
    public String CATUNIT;
    public double PACKQTY;
    public String CATNAME;
    public String CATNAMEE;
    public String PACKING;
    public String BARCODE;
    public int DETORDER;
    public int SORDERNO;
    public String NOTES;
    public int FROMSTOREID;
    public int TOSTOREID;
}
