/*
 * Runs the phone sign-up screen and the bind-phone screen, chosen by an origin extra: 51 means
 * sign-up and 68 means binding a phone. The origin sets the toolbar title, whether the password
 * field shows, how the next button is enabled and whether the screen closes after moving on. The
 * presenter gets the default country code at start and the typed details on "next". It answers
 * through the SignUpView methods: loading, toasts, the used-phone dialog, or going to
 * confirmation. The country code lives in one field set by showCountryCode. One lazily made
 * progress dialog is shared by showLoading, hideLoading and onDestroy.
 */
package com.zalmerio.android.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.account.view.SignUpView;
import com.zalmerio.android.ui.account.presenter.SignUpPresenter;
import com.zalmerio.android.ui.base.BaseActivity;

/**
 * 注册界面
 *
 */

public class SignUpActivity extends BaseActivity implements SignUpView {

    /**
     * Injected in initInjector, then attached to this view there and detached in onDestroy.
     */
    @Inject
    SignUpPresenter presenter;
    @BindView(R.id.tv_sign_up_country_code)
    EditText mCountryCodeTv;
    @BindView(R.id.et_sign_up_number)
    EditText mPhoneNumberEt;
    @BindView(R.id.et_sign_up_password)
    EditText mPasswordEt;
    @BindView(R.id.btn_next)
    Button mNextBtn;//下一步按钮
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_password_tip)
    TextView mPasswordTipTv;

    /**
     * Holds the bare code without the "+" shown in the field; it is written only by
     * showCountryCode.
     */
    private String countryCode;//国家代码
    // 来源：51 为注册，68 为绑定手机
    private int origin;

    @Inject
    DataManager dataManager;
    /**
     * Created on the first showLoading call and reused after that; any dismissal of it cancels the
     * presenter's request.
     */
    private ProgressDialog progressDialog;

    /**
     * Uses origin 51, the same value initData falls back to when the extra is absent.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("extra_signup_origin", 51);
        return intent;
    }

    /**
     * Only 51 and 68 are handled: any other value gets no title and no password hiding, and the
     * watcher never changes the next button's state.
     */
    public static Intent createIntentWithOrigin(Context context, int type) {
        Intent intent = new Intent(context, SignUpActivity.class);
        intent.putExtra("extra_signup_origin", type);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 为选择国家代码的请求
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            String code = data.getStringExtra("EXTRA_COUNTRY_CODE");
            if (!TextUtils.isEmpty(code)) {
                showCountryCode(code);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initData() {
        AnalyticsTracker.trackSignUpShow(this);
        // Defaults to 51 (sign-up) when the extra is missing.
        origin = getIntent().getIntExtra("extra_signup_origin", 51);
        // The stored default country code seeds the presenter.
        presenter.init(this, dataManager.getDefaultCountryCode(this));
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);

        // Both fields share one watcher, so typing in either re-checks both values.
        mPhoneNumberEt.addTextChangedListener(textWatcher);
        mPasswordEt.addTextChangedListener(textWatcher);
        switch (origin) {
            case 51:
                setToolbarTitle(getString(R.string.sign_up));
                break;
            // Bind mode hides the password, and the watcher then checks only the phone number.
            case 68:
                setToolbarTitle(getString(R.string.my_task_bind_phone));
                mPasswordTipTv.setVisibility(View.GONE);
                mPasswordEt.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // Must follow inject, since the presenter field is empty until injection fills it.
        presenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Hides the keyboard before closing so it does not stay up over the previous
                // screen.
                KeyboardUtils.hideSoftInput(mPhoneNumberEt, this);
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();

        // Dismissing here also fires the dismiss listener, so cancelRequest runs after detachView.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @OnClick(R.id.tv_sign_up_country_code)
    public void selectCountryCode(View view) {
        Intent intent = CountryCodeActivity.newIntent(this);
        // Request code 2 routes the picked code back through onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 发送手机验证码
     *
     * @param view
     */
    @OnClick(R.id.btn_next)
    public void confirmationPhoneNumber(View view) {
        String phoneNumber = mPhoneNumberEt.getText().toString();
        // In bind mode the hidden password field is still read and sent as it stands.
        String saltPassword = mPasswordEt.getText().toString();

        presenter.sendVerificationCode(this, countryCode, phoneNumber, saltPassword);
        AnalyticsTracker.trackSignUpNext(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(String text) {
    }

    @Override
    public void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(int messageId) {
        // The dismiss listener is attached only once, when the dialog is first built.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal, including one from hideLoading, calls cancelRequest.
                    presenter.cancelRequest();
                }
            });
        }
        progressDialog.setMessage(getResources().getString(messageId));
        // Repeated calls only update the message of a dialog that is already showing.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void goToConfirmation(String regToken) {
        // The phone and password are read again from the fields at the moment confirmation opens.
        String phoneNumber = mPhoneNumberEt.getText().toString();
        String saltPassword = mPasswordEt.getText().toString();
        startActivity(PhoneConfirmationActivity.createIntent(this, countryCode,
                phoneNumber, saltPassword, regToken, origin));
        // Bind mode closes this screen; sign-up mode leaves it on the back stack.
        if (origin == 68) {
            finish();
        }
    }

    @Override
    public void showCountryCode(String code) {
        countryCode = code;
        // For example, the code "86" is stored as "86" and shown as "+86".
        mCountryCodeTv.setText("+" + code);
    }

    @Override
    public void showPhoneUsedDialog() {
        AlertDialog dialog = DialogUtils.createDialog(this, null,
                getString(R.string.phone_has_been_used_login),
                getString(R.string.global_confirm), getString(R.string.global_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Confirm opens login with the typed phone only in sign-up mode; in bind
                        // mode it just closes the dialog.
                        if (origin == 51) {
                            Intent intent = LoginActivity.newIntentWithPhone(SignUpActivity.this,
                                    mPhoneNumberEt.getText().toString());
                            startActivity(intent);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, -1);

        dialog.show();
        // Colours are set after show() because AlertDialog gives its buttons only once the dialog
        // is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(getResources().getColor(R.color.primary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(getResources().getColor(R.color.text_primary));
    }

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
            // For example, in sign-up mode phone "138" with a 5-character password disables the
            // button, 6 to 22 characters enables it, and 23 disables it again.
            switch (origin) {
                case 51:
                    // 密码长度须为 6 到 22 位
                    if (phone == null || phone.length() <= 0 || password == null
                            || password.length() < 6
                            || password.length() > 22) {
                        mNextBtn.setEnabled(false);
                    } else {
                        mNextBtn.setEnabled(true);
                    }
                    break;
                case 68:
                    if (phone == null || phone.length() <= 0) {
                        mNextBtn.setEnabled(false);
                    } else {
                        mNextBtn.setEnabled(true);
                    }
                    break;
            }
        }
    };
}
