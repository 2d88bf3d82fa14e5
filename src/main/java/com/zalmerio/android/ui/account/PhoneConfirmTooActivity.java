/*
 * Drives a six-field SMS code entry screen for a phone number passed in by the launching intent.
 * createIntent packs the country code, number and SMS token, readIntentExtras reads them back, and
 * the presenter verifies the typed code against the current token. All six fields share one
 * TextWatcher and one delete-key listener. Focus moves forward on a single-character insert and
 * back on delete in an empty field, and the continue button is enabled only when every field holds
 * text. A CountdownTextView gates resending: canResend is false while it runs and true once it
 * stops, and a fresh token from the presenter replaces smsToken and restarts the countdown.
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

import butterknife.BindView;

import javax.inject.Inject;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.account.presenter.PhoneConfirmTooPresenter;
import com.zalmerio.android.ui.account.view.PhoneConfirmTooView;
import com.zalmerio.android.ui.account.widget.CountdownTextView;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.widget.DeleteEditText;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PhoneConfirmTooActivity extends BaseActivity implements PhoneConfirmTooView, CountdownTextView.CountdownListener,TraceFieldInterface {

    @BindView(R.id.et_phone_confirm_too_one)
    DeleteEditText mCodeEtOne;

    @BindView(R.id.et_phone_confirm_too_two)
    DeleteEditText mCodeEtTwo;

    @BindView(R.id.et_phone_confirm_too_three)
    DeleteEditText mCodeEtThree;

    @BindView(R.id.et_phone_confirm_too_four)
    DeleteEditText mCodeEtFour;

    @BindView(R.id.et_phone_confirm_too_five)
    DeleteEditText mCodeEtFive;

    @BindView(R.id.et_phone_confirm_too_six)
    DeleteEditText mCodeEtSix;

    @BindView(R.id.tv_phone_confirm_too_countdown)
    CountdownTextView mCountdownTextView;

    @BindView(R.id.btn_phone_confirm_too)
    Button mContnieBtn;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Inject
    PhoneConfirmTooPresenter presenter;

    /**
     * Set from the intent extras; onNewSmsToken also replaces smsToken, so verifyCode uses the
     * latest token received.
     */
    private String countryCode;
    private String phoneNumber;
    private String smsToken;
    /**
     * Created lazily by showProgress and reused across calls; onDestroy dismisses it and drops the
     * reference.
     */
    private ProgressDialog progressDialog;

    /**
     * Fields in entry order, built in initViews; index 0 is the first digit, and getCode and both
     * listeners rely on this order.
     */
    private DeleteEditText[] codeFields;
    /**
     * Starts false, so resend taps are ignored until the first onCountdownStop.
     */
    private boolean canResend;

    /**
     * Index of the field the listeners last saw focused; updateFocusIndex refreshes it and leaves
     * it unchanged when no field has focus.
     */
    private int focusIndex = 0;

    /**
     * The extra keys must match the ones readIntentExtras reads; if one key changes without the
     * other, the field reads as null.
     */
    public static Intent createIntent(
            Context context,
            String countryCode,
            String phoneNumber,
            String smsToken
    ) {
        Intent intent = new Intent(context, PhoneConfirmTooActivity.class);
        intent.putExtra("EXTRA_COUNTRY_CODE", countryCode);
        intent.putExtra("EXTRA_PHONE_NUMBER", phoneNumber);
        intent.putExtra("EXTRA_SMS_TOKEN", smsToken);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes this screen.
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
        // Detaching stops presenter callbacks into a destroyed view, stopping the countdown keeps
        // onCountdownStop from firing later, and the dialog is dismissed so it does not outlive
        // the window.
        presenter.detachView();
        mCountdownTextView.stop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_confirm_too;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // The view is attached right after injection, so the presenter has its view before any
        // click handler can call it.
        presenter.attachView(this);
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, the three fields stay null and are passed to the presenter as such.
        if (intent != null) {
            this.countryCode = intent.getStringExtra("EXTRA_COUNTRY_CODE");
            this.phoneNumber = intent.getStringExtra("EXTRA_PHONE_NUMBER");
            this.smsToken = intent.getStringExtra("EXTRA_SMS_TOKEN");
        }
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // This order defines the digit order in getCode and the direction of the focus walk in
        // both listeners.
        codeFields = new DeleteEditText[]{mCodeEtOne, mCodeEtTwo, mCodeEtThree, mCodeEtFour, mCodeEtFive, mCodeEtSix};
        for (int i = 0; i < codeFields.length; ++i) {
            codeFields[i].addTextChangedListener(textWatcher);
            codeFields[i].setOnDelKeyListener(delKeyListener);
        }
        // Registers this activity so that countdown start and stop toggle canResend and the label
        // colour.
        mCountdownTextView.setCountdownListener(this);
    }

    @Override
    protected void loadInitialState() {
        // The countdown starts on entry, so resending stays blocked until onCountdownStop fires.
        startCountdown();
    }

    @OnClick(R.id.btn_phone_confirm_too)
    public void confirmationCode(View view) {
        // Checked here as well as in afterTextChanged, so a click never sends a code while any
        // field is empty.
        if (isCodeComplete()) {
            String code = getCode();
            presenter.verifyCode(this, smsToken, code);
        }
    }

    @OnClick(R.id.tv_phone_confirm_too_countdown)
    public void confirmationPhoneNumber() {
        // canResend is false from each countdown start until onCountdownStop, so taps during the
        // countdown do nothing.
        if (canResend) {
            presenter.resendCode(this, countryCode, phoneNumber);
        }
    }

    @Override
    public void onCountdownStart() {
        // Blocks resends until the matching stop callback and shows the countdown colour.
        canResend = false;
        mCountdownTextView.setTextColor(getResources().getColor(R.color.comfirmation_count_down_color));
    }

    @Override
    public void onCountdownStop() {
        // Re-enables resending and replaces the countdown text with the send-new-code prompt,
        // which taps on the label then act on.
        canResend = true;
        mCountdownTextView.setText(R.string.send_new_code);
        mCountdownTextView.setTextColor(getResources().getColor(R.color.comfirmation_new_code));
    }

    @Override
    public Context getViewContext() {
        return null;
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
        // repeated calls never stack dialogs. The user cannot cancel it; it stays until
        // hideProgress or onDestroy.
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
        // Keeps the instance so the next showProgress can reuse it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNewSmsToken(String smsToken) {
        // Token from a resend; later verification uses it, and restarting the countdown blocks
        // another resend right away.
        this.smsToken = smsToken;
        startCountdown();
    }

    @Override
    public void clearCodeFields() {
        // Clearing every field and then focusing the first returns entry to the first digit.
        for (DeleteEditText field : codeFields) {
            field.setText("");
        }
        codeFields[0].requestFocus();
    }

    @Override
    public void navigateToNewPassword(String smsToken) {
        startActivity(ConfirmNewPasswordActivity.newIntent(this, smsToken));
    }

    @Override
    public void showNetworkError(boolean isOnLine) {
        if (!isOnLine) {
            Toast.makeText(this, R.string.global_network_error,Toast.LENGTH_LONG).show();
        }
    }

    private void startCountdown() {
        // The same countdown length is applied on entry and after each new token.
        mCountdownTextView.setCountTime(60);
        mCountdownTextView.start();
    }

    private void updateFocusIndex() {
        // Linear scan for the focused field; for example, with the fourth field focused,
        // focusIndex becomes 3.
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
            // before == 0 and count == 1 means one character is being inserted without replacing
            // any. Focus moves to the next field before the insert, while the character still
            // lands in the field being edited; on the last field (index 5) focus stays put.
            if (before == 0 && count == 1) {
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
            // Re-evaluated after every change in any field, so deleting one digit disables the
            // button again.
            mContnieBtn.setEnabled(isCodeComplete());
        }
    };

    private DeleteEditText.DelKeyListener delKeyListener = new DeleteEditText.DelKeyListener() {
        @Override
        public boolean onDelKey() {
            updateFocusIndex();
            // Backs up only from an empty field past the first. For example, delete in empty field
            // 3 focuses field 2 and clears it, so one key press removes the previous digit.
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
        // This and the following overrides report create, post-create, post-resume, start and stop
        // to the tracing agent around the matching super call.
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
