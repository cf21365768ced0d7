/*
 * Prints an invoice by filling an HTML report template with the invoice's rows, rendering it to a
 * bitmap and sending it to an ESC/POS printer over USB, Bluetooth or TCP. Each of the three entry
 * points calls myHelper.setHelper, loads the report with id 101 and builds the HTML on the
 * caller's thread. It then starts an AsyncTask that renders the bitmap, cuts it into bands of at
 * most 256 rows, encodes each band as an image tag, and prints and cuts in one call. The printer
 * is disconnected in a finally block. The methods return before printing ends and report no
 * result.
 */
package com.elsavex.account.POS;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;

import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.ReportOnject;
import com.elsavex.account.SQLiteDB.CateSInvDocDetT;
import com.elsavex.account.SQLiteDB.Inv;
import com.elsavex.account.SQLiteDB.Reports;
import com.elsavex.account.SQLiteDB.myHelper;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.content.WebViewContent;

import java.util.List;

public class PrinterController {
    /**
     * USB variant: the caller supplies the UsbManager and the UsbDevice to use, and this method
     * only wraps them in a UsbConnection.
     */
    public static  void usbPrint(Context context,String docNo,UsbManager usbManager,UsbDevice usbDevice) {

        // setHelper runs before Reports.getReport here and in every other entry point; getInvHTML
        // repeats both calls.
        myHelper.setHelper(context);
        // The report's dpi and width_mm configure the printer; getInvHTML separately loads the
        // same report for its template.
        ReportOnject reportOnject = Reports.getReport(101);

        // Built before the task starts, so the database reads happen on the calling thread and
        // only rendering and printing run in the background.
        String html =getInvHTML(context,docNo);

        // Raw AsyncTask whose return value 0 is ignored and whose onPostExecute is empty, so the
        // caller never learns whether printing worked.
        AsyncTask asyncTask = new AsyncTask() {
            // Renders the HTML 2800 pixels wide with text zoom 1000 in strict mode; the rendering
            // runs here, off the UI thread.
            @Override
            protected Object doInBackground(Object[] objects) {

                        // Image From HTML  -----------------------------------------

                        Bitmap bitmap = new Html2Bitmap.Builder()
                                .setContext(context)
                                .setContent(WebViewContent.html(html))
                                .setBitmapWidth(2800)
                                .setTextZoom(1000)
                                .setStrictMode(true)
                                .build()
                                .getBitmap();


                        // PRINT Image in Printer  -----------------------------------------

                        if (bitmap == null) {
                            // If rendering gives no bitmap, the task ends before any printer
                            // connection is opened.
                            return 0;
                        }
                        EscPosPrinter printer = null;
                        try {
                            // The printer object is also needed below to encode each band, so it
                            // is created before the slicing loop.
                            printer = new EscPosPrinter(new UsbConnection(usbManager, usbDevice), reportOnject.dpi, reportOnject.width_mm, 1);

                            int imgWidth = bitmap.getWidth();
                            int imgHeight = bitmap.getHeight();
                            // Band height in pixels. For a 600-row image, bands start at rows 0,
                            // 256 and 512, with heights 256, 256 and 88.
                            int lineHeight = 256;

                            StringBuilder textToPrint = new StringBuilder();
                            for (int  i = 0 ; i < imgHeight ; i += lineHeight) {
                                int cLineHeight = lineHeight;
                                // Shortens the last band to the rows that remain; because the test
                                // uses >=, an image whose height is an exact multiple of 256 still
                                // gets only full bands.
                                if ((i + lineHeight) >= imgHeight) {
                                    cLineHeight = imgHeight - i;
                                }

                                // Bands of 10 rows or fewer are skipped, so a 520-row image loses
                                // its last 8 rows.
                                if (cLineHeight > 10) {
                                    Bitmap toPrint = Bitmap.createBitmap(bitmap, 0, i, imgWidth, cLineHeight);
                                    // Encodes the band for this printer's resolution; the "[C]"
                                    // prefix centres that image line in the formatted text.
                                    String hexadecimalRepresentation  = PrinterTextParserImg.bitmapToHexadecimalString(printer, toPrint);
                                    textToPrint.append("[C]<img>" + hexadecimalRepresentation + "</img>\n");
                                }
                            }

                            // All bands go out in a single formatted-text call, followed by a
                            // paper cut.
                            printer.printFormattedTextAndCut(textToPrint.toString());

                        } catch (EscPosConnectionException e) {
                            e.printStackTrace();
                        } catch (EscPosEncodingException e) {
                            e.printStackTrace();
                        } catch (EscPosBarcodeException e) {
                            e.printStackTrace();
                        } catch (EscPosParserException e) {
                            e.printStackTrace();
                        } finally {
                            if (printer != null) {
                                printer.disconnectPrinter();
                            }
                        }

                return 0;
            }

            @Override
            protected void onPostExecute(Object o) {
            }
        };
        asyncTask.execute();




    }



    /**
     * Bluetooth variant: selectFirstPaired picks the first paired Bluetooth printer, and the
     * caller cannot choose another device. The rest follows usbPrint.
     */
    public static  void blutoothPrint(Context context,String docNo) {

        myHelper.setHelper(context);
        ReportOnject reportOnject = Reports.getReport(101);

        String html =getInvHTML(context,docNo);


        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {

                // Image From HTML  -----------------------------------------

                Bitmap bitmap = new Html2Bitmap.Builder()
                        .setContext(context)
                        .setContent(WebViewContent.html(html))
                        .setBitmapWidth(2800)
                        .setTextZoom(1000)
                        .setStrictMode(true)
                        .build()
                        .getBitmap();

                // No bitmap means no Bluetooth connection is attempted.
                if (bitmap == null) {
                    return 0;
                }
                EscPosPrinter escPosPrinter = null;
                try {
                        // Same dpi and paper width from the report as the USB path.
                        escPosPrinter = new EscPosPrinter(BluetoothPrintersConnections.selectFirstPaired(), reportOnject.dpi, reportOnject.width_mm, 1);

                        int imgWidth = bitmap.getWidth();
                        int imgHeight = bitmap.getHeight();
                        // Same banding as usbPrint: 256-row bands, a shortened last band, and
                        // bands of 10 rows or fewer dropped.
                        int lineHeight = 256;

                        StringBuilder textToPrint = new StringBuilder();
                        for (int  i = 0 ; i < imgHeight ; i += lineHeight) {
                            int cLineHeight = lineHeight;
                            if ((i + lineHeight) >= imgHeight) {
                                cLineHeight = imgHeight - i;
                            }

                            if (cLineHeight > 10) {
                                Bitmap toPrint = Bitmap.createBitmap(bitmap, 0, i, imgWidth, cLineHeight);
                                String hexadecimalRepresentation  = PrinterTextParserImg.bitmapToHexadecimalString(escPosPrinter, toPrint);
                                textToPrint.append("[C]<img>" + hexadecimalRepresentation + "</img>\n");
                            }
                        }

                    escPosPrinter.printFormattedTextAndCut(textToPrint.toString());

                } catch (EscPosConnectionException e) {
                    e.printStackTrace();
                } catch (EscPosEncodingException e) {
                    e.printStackTrace();
                } catch (EscPosBarcodeException e) {
                    e.printStackTrace();
                } catch (EscPosParserException e) {
                    e.printStackTrace();
                } finally {
                    // Disconnects whether printing succeeded or an EscPos exception was caught.
                    if (escPosPrinter != null) {
                        escPosPrinter.disconnectPrinter();
                    }
                }

                return 0;
            }

            @Override
            protected void onPostExecute(Object o) {
            }
        };
        asyncTask.execute();

    }

    /**
     * Network variant: the printer's IP comes from com.elsavex.account.Config.getNetworkPrinterIP,
     * not from this package's Config.
     */
    public static  void networkPrint(Context context,String docNo) {

        myHelper.setHelper(context);
        ReportOnject reportOnject = Reports.getReport(101);

        String html =getInvHTML(context,docNo);

        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {

                        // Image From HTML  -----------------------------------------

                        Bitmap bitmap = new Html2Bitmap.Builder()
                                .setContext(context)
                                .setContent(WebViewContent.html(html))
                                .setBitmapWidth(2800)
                                .setTextZoom(1000)
                                .setStrictMode(true)
                                .build()
                                .getBitmap();


                        // PRINT Image in Printer  -----------------------------------------

                if (bitmap == null) {
                    // A failed render returns before any socket is opened.
                    return 0;
                }
                EscPosPrinter printer = null;
                try {
                    // Connects over TCP port 9100 with a 5000 ms timeout, using the report's dpi
                    // and paper width.
                    printer = new EscPosPrinter(new TcpConnection(com.elsavex.account.Config.getNetworkPrinterIP(context), 9100, 5000), reportOnject.dpi, reportOnject.width_mm, 1);

                    int imgWidth = bitmap.getWidth();
                    int imgHeight = bitmap.getHeight();
                    // Same 256-row banding as usbPrint, including the rule that drops bands of 10
                    // rows or fewer.
                    int lineHeight = 256;

                    StringBuilder textToPrint = new StringBuilder();
                    for (int  i = 0 ; i < imgHeight ; i += lineHeight) {
                        int cLineHeight = lineHeight;
                        if ((i + lineHeight) >= imgHeight) {
                            cLineHeight = imgHeight - i;
                        }

                        if (cLineHeight > 10) {
                            Bitmap toPrint = Bitmap.createBitmap(bitmap, 0, i, imgWidth, cLineHeight);
                            String hexadecimalRepresentation  = PrinterTextParserImg.bitmapToHexadecimalString(printer, toPrint);
                            textToPrint.append("[C]<img>" + hexadecimalRepresentation + "</img>\n");
                        }
                    }

                    printer.printFormattedTextAndCut(textToPrint.toString());

                } catch (EscPosConnectionException e) {
                    e.printStackTrace();
                } catch (EscPosEncodingException e) {
                    e.printStackTrace();
                } catch (EscPosBarcodeException e) {
                    e.printStackTrace();
                } catch (EscPosParserException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the TCP connection after printing or after a caught EscPos exception.
                    if (printer != null) {
                        printer.disconnectPrinter();
                    }
                }

                return 0;
            }

            @Override
            protected void onPostExecute(Object o) {
            }
        };
        asyncTask.execute();




    }


    /**
     * Fills report 101's template in order: header once, body once per detail row, then footer
     * once. Callers in this class have already called myHelper.setHelper before the detail rows
     * are read.
     */
    public static String getInvHTML(Context context,  String docNo){

        List<InvDetObject> details =  CateSInvDocDetT.getByDocNo(docNo);
        myHelper.setHelper(context);
        ReportOnject reportOnject = Reports.getReport(101);

        // GENERATE HTML REPORT -----------------------------------------
        String html = "";

        // Only a report whose id is 101 is filled; any other id gives an empty string. In the
        // header, DOCDATE becomes date and time joined by one space, MANUALNO becomes "" when the
        // manual number is null, and CUSTNAME is always blanked. String.replace swaps every
        // occurrence of each placeholder.
        if (reportOnject.id == 101) {

            // init InvObject to be populated
            InvObject invObject = Inv.getByDocNo(docNo);

            //  Set Report Header
            html = reportOnject.header.replace("{{DOCDATE}}", invObject.DocDATE + " " + invObject.DocTime)
                    .replace("{{MANUALNO}}", invObject.ManualNo == null ? "" : invObject.ManualNo)
                    .replace("{{CUSTNAME}}", "" );


            // Set Render items of POS inv .
            for (int i = 0; i < details.size(); i++) {
                InvDetObject _det = details.get(i);
                String catname = _det.CatName;
                String send1 = com.elsavex.account.Config.getValueDecemal(_det.CatQty + "",context);
                String bonus = com.elsavex.account.Config.getValueDecemal(_det.CatBonus + "",context);
                String catPrice = com.elsavex.account.Config.getValueDecemal(_det.CatPrice + "",context);
                String total = com.elsavex.account.Config.getValueDecemal(_det.CatCount + "",context);

                // Each row's fields go in through + "" conversion, not through the formatter. With
                // no detail rows the loop adds nothing, leaving header and footer only.
                html += reportOnject.body.replace("{{CATNAME}}",_det.CatName)
                        .replace("{{CATID}}", _det.CatID)
                        .replace("{{CATPRICE}}", _det.CatPrice + "")
                        .replace("{{CATQTY}}", _det.CatQty + "")
                        .replace("{{CATBOUNAS}}", _det.CatBonus + "")
                        .replace("{{CATTOTAL}}", _det.CatCount + "");
            }

            // Set footer
            html += reportOnject.footer.replace("{{DOCTOTAL}}", invObject.DocTotal + "").replace("{{DISCOUNTV}}", invObject.DisCountV + "").replace("{{DOCVALUE}}", invObject.DocValue+ "");

        }
        // The footer has already received the invoice's DocTotal, DisCountV and DocValue in place
        // of its placeholders.
        return  html;
    }

}
