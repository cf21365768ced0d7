package com.elsavex.account;

import java.text.DecimalFormat;

/**
 * One item line of a statement document (sales, returns, purchases), with every value held as
 * text. DISCOUNTV, DOCVALUE and CATNOTES are set by the loader after construction.
 */
public class AccStatDetItem {
    public String DOCNO;
    public String CATID;
    public String CATNAME;
    public String CATNAMEE;
    public String CATUNIT;
    public String CATQTY;
    public String CATPRICE;
    public String CATBOUNES;
    public String CATDISCOUNT;
    public String CATTOTAL;
    public String CATNOTES;
    public double DISCOUNTV;
    public double DOCVALUE;

    public AccStatDetItem(String DOCNO, String CATID, String CATNAME, String CATNAMEE, String CATUNIT, String CATQTY,
                          String CATPRICE, String CATBONUS, String CATDISCOUNT) {
        this.DOCNO = DOCNO;
        this.CATID = CATID;
        this.CATNAME = CATNAME;
        this.CATNAMEE = CATNAMEE;
        this.CATUNIT = CATUNIT;
        this.CATPRICE = Config.getValueDecemal(CATPRICE);
        this.CATBOUNES = CATBONUS;
        this.CATDISCOUNT = CATDISCOUNT;
        try {
            // The quantity is rounded to two decimals; if it does not parse, the raw text is kept.
            final DecimalFormat df = new DecimalFormat("#.##");
            // Parsed as a float before widening, so only about seven significant digits of the
            // quantity survive.
            Double dValue = Float.parseFloat(CATQTY) + 0.0;
            double df_db_value = Double.valueOf(df.format(dValue));
            // "2.456" becomes "2.46" and "3" becomes "3.0", since the rounded double is turned
            // back into text.
            this.CATQTY = df_db_value + "";
        } catch (Exception e) {
            this.CATQTY = CATQTY;
        }
        // The line total is quantity times price less the line's percentage discount, as in
        // getTotalByDocNo; for qty 2, price 50 and discount 10 it is 90.
        try {
            // Uses the rounded quantity and the converted price, not the raw arguments.
            double amount = Config.toDouble(this.CATQTY) * Config.toDouble(this.CATPRICE);
            CATTOTAL = (amount - Config.toDouble(CATDISCOUNT) * amount / 100) + "";
        } catch (Exception i) {
            // If either conversion throws, the total is empty, not zero.
            CATTOTAL = "";
        }
    }
}
