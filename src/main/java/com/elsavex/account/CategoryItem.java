package com.elsavex.account;

public class CategoryItem {
    public String name;
    public String itemID;
    public String barcode = "";
    public String unit;
    public int Serial;
    public double price;
    public int count;
    public double discount;
    public int CatCClass;

    public String nameEN;
    public String nameH;
    public String note;

    public double SalePrice;
    public double ListPrice;
    public String costPrice;
    public int COSTCURID;
    public String minSalePrice;
    public String store_qty;
    public double PackQty;
    public String grouping_id;
    public String PACKING;

    public int DocNo;
    public int select;
    public double qty;
    public double total;
    public double bouns;

    /**
     * Leaves every field at its default, null or 0, except barcode, which starts as an empty
     * string.
     */
    public CategoryItem() {

    }

    CategoryItem(String itemId, String name, String unit, String price, String costPrice, String qty,
                 String bouns, String note, double discount) {
        // Passes null store quantity, packing and grouping id, and a count of 1.
        ini(itemId, name, unit, price, costPrice, qty, bouns, null, null, null, 1, note, discount);
    }

    public CategoryItem(String itemId, String name, String unit, String price, String costPrice, String qty,
                        String bouns, String store_qty, String PACKING, String grouping_id, int count,
                        String note, double discount) {
        ini(itemId, name, unit, price, costPrice, qty, bouns, store_qty, PACKING, grouping_id, count, note, discount);
    }

    public void ini(String itemId, String name, String unit, String price, String costPrice, String qty,
                    String bouns, String store_qty, String PACKING, String grouping_id, int count, String note, double discount) {
        this.itemID = itemId;
        this.grouping_id = grouping_id;
        this.name = name;
        this.unit = unit;
        this.note = note;
        this.store_qty = store_qty;
        this.count = count;
        this.discount = discount;

        // fall back to the cost price when no sale price is given
        double pr = Config.toDouble(price);
        double cost = Config.toDouble(costPrice);
        // For example sale price "0" and cost "7.5" give price 7.5; any sale price above zero
        // wins.
        if (pr > 0) {
            this.price = pr;
        } else {
            this.price = cost;
        }
        double q = Config.toDouble(qty);
        this.select = 0;
        this.qty = q;

        // Null packing becomes an empty string, so text built from it, such as the fragment's
        // detail line, shows nothing instead of "null".
        if (PACKING == null) {
            this.PACKING = "";
        } else {
            this.PACKING = PACKING;
        }

        double tot = this.price * this.qty;

        // For example price 10, qty 3 and discount 10 give 30 - 3 = 27.
        this.total = tot - this.discount * tot / 100;
        this.bouns = Config.toDouble(bouns);
    }

    @Override
    public String toString() {
        // Builds a multi-line text listing serial, id, name, unit, prices, quantity, bonus, total
        // and note.
        return "Serial:" + this.Serial + "\n itemID:" + this.itemID + "\n name:" + this.name + "\n unit:" + this.unit
                + "\n price:" + this.price + "\n costPrice:" + this.costPrice + "\n qty:" + this.qty + "\n bouns:" + this.bouns + "\n total:" + this.total + "\n" +
                " note: " + note;
    }
}
