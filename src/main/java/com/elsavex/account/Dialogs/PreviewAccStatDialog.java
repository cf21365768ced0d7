package com.elsavex.account.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elsavex.account.Acc_StatFragment;
import com.elsavex.account.databinding.DialogPreviewAccstatBinding;

/**
 * Asks which document details go into the PDF statement, then has the statement fragment build it.
 */
public class PreviewAccStatDialog extends Dialog {
    DialogPreviewAccstatBinding binding;
    Acc_StatFragment fragment;

    public PreviewAccStatDialog(Context context, Acc_StatFragment fragment) {
        super(context);
        this.fragment = fragment;
        binding = DialogPreviewAccstatBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Each box adds its documents' detail tables; the purchase box covers purchase
                // invoices and their returns.
                PreviewAccStatDialog.this.fragment.printWebView(binding.checkShowInv.isChecked(),
                        binding.checkShowRetinv.isChecked(),
                        binding.checkShowRecdoc.isChecked(),
                        binding.checkShowPinv.isChecked(),
                        binding.checkShowPaydoc.isChecked());
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
