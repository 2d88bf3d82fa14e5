/*
 * Screen where the user enters and confirms an account for a withdrawal, built on BaseActivity's
 * template methods. getLayoutId supplies the layout, and inject fills presenter from the activity
 * component and attaches this view. initView and initListeners then set up the toolbar, the touch
 * tracking and a digits-only validator. Keyboard events from the KeyboardLinearLayout hide the tip
 * and scroll the form to the bottom while the keyboard is up, and show the tip again when it goes.
 * The lifecycle overrides also report create, resume, start and stop to the NBS tracing classes,
 * and onDestroy detaches the presenter that inject attached.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.presenter.WithdrawPresenter;
import com.zalmerio.android.ui.user.view.WithdrawView;
import com.zalmerio.android.ui.widget.KeyboardLinearLayout;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.RegexpValidator;

import javax.inject.Inject;

@NBSInstrumented
public class WithdrawActivity extends BaseActivity implements WithdrawView, KeyboardLinearLayout.KeyboardToggleListener,
    TraceFieldInterface {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.tv_withdraw_total) TextView mWithdrawTotal;
  @BindView(R.id.sv_withdraw) ScrollView mContentSv;
  @BindView(R.id.ll_withdraw_paypal) KeyboardLinearLayout mKeyboardLinearLayout;

  @BindView(R.id.et_withdraw_paypal_account) MaterialEditText mPaypalAccountEt;
  @BindView(R.id.et_withdraw_paypal_account_verify) MaterialEditText mPaypalAccountVerifyEt;
  @BindView(R.id.tv_withdraw_tip) TextView mTipTv;
  @Inject WithdrawPresenter presenter;

  // set when the account field is touched, so it gets focus back once the keyboard is shown
  boolean paypalTouched;
  /**
   * Built during construction, so it posts to the looper of the thread that creates the activity,
   * which lets the runnables in onKeyboardShown touch views there.
   */
  Handler handler = new Handler();

  /**
   * Only builds the explicit intent; the caller is responsible for starting it.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, WithdrawActivity.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_withdraw;
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initView() {
    setupToolbar(mToolbar);
  }

  @Override
  protected void initListeners() {
    mKeyboardLinearLayout.setOnKeyboardToggleListener(this);
    // The listener returns false, so the edit text still handles the touch itself (focus, cursor,
    // click); the listener only records that a press began.
    mPaypalAccountEt.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          paypalTouched = true;
        }
        return false;
      }
    });

    // Adds a digits-only rule to the confirm field; the quoted text is the error message shown
    // when the text fails the pattern.
    mPaypalAccountVerifyEt.addValidator(new RegexpValidator("Only Integer Valid!", "\\d+"));
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home (up) item finishes the screen; every item, home included, still reaches
    // super for default handling.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      default:
        break;

    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Pairs with attachView in inject, so the presenter stops holding this activity once it is
   * destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override protected void onInitFinished() {

  }

  /**
   * Order matters: presenter is null until the component injects it, so attachView must come after
   * inject(this).
   */
  @Override public void inject() {
    getActivityComponent().inject(this);
    presenter.attachView(this);
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void showMessage(String message) {

  }

  @OnClick(R.id.btn_withdraw) public void withDraw() {
    if (checkAccountInput()) {

    }
  }

  @OnClick(R.id.et_withdraw_paypal_account) public void payPalAccount() {
    if (checkAccountInput()) {

    }
  }

  @OnClick(R.id.et_withdraw_paypal_account_verify) public void verifyPayPalAccount() {
    if (checkAccountInput()) {

    }
  }

  /**
   * Fields are checked in order and only the first empty one is flagged: with both empty, only the
   * account field shows the error, and both fields use the same error string.
   */
  private boolean checkAccountInput() {
    if (TextUtils.isEmpty(mPaypalAccountEt.getText().toString())) {
      mPaypalAccountEt.setError(getResources().getString(R.string.withdraw_account_error_one));
    } else if (TextUtils.isEmpty(mPaypalAccountVerifyEt.getText().toString())) {
      mPaypalAccountVerifyEt.setError(getResources().getString(R.string.withdraw_account_error_one));
    }
    return false;
  }

  /**
   * The work is posted through handler to run 50 ms later on a later turn of the main loop,
   * instead of inside this callback.
   */
  @Override public void onKeyboardShown(int keyboardHeight) {
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        mTipTv.setVisibility(View.GONE);
        mContentSv.fullScroll(View.FOCUS_DOWN);
        // The flag is cleared as soon as it is used, so a later keyboard show that started from
        // another field does not move focus to the account field.
        if (paypalTouched) {
          paypalTouched = false;
          mPaypalAccountEt.requestFocus();
        }
      }
    }, 50);
  }

  /**
   * Puts back the tip that onKeyboardShown hid; this runs at once, not through the handler.
   */
  @Override public void onKeyboardHidden() {
    mTipTv.setVisibility(View.VISIBLE);
  }

  /**
   * Tracing starts after super.onCreate and is keyed by the runtime class name, so a subclass
   * reports under its own name.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NBSTraceEngine.startTracing(this.getClass().getName());
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    // The post-create and post-resume events are reported before super runs, while onStart and
    // onStop report to the application state monitor instead.
    NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());

    super.onPostResume();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
  }
  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}
