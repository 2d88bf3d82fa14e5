/*
 * Binds the two password fields, the finish button and the toolbar of a ConfirmNewPasswordActivity
 * from a source view, and sends finish-button clicks to changePasswordFinish. The button view is
 * looked up once, cast into changeFinishBtn and kept in changeFinishView so unbind can remove its
 * listener. unbind nulls the activity's four view fields, removes that listener and clears target.
 * A second call throws IllegalStateException.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ConfirmNewPasswordActivity_ViewBinding<T extends ConfirmNewPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View changeFinishView;

    public ConfirmNewPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from source or has another type.
        target.passwordFirst = Utils.findRequiredViewAsType(source, R.id.et_new_password_first, "field 'passwordFirst'", EditText.class);
        target.passwordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'passwordConfirm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_password_change_finish, "field 'changeFinishBtn' and method 'changePasswordFinish'");
        target.changeFinishBtn = Utils.castView(view, R.id.btn_password_change_finish, "field 'changeFinishBtn'", Button.class);
        changeFinishView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick, which holds down
        // repeated reset requests from one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePasswordFinish(v);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.passwordFirst = null;
        target.passwordConfirm = null;
        target.changeFinishBtn = null;
        target.mToolBar = null;

        // Removing the listener drops its reference to the activity.
        changeFinishView.setOnClickListener(null);
        changeFinishView = null;

        this.target = null;
    }
}
