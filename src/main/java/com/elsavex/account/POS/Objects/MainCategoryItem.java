/*
 * Pairs a main category's id with its display name, both set once by the constructor.
 */
package com.elsavex.account.POS.Objects;

public class MainCategoryItem {
    public String itemID;
    public String itemName;


    public MainCategoryItem(String itemID, String itemName) {
        this.itemID = itemID;
        this.itemName = itemName;
    }
}
