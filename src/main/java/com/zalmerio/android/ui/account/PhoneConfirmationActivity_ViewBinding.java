/*
 * Binds the phone-confirmation screen's views into the target activity's fields, wires its two
 * click handlers, and undoes all of it in unbind. The constructor looks up six code inputs, a
 * countdown tip view, a next button and a toolbar in the source view. Each lookup fails if the id
 * is missing or the view has the wrong type. The tip and next views are also kept here so unbind
 * can detach their listeners. unbind may run only once: it clears the target's fields and
 * listeners, then nulls target, so a second call throws.
 */
package com.zalmerio.android.ui.account;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.account.widget.CountdownTextView;
import com.zalmerio.android.ui.widget.DeleteEditText;

public class PhoneConfirmationActivity_ViewBinding<T extends PhoneConfirmationActivity>
        implements Unbinder {
    /**
     * Null after unbind, and unbind uses that as its already-cleared check.
     */
    protected T target;

    private View tipTvView;

    private View nextBtnView;

    public PhoneConfirmationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCodeEtOne = Utils
                .findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_one,
                        "field 'mCodeEtOne'", DeleteEditText.class);
        target.mCodeEtTwo = Utils
                .findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_two,
                        "field 'mCodeEtTwo'", DeleteEditText.class);
        target.mCodeEtThree = Utils.findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_three,
                "field 'mCodeEtThree'", DeleteEditText.class);
        target.mCodeEtFour = Utils
                .findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_four,
                        "field 'mCodeEtFour'", DeleteEditText.class);
        target.mCodeEtFive = Utils.findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_five,
                "field 'mCodeEtFive'", DeleteEditText.class);
        target.mCodeEtSix = Utils
                .findRequiredViewAsType(source, R.id.et_phone_comfirmation_code_six,
                        "field 'mCodeEtSix'", DeleteEditText.class);
        // A single lookup serves both the field and the click handler, so the view is fetched
        // untyped here and cast to CountdownTextView on the next step.
        view = Utils
                .findRequiredView(source, R.id.tv_phone_comfirmation_tip, "field 'mTipTv' and method 'confirmationPhoneNumber'");
        target.mTipTv = Utils
                .castView(view, R.id.tv_phone_comfirmation_tip, "field 'mTipTv'", CountdownTextView.class);
        tipTvView = view;
        // The debouncing listener stops rapid repeat taps from calling confirmationPhoneNumber
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmationPhoneNumber();
            }
        });
        view = Utils
                .findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'confirmationCode'");
        target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the tip handler, this one passes the clicked view on to the activity.
                target.confirmationCode(v);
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

        target.mCodeEtOne = null;
        target.mCodeEtTwo = null;
        target.mCodeEtThree = null;
        target.mCodeEtFour = null;
        target.mCodeEtFive = null;
        target.mCodeEtSix = null;
        target.mTipTv = null;
        target.mNextBtn = null;
        target.mToolbar = null;

        // Listeners are removed through the views saved in this binding, because the target's
        // fields were nulled just above.
        tipTvView.setOnClickListener(null);
        tipTvView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        this.target = null;
    }
}
