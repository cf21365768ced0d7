package com.elsavex.account.Freigth;

/**
 * One line of a freight document: the item, its unit and its two quantities.
 */
public class FreightDetObject
{
    public int DOCNO;
    public int SERIAL;
    public String CATID;
    public String CATNAME;
    public String CATNAMEE;
    public String CATUNIT;
    public double CATQTY;
    public double CATQTY2;
    public double CATPRICE;
}
