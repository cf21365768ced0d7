/*
 * Mutable holder for one detail line of a numbered document, carrying DocNo and Serial, with
 * quantities and prices as doubles; only LabelQty starts at a non-default value, 1.
 */
package com.elsavex.account.Objects;

public class InvDetObject {

    public int DocNo;
    public int Serial;
    public String CatID;
    public String CatName;
    public String CatNameE;
    public String CatNameH;
    public double CatQty;
    public double CatPrice;
    public double CatDiscount;
    public double CatBonus;
    public double CatCount;
    public double PackQty;
    public String CatUnit;
    public String CatNote;
    public String CatBarcode;
    public String Barcode;
    public int Sync;
    public int LabelQty = 1;
}
