/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): when an inventory starts. */
package com.zebra.rfid.api3;

public enum START_TRIGGER_TYPE {
    START_TRIGGER_TYPE_HANDHELD
}
