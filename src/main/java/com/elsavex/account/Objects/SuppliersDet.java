/*
 * Mutable holder for one item line of a supplier document, keyed by DocNo and Serial, with
 * quantities, prices and discount as doubles.
 */
package com.elsavex.account.Objects;

public class SuppliersDet {

    public String NAME;
    public int DocNo;
    public int Serial;
    public String CatID;
    public double CatQty;
    public double CatPrice;
    public double CatDiscount;
    public double CatBonus;
    public double CatCount;
    public double PackQty;
    public String CatUnit;
    public String CatNote;
    public int Sync;

}
