/*
 * Holds a category's ID and display name; selected stays false, because the constructor never sets
 * it.
 */
package com.elsavex.account.Catlog;

public class MainCategoryItem {

    public String itemID;
    public String itemName;
    public boolean selected;


    public MainCategoryItem(String itemID, String itemName) {

        this.itemID = itemID;
        this.itemName = itemName;
    }
}
