/*
 * Holds one sync entry: an item name, a count, a sync URL and an export status flag.
 */
package com.elsavex.account.sync;

public class SyncObject {
    public String itemName,syncURL;
    public int count;
    public boolean export_status;
    SyncObject(){

    }
    public SyncObject(String _itemname,int _count,String _url,boolean _status){
        itemName=_itemname;;count=_count;syncURL=_url;export_status=_status;
    }
}
