/*
 * Reads the text it observes as a percent of activity.doctotal, turns it into a discount amount
 * stored in activity.discountv and shown in bind.discv, then recomputes the invoice total.
 */
package com.elsavex.account.POS

import android.text.Editable
import android.text.TextWatcher

import com.elsavex.account.Config
import com.elsavex.account.databinding.PosFrameDiscountBinding

class InvDiscountValueWatcher (val bind: PosFrameDiscountBinding, private val activity : MainActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        // Reattaches the watcher removed in beforeTextChanged, only after the setText in
        // onTextChanged has run.
        bind.discv.addTextChangedListener(activity.discv_watcher)
    }

    // detach the value field's watcher while updating it, to avoid a feedback loop
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        bind.discv.removeTextChangedListener(activity.discv_watcher)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, 10 against a doctotal of 200 gives (10*200)/100 = 20.0.
        activity.discountv = ((Config.toDouble("${s}")*activity.doctotal)/100)
        bind.discv.setText((activity.discountv).toString())
        activity.updateInvTotal()
    }
}
