/*
 * Holds one detail line of an account statement as display strings. The price goes through
 * Config.getValueDecemal, and the quantity is rounded to at most two decimals. The line total is
 * then derived from those two stored values.
 */
package com.elsavex.account.POS.Objects;

import com.elsavex.account.Config;

import java.text.DecimalFormat;

public class AccStatDetItem {
    public String DOCNO;
    public String CATID;
    public String CATNAME;
    public String CATUNIT;
    public String CATQTY;
    public String CATPRICE;
    public String CATBOUNES;
    public String CATTOTAL;


    public AccStatDetItem(String DocNo, String CATID, String CATNAME, String CATUNIT, String CATQTY, String CATPRICE, String CATBOUNES) {
        this.DOCNO = DocNo;
        this.CATID = CATID;
        this.CATNAME = CATNAME;
        this.CATUNIT = CATUNIT;
        this.CATPRICE = Config.getValueDecemal(CATPRICE);
        this.CATBOUNES = CATBOUNES;
        try {
            // Round the quantity to at most two decimals and print it as a double, e.g. "3"
            // becomes 3.0 and is stored as "3.0".
            final DecimalFormat df = new DecimalFormat("#.##");
            Double dValue = Float.parseFloat(CATQTY) + 0.0;
            double df_db_value = Double.valueOf(df.format(dValue));
            this.CATQTY = df_db_value + "";
        } catch (Exception e) {
            // A quantity that fails to parse, including null, is kept exactly as given.
            this.CATQTY = CATQTY;

        }
        try {
            // Uses the normalised quantity and price, not the raw arguments; any exception leaves
            // the total as an empty string.
            CATTOTAL = (Config.toDouble(this.CATQTY) * Config.toDouble(this.CATPRICE)) + "";
        } catch (Exception i) {
            CATTOTAL = "";
        }


    }
}
