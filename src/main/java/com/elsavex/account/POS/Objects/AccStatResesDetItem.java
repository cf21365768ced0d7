/*
 * Holds one receipt row of an account statement as strings. Document and cheque values pass
 * through Config.getValueDecemal, and literal "null" cheque fields are blanked for display.
 */
package com.elsavex.account.POS.Objects;

import com.elsavex.account.Config;

public class AccStatResesDetItem {

    public String DOCNO;
    public String DOCDATE;
    public String CURID;
    public String DOCVALUE;
    public String CHEQUENO;
    public String CDATE;
    public String CVALUE;
    public String CBANK;
    public String ACCOUNTIDN;
    public String ACCOUNTID;


    /**
     * The argument order differs from the field order: ACCOUNTIDN comes before CBANK.
     */
    public AccStatResesDetItem(String DOCNO, String DOCDATE, String CURID, String DOCVALUE, String CHEQUENO, String CDATE, String CVALUE, String ACCOUNTIDN, String CBANK) {
        this.DOCNO = DOCNO;
        this.DOCDATE = DOCDATE;
        this.CURID = CURID;
        this.CBANK = CBANK;
        this.DOCVALUE = Config.getValueDecemal(DOCVALUE);
        // Only the exact text "null" is replaced by an empty string; a real null CHEQUENO throws
        // here, and the same holds for CDATE below.
        if (CHEQUENO.contentEquals("null"))
            this.CHEQUENO = "";
        else
            this.CHEQUENO = CHEQUENO;
        if (CDATE.contentEquals("null"))
            this.CDATE = "";
        else
            this.CDATE = CDATE;
        this.CVALUE = Config.getValueDecemal(CVALUE);
        this.ACCOUNTIDN = ACCOUNTIDN;

    }


}
