/*
 * Mutable holder for one price entry of an item, with prices kept as strings.
 */
package com.elsavex.account.Objects;

public class PriceT {

    public int PriceID;
    public String priceName;
    public String NOTES;
    public String CatID;
    public String minSalePrice;
    public String salePrice;

}
