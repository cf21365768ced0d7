/*
 * Mutable holder for one catalogue item; most values are kept as strings, while COSTCURID starts
 * at 1, Notes empty and qty at 0.
 */
package com.elsavex.account.Objects;

public class CategoryObject {

    public int COSTCURID = 1;
    public String Notes = "";
    public String CatName;
    public String CatNameE;
    public String CatPrice1;
    public String CostPrice;
    public String CatCount;
    public String QUANTITY;
    public String Unit;
    public String CatPriceDesc;
    public String CatID;
    public String SetNO;
    public String CClass;
    public String PACKING;
    public String BARCODE;
    public int Serial;
    public double qty = 0;

}
