/*
 * Plain record of a catalog item whose fields are all strings except the int Serial.
 */
package com.elsavex.account.POS.Objects;

public class CategoryObject {
    public String  CatID;
    public String CatName;
    public String CatCount;
    public String Unit;
    public String CostPrice;
    public int Serial;
    public String CClass;
    public String SetNO;
    public String QUANTITY;
    public String BARCODE;
    public String PACKING;
}
