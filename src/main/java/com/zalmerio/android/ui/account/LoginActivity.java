/*
 * Phone-and-password sign-in screen. Its factory methods pack an optional phone number and an
 * optional destination into the launch intent: a single intent with type 1 or an array with type
 * 2. injectDependencies unpacks the destination and initViews pre-fills the phone. The user picks
 * a country code from CountryCodeActivity, and the login button sends code, number and password to
 * the presenter. On onLoginSuccess the back stack is cleared and the stored destination starts, or
 * MainActivity for type 0. A single ProgressDialog is built lazily, reused, and reports each
 * dismissal to the presenter.
 */
package com.zalmerio.android.ui.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.account.view.LoginView;
import com.zalmerio.android.ui.account.presenter.LoginPresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.main.MainActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Arrays;

@NBSInstrumented
public class LoginActivity extends BaseActivity implements LoginView, TraceFieldInterface {

  public static Intent newIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }

  public static Intent newIntentWithPhone(Context context, String phone) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("phone_number", phone);
    return intent;
  }

  /**
   * Copies the array into an ArrayList so it travels as a parcelable list extra under the same key
   * the single-intent form uses; the type tells injectDependencies which form to read back.
   */
  public static Intent newIntentWithIntents(Context context, int type, Intent[] to) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putParcelableArrayListExtra("intent_flag",
        new ArrayList<Intent>(Arrays.asList(to)));
    intent.putExtra("intent_type", type);
    return intent;
  }

  /**
   * Stores one intent under intent_flag; navigateAfterLogin starts it only when the type passed
   * here is 1.
   */
  public static Intent newIntentWithIntent(Context context, int type, Intent to) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("intent_flag", to);
    intent.putExtra("intent_type", type);
    return intent;
  }

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.tv_login_country_code)
  EditText mCountryCodeTv;
  @BindView(R.id.et_login_number)
  EditText mPhoneNumberEt;
  @BindView(R.id.et_login_password)
  EditText mPasswordEt;
  @BindView(R.id.btn_login)
  Button mNextBtn;

  @Inject
  LoginPresenter presenter;

  @Inject
  DataManager dataManager;

  private String countryCode;

  private ProgressDialog progressDialog;

  private int intentType;
  private Intent[] intentsToStart;
  private Intent intentToStart;

  /**
   * Shared by both fields, this enables the button only while both hold text; a typed number with
   * an empty password, for example, keeps it disabled.
   */
  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      Editable phone = mPhoneNumberEt.getText();
      Editable password = mPasswordEt.getText();
      if (phone != null && phone.length() > 0 && password != null && password.length() > 0) {
        mNextBtn.setEnabled(true);
      } else {
        mNextBtn.setEnabled(false);
      }
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      // Request code 2 must match selectCountryCode; a cancelled pick, missing data or an empty
      // code leaves the current code unchanged.
      if (requestCode == 2 && data != null) {
        String resultCountryCode = data.getStringExtra("EXTRA_COUNTRY_CODE");
        if (!TextUtils.isEmpty(resultCountryCode)) {
          setCountryCode(resultCountryCode);
        }
      }
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void injectDependencies() {
    presenter.setDependencies(this, dataManager.getDataSource(this));
    if(getIntent() != null){
      // A missing type reads as 0, which later sends the user to MainActivity.
      intentType = getIntent().getIntExtra("intent_type",0);
      if(1 == intentType) {
        intentToStart = getIntent().getParcelableExtra("intent_flag");
      }else if(2 == intentType) {
        ArrayList<Intent> ints = getIntent().getParcelableArrayListExtra("intent_flag");
        // An absent or empty list leaves intentsToStart null.
        if (ints != null && ints.size() > 0) {
          intentsToStart = new Intent[ints.size()];
          intentsToStart = ints.toArray(intentsToStart);
        }
      }
    }
    AnalyticsTracker.trackLoginPageView(this);
  }

  @Override
  protected void initViews() {
    initToolbar(mToolbar);
    mPhoneNumberEt.addTextChangedListener(textWatcher);
    mPasswordEt.addTextChangedListener(textWatcher);
    if(getIntent() != null){
      String phone = getIntent().getStringExtra("phone_number");
      // With the number already filled in, focus moves to the password field.
      if(!TextUtils.isEmpty(phone)){
        mPhoneNumberEt.setText(phone);
        mPasswordEt.requestFocus();
      }
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  public void setupComponent() {
    getActivityComponent().inject(this);
    // Injection has to finish before attachView, because presenter is an injected field.
    presenter.attachView(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        KeyboardUtils.hideKeyboard(mPhoneNumberEt, this);
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @OnClick(R.id.tv_login_country_code)
  public void selectCountryCode(View view) {
    startActivityForResult(CountryCodeActivity.newIntent(this), 2);
  }

  @OnClick(R.id.btn_login)
  public void confirmationPhoneNumber(View view) {
    // countryCode stays null until a code is chosen, and it is passed to the presenter as it
    // stands.
    String phoneNumber = mPhoneNumberEt.getText().toString();
    String password = mPasswordEt.getText().toString();
    KeyboardUtils.hideKeyboard(mPasswordEt, this);
    presenter.login(this, countryCode, phoneNumber, password);

    AnalyticsTracker.trackLoginClick(this);
  }

  @OnClick(R.id.tv_login_forget_password)
  public void startToForgetPassword(View view) {
    startActivity(ForgetPasswordActivity.newIntent(this));
    AnalyticsTracker.trackForgetPasswordClick(this);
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
  public void showProgress(int strRes) {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          presenter.onProgressDismissed();
        }
      });
    }
    progressDialog.setMessage(getResources().getString(strRes));
    if (!progressDialog.isShowing()) {
      progressDialog.show();
    }
  }

  @Override
  public void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void onLoginSuccess() {
    navigateAfterLogin();
  }

  @Override
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
    mCountryCodeTv.setText("+" + countryCode);
  }

  private void navigateAfterLogin(){
    // The back stack is cleared before any destination starts. Type 0 opens MainActivity. Type 2
    // starts the stored intents together and falls back to MainActivity if no activity is found
    // for them. Type 1 starts the single stored intent, and any other type starts nothing.
    AppManager.getInstance().clearBackStack();
    if(0 == intentType){
      startActivity(MainActivity.createIntent(this));
    }else if(2 == intentType){
      try {
        startActivities(intentsToStart);
      } catch (ActivityNotFoundException e) {
        startActivity(MainActivity.createIntent(this));
      }
    }else if(1 == intentType){
      startActivity(intentToStart);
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
