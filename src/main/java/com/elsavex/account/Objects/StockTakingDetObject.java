/*
 * Mutable holder for one item line of a stock-taking record linked by STOCKID, with curentQty kept
 * as a string while CATQTY and COSTPRICE are doubles.
 */
package com.elsavex.account.Objects;

public class StockTakingDetObject {

    public  int           STOCKID  ;
    public  int           SERIAL   ;
    public String CATID    ;
    public String CATNAME  ;
    public String CATNAMEE ;
    public String  CatUnit  ;
    public double    CATQTY   ;
    public double    COSTPRICE;
    public  int           COSTCURID;
    public String NOTES    ;
    public int CatCClass;
    public String BARCODE;

    public String curentQty;

}
