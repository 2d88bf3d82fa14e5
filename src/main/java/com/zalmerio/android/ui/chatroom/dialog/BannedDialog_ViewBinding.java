/*
 * Adds BannedDialog's two button fields on top of the parent binding, which already wires the
 * title, content and both click handlers. The cancel button gets a second debounced listener that
 * replaces the parent's, and both listeners call onClickCancel.
 */
package com.zalmerio.android.ui.chatroom.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class BannedDialog_ViewBinding<T extends BannedDialog> extends TipAlertDialog_ViewBinding<T> {
    private View cancelView;

    public BannedDialog_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelBtn' and method 'onClickCancel'");
        target.mCancelBtn = Utils.castView(view, R.id.btn_cancel, "field 'mCancelBtn'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel(v);
            }
        });
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is read before super.unbind because the parent sets it to null there, and a
        // repeated unbind throws in the parent before these fields are touched.
        super.unbind();

        target.mCancelBtn = null;
        target.mConfirmBtn = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
