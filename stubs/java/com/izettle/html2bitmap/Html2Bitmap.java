/* Stand-in for the izettle html2bitmap library (not served by any registry): renders no HTML, gives a white bitmap of the asked width and a fixed 600 px height. */
package com.izettle.html2bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.izettle.html2bitmap.content.WebViewContent;

public class Html2Bitmap {
    private static final int HEIGHT = 600;

    private final int bitmapWidth;

    private Html2Bitmap(int bitmapWidth) {
        this.bitmapWidth = bitmapWidth;
    }

    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    public static class Builder {
        private int bitmapWidth;

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setContent(WebViewContent content) {
            return this;
        }

        public Builder setBitmapWidth(int bitmapWidth) {
            this.bitmapWidth = bitmapWidth;
            return this;
        }

        /**
         * Ignored here; the library applies it as the WebView's text zoom.
         */
        public Builder setTextZoom(int textZoom) {
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            return this;
        }

        public Html2Bitmap build() {
            return new Html2Bitmap(bitmapWidth);
        }
    }
}
