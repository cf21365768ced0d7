package com.elsavex.account.ProdDoc;

/**
 * Header of a production document: the store that receives the products (STOREID) and the store
 * the materials are taken from (STOCK_STOREID).
 */
public class ProdDocObject {
    /**
     * DOCNO is the key ProdDocDetActivity receives as the DocNo extra.
     */
    public int DOCNO, PROJECTID, STOREID, STOCK_STOREID;
    public String DOCDATE, DOCTIME, NOTES;
    /**
     * 0 until the document is synced.
     */
    public int sync;
}
