/*
 * An auto-complete text field that ignores the typed text when filtering, so the adapter's filter
 * always receives an empty query. Its three constructors only pass their arguments to the parent
 * class.
 */
package com.elsavex.account.views;

import android.content.Context;
import android.util.AttributeSet;

public class CustomAutoCompleteView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {


    public CustomAutoCompleteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomAutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteView(Context context) {
        super(context);
    }

    /**
     * Delegates unchanged, so choosing a suggestion replaces the field's text in the normal way.
     */
    @Override
    protected void replaceText(CharSequence text) {

        super.replaceText(text);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Always filter with empty text so every suggestion stays visible
        super.performFiltering("", keyCode);
    }
}
