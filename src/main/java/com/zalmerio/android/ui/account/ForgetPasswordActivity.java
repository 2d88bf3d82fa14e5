/*
 * Screen for starting a password reset by phone: the user picks a country code from
 * CountryCodeActivity, types a number, and the continue button hands both to the presenter, which
 * drives this activity back through the view callbacks. The continue button is enabled only while
 * the phone field holds text. setCountryCode keeps the chosen code in a field and shows it, with a
 * leading plus, in the code field. A single ProgressDialog is built lazily, reused across
 * showProgress calls, and reports each dismissal to the presenter, which is attached in
 * setupComponent and detached in onDestroy.
 */
package com.zalmerio.android.ui.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.account.view.ForgetPasswordView;
import com.zalmerio.android.ui.account.presenter.ForgetPasswordPresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView,
    TraceFieldInterface {

  public static Intent newIntent(Context context) {
    return new Intent(context, ForgetPasswordActivity.class);
  }
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.et_forget_password_code)
  EditText mCountryCodeTv;
  @BindView(R.id.et_forget_password_phone)
  EditText mPhoneNumberTv;
  @BindView(R.id.btn_forget_password_continue)
  Button continueButton;

  @Inject
  ForgetPasswordPresenter presenter;

  @Inject
  DataManager dataManager;

  private String countryCode;

  private ProgressDialog progressDialog;

  /**
   * Recomputes the continue button's state after every edit by reading the phone field itself
   * rather than the passed Editable; deleting the last digit, for example, leaves length 0 and
   * disables the button.
   */
  private TextWatcher phoneTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      Editable phoneNumber = mPhoneNumberTv.getText();
      if (phoneNumber != null && phoneNumber.length() > 0) {
        continueButton.setEnabled(true);
      } else {
        continueButton.setEnabled(false);
      }
    }
  };

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Up navigation hides the keyboard attached to the phone field and then closes this
        // screen; other menu items fall through to the superclass.
        KeyboardUtils.hideKeyboard(mPhoneNumberTv, this);
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    // A dialog still on screen is closed so it is not left tied to the destroyed activity window;
    // the reference is cleared only in that case.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Request code 3 must match the one used in selectCountryCode; a cancelled pick, missing
      // data or an empty code leaves the current country code unchanged.
      if (requestCode == 3 && data != null) {
        String resultCountryCode = data.getStringExtra("EXTRA_COUNTRY_CODE");
        if (!TextUtils.isEmpty(resultCountryCode)) {
          setCountryCode(resultCountryCode);
        }
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_forget_password;
  }

  @Override
  protected void injectDependencies() {
    // Hands the presenter this view together with a data source obtained for this context.
    presenter.setDependencies(this, dataManager.getDataSource(this));
  }

  @Override
  protected void initViews() {
    initToolbar(mToolbar);

    mPhoneNumberTv.addTextChangedListener(phoneTextWatcher);

  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void setupComponent() {
    getActivityComponent().inject(this);
    // Injection has to finish before attachView, because presenter is an injected field and stays
    // null until inject returns.
    presenter.attachView(this);
  }

  @OnClick(R.id.et_forget_password_code)
  public void selectCountryCode(View view) {
    // The picked code comes back through onActivityResult under request code 3.
    startActivityForResult(CountryCodeActivity.newIntent(this), 3);
  }

  @OnClick(R.id.btn_forget_password_continue)
  public void confirmMessageNumber(View view) {
    // countryCode stays null until a code is chosen or set through setCountryCode, and it is
    // passed to the presenter as it stands.
    String phoneNumber = mPhoneNumberTv.getText().toString();
    presenter.requestVerificationCode(this, countryCode, phoneNumber);
  }

  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public void showMessage(String message) {

  }

  @Override
  public void showToast(int strRes) {
    Toast.makeText(this, strRes, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
    // The field keeps the bare code while the text field shows it with a plus, so 44 is stored as
    // 44 and displayed as +44.
    mCountryCodeTv.setText("+" + countryCode);
  }

  @Override
  public void dismissProgress() {
    // The dialog instance is kept so a later showProgress reuses it; dismissing it fires the
    // listener registered in showProgress.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void goToPhoneConfirm(String mockCode) {
    // Re-reads the phone field now, so the next screen receives the current text along with the
    // stored country code and the code passed in by the presenter.
    String phoneNumber = mPhoneNumberTv.getText().toString();
    startActivity(PhoneConfirmTooActivity.createIntent(this, countryCode, phoneNumber, mockCode));
  }

  @Override
  public void showProgress(int strRes) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      // Registered once, when the dialog is first built; it notifies the presenter on every close,
      // whether from dismissProgress or from the user cancelling.
      progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          presenter.onProgressDismissed();
        }
      });
    }
    progressDialog.setMessage(getResources().getString(strRes));
    // If the dialog is already visible, only its message changes.
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  @Override
  public void showNetworkError(boolean isNetworkAvailable) {
    // A toast appears only when the network is reported unavailable; a true argument does nothing.
    if (!isNetworkAvailable) {
      Toast.makeText(ForgetPasswordActivity.this, R.string.global_network_error,
          Toast.LENGTH_LONG).show();
    }
  }
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Starts a trace named after the runtime class; the lifecycle overrides below report their
    // events before delegating to the superclass.
    NBSTraceEngine.startTracing(getClass().getName());
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

}
