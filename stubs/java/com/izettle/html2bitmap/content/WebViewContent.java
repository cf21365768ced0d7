/* Stand-in for the izettle html2bitmap library (not served by any registry): the HTML handed to Html2Bitmap.Builder.setContent. */
package com.izettle.html2bitmap.content;

public class WebViewContent {
    private final String html;

    private WebViewContent(String html) {
        this.html = html;
    }

    public static WebViewContent html(String html) {
        return new WebViewContent(html);
    }
}
