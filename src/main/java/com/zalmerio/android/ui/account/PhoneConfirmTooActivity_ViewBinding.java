/*
 * Binds PhoneConfirmTooActivity's annotated fields to views found in a source view, and wires the
 * countdown label and the continue button to their click handlers, in the ButterKnife style. The
 * constructor looks up each required view by id and casts it to the field's type. unbind reverses
 * this, clearing the fields and listeners so the activity no longer holds the views, and it may
 * run only once.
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

public class PhoneConfirmTooActivity_ViewBinding<T extends PhoneConfirmTooActivity> implements Unbinder {
  protected T target;

  /**
   * Both view fields are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View countdownView;

  private View continueView;

  public PhoneConfirmTooActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is absent or the view has another type,
    // naming the field in the message.
    target.mCodeEtOne = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_one, "field 'mCodeEtOne'", DeleteEditText.class);
    target.mCodeEtTwo = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_two, "field 'mCodeEtTwo'", DeleteEditText.class);
    target.mCodeEtThree = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_three, "field 'mCodeEtThree'", DeleteEditText.class);
    target.mCodeEtFour = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_four, "field 'mCodeEtFour'", DeleteEditText.class);
    target.mCodeEtFive = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_five, "field 'mCodeEtFive'", DeleteEditText.class);
    target.mCodeEtSix = Utils.findRequiredViewAsType(source, R.id.et_phone_confirm_too_six, "field 'mCodeEtSix'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_confirm_too_countdown, "field 'mCountdownTextView' and method 'confirmationPhoneNumber'");
    target.mCountdownTextView = Utils.castView(view, R.id.tv_phone_confirm_too_countdown, "field 'mCountdownTextView'", CountdownTextView.class);
    countdownView = view;
    // The debouncing listener collapses rapid repeat taps, so a burst of taps reaches
    // confirmationPhoneNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmationPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_confirm_too, "field 'mContnieBtn' and method 'confirmationCode'");
    target.mContnieBtn = Utils.castView(view, R.id.btn_phone_confirm_too, "field 'mContnieBtn'", Button.class);
    continueView = view;
    // The clicked view is forwarded so confirmationCode receives the button itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmationCode(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCodeEtOne = null;
    target.mCodeEtTwo = null;
    target.mCodeEtThree = null;
    target.mCodeEtFour = null;
    target.mCodeEtFive = null;
    target.mCodeEtSix = null;
    target.mCountdownTextView = null;
    target.mContnieBtn = null;
    target.mToolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // into the activity.
    countdownView.setOnClickListener(null);
    countdownView = null;
    continueView.setOnClickListener(null);
    continueView = null;

    this.target = null;
  }
}
