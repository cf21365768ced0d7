package com.elsavex.account.POS

import android.text.Editable
import android.text.TextWatcher

import com.elsavex.account.Config
import com.elsavex.account.databinding.PosFrameDiscountBinding

/**
 * Recomputes the discount percent from the typed amount, e.g. 25 on a total of 200 gives 12.5%.
 */
class InvDiscountPercentWatcher(val bind: PosFrameDiscountBinding, val discpWatcher: InvDiscountValueWatcher, private val activity : MainActivity) : TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        bind.discp.addTextChangedListener (discpWatcher)
    }

    // detach the percent field's watcher while updating it, to avoid a feedback loop
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        bind.discp.removeTextChangedListener(discpWatcher)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A doctotal of zero yields Infinity or NaN; the percent is then set to 0.
        activity.discountp = (Config.toDouble("${s}")/activity.doctotal)*100
        if (activity.discountp.isFinite()) {
            activity.discountv = ((activity.discountp)*activity.doctotal)/100
        } else {
            activity.discountp = 0.0
            activity.discountv = Config.toDouble("${s}")
        }
        // Writes back into its own field's companion, so the watcher removed in beforeTextChanged
        // keeps this from re-triggering the other handler.
        bind.discp.setText(Config.getValueDecemal(activity.discountp.toString()))
        activity.updateInvTotal()
    }

}
