/*
 * Keeps activity.cashvalue in step with the cash field of the save-invoice dialog and recalculates
 * that dialog's totals on every edit.
 */
package com.elsavex.account.POS

import android.text.Editable
import android.text.TextWatcher

import com.elsavex.account.Config
import com.elsavex.account.databinding.PosDialogSaveInvBinding

class SaveInvCashWatcher(val bind : PosDialogSaveInvBinding, val activity: MainActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads bind.curs.cashv directly rather than s, so the text passed to this callback is not
        // used.
        val value : Double = Config.toDouble(bind.curs.cashv.text.toString())
        activity.cashvalue = value
        activity.calcTotals(bind)
    }
}
