/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): receives the reader's events. */
package com.zebra.rfid.api3;

public interface RfidEventsListener {
    void eventReadNotify(RfidReadEvents e);

    void eventStatusNotify(RfidStatusEvents rfidStatusEvents);
}
