/*
 * A plain data holder for a warehouse row, listed by StoresActivity and loaded by id in
 * StoreCategorysActivity.
 */
package com.elsavex.account.Store;

public class StoreObject {
    public int STOREID;
    public String DESCRIPTION;
    /**
     * Set by neither constructor, so it stays null unless assigned directly.
     */
    public String DESCRIPTIONE;
    public String LOCATION;
    public String TypeName;
    public StoreObject(int STOREID, String DESCRIPTION, String LOCATION, String TypeName)
    {
        this.STOREID = STOREID;
        this.DESCRIPTION = DESCRIPTION;
        this. LOCATION = LOCATION;
        this.TypeName = TypeName;
    }
    /**
     * TypeName is assigned from its own field here, so it stays null with this constructor.
     */
    public StoreObject(int STOREID, String DESCRIPTION, String LOCATION)
    {
        this.STOREID = STOREID;
        this.DESCRIPTION = DESCRIPTION;
        this. LOCATION = LOCATION;
        this.TypeName = TypeName;
    }
}
