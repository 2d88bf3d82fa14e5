/*
 * Shows a form with old, new and confirm password fields, checks the input locally and hands valid
 * input to ChangePasswordPresenter. The save menu action hides the keyboard and shows a
 * network-error toast if no network is available; otherwise it runs submitChange. The presenter
 * reports back through the ChangePasswordView methods for toasts, the progress dialog and network
 * failure. It is attached in initInjector after injection and detached in onDestroy, where a
 * showing progress dialog is also dismissed. The remaining lifecycle overrides report the activity
 * name to the NBS tracing classes around the superclass calls.
 */
package com.zalmerio.android.ui.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.ui.account.view.ChangePasswordView;
import com.zalmerio.android.ui.account.presenter.ChangePasswordPresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ChangePasswordActivity extends BaseActivity implements ChangePasswordView, TraceFieldInterface {

    @BindView(R.id.et_old_password)
    EditText oldPassword;

    @BindView(R.id.et_new_password)
    EditText newPassword;

    @BindView(R.id.et_confirm_password)
    EditText confirmPassword;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created on the first showProgress and then reused, so repeated calls update one dialog
     * instead of stacking new ones.
     */
    private ProgressDialog progressDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Inject
    ChangePasswordPresenter presenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in initInjector.
        presenter.detachView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // A dialog still showing while the activity goes away is dismissed so its window is
            // not leaked; the field is cleared only in that case.
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initInjector() {
        // Injection must come first, because presenter is null until the component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the action_save item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_edit_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // Home hides the soft keyboard through newPassword's window, then finishes without
            // saving.
            case android.R.id.home:
                KeyboardUtils.hideSoftInput(newPassword, this);
                finish();
                break;
            case R.id.action_save:
                KeyboardUtils.hideSoftInput(newPassword, this);
                // Returns true at once, so no request is attempted offline and the click still
                // counts as handled.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_LONG).show();
                    return true;
                }
                submitChange();
                break;

            default:
                // Any other item goes to the superclass, and its result is returned.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showToast(int id) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(int messageResId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(getResources().getString(messageResId));
        // Not cancelable, so back does not close it; only hideProgress or onDestroy do.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // The dialog is kept rather than nulled, so the next showProgress shows the same instance
        // again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNetworkResult(boolean isSuccess) {
        // Only failure is shown; success gives no message here.
        if (!isSuccess) {
            Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The checks run in order and one toast reports the first failure: an empty field gives
     * content_not_empty, a new password outside 6 to 22 characters gives password_length, and a
     * confirmation that differs gives password_not_match. For example, old "abc" with new and
     * confirm both "abcdefg" passes all three and reaches the presenter. A new password "abcde"
     * has 5 characters and fails the length check. The old password's length is not checked.
     */
    public void submitChange() {
        String oldPass = oldPassword.getText().toString();
        String newPass = newPassword.getText().toString();
        String confimPass = confirmPassword.getText().toString();
        if (!oldPass.equals("") && !newPass.equals("") && !confimPass.equals("")) {
            // New password must be 6 to 22 characters long
            if (newPass.length() > 5 && newPass.length() < 23) {
                // The comparison is exact, so case and spaces count.
                if (newPass.equals(confimPass)) {
                    presenter.changePassword(this, oldPass, newPass, confimPass);
                } else {
                    showToast(R.string.password_not_match);
                }
            } else {
                showToast(R.string.password_length);
            }
        } else {
            showToast(R.string.content_not_empty);
        }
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
