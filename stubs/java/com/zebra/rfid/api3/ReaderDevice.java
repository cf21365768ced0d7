/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): one RFID reader device, by name, with its reader. */
package com.zebra.rfid.api3;

public class ReaderDevice {
    private final String name;
    private final RFIDReader rfidReader = new RFIDReader();

    public ReaderDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public RFIDReader getRFIDReader() {
        return rfidReader;
    }
}
