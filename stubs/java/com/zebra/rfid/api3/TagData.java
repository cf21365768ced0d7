/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): one tag read by the reader. */
package com.zebra.rfid.api3;

public class TagData {
    private final String tagID;

    public TagData(String tagID) {
        this.tagID = tagID;
    }

    public String getTagID() {
        return tagID;
    }
}
