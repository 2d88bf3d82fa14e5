/*
 * Lets the user set a security password. Confirm is enabled only for inputs 6 to 20 characters
 * long, and confirming sends the password to the server with loading shown. The PayPwdSetHandler
 * result for this page hides the loading and then either closes the page with a success toast or
 * shows a retry toast. bindViews hands the base class the summary, input, status and confirm views
 * it works with.
 */
package base.biz.account.ui;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.account.ApiBizAccountPayPwd;
import base.okhttp.api.secure.biz.handler.PayPwdSetHandler;

import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

import lib.basement.databinding.ActivitySecurityPasswordSetupBinding;

import widget.ui.view.utils.ViewUtil;

/**
 * <pre>
 *    设置安全密码
 * </pre>
 */
public class SecurityPswSetupActivity extends BaseSecurityPswActivity<ActivitySecurityPasswordSetupBinding> {

    @Override
    protected void onConfirmClick(String text) {
        // Empty input only logs, with no loading and no request.
        if (!ObjectUtils.isEmpty(text)) {
            showLoading(true);
            ApiBizAccountPayPwd.setPayPwd(getPageTag(), text);
        } else {
            Logger.d("SecurityPswSetupActivity#onConfirmClick error! text is empty!");
        }
    }

    /**
     * 检查当前输入的安全密码是否符合安全密码规则
     */
    @Override
    protected void onInputChanged(@NonNull String currentInputText) {
        // Both ends are inclusive: 5 characters leaves confirm disabled, 6 and 20 enable it, and
        // 21 disables it again.
        int currentLen = currentInputText.length();
        // 6-20位的安全密码
        ViewUtil.setEnabled(confirmBtn, currentLen >= 6 && currentLen <= 20);
    }

    @Override
    protected void bindViews(@NonNull ActivitySecurityPasswordSetupBinding binding) {
        // These fields belong to the base class; they must be assigned here for it to drive the
        // input, status and confirm button.
        summaryTv = binding.idSummaryTextTv;
        inputEt = binding.idInputEditText;
        statusView = binding.idPswStatusMsiv;
        confirmBtn = binding.idConfirmBtn;
    }


    @EventSubscribe
    public void onPayPwdSetHandlerResult(PayPwdSetHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Loading is hidden before the flag is checked, so both outcomes clear it. Only success
        // closes the page; failure keeps the input so the user can retry.
        showLoading(false);
        if (result.getFlag()) {
            ToastUtils.showToast(StringRes.string_pswsecurity_setup_success);
            finish();
        } else {
            ToastUtils.showToast(StringRes.string_failed_and_try_again);
        }
    }
}
