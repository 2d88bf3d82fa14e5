package com.zalmerio.android.ui.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A message dialog that goes by itself or by its buttons (DialogUtils.createTipDialog). */
public class ConfirmDialog extends AlertDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
