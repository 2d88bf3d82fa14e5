/*
 * Collects a display name to finish registering a verified phone number, and hands it to the
 * presenter together with a token from the launching intent. A TextWatcher caps the name at
 * maxNameLength characters, updates the count label and enables the register button only for a
 * non-empty name. The presenter drives a progress dialog through showLoading and hideLoading. On
 * success, onRegisterSuccess opens the broadcaster recommendations in the flow whose back press
 * goes to the main screen. The lifecycle overrides at the end report to the tracing agent.
 */
package com.zalmerio.android.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.util.AnimUtils;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.network.response.account.AccountResponse;
import com.zalmerio.android.ui.account.view.RegisterPhoneView;
import com.zalmerio.android.ui.account.presenter.RegisterPhonePresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import javax.inject.Inject;

@NBSInstrumented
public class RegisterPhoneActivity extends BaseActivity implements RegisterPhoneView,
        TraceFieldInterface {

    /**
     * Key for the token that createIntent stores and registerPhone reads back on submit.
     */
    private static final String EXTRA_VERIFY_PHONE_TOKEN = "EXTRA_VERIFY_PHONE_TOKEN";
    @Inject
    RegisterPhonePresenter presenter;

    @Inject
    AccountDataManager dataManager;

    @BindView(R.id.et_register_phone_name)
    EditText mNameEt;

    @BindView(R.id.btn_register_phone)
    Button mRegisterBtn;

    @BindView(R.id.tv_edit_info_num)
    TextView mTextNumLimit;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created lazily and reused by showLoading, and dismissed in hideLoading and onDestroy.
     */
    private ProgressDialog progressDialog;

    /**
     * Upper bound on the name, in chars as counted by String.length.
     */
    private int maxNameLength = 30;


    /**
     * Factory method to create an intent to launch this class
     */
    public static Intent createIntent(Context context, String verifyToken) {
        Intent intent = new Intent(context, RegisterPhoneActivity.class);
        intent.putExtra(EXTRA_VERIFY_PHONE_TOKEN, verifyToken);
        return intent;
    }

    /**
     * Trims overflow by deleting the character just before the cursor, one per pass, so text after
     * the cursor stays. For example, with the cursor at the end of a 32-character paste, the loop
     * deletes index 31, then 30, leaving 30 characters with the cursor at 30.
     */
    private TextWatcher nameWatcher = new TextWatcher() {
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = mNameEt.getSelectionStart();
            selectionEnd = mNameEt.getSelectionEnd();

            int strLength = s.toString().length();

            // The watcher is removed while it edits s, because each delete would otherwise fire
            // afterTextChanged again inside this call. It is re-added below only in the same
            // over-limit case.
            if (strLength > maxNameLength) {
                mNameEt.removeTextChangedListener(nameWatcher);
            }

            while (s.toString().length() > maxNameLength) {
                // When text is selected, the first pass removes the selected range plus the one
                // character before it.
                s.delete(selectionStart - 1, selectionEnd);
                selectionStart--;
                selectionEnd--;
            }

            if (strLength > maxNameLength) {
                mNameEt.setSelection(selectionEnd);
                mNameEt.addTextChangedListener(nameWatcher);
            }

            strLength = s.toString().length();

            // The label shows the length after trimming, formatted into the edit_profile_name
            // string.
            String format = String.format(getString(R.string.edit_profile_name), strLength);
            mTextNumLimit.setText(format);

            // An empty name turns the counter red and animates it as a warning; any other length
            // uses the primary color.
            if (strLength == 0) {
                mTextNumLimit.setTextColor(Color.RED);
                AnimUtils.createAnimator(mTextNumLimit).start();
            } else {
                mTextNumLimit.setTextColor(getResources().getColor(R.color.primary));
            }

            // Clearing the field disables submit. A name of only spaces still enables it, and
            // registerPhone's trim check catches that case.
            mRegisterBtn.setEnabled(strLength > 0);

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home arrow just closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Dismissing here keeps a visible dialog from outliving the activity window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_phone;
    }

    @Override
    protected void initExtras() {

    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        // The label and button change only from the first edit on, because the watcher does
        // nothing until text changes.
        mNameEt.addTextChangedListener(nameWatcher);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void setupComponent() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_register_phone)
    public void registerPhone(View view) {
        Intent intent = getIntent();
        if (intent != null) {
            // A name of only spaces passes the watcher's non-empty check but is rejected here. The
            // name sent on is the untrimmed text.
            if (TextUtils.isEmpty(mNameEt.getText().toString().trim())) {
                Toast.makeText(this, R.string.edit_info_warning,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // This is null when the activity was started without the extra, and it is passed to
            // the presenter as is.
            String token = intent.getStringExtra(EXTRA_VERIFY_PHONE_TOKEN);
            String name = mNameEt
                    .getText().toString();
            KeyboardUtils.hideKeyboard(mNameEt, this);
            presenter.registerPhone(this, name, token);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showLoading(int stringId) {
        // Reusing one dialog means a second showLoading only changes the message instead of
        // stacking dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog
                .setMessage(getResources().getString(stringId));
        // Not cancelable, so only hideLoading or onDestroy closes it.
        progressDialog.setCancelable(false);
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
    public void onRegisterSuccess(AccountResponse response) {
        // Passing false selects the general recommendation load and makes back go to the main
        // screen rather than here. This activity is not finished.
        startActivity(RecommendBroadcasterActivity.createIntent(this, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a trace named after this class once the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // These events are recorded before the base call, as are the start and stop reports below.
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
