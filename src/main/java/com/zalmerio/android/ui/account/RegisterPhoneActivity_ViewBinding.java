/*
 * Binds the register-phone screen. The name input, character-count label, register button and
 * toolbar go into the activity's fields, and a debounced click on the register button calls
 * registerPhone. The button view is kept in registerBtnView so unbind can detach its listener
 * after clearing the activity's fields. unbind works once; after target is nulled, a repeat call
 * throws.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity>
        implements Unbinder {
    protected T target;

    private View registerBtnView;

    public RegisterPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_register_phone_name,
                "field 'mNameEt'", EditText.class);
        target.mTextNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_edit_info_num,
                "field 'mTextNumLimit'", TextView.class);
        // Fetched untyped because it feeds both mRegisterBtn and the click handler; castView then
        // checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_register_phone, "field 'mRegisterBtn' and method 'registerPhone'");
        target.mRegisterBtn = Utils.castView(view, R.id.btn_register_phone, "field 'mRegisterBtn'", Button.class);
        registerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerPhone(v);
            }
        });
        target.mToolbar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mNameEt = null;
        target.mTextNumLimit = null;
        target.mRegisterBtn = null;
        target.mToolbar = null;

        registerBtnView.setOnClickListener(null);
        registerBtnView = null;

        this.target = null;
    }
}
