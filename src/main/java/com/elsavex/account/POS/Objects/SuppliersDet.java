/*
 * Plain record of one supplier document detail line, with the same fields as InvDetObject except
 * that NAME replaces CatName.
 */
package com.elsavex.account.POS.Objects;

public class SuppliersDet {

    public int DocNo;
    public int Serial;
    public int Sync;
    public String CatID;
    public String NAME;
    public String CatUnit;
    public String CatNote;
    public double PackQty;
    public double CatQty;
    public double CatPrice;
    public double CatBonus;
    public double CatDiscount;
    public double CatCount;
}
