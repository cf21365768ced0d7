/*
 * Plain record of one named price, holding sale and minimum sale prices as strings.
 */
package com.elsavex.account.POS.Objects;

public class PriceT {
    public String priceName;
    public String salePrice;
    public String minSalePrice;
}
