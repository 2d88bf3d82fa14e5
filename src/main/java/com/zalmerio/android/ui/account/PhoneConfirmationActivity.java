/*
 * Confirms a phone number with the same six-field entry scheme. The intent brings the country
 * code, number, password, SMS token and an origin code, and the presenter verifies the typed code.
 * When the presenter delivers a token, onSmsTokenReceived branches on the origin: 51 opens the
 * next registration screen with that token, and 68 asks the presenter to bind the phone. Resending
 * also sends the password and is gated by canResend, which the countdown clears on start and sets
 * on stop. finishWithResult returns RESULT_OK to the caller, and analytics mark the screen opening
 * and each continue click.
 */
package com.zalmerio.android.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.account.presenter.PhoneConfirmationPresenter;
import com.zalmerio.android.ui.account.view.PhoneConfirmationView;
import com.zalmerio.android.ui.account.widget.CountdownTextView;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.widget.DeleteEditText;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PhoneConfirmationActivity extends BaseActivity implements PhoneConfirmationView, CountdownTextView.CountdownListener, TraceFieldInterface {

    @BindView(R.id.et_phone_comfirmation_code_one)
    DeleteEditText mCodeEtOne;
    @BindView(R.id.et_phone_comfirmation_code_two)
    DeleteEditText mCodeEtTwo;
    @BindView(R.id.et_phone_comfirmation_code_three)
    DeleteEditText mCodeEtThree;
    @BindView(R.id.et_phone_comfirmation_code_four)
    DeleteEditText mCodeEtFour;
    @BindView(R.id.et_phone_comfirmation_code_five)
    DeleteEditText mCodeEtFive;
    @BindView(R.id.et_phone_comfirmation_code_six)
    DeleteEditText mCodeEtSix;
    @BindView(R.id.tv_phone_comfirmation_tip)
    CountdownTextView mTipTv;
    @BindView(R.id.btn_next)
    Button mNextBtn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    PhoneConfirmationPresenter presenter;

    private String countryCode;
    private String phoneNumber;
    private String password;
    private String smsToken;
    /**
     * Read with a default of 51, so an intent without this extra is treated like origin 51; any
     * value other than 51 or 68 makes onSmsTokenReceived do nothing.
     */
    private int signupOrigin;

    private ProgressDialog progressDialog;

    private DeleteEditText[] codeFields;
    private boolean canResend;

    private int focusIndex = 0;

    /**
     * The origin key is lower-case, unlike the others, and readIntentExtras must use the same
     * spelling.
     */
    public static Intent createIntent(
            Context context,
            String countryCode,
            String phoneNumber,
            String password,
            String smsToken,
            int signupOrigin
    ) {
        Intent intent = new Intent(context, PhoneConfirmationActivity.class);
        intent.putExtra("EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("EXTRA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("EXTRA_PASSWORD", password);
        intent.putExtra("EXTRA_SMS_TOKEN", smsToken);
        intent.putExtra("extra_signup_origin", signupOrigin);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        mTipTv.stop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_comfirmation;
    }

    @Override
    public void readIntentExtras() {
        // Logged before the extras are read, so it fires even when there is no intent.
        AnalyticsTracker.onPhoneConfirmationOpened(this);
        Intent intent = getIntent();
        if (intent != null) {
            this.countryCode = intent.getStringExtra("EXTRA_COUNTRY_CODE");
            this.phoneNumber = intent.getStringExtra("EXTRA_PHONE_NUMBER");
            this.password = intent.getStringExtra("EXTRA_PASSWORD");
            this.smsToken = intent.getStringExtra("EXTRA_SMS_TOKEN");
            this.signupOrigin = intent.getIntExtra("extra_signup_origin", 51);
        }
    }

    @Override
    public void initViews() {
        setupToolbar(mToolbar);
        // This order defines the digit order in getCode and the direction of the focus walk in
        // both listeners.
        codeFields = new DeleteEditText[]{mCodeEtOne, mCodeEtTwo, mCodeEtThree, mCodeEtFour, mCodeEtFive, mCodeEtSix};
        for (int i = 0; i < codeFields.length; ++i) {
            codeFields[i].addTextChangedListener(textWatcher);
            codeFields[i].setOnDelKeyListener(delKeyListener);
        }
        mTipTv.setCountdownListener(this);

        // Here the countdown starts inside initViews, after the listener is registered, and
        // loadInitialState is left empty.
        startCountdown();
    }

    @Override
    protected void loadInitialState() {
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.tv_phone_comfirmation_tip)
    public void confirmationPhoneNumber() {
        // Ignored while the countdown runs, because canResend is false from start to stop.
        if (canResend) {
            presenter.resendCode(this, countryCode, phoneNumber, password);
        }
    }

    @OnClick(R.id.btn_next)
    public void confirmationCode(View view) {
        if (isCodeComplete()) {
            String code = getCode();
            // The code is sent with the token held now, which onNewSmsToken may have replaced.
            presenter.verifyCode(this, smsToken, code);
        }

        // Logged on every tap, including taps with an incomplete code that send nothing.
        AnalyticsTracker.onConfirmationCodeClicked(this);
    }

    @Override
    public Context getViewContext() {
        // Returns the activity itself for presenter calls that need a Context.
        return this;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showToast(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(int msgId) {
        // One dialog is reused, and its message is only updated if it is already showing, so
        // repeated calls never stack dialogs. It cannot be cancelled and stays until hideProgress
        // or onDestroy.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getResources().getString(msgId));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSmsTokenReceived(String smsToken) {
        // 51 continues the registration, 68 binds the phone to the account
        if (signupOrigin == 51) {
            // The received token goes to the next screen; the smsToken field is not updated here.
            startActivity(RegisterPhoneActivity.createIntent(this, smsToken));
        } else if (signupOrigin == 68) {
            // Binding sends only the country code and number, not the received token.
            presenter.bindPhone(this, countryCode, phoneNumber);
        }
    }

    @Override
    public void onNewSmsToken(String smsToken) {
        this.smsToken = smsToken;
        startCountdown();
    }

    @Override
    public void clearCodeFields() {
        for (DeleteEditText field : codeFields) {
            field.setText("");
        }
        codeFields[0].requestFocus();
    }

    @Override
    public void finishWithResult() {
        // RESULT_OK tells the launching activity the flow completed before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBindFailed() {
        Toast.makeText(this, getString(R.string.bind_phone_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCountdownStart() {
        // Blocks resends until the matching stop callback and shows the countdown colour.
        canResend = false;
        mTipTv.setTextColor(getResources().getColor(R.color.comfirmation_count_down_color));
    }

    @Override
    public void onCountdownStop() {
        // Re-enables resending and swaps the label to the send-new-code prompt that
        // confirmationPhoneNumber acts on.
        canResend = true;
        mTipTv.setText(R.string.send_new_code);
        mTipTv.setTextColor(getResources().getColor(R.color.comfirmation_new_code));
    }

    private void startCountdown() {
        mTipTv.setCountTime(60);
        mTipTv.start();
    }

    private void updateFocusIndex() {
        // Linear scan for the focused field; if none is focused, focusIndex keeps its previous
        // value.
        for (int i = 0; i < codeFields.length; ++i) {
            if (codeFields[i].isFocused()) {
                focusIndex = i;
                break;
            }
        }
    }

    private boolean isCodeComplete() {
        // Returns false at the first empty field, and true only when all six hold text.
        for (DeleteEditText field : codeFields) {
            if (TextUtils.isEmpty(field.getText())) {
                return false;
            }
        }
        return true;
    }

    private String getCode() {
        // Appends each field's text in array order; fields holding 1, 2, 3, 4, 5 and 6 yield
        // "123456".
        StringBuffer buffer = new StringBuffer();
        for (DeleteEditText field : codeFields) {
            buffer.append(field.getText());
        }
        return buffer.toString();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            updateFocusIndex();
            // Any insert that replaces nothing advances focus, whatever its length. For example,
            // pasting "123" into field 0 moves focus to field 1, while the pasted text stays in
            // field 0.
            if (before == 0) {
                if (focusIndex < (codeFields.length - 1)) {
                    ++focusIndex;
                    codeFields[focusIndex].requestFocus();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluated after every change, so clearing any digit disables the button again.
            mNextBtn.setEnabled(isCodeComplete());
        }
    };

    private DeleteEditText.DelKeyListener delKeyListener = new DeleteEditText.DelKeyListener() {
        @Override
        public boolean onDelKey() {
            updateFocusIndex();
            // Backs up only from an empty field past the first. For example, delete in empty field
            // 2 focuses field 1 and clears it.
            if (focusIndex > 0) {
                if (codeFields[focusIndex].getText().length() <= 0) {
                    --focusIndex;
                    codeFields[focusIndex].requestFocus();
                    codeFields[focusIndex].setText("");
                }
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the following overrides report lifecycle events to the tracing agent around the
        // matching super call.
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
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
