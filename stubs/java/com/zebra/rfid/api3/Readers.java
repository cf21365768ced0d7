/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): lists the RFID readers available; none until setAvailableReader gives one, as the reader is a device. */
package com.zebra.rfid.api3;

import java.util.ArrayList;

public class Readers {
    private static volatile ReaderDevice availableReader;

    /**
     * Zebra's constructor takes a Context and a transport type.
     */
    public Readers() {
    }

    /** The stand-in's way to make one reader available (null: none). */
    public static void setAvailableReader(ReaderDevice readerDevice) {
        availableReader = readerDevice;
    }

    public ArrayList<ReaderDevice> GetAvailableRFIDReaderList() throws InvalidUsageException {
        ArrayList<ReaderDevice> list = new ArrayList<>();
        ReaderDevice readerDevice = availableReader;
        if (readerDevice != null) {
            list.add(readerDevice);
        }
        return list;
    }

    public interface RFIDReaderEventHandler {
        void RFIDReaderAppeared(ReaderDevice readerDevice);

        void RFIDReaderDisappeared(ReaderDevice readerDevice);
    }
}
