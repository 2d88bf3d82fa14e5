package com.zalmerio.android.ui.chatroom.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A dialog button's listener that lets go of the wrapped listener (and the view it holds) once its
 * dialog is dismissed.
 */
public class DialogButton implements DialogInterface.OnClickListener {
    private DialogInterface.OnClickListener delegate;

    private DialogButton(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static DialogButton wrap(DialogInterface.OnClickListener delegate) {
        return new DialogButton(delegate);
    }

    public void setDialog(AlertDialog dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                delegate = null;
            }
        });
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }
}
