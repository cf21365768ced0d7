/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): the kind of a status event. */
package com.zebra.rfid.api3;

public enum STATUS_EVENT_TYPE {
    INVENTORY_START_EVENT,
    INVENTORY_STOP_EVENT
}
