/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): turns a bitmap into a hex-encoded ESC/POS raster command for <img> tags. */
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinter;

public class PrinterTextParserImg {

    /**
     * Returns "GS v 0" (print raster image) with the bitmap's pixels, as hexadecimal text. A
     * bitmap wider than the printer's paper is scaled down to the paper width. A pixel is printed
     * (black) when it is opaque and dark.
     */
    public static String bitmapToHexadecimalString(EscPosPrinter printer, Bitmap bitmap) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int width = Math.min(srcWidth, printer.getPrinterWidthPx());
        int height = srcHeight * width / srcWidth;
        int bytesPerRow = (width + 7) / 8;

        int[] pixels = new int[srcWidth * srcHeight];
        bitmap.getPixels(pixels, 0, srcWidth, 0, 0, srcWidth, srcHeight);

        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            int srcY = y * srcHeight / height;
            for (int x = 0; x < width; x++) {
                int pixel = pixels[srcY * srcWidth + x * srcWidth / width];
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                if (Color.alpha(pixel) >= 128 && luminance < 128) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }

        String digits = "0123456789ABCDEF";
        StringBuilder hex = new StringBuilder(command.length * 2);
        for (byte b : command) {
            hex.append(digits.charAt((b >> 4) & 0x0F)).append(digits.charAt(b & 0x0F));
        }
        return hex.toString();
    }
}
