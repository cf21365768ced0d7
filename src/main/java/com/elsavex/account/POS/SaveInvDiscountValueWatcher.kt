/*
 * Reads the text it observes as a percent of activity.doctotal, stores the resulting amount in
 * activity.discountv, shows it in the dialog's discountFrm.discv field and refreshes the dialog
 * totals through calcTotals.
 */
package com.elsavex.account.POS

import android.text.Editable
import android.text.TextWatcher

import com.elsavex.account.Config
import com.elsavex.account.databinding.PosDialogSaveInvBinding

class SaveInvDiscountValueWatcher (val bind: PosDialogSaveInvBinding,  val activity : MainActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Restores activity.discv_watcher on discv only after onTextChanged's setText, so that
        // write does not fire it.
        bind.discountFrm.discv.addTextChangedListener(activity.discv_watcher)
    }

    // detach the value field's watcher while updating it, to avoid a feedback loop
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        bind.discountFrm.discv.removeTextChangedListener(activity.discv_watcher)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For example, 5 against a doctotal of 300 gives (5*300)/100 = 15.0.
        activity.discountv = ((Config.toDouble("${s}")*activity.doctotal)/100)
        bind.discountFrm.discv.setText((activity.discountv).toString())
        activity.calcTotals(bind)
    }
}
