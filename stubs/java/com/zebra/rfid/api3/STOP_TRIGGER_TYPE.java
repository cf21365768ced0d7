/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): when an inventory stops. */
package com.zebra.rfid.api3;

public enum STOP_TRIGGER_TYPE {
    STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT
}
