/*
 * Looks up the three password fields and the toolbar of a ChangePasswordActivity by id in a source
 * view and stores them in the activity's fields; unbind sets them back to null. No click listeners
 * are attached here, so saving reaches the activity only through its options menu. A second unbind
 * throws IllegalStateException because the first one clears target.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    public ChangePasswordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has another type, so the layout must hold all
        // four views.
        target.oldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'oldPassword'", EditText.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPassword'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPassword = null;
        target.newPassword = null;
        target.confirmPassword = null;
        target.mToolbar = null;

        this.target = null;
    }
}
