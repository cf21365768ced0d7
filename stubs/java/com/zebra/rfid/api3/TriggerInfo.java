/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): the start and stop triggers of an inventory. */
package com.zebra.rfid.api3;

/**
 * Stores trigger settings that nothing here reads, whereas in the Zebra API they decide when an
 * inventory starts and stops.
 */
public class TriggerInfo {
    public final StartTriggerInfo StartTrigger = new StartTriggerInfo();
    public final StopTriggerInfo StopTrigger = new StopTriggerInfo();

    public static class StartTriggerInfo {
        public final HandheldTrigger Handheld = new HandheldTrigger();
        private START_TRIGGER_TYPE triggerType;

        public void setTriggerType(START_TRIGGER_TYPE triggerType) {
            this.triggerType = triggerType;
        }
    }

    public static class StopTriggerInfo {
        public final HandheldTrigger Handheld = new HandheldTrigger();
        private STOP_TRIGGER_TYPE triggerType;

        public void setTriggerType(STOP_TRIGGER_TYPE triggerType) {
            this.triggerType = triggerType;
        }
    }

    public static class HandheldTrigger {
        private HANDHELD_TRIGGER_EVENT_TYPE handheldTriggerEvent;
        private int handheldTriggerTimeout;

        public void setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE handheldTriggerEvent) {
            this.handheldTriggerEvent = handheldTriggerEvent;
        }

        /** Milliseconds; 0 means no timeout. */
        public void setHandheldTriggerTimeout(int handheldTriggerTimeout) {
            this.handheldTriggerTimeout = handheldTriggerTimeout;
        }
    }
}
