package com.elsavex.account.POS

import android.text.Editable
import android.text.TextWatcher

import com.elsavex.account.Config
import com.elsavex.account.databinding.PosDialogSaveInvBinding

/**
 * Same percent calculation as InvDiscountPercentWatcher, but refreshes the save dialog through
 * calcTotals.
 */
class SaveInvDiscountPercentWatcher (val bind: PosDialogSaveInvBinding, val discpWatcher: SaveInvDiscountValueWatcher, val activity : MainActivity) : TextWatcher{

    override fun afterTextChanged(s: Editable?) {
        bind.discountFrm.discp.addTextChangedListener (discpWatcher)
    }

    // detach the percent field's watcher while updating it, to avoid a feedback loop
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        bind.discountFrm.discp.removeTextChangedListener(discpWatcher)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 25 entered against a total of 200 gives 12.5%; a zero total gives a percent of 0.
        activity.discountp = (Config.toDouble("${s}")/activity.doctotal)*100
        if (activity.discountp.isFinite()) {
            activity.discountv = ((activity.discountp)*activity.doctotal)/100
        } else {
            activity.discountp = 0.0
            activity.discountv = Config.toDouble("${s}")
        }
        bind.discountFrm.discp.setText(Config.getValueDecemal(activity.discountp.toString()))
        activity.calcTotals(bind)
    }

}
