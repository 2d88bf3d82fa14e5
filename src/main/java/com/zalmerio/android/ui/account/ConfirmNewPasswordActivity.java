/*
 * Lets the user type a new password twice and, when both match, sends it with a phone verification
 * token to ConfirmNewPasswordPresenter to reset the password. newIntent stores the token as an
 * intent extra, and it is read back only when the finish button is clicked. One TextWatcher on
 * both fields keeps that button enabled only while each entry has 6 to 22 characters, so the click
 * handler checks only that they match. On success the presenter calls onPasswordChanged, which
 * asks AppManager to finish all activities and starts MainActivity. The presenter is attached in
 * initInjector and detached in onDestroy.
 */
package com.zalmerio.android.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.data.network.response.account.AccountResponse;
import com.zalmerio.android.ui.account.view.ConfirmNewPasswordView;
import com.zalmerio.android.ui.account.presenter.ConfirmNewPasswordPresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.main.MainActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ConfirmNewPasswordActivity extends BaseActivity implements ConfirmNewPasswordView, TraceFieldInterface {

    @BindView(R.id.et_new_password_first)
    EditText passwordFirst;
    @BindView(R.id.et_new_password_confirm)
    EditText passwordConfirm;
    @BindView(R.id.btn_password_change_finish)
    Button changeFinishBtn;
    @Inject
    ConfirmNewPasswordPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Created on the first showProgress and reused after that.
     */
    private ProgressDialog progressDialog;

    // Enables the finish button only while both entries are 6 to 22 characters long
    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Runs after an edit to either field and re-reads both, so the state follows the latest
        // pair; lengths 6 and 22 enable the button, while 5 or 23 in either field disables it.
        // Before the first edit, the button keeps the enabled state the layout gives it.
        @Override
        public void afterTextChanged(Editable s) {
            Editable pf = passwordFirst.getText();
            Editable pc = passwordConfirm.getText();
            if (pf != null && pf.length() > 5 && pf.length() < 23
                    && pc != null && pc.length() > 5 && pc.length() < 23) {
                changeFinishBtn.setEnabled(true);
            } else {
                changeFinishBtn.setEnabled(false);
            }
        }
    };

    /**
     * The token is stored under EXTRA_VERIFY_PHONE_TOKEN, the same key changePasswordFinish reads;
     * a null token is read back as null.
     */
    public static Intent newIntent(Context context, String verifyPhoneToken) {
        Intent intent = new Intent(context, ConfirmNewPasswordActivity.class);
        intent.putExtra("EXTRA_VERIFY_PHONE_TOKEN", verifyPhoneToken);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes without resetting the password.
                finish();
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
        // A showing dialog is dismissed so its window does not outlive the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_new_password;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        setupToolbar(mToolBar);
        // One watcher serves both fields because it reads both each time.
        passwordFirst.addTextChangedListener(passwordWatcher);
        passwordConfirm.addTextChangedListener(passwordWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        // attachView comes after inject because presenter is set only by injection.
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_password_change_finish)
    public void changePasswordFinish(View v) {
        String pf = passwordFirst.getText().toString();
        String pc = passwordConfirm.getText().toString();
        if (pf.equals(pc)) {
            String token = getIntent().getStringExtra("EXTRA_VERIFY_PHONE_TOKEN");
            presenter.resetPassword(this, token, pc);
        } else {
            showToast(R.string.password_not_match);
        }
    }

    @Override
    public void showToast(int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(int messageResId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getResources().getString(messageResId));
        // Not cancelable, so only hideProgress or onDestroy close it.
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
    public void onPasswordChanged(AccountResponse accountResponse) {
        // The response is not read; reaching this callback is enough to leave for the main screen.
        goToMain();
    }

    @Override
    public void onNetworkResult(boolean isSuccess) {
        // Only failure is shown.
        if (!isSuccess) {
            Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {
        // Shows the given text directly, where showToast takes a resource id.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    private void goToMain() {
        // Activities are finished through AppManager before MainActivity is started from this
        // context.
        AppManager.getInstance().finishAllActivities();
        startActivity(MainActivity.createIntent(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts under the class name after super.onCreate; the later overrides report
        // their events under the same name.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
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
