/* Stand-in for the app's glue to the Chainway barcode scanner SDK (a device, not served by any registry): no scanner; a scan arrives through onScan. */
package com.elsavex.account.ThiredParty.chainway;

import android.content.Context;

public class Barcode2D {
    private IBarcodeResult barcodeResult;

    public Barcode2D(Context context) {
    }

    /** Keeps the receiver of the scans. */
    public void open(Context context, IBarcodeResult barcodeResult) {
        this.barcodeResult = barcodeResult;
    }

    public void close(Context context) {
        barcodeResult = null;
    }

    /** No effect: the stand-in has no scan engine to switch on. */
    public void startScan(Context context) {
    }

    /** No effect: the stand-in has no scan engine to switch off. */
    public void stopScan(Context context) {
    }

    /** The stand-in's way for a scan to arrive: hands the barcode to the receiver given to open. */
    public void onScan(String barcode) {
        if (barcodeResult != null) {
            barcodeResult.getBarcode(barcode);
        }
    }
}
