/* Stand-in for the Zebra RFID API3 (vendor AAR, not served by any registry): a reader with no antenna; tags given with addTag wait in a queue until an inventory reports them. */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Inventory.perform() reports an inventory start (when setInventoryStartEvent is on) and, when tags
 * are queued and setTagReadEvent is on, calls every listener's eventReadNotify; the listener takes
 * the tags with Actions.getReadTags. Inventory.stop() reports an inventory stop (when
 * setInventoryStopEvent is on).
 */
public class RFIDReader {
    public final ReaderEvents Events = new ReaderEvents();
    public final ReaderActions Actions = new ReaderActions();
    public final ReaderConfig Config = new ReaderConfig();

    private final List<String> tags = new ArrayList<>();
    private volatile boolean connected;

    /**
     * Always succeeds and never throws, unlike the Zebra reader, which connects to a device.
     */
    public void connect() throws InvalidUsageException, OperationFailureException {
        connected = true;
    }

    public void disconnect() throws InvalidUsageException, OperationFailureException {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The stand-in's way for a tag to reach the reader: it waits until getReadTags takes it. */
    public synchronized void addTag(String tagID) {
        tags.add(tagID);
    }

    private synchronized boolean hasTags() {
        return !tags.isEmpty();
    }

    /** The stand-in's way for the reader's handheld trigger to be pulled: a running inventory reports the queued tags. */
    public void pullTrigger() {
        if (Actions.Inventory.running && Events.tagReadEvent && hasTags()) {
            Events.notifyRead();
        }
    }

    public class ReaderEvents {
        private final List<RfidEventsListener> listeners = new CopyOnWriteArrayList<>();
        private boolean inventoryStartEvent;
        private boolean inventoryStopEvent;
        private boolean tagReadEvent;

        public void addEventsListener(RfidEventsListener listener) {
            listeners.add(listener);
        }

        public void setInventoryStartEvent(boolean enable) {
            inventoryStartEvent = enable;
        }

        public void setInventoryStopEvent(boolean enable) {
            inventoryStopEvent = enable;
        }

        public void setTagReadEvent(boolean enable) {
            tagReadEvent = enable;
        }

        /** No effect: the stand-in never disconnects by itself. */
        public void setReaderDisconnectEvent(boolean enable) {
        }

        /** No effect: the stand-in has no battery. */
        public void setBatteryEvent(boolean enable) {
        }

        /** No effect: the stand-in has no batch mode. */
        public void setBatchModeEvent(boolean enable) {
        }

        /**
         * Listeners run on the calling thread here; the Zebra API delivers events from its own
         * thread.
         */
        private void notifyStatus(STATUS_EVENT_TYPE type) {
            for (RfidEventsListener listener : listeners) {
                listener.eventStatusNotify(new RfidStatusEvents(type));
            }
        }

        private void notifyRead() {
            for (RfidEventsListener listener : listeners) {
                listener.eventReadNotify(new RfidReadEvents());
            }
        }
    }

    public class ReaderActions {
        public final InventoryActions Inventory = new InventoryActions();

        /** Takes up to maxTags queued tags, oldest first; null when none is queued. */
        public TagData[] getReadTags(int maxTags) {
            synchronized (RFIDReader.this) {
                if (tags.isEmpty()) {
                    return null;
                }
                int n = Math.min(maxTags, tags.size());
                TagData[] read = new TagData[n];
                for (int i = 0; i < n; i++) {
                    read[i] = new TagData(tags.remove(0));
                }
                return read;
            }
        }
    }

    public class InventoryActions {
        private boolean running;

        public void perform() throws InvalidUsageException, OperationFailureException {
            perform(null, null, null);
        }

        /** The three arguments (filters and settings) are not used by the stand-in. */
        public void perform(Object postFilter, Object antennaInfo, Object settings) throws InvalidUsageException, OperationFailureException {
            running = true;
            if (Events.inventoryStartEvent) {
                Events.notifyStatus(STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            }
            if (Events.tagReadEvent && hasTags()) {
                Events.notifyRead();
            }
        }

        public void stop() throws InvalidUsageException, OperationFailureException {
            if (running) {
                running = false;
                if (Events.inventoryStopEvent) {
                    Events.notifyStatus(STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT);
                }
            }
        }
    }

    public class ReaderConfig {
        private TriggerInfo.StartTriggerInfo startTrigger;
        private TriggerInfo.StopTriggerInfo stopTrigger;

        /**
         * Kept but never read: perform starts at once, not on a trigger press as the Zebra reader
         * does.
         */
        public void setStartTrigger(TriggerInfo.StartTriggerInfo startTrigger) throws InvalidUsageException, OperationFailureException {
            this.startTrigger = startTrigger;
        }

        public void setStopTrigger(TriggerInfo.StopTriggerInfo stopTrigger) throws InvalidUsageException, OperationFailureException {
            this.stopTrigger = stopTrigger;
        }
    }
}
