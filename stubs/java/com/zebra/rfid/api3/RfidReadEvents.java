/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): tells a listener that read tags wait in the reader (fetch them with Actions.getReadTags). */
package com.zebra.rfid.api3;

public class RfidReadEvents {
}
