/*
 * Finds the required toolbar in RecordsActivity's layout and stores it in mToolbar. unbind clears
 * that field and throws if it is called after the binding has already been cleared.
 */
package com.zalmerio.android.ui.user;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class RecordsActivity_ViewBinding<T extends RecordsActivity> implements Unbinder {
    protected T target;

    public RecordsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if R.id.toolbar is missing or is not a Toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;

        this.target = null;
    }
}
