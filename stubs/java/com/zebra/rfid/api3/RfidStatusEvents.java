/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): a status change of the reader. */
package com.zebra.rfid.api3;

public class RfidStatusEvents {
    public final StatusEventData StatusEventData;

    public RfidStatusEvents(STATUS_EVENT_TYPE statusEventType) {
        StatusEventData = new StatusEventData(statusEventType);
    }

    public static class StatusEventData {
        private final STATUS_EVENT_TYPE statusEventType;

        StatusEventData(STATUS_EVENT_TYPE statusEventType) {
            this.statusEventType = statusEventType;
        }

        public STATUS_EVENT_TYPE getStatusEventType() {
            return statusEventType;
        }
    }
}
