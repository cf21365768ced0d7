/*
 * Models one item line of a sale. ini parses the string inputs into a numeric price, quantity and
 * bonus, chooses the price and computes a discounted total once. Both argument constructors go
 * through ini, while the no-argument one leaves every field at its Java default. total is computed
 * only in ini, so later direct writes to qty, price or discount do not change it.
 */
package com.elsavex.account.POS.Objects;

import com.elsavex.account.Config;

public class CategoryItem {
    public int DocNo;
    public String itemID;
    public String grouping_id ;
    public String note;
    public String name;
    public String unit;
    public String minSalePrice;
    public String PACKING;
    public String costPrice;
    public String store_qty;
    public int Serial;
    public int count;
    public int select;
    public double qty;
    public double bouns;
    public double price;
    public double total;
    public double discount;

    /**
     * Short form: packing, grouping_id and note are passed as null, so PACKING ends up empty, and
     * count is 1.
     */
    public CategoryItem(String itemID, String name, String unit, String priceA, String priceB, String qty, String bouns, String store_qty, double discount) {
        this.ini(itemID, name, unit, priceA, priceB, qty, bouns, store_qty, null, null, 1, null, discount);
    }

    public CategoryItem(String itemID, String name, String unit, String priceA, String priceB, String qty, String bouns, String store_qty, String packing, String grouping_id, int count, String note, double discount) {
        ini(itemID, name, unit, priceA, priceB, qty, bouns, store_qty, packing, grouping_id, count, note, discount);

    }

    public CategoryItem() {

    }

    /**
     * Also resets select to 0; Serial, DocNo, costPrice and minSalePrice are left untouched.
     */
    public void ini(String itemID, String name, String unit, String priceA, String priceB, String qty, String bouns, String store_qty, String packing, String grouping_id, int count, String note, double discount) {
        this.itemID = itemID;
        this.grouping_id = grouping_id;
        this.name = name;
        this.unit = unit;
        this.note = note;
        this.store_qty = store_qty;
        this.count = count;
        this.discount = discount;

        // price A wins when positive, otherwise fall back to price B
        double priceADouble = Config.toDouble(priceA);
        double priceBDouble = Config.toDouble(priceB);
        // A zero or negative priceA falls back to priceB, e.g. if priceA parses to 0 and priceB to
        // 12.5, price is 12.5.
        if (priceADouble > 0)
            this.price = priceADouble;
        else
            this.price = priceBDouble;

        double qtyDouble= Config.toDouble(qty);
        this.select=0;
        this.qty = qtyDouble;
        // PACKING is never left null; a null packing becomes an empty string.
        if(packing==null)
        this.PACKING="";
        else
            this.PACKING=packing;

        // discount is a percentage of the gross, e.g. qty 4 at price 2.5 gives 10, and discount 20
        // takes off 2, leaving total 8.
        double totalDouble=  qtyDouble * price;
        this.total = totalDouble - (discount * totalDouble / 100);
        // The bonus is parsed but plays no part in total.
        this.bouns = Config.toDouble(bouns);
    }

    @Override
    public String toString(){
        // Multi-line text dump; doubles print in Java's default form, e.g. 10.0.
        return "Serial:"+Serial
                +"\n itemID:"+itemID
                +"\n name:"+name
                +"\n unit:"+unit
                +"\n price:"+price
                +"\n costPrice:"+costPrice
                +"\n qty:"+qty
                +"\n bouns:"+bouns
                +"\n total:"+total
                +"\n note: "+note;
    }


}
