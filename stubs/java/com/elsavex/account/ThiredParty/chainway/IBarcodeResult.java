/* Stand-in for the app's glue to the Chainway barcode scanner SDK (a device, not served by any registry): receives each scanned barcode. */
package com.elsavex.account.ThiredParty.chainway;

public interface IBarcodeResult {
    void getBarcode(String barcode);
}
