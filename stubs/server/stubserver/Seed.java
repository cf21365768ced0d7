/* Stand-in for the company server (not the real one): the made-up shop it starts with. */
package stubserver;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small made-up shop: users, accounts, items, stores, prices, banks, settings and print templates,
 * plus a few past documents that are posted through the same Ledger code the uploads use, so the
 * statements, balances, stock, last sales and cheques agree with each other.
 */
final class Seed {

    /** Part of the store's fingerprint: change it when the seed changes and old stores are rebuilt. */
    static final String VERSION = "1";

    static final String SHOP = "متجر النموذج التجريبي - Demo Trading";

    /** The settings(key, value) rows that SQLiteDB.UPDATE.updateUserSettings copies into the app's preferences. */
    static Map<String, String> settings() {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("PRICE_TYPE", "CATEGORY");
        s.put("PRICE_ID", "1");
        s.put("GROUPING_ITEMS", "0");
        s.put("GROUP_ITEMS", "NONE");
        s.put("DECIMAL_DIGIT", "2");
        s.put("MAX_DISCOUNT", "10");
        s.put("STOREID", "1");
        s.put("RESALER_ID", "901");
        s.put("ALLOW_INVOICE", "TRUE");
        s.put("ALLOW_INV", "TRUE");
        s.put("ALLOW_REC_DOC", "TRUE");
        s.put("ALLOW_RET_INV", "TRUE");
        s.put("ALLOW_PINV", "TRUE");
        s.put("ALLOW_MOVEDOC", "TRUE");
        s.put("ALLOW_MOVEDOC_TOSTORE", "TRUE");
        s.put("ALLOW_MOVEDOC_FROMSTORE", "TRUE");
        s.put("ALLOW_STOCKDOC", "TRUE");
        s.put("ALLOW_CHEQUE_QUERY", "TRUE");
        s.put("ALLOW_SHOW_STOREQTY", "TRUE");
        s.put("ALLOW_ORDER_NO_BALANCE", "TRUE");
        s.put("ALLOW_CHANGE_CATEPRICE", "TRUE");
        s.put("ALLOW_CHANGE_COSTPRICE", "TRUE");
        s.put("ALLOW_INV_CHANGE_PRICE", "TRUE");
        s.put("ALLOW_STOCKTAKING_COST_PRICE", "1");
        s.put("PINV_PRICE_TYPE", "COST_PRICE");
        s.put("LOAD_ACC_STAT", "TRUE");
        s.put("LOAD_ACCSTAT_INV", "TRUE");
        s.put("LOAD_ACCSTAT_RECDOC", "TRUE");
        s.put("LOAD_ACCSTAT_RETINV", "TRUE");
        s.put("LOAD_ACCSTAT_PURCH", "TRUE");
        s.put("LOAD_ACCSTAT_RETPURCH", "TRUE");
        s.put("LOAD_ACCSTAT_PAYS", "TRUE");
        s.put("LOAD_ACCSTAT_CHEKS", "TRUE");
        s.put("LOAD_CATEGORY_BALANCE", "TRUE");
        s.put("SHOW_CUST_BALANCE", "TRUE");
        s.put("SHOW_ITEM_NO", "TRUE");
        s.put("SHOW_COST_PRICE", "TRUE");
        s.put("prod_create", "1");
        s.put("prod_change_items", "1");
        s.put("prod_allow_change_storeid", "1");
        s.put("prod_defualt_storeid", "1");
        s.put("prod_defualt_stock_stockid", "2");
        s.put("prod_allow_change_stock_storeid", "1");
        s.put("allow_create_item", "1");
        s.put("allow_freight", "1");
        s.put("use_freight", "0");
        s.put("allow_select_freight_resaler", "0");
        s.put("allow_sorder_doc", "1");
        s.put("allow_sorder_without_complete", "1");
        s.put("allow_sorder_add_item", "1");
        s.put("allow_sorder_exceed_qty", "0");
        s.put("allow_sorder_show_items", "1");
        s.put("allow_cnote_doc", "1");
        s.put("allow_change_barcode", "1");
        s.put("allow_change_unit", "1");
        s.put("allow_add_customer", "0");
        s.put("allow_inv_min_price", "0");
        s.put("allow_inv_dispatch", "1");
        s.put("allow_pinv_dispatch", "1");
        s.put("allow_print_without_save", "0");
        s.put("non_movedoc_item_instock", "0");
        s.put("hide_accounts_list", "0");
        s.put("docs_flaged", "0");
        s.put("print_order", "1");
        s.put("print_recdoc", "1");
        s.put("print_retinv", "1");
        s.put("print_accstat", "1");
        s.put("print_accstat_inv", "1");
        s.put("print_accstat_recdoc", "1");
        s.put("print_accstat_retinv", "1");
        s.put("print_accstat_cheks", "1");
        s.put("location_req", "0");
        s.put("location_distance", "0");
        s.put("location_reg_req", "1");
        s.put("allow_set_gps", "1");
        s.put("allow_set_itinerary", "1");
        s.put("allow_set_itinerary_day", "1");
        s.put("use_itinerary", "0");
        s.put("visit_schedule_type", "1");
        s.put("DBV", String.valueOf(Schema.USER_VERSION));
        s.put("ZPL_LOGO", "^FO20,20^GB260,60,3^FS^FO35,35^A0N,30,30^FDDemo Trading^FS");
        s.put("ZPL_LABEL_10x5", "^XA^CI28^PW800^LL400^FO40,30^A@N,40,40,E:TT0003M_.TTF^FD$CatName$^FS"
                + "^FO40,90^A0N,30,30^FD$CatID$^FS^FO40,140^BY3^BCN,120,Y,N,N^FD$Barcode$^FS^XZ");
        s.put("ZPL_LABEL_10x20", "^XA^CI28^PW800^LL1600^FO40,40^A0N,50,50^FD$CatName$^FS^FO40,120^BY3^BCN,200,Y,N,N^FD$Barcode$^FS^XZ");
        s.put("ZPL_LABEL_7x4", "^XA^CI28^PW560^LL320^FO20,20^A0N,30,30^FD$CatName$^FS^FO20,70^BY2^BCN,100,Y,N,N^FD$Barcode$^FS^XZ");
        s.put("RFID_LABEL_4x2", "^XA^CI28^PW320^LL160^RFW,H^FD$EPC$^FS^FO10,10^A0N,24,24^FD$CatName$^FS"
                + "^FO10,50^BY2^BCN,60,Y,N,N^FD$Barcode$^FS^XZ");
        // read and written by UPDATE.getStrringValue/setStrringValue (the freight lock)
        s.put("sync_data", "0");
        return s;
    }

    private static final String STYLE = "<style>body{font-family:sans-serif;font-size:22px}table{width:100%;border-collapse:collapse}"
            + "th,td{border-bottom:1px solid #000;padding:3px;text-align:right}</style>";

    /** Print templates read by id: 101 POS invoice, 201 sales return, 901 receipt (placeholders as the app replaces them). */
    static String[][] reports() {
        String head = "<html dir=\"rtl\"><head><meta charset=\"utf-8\">" + STYLE + "</head><body><h2 style=\"text-align:center\">"
                + SHOP + "</h2><h3 style=\"text-align:center\">@TITLE@</h3><p>التاريخ: {{DOCDATE}}<br>الرقم اليدوي: {{MANUALNO}}<br>"
                + "الزبون: {{CUSTNAME}}</p><table>";
        return new String[][]{
                {"101", "فاتورة نقطة البيع",
                        head.replace("@TITLE@", "فاتورة مبيعات") + "<tr><th>الصنف</th><th>الكمية</th><th>بونص</th><th>السعر</th><th>المجموع</th></tr>",
                        "<tr><td>{{CATNAME}}<br><small>{{CATID}}</small></td><td>{{CATQTY}}</td><td>{{CATBOUNAS}}</td><td>{{CATPRICE}}</td>"
                                + "<td>{{CATTOTAL}}</td></tr>",
                        "</table><p>الإجمالي: {{DOCTOTAL}}<br>الخصم: {{DISCOUNTV}}<br><b>الصافي: {{DOCVALUE}}</b></p>"
                                + "<p style=\"text-align:center\">شكراً لزيارتكم</p></body></html>"},
                {"201", "مردود مبيعات",
                        head.replace("@TITLE@", "مردود مبيعات") + "<tr><th>الصنف</th><th>الكمية</th><th>تالف</th><th>منتهي</th><th>السعر</th>"
                                + "<th>المجموع</th></tr>",
                        "<tr><td>{{CATNAME}}<br><small>{{CATID}}</small></td><td>{{CATQTY}}</td><td>{{CATQTY_ERR}}</td><td>{{CATQTY_EXP}}</td>"
                                + "<td>{{CATPRICE}}</td><td>{{CATTOTAL}}</td></tr>",
                        "</table><p>الإجمالي: {{DOCTOTAL}}<br>الخصم: {{DISCOUNTV}}<br><b>الصافي: {{DOCVALUE}}</b></p></body></html>"},
                {"901", "سند قبض",
                        head.replace("@TITLE@", "سند قبض") + "<tr><th>الحساب</th><th>رقم الشيك</th><th>تاريخ الشيك</th><th>القيمة</th></tr>",
                        "<tr><td>{{ACCNAME}}</td><td>{{CHEUQNO}}</td><td>{{CHEQUEDATE}}</td><td>{{CVALUE}}</td></tr>",
                        "</table><p><b>المجموع: {{DOCTOTAL}} {{CURNAME}}</b></p><p>التوقيع: ____________</p></body></html>"},
        };
    }

    /** EAN-13 with its check digit, from 12 digits. */
    static String ean13(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + ((10 - sum % 10) % 10);
    }

    static void seed(StandInServer.Ledger l) throws SQLException {
        l.exec("INSERT INTO srv_info (key, value) VALUES ('shop_name', ?)", SHOP);
        String all = "[\"" + String.join("\",\"", StandInServer.ALL_MODULES) + "\"]";
        l.exec("INSERT INTO srv_users (id, username, password, name, modules, resaler_id) VALUES (1, 'admin', '1234', ?, ?, 901)",
                "مدير النظام (Admin)", all);
        l.exec("INSERT INTO srv_users (id, username, password, name, modules, resaler_id) VALUES (2, 'sami', '5678', ?, ?, 902)",
                "سامي المندوب (Sami)", "[\"INV\",\"RETINV\",\"RECDOC\",\"GPS\",\"TASK\",\"POS\"]");

        for (Map.Entry<String, String> e : settings().entrySet()) {
            l.exec("INSERT INTO settings (key, value) VALUES (?, ?)", e.getKey(), e.getValue());
        }
        for (String[] r : reports()) {
            l.exec("INSERT INTO reports (id, name, header, body, footer, dpi, width_mm) VALUES (?, ?, ?, ?, ?, 203, 72)",
                    Integer.parseInt(r[0]), r[1], r[2], r[3], r[4]);
        }
        for (int i = 0; i < StandInServer.ALL_MODULES.size(); i++) {
            l.exec("INSERT INTO APP_MODULES (MODULE_ID, MODULE_NAME, ACCESS) VALUES (?, ?, 1)", i + 1, StandInServer.ALL_MODULES.get(i));
        }
        for (Map.Entry<Integer, String> e : StandInServer.Ledger.DOC_CLASSES.entrySet()) {
            l.exec("INSERT INTO LISTST (LISTID, ITEMID, INAME, INAMEE, INAMEH) VALUES (5015, ?, ?, ?, ?)", e.getKey(), e.getValue(),
                    english(e.getKey()), e.getValue());
        }
        String[][] chequeClasses = {{"1", "في الصندوق", "In box"}, {"2", "مودع في البنك", "Deposited"}, {"3", "محصل", "Collected"},
                {"4", "مرتجع", "Returned"}};
        for (String[] c : chequeClasses) {
            l.exec("INSERT INTO LISTST (LISTID, ITEMID, INAME, INAMEE, INAMEH) VALUES (5017, ?, ?, ?, ?)", Integer.parseInt(c[0]), c[1], c[2], c[1]);
        }

        l.exec("INSERT INTO CurT (CurID, CurName, CurValue, CurNameE, CurNameH, CURPARTNAME) VALUES (1, 'دينار', '1', 'Dinar', 'دينار', 'قرش')");
        l.exec("INSERT INTO CurT (CurID, CurName, CurValue, CurNameE, CurNameH, CURPARTNAME) VALUES (2, 'دولار', '0.709', 'Dollar', 'دولار', 'سنت')");
        Object[][] curCats = {{1, "ورقة 20 دينار", 20}, {1, "ورقة 10 دنانير", 10}, {1, "ورقة 5 دنانير", 5}, {1, "دينار", 1}, {2, "ورقة 100 دولار", 100}};
        for (Object[] c : curCats) l.exec("INSERT INTO CURCATEGORYT (CURID, CATEGORYNAME, FACTOR) VALUES (?, ?, ?)", c);
        l.exec("INSERT INTO BankT VALUES (1, 'البنك التجريبي الأول', 'First Demo Bank', 'البنك التجريبي الأول')");
        l.exec("INSERT INTO BankT VALUES (2, 'بنك المثال التجاري', 'Sample Commercial Bank', 'بنك المثال التجاري')");
        l.exec("INSERT INTO BankBranchT VALUES (11, 1, 'الفرع الرئيسي'), (12, 1, 'فرع السوق'), (21, 2, 'فرع الجامعة')");
        l.exec("INSERT INTO ITINERARYT VALUES (1, 'خط أ - وسط المدينة'), (2, 'خط ب - الأطراف')");
        l.exec("INSERT INTO AreaT (AreaID, AreaName, ITINERARYID, SUN, TUE) VALUES (1, 'وسط البلد', 1, '1', '1')");
        l.exec("INSERT INTO AreaT (AreaID, AreaName, ITINERARYID, MON, WED) VALUES (2, 'الحي الشمالي', 2, '1', '1')");
        l.exec("INSERT INTO AreaT (AreaID, AreaName, ITINERARYID, THU) VALUES (3, 'المنطقة الصناعية', 2, '1')");
        l.exec("INSERT INTO PROJECTST VALUES (1, 'مشروع عام', 'General project')");
        l.exec("INSERT INTO ACCSUBCLASST VALUES (1, 'الحساب الرئيسي', 'Main'), (2, 'حساب المرتجعات', 'Returns')");
        l.exec("INSERT INTO PRICETYPET VALUES (1, 'سعر المفرق'), (2, 'سعر الجملة')");

        // accounts: 1 general, 2 customers, 3 suppliers, 5 expenses, 9 sales reps, 13 cash boxes, 14 cheque boxes
        Object[][] accounts = {
                // id, name, english, class, cur, price list, area, phone, address, max debit, lat, lon, visit days
                {0, "زبون نقدي", "Cash customer", 1, 1, 1, 1, "", "", 0, 0, 0, ""},
                {101, "بقالة الأمل", "Al-Amal Grocery", 2, 1, 1, 1, "0790000101", "شارع الجامعة 12", 1000, 31.9539, 35.9106, "SUN"},
                {102, "سوبرماركت النور", "Al-Noor Market", 2, 1, 2, 2, "0790000102", "دوار الياسمين", 1500, 31.9870, 35.8720, "MON"},
                {103, "مخبز الفجر", "Al-Fajr Bakery", 2, 1, 1, 3, "0790000103", "المنطقة الصناعية، شارع 5", 500, 31.9320, 35.9540, "THU"},
                {301, "شركة التوريدات التجريبية", "Demo Supplies Co.", 3, 1, 1, 3, "065000301", "المنطقة الصناعية", 0, 31.9300, 35.9600, ""},
                {302, "مصنع المثال للأغذية", "Sample Foods Factory", 3, 1, 1, 3, "065000302", "طريق المطار", 0, 31.8500, 35.9800, ""},
                {501, "مصاريف عامة", "General expenses", 5, 1, 1, 1, "", "", 0, 0, 0, ""},
                {901, "المندوب أحمد", "Rep Ahmad", 9, 1, 1, 1, "0790000901", "", 0, 0, 0, ""},
                {902, "المندوب سامي", "Rep Sami", 9, 1, 1, 2, "0790000902", "", 0, 0, 0, ""},
                {1301, "الصندوق الرئيسي", "Main cash box", 13, 1, 1, 1, "", "", 0, 0, 0, ""},
                {1302, "صندوق الدولار", "Dollar cash box", 13, 2, 1, 1, "", "", 0, 0, 0, ""},
                {1401, "صندوق الشيكات", "Cheques box", 14, 1, 1, 1, "", "", 0, 0, 0, ""},
        };
        for (Object[] a : accounts) {
            Map<String, Object> area = l.row("SELECT AreaName FROM AreaT WHERE AreaID = ?", a[6]);
            l.exec("INSERT INTO AccountT (ACCOUNTID, NAME, NAMEE, NAMEH, CLASS, CURID, PRICEID, PRICEIDN, CITY, CITYN, PHONE1, MOBILE, ADDRESS, "
                            + "STREETNAME, MAXDB, GPS_LAT, GPS_LON, SETNO, SETNON, RESELLERNON, AACCBALANCE, ACCSUBID) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, (SELECT PRICENAME FROM PRICETYPET WHERE PRICEID = ?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 1)",
                    a[0], a[1], a[2], a[1], a[3], a[4], a[5], a[5], a[6], area.get("AreaName"), a[7], a[7], a[8], a[8], a[9], a[10], a[11],
                    a[3], StandInServer.Ledger.CLASS_LABELS.get((Integer) a[3]), "المندوب أحمد");
            if (!((String) a[12]).isEmpty()) l.exec("UPDATE AccountT SET " + a[12] + " = '1' WHERE ACCOUNTID = ?", a[0]);
        }

        l.exec("INSERT INTO StoreT VALUES (1, 'المستودع الرئيسي', 'Main store', 'المنطقة الصناعية'), (2, 'مستودع الفرع', 'Branch store', 'وسط البلد')");
        l.exec("INSERT INTO ResalerStore (StoreID, StoreType, name) VALUES (1, 100, 'مستودع المبيعات'), (2, 200, 'مستودع الفرع')");
        l.exec("INSERT INTO CatBasicSetsT VALUES (1, 'مواد غذائية'), (2, 'مشروبات'), (3, 'منظفات')");
        l.exec("INSERT INTO CATSETSCLASST VALUES (11, 'حبوب وسكر', 1), (12, 'زيوت', 1), (13, 'سلال', 1), (21, 'مياه', 2), (22, 'عصائر', 2), "
                + "(31, 'منظفات يدوية', 3)");
        l.exec("INSERT INTO CATPLACEST VALUES (1, 'رف A1'), (2, 'رف B2'), (3, 'ثلاجة C1')");
        Object[][] items = {
                // CatID, name, english, set, subset, unit, packing, cost, retail, retail min, wholesale, wholesale min, place, store 1, store 2
                {"1001", "أرز بسمتي 5 كغ", "Basmati rice 5kg", 1, 11, "كيس", "1", 6.5, 8.0, 7.5, 7.5, 7.0, 1, 120, 30},
                {"1002", "سكر أبيض 2 كغ", "White sugar 2kg", 1, 11, "كيس", "1", 1.6, 2.1, 1.95, 1.9, 1.8, 1, 200, 50},
                {"1003", "زيت زيتون 1 لتر", "Olive oil 1L", 1, 12, "علبة", "1", 4.2, 5.5, 5.0, 5.0, 4.7, 2, 80, 20},
                {"2001", "مياه معدنية 1.5 لتر", "Mineral water 1.5L", 2, 21, "كرتونة", "6", 1.2, 1.8, 1.6, 1.6, 1.5, 3, 300, 60},
                {"2002", "عصير برتقال 1 لتر", "Orange juice 1L", 2, 22, "علبة", "1", 0.9, 1.4, 1.25, 1.25, 1.15, 3, 150, 40},
                {"3001", "صابون يدين", "Hand soap", 3, 31, "حبة", "1", 0.6, 1.0, 0.9, 0.9, 0.8, 2, 240, 60},
                {"4001", "سلة غذائية", "Food basket", 1, 13, "سلة", "1", 14.5, 18.0, 17.0, 17.0, 16.0, 1, 10, 0},
        };
        int order = 0;
        for (Object[] it : items) {
            String id = (String) it[0];
            l.exec("INSERT INTO CategoryT (CatID, CatName, CatNameE, CatNameH, SetNO, BARCODE, Unit, CClass, CatCClass, PACKING, CostPrice, "
                            + "COSTCURID, PURCHPRICE, PURCHCURID, SalePrice, MinSalePrice, PLACEID, MODEL, SPNO, INSERTORDER, Pic) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, '1', 1, ?, ?, 1, ?, 1, ?, ?, ?, ?, ?, ?, ?)",
                    id, it[1], it[2], it[1], String.valueOf(it[3]), ean13("62910415" + id), it[5], it[6], it[7], it[7],
                    it[8], it[9], it[12], "M-" + id, "SP-" + id, ++order, id + ".jpg");
            l.exec("INSERT INTO CATSETST (CATID, SETID) VALUES (?, ?)", id, it[4]);
            l.exec("INSERT INTO CatPriceT (PriceID, CatID, SalePrice, MinSalePrice, Discount, VATTYPE, NOTES) VALUES (1, ?, ?, ?, '0', '1', '')",
                    id, String.valueOf(it[8]), String.valueOf(it[9]));
            l.exec("INSERT INTO CatPriceT (PriceID, CatID, SalePrice, MinSalePrice, Discount, VATTYPE, NOTES) VALUES (2, ?, ?, ?, '0', '1', ?)",
                    id, String.valueOf(it[10]), String.valueOf(it[11]), "سعر الجملة");
            l.exec("INSERT INTO CATUNITT (CATID, UNITNAME, PACKQTY) VALUES (?, ?, 1)", id, it[5]);
            l.stock(1, id, ((Integer) it[13]).doubleValue());
            l.stock(2, id, ((Integer) it[14]).doubleValue());
        }
        l.exec("INSERT INTO CATUNITT (CATID, UNITNAME, PACKQTY) VALUES ('1001', 'كرتونة (4 أكياس)', 4), ('2002', 'كرتونة (12 علبة)', 12), "
                + "('3001', 'كرتونة (24 حبة)', 24)");
        l.exec("INSERT INTO CATESYNONYMT (CATID, SYNCATID) VALUES ('1002', '2900000010021'), ('2001', 'WATER-6')");
        l.exec("INSERT INTO CATEQUATIONT (CATID, EQUCATID, EQUCATQTY) VALUES ('4001', '1001', 1), ('4001', '1002', 2), ('4001', '1003', 1)");
        // class 3: an item made of others (CATEQUATIONT); stock counts and purchases expand it
        l.exec("UPDATE CategoryT SET CatCClass = 3 WHERE CatID IN (SELECT CATID FROM CATEQUATIONT)");
        l.exec("INSERT INTO POS_PROMOTIONT VALUES (1, 'عرض الصيف: خصم 5% على العصائر')");
        l.exec("INSERT INTO POS_PROMOTIONSETST (PROMID, CATID) VALUES (1, '2002')");

        // opening balances, then a little history posted as the uploads are
        Object[][] opening = {{"101", 500.0, 0.0}, {"102", 800.0, 0.0}, {"301", 0.0, 2000.0}, {"302", 0.0, 800.0}, {"1301", 5000.0, 0.0},
                {"1302", 300.0, 0.0}};
        for (Object[] o : opening) {
            l.statement((String) o[0], "2025-01-01", 1, 0, "", (Double) o[1], (Double) o[2], "رصيد افتتاحي", "", "");
        }
        StandInServer.Ledger.Line[] none = {};
        sale(l, "1", "101", "2025-03-02", line("1002", "كيس", 20, 2.1), line("2002", "علبة", 10, 1.4));
        sale(l, "2", "102", "2025-03-05", line("1001", "كيس", 5, 7.5), line("2001", "كرتونة", 12, 1.6));
        StandInServer.Ledger.Doc ret = doc("RETINV", "RetInv", "1", "101", "2025-03-06", 2.8, line("2002", "علبة", 2, 1.4));
        l.postSaleReturn(l.receive(ret).docNo(), ret, 1, "901");
        StandInServer.Ledger.Doc rec1 = doc("RECDOC", "RecDocT", "1", "101", "2025-03-08", 150, none);
        l.postReceipt(l.receive(rec1).docNo(), rec1, new StandInServer.Ledger.Receipt(1, 150, List.of(), 0, "", "دفعة على الحساب", ""), "901");
        List<StandInServer.Ledger.Cheque> cheques = List.of(
                new StandInServer.Ledger.Cheque("100231", "2025-06-01", 1, 11, "55012", 300, ""),
                new StandInServer.Ledger.Cheque("100232", "2025-07-01", 1, 11, "55012", 250, ""));
        StandInServer.Ledger.Doc rec2 = doc("RECDOC", "RecDocT", "2", "102", "2025-03-09", 650, none);
        l.postReceipt(l.receive(rec2).docNo(), rec2, new StandInServer.Ledger.Receipt(1, 100, cheques, 0, "", "نقداً وشيكات", ""), "901");
        StandInServer.Ledger.Doc pinv = doc("PINV", "Suppliers", "1", "301", "2025-02-20", 325, line("1001", "كيس", 50, 6.5));
        l.postPurchase(false, l.receive(pinv).docNo(), pinv, 1, "");
        StandInServer.Ledger.Doc pret = doc("PRETINV", "Suppliers", "2", "301", "2025-02-25", 32.5, line("1001", "كيس", 5, 6.5));
        l.postPurchase(true, l.receive(pret).docNo(), pret, 1, "");
        l.postPayment(1, "301", "2025-03-01", 500, "دفعة للمورد");
        // a cheque of an earlier receipt that the bank has already collected
        long id = l.insert("INSERT INTO CHEQUET (CHEQUENO, CLASS, CDATE, REALCDATE, DOCDATE, CBANK, CBANKBRANCH, BANKACC, CVALUE, CurID, "
                + "FIRSTACCOUNTID, FIRSTNAME, OWNERNAME, ACCOUNTID) VALUES ('99871', 3, '2025-02-15', '2025-02-15', '2025-01-20', 2, 21, "
                + "'77110', 200, 1, 103, 'مخبز الفجر', 'مخبز الفجر', 0)");
        l.exec("INSERT INTO CHEQUELEDGERT (CHEQUEID, TDATE, PREVNAME, CURRNAME) VALUES (?, '2025-01-20', 'مخبز الفجر', 'صندوق الشيكات'), "
                + "(?, '2025-02-15', 'صندوق الشيكات', 'البنك التجريبي الأول')", id, id);

        // documents that start on the server: a van load, an order to prepare, and the documents two tasks point to
        l.exec("INSERT INTO Freigth (DOCNO, ACCOUNTID, ACCSUBID, DocDate, DocTime, save, sync) VALUES (8001, 901, 0, '2025-03-10', '08:00:00', 0, 0)");
        l.exec("INSERT INTO FreigthDet (DOCNO, CATID, CATQTY, CATQTY2, CATUNIT, CATPRICE) VALUES (8001, '1001', 10, 0, 'كيس', 8), "
                + "(8001, '2001', 20, 0, 'كرتونة', 1.8), (8001, '3001', 30, 0, 'حبة', 1)");
        l.exec("INSERT INTO SORDERT (DOCNO, ACCOUNTID, NAME, ADDRESS, MANUALNO, STOREID, RESALERID, DOCDATE, DOCTIME, NOTES, save, sync) "
                + "VALUES (7001, 102, 'سوبرماركت النور', 'دوار الياسمين', 'M-7001', 1, 901, '2025-03-11', '09:30:00', 'تسليم صباحي', 0, 0)");
        Object[][] orderLines = {{1, "1001", "أرز بسمتي 5 كغ", "كيس", 3, 7.5}, {2, "2002", "عصير برتقال 1 لتر", "علبة", 12, 1.25},
                {3, "3001", "صابون يدين", "حبة", 24, 0.9}};
        for (Object[] o : orderLines) {
            double qty = ((Integer) o[4]).doubleValue(), price = (Double) o[5];
            l.exec("INSERT INTO SORDERDETT (DOCNO, SERIAL, DETORDER, CATID, CATNAME, CATUNIT, PACKQTY, CATQTY, CATPRICE, CATCOUNT, STOREID, "
                    + "CATPRICEWOV, INV_QTY, INV_QTY_READY) VALUES (7001, ?, ?, ?, ?, ?, 1, ?, ?, ?, 1, ?, ?, 0)", o[0], o[0], o[1], o[2], o[3],
                    qty, price, qty * price, price, qty);
        }
        l.exec("INSERT INTO srv_inv VALUES (1, 101, 'T-1', 1, '2025-03-12', '10:00:00', 0, 0, 30, 30, 'طلبية من المكتب', 2, 1)");
        l.exec("INSERT INTO srv_inv_det (inv_id, CatID, CatUnit, CatQty, PackQty, CatPrice, CatDiscount, CatBonus, CatNote, CatCount, CatBarcode) "
                + "VALUES (1, '1002', 'كيس', 10, 1, 2.1, 0, 0, '', 21, ''), (1, '2001', 'كرتونة', 5, 6, 1.8, 0, 0, '', 9, '')");
        l.exec("INSERT INTO srv_movedoc VALUES (1, 'T-2', 1, 2, '2025-03-12', '11:00:00', 'تعزيز مستودع الفرع')");
        l.exec("INSERT INTO srv_movedoc_det (movedoc_id, DetOrder, CatID, CatUnit, PackQty, FromStoreID, CatQty, ToStoreID, SOrderNo, Notes) "
                + "VALUES (1, 1, '1003', 'علبة', 1, 1, 6, 2, 0, ''), (1, 2, '2002', 'علبة', 1, 1, 12, 2, 0, '')");
        l.exec("INSERT INTO srv_tasks (from_user, from_device, to_user, message, type, status, data_id, created, updated) VALUES "
                + "(1, 'office', 2, 'يرجى تسليم الطلبية المرفقة لبقالة الأمل', 'INV', '0', 1, '2025-03-12T10:05:00', '2025-03-12T10:05:00'), "
                + "(2, 'office', 1, 'نقل بضاعة إلى مستودع الفرع', 'MOVEDOC', '0', 1, '2025-03-12T11:05:00', '2025-03-12T11:05:00'), "
                + "(1, 'office', 1, 'مراجعة أسعار العصائر قبل الصيف', 'MSG', '1', NULL, '2025-03-13T09:00:00', '2025-03-13T09:00:00')");
    }

    private static String english(int docClass) {
        return switch (docClass) {
            case 1 -> "Opening balance";
            case 100 -> "Sales invoice";
            case 200 -> "Sales return";
            case 400 -> "Purchase invoice";
            case 500 -> "Purchase return";
            case 700 -> "Payment";
            case 900 -> "Receipt";
            default -> "";
        };
    }

    private static StandInServer.Ledger.Line line(String cat, String unit, double qty, double price) {
        return new StandInServer.Ledger.Line(cat, unit, qty, 1, price, 0, 0, Math.round(qty * price * 1000) / 1000.0, "", 0, 0);
    }

    private static StandInServer.Ledger.Doc doc(String kind, String grp, String no, String account, String date, double value,
                                                StandInServer.Ledger.Line... lines) {
        // user 0: filed by the office, not by a device user
        return new StandInServer.Ledger.Doc(kind, grp, no, 0, account, date, "12:00:00", "", 0, value, "", List.of(lines), "{}");
    }

    private static void sale(StandInServer.Ledger l, String no, String account, String date, StandInServer.Ledger.Line... lines)
            throws SQLException {
        double value = 0;
        for (StandInServer.Ledger.Line x : lines) value += x.total();
        StandInServer.Ledger.Doc d = doc("INV", "Inv", no, account, date, Math.round(value * 1000) / 1000.0, lines);
        l.postSale(l.receive(d).docNo(), d, 1, "901");
    }

    private Seed() {
    }
}
