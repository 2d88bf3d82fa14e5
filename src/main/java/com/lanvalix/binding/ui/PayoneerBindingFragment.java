/*
 * Shows the current user's Payoneer binding status and drives the binding flow through a step
 * number held in bindStep. On view creation it fills the header, wires the contact and copy
 * buttons, enters the checking step and asks ApiPayoneerService for the status. Results arrive as
 * bus events and are kept only when their sender matches this page's tag. A status result maps to
 * unbound, verifying, bound or idle. Tapping the action frame rechecks when idle, or asks for a
 * registration link when unbound. onResume queries again in the steps where the state can change
 * while the user is away.
 */
package com.lanvalix.binding.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ResourceUtils;
import base.sys.utils.ValueUtils;
import base.okhttp.api.secure.biz.handler.PayoneerBindHandler;
import base.okhttp.api.secure.biz.handler.PayoneerStatusHandler;
import base.okhttp.api.secure.biz.service.ApiPayoneerService;
import base.sys.link.LinkOpener;
import base.sys.web.WebNavigator;
import base.widget.fragment.BaseViewBindingFragment;

import com.live.util.LiveLogger;
import com.lanvalix.data.user.account.FamilyStore;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;
import lib.basement.databinding.FragmentPayoneerBindingBinding;

import libx.android.common.ClipboardKt;

import lib.image.loader.ImageLoader2;
import core.app.config.AppConfig;

import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class PayoneerBindingFragment extends BaseViewBindingFragment<FragmentPayoneerBindingBinding> implements View.OnClickListener {
    // 0 idle, 1 checking status, 2 unbound, 3 verifying, 4 registering, 5 bound
    private int bindStep = 0;

    private ImageView logoView;
    private TextView accountTextView, accountIdPrefixView, accountIdView, statusDescView;
    private View accountContainer, accountIdContainer, bindActionView, progressView;
    private MultiStatusLayout statusLayout;
    /**
     * This is true from sending a status query until its result arrives, and further status
     * queries are dropped meanwhile. The bind request does not use it.
     */
    private boolean requestPending;

    /**
     * The action frame and the contact button share this fragment's onClick, which tells them
     * apart by view id. The nine copy buttons share one listener.
     */
    private void bindContactButtons(View view) {
        // Copy the phone number kept in the view's tag
        View.OnClickListener copyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence tag = ViewUtil.getViewTag(v, CharSequence.class);
                // A missing or empty tag is only logged; nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(tag)) {
                    ClipboardKt.copyTextToClipboard(tag.toString());
                    ToastUtils.show(R.string.string_phone_number_copy_finish);
                } else {
                    LiveLogger.INSTANCE.d("phone copy error!");
                }
            }
        };

        // Contact
        ViewUtil.setOnClickListener(this, bindActionView, view.findViewById(R.id.id_contact_with_payoneer_btn));

        // Copy phone numbers
        ViewUtil.setOnClickListener(copyClickListener,
                view.findViewById(R.id.id_phone_number_copy1_btn),
                view.findViewById(R.id.id_phone_number_copy2_btn),
                view.findViewById(R.id.id_phone_number_copy3_btn),
                view.findViewById(R.id.id_phone_number_copy_usa),
                view.findViewById(R.id.id_phone_number_copy_usa_international),
                view.findViewById(R.id.id_phone_number_copy_hk),
                view.findViewById(R.id.id_phone_number_copy_tw),
                view.findViewById(R.id.id_phone_number_copy_un),
                view.findViewById(R.id.id_phone_number_copy_ru)
        );
    }

    private void requestPayoneerStatus() {
        if (requestPending) {
            return;
        }
        requestPending = true;
        // The answer comes back as a PayoneerStatusHandler.Result whose sender is this page's tag.
        ApiPayoneerService.queryStatus(getPageTag());
    }

    /**
     * Each row is shown only when ValueUtils finds its value non-empty; otherwise its container is
     * hidden and its text is left as it was.
     */
    private void showAccountInfo() {
        String account = String.valueOf(ProfileSourceHelper.getAccount());
        String accountId = String.valueOf(FamilyStore.getAccountId());

        // Account
        boolean hasAccount = ValueUtils.isNotEmpty(account);
        ViewVisibleUtils.setVisibleGone(accountContainer, hasAccount);
        if (hasAccount) {
            TextViewUtils.setText(accountTextView, account);
        }

        // AccountId
        boolean hasAccountId = ValueUtils.isNotEmpty(accountId);
        ViewVisibleUtils.setVisibleGone(accountIdContainer, hasAccountId);
        if (hasAccountId) {
            TextViewUtils.setText(accountIdView, accountId);
        }
    }

    private void setBindStep(int step) {
        // The step is drawn with the plain "go bind" label, never the retry label.
        updateStatusView(step, false);
    }

    private void updateStatusView(int bindStep, boolean retry) {
        // The step is stored before drawing, so a value not in the switch is still recorded but
        // changes nothing on screen.
        this.bindStep = bindStep;
        switch (bindStep) {
            case 0: //IDLE(0)
            case 2://UNBOUND(2)
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
                ViewVisibleUtils.setVisibleGone(progressView, false);
                ViewVisibleUtils.setVisibleGone(statusDescView, true);
                // Steps 0 and 2 share this view. The label reads retry only when a failed request
                // led here; otherwise it reads go bind.
                TextViewUtils.setText(statusDescView, retry ? R.string.string_retry : R.string.string_go_bind);
                ViewUtil.setEnabled(bindActionView, true);
                break;
            case 1://CHECKING(1),
                showProgress();
                break;
            case 3://VERIFYING(3),
                // Verifying and bound (case 5) switch the whole layout to its second and first
                // alternate statuses, which hides the action frame's normal content.
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Status2);
                break;
            case 4: //REGISTERING(4)
                showProgress();
                break;
            case 5: //BOUND(5);
                statusLayout.setCurrentStatus(MultiStatusLayout.Status.Status1);
                break;
            default:
        }
    }

    /**
     * Steps 1 and 4 use this, and onResume uses it too. It shows the spinner in place of the label
     * without changing bindStep.
     */
    private void showProgress() {
        statusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
        ViewVisibleUtils.setVisibleGone(progressView, true);
        ViewVisibleUtils.setVisibleGone(statusDescView, false);
        ViewUtil.setEnabled(bindActionView, true);
    }

    private void showHeaderInfo() {
        // The prefix is the userid string formatted with AppConfig.getUserId(), followed by a
        // colon.
        TextViewUtils.setText(accountIdPrefixView, ResourceUtils.getString(R.string.string_userid, AppConfig.getUserId()) + ":");
        ImageLoader2.load(logoView, R.drawable.logo_payoneer);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPayoneerBindingBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        logoView = viewBinding.idLogoIv;
        statusLayout = viewBinding.idMultiStatusLayout;
        bindActionView = viewBinding.idBindActionFl;
        statusDescView = viewBinding.idStatusDescTv;
        progressView = viewBinding.idProgressView;

        View rootView = viewBinding.getRoot();
        // The account rows are looked up by id from the root, not taken from binding fields.
        accountContainer = rootView.findViewById(R.id.id_account_container_ll);
        accountTextView = rootView.findViewById(R.id.id_account_tv);
        accountIdContainer = rootView.findViewById(R.id.id_account_id_container_ll);
        accountIdPrefixView = rootView.findViewById(R.id.id_account_id_pre_tv);
        accountIdView = rootView.findViewById(R.id.id_account_id_tv);

        bindContactButtons(rootView);
        showHeaderInfo();

        // The checking step is drawn before the query is sent, so the spinner is visible while the
        // app waits for the result.
        setBindStep(1);//CHECKING(1)
        requestPayoneerStatus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_bind_action_fl) {
            //IDLE(0)
            if (bindStep == 0) {
                setBindStep(1);
                requestPayoneerStatus();
            } else if (bindStep == 2) {//UNBOUND(2)
                setBindStep(4);
                ApiPayoneerService.bindAccount(getPageTag());
            }
        } else if (id == R.id.id_contact_with_payoneer_btn) {
            LinkOpener.open(getActivity(), "https://payoneer.custhelp.com/app/Contact_us");
        }
    }

    @EventSubscribe
    public void onPayoneerBind(PayoneerBindHandler.Result result) {
        // This drops results of requests made by other pages.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // On success, the registration page opens in a web view and the fragment stays in step 4,
        // so onResume queries again when the user comes back. On failure it returns to step 2 with
        // the retry label.
        if (result.getFlag()) {
            WebNavigator.open(getActivity(), result.getRegisterUrl());
            setBindStep(4);//REGISTERING(4)
        } else {
            updateStatusView(2, true);//UNBOUND(2)
            ToastUtils.show(R.string.common_error);
        }
    }

    @EventSubscribe
    public void onPayoneerStatusHandler(PayoneerStatusHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // The flag is cleared before the result is handled, so a follow-up query, such as the one
        // onResume sends, is not dropped.
        requestPending = false;
        if (result.getFlag()) {
            PayoneerStatusHandler.PayoneerStatus statusEnum = result.getPayoneerStatus();
            // A successful answer without a status is treated as idle.
            if (ValueUtils.isNull(statusEnum)) {
                setBindStep(0);// IDLE(0)
            } else {
                switch (statusEnum) {
                    case UNBIND:
                        setBindStep(2);//UNBOUND(2)
                        break;
                    case VERIFYING: //等待审核
                        setBindStep(3);//VERIFYING(3)
                        break;
                    case ACTIVE://已绑定
                        setBindStep(5);//BOUND(5)
                        showAccountInfo();
                        break;
                    default:
                        setBindStep(0);//IDLE(0)
                        break;
                }
            }
        } else {
            // keep the verifying state when the query fails
            if (bindStep != 3) {
                // Any other step falls back to idle with the retry label, so the next tap on the
                // action frame queries again.
                updateStatusView(0, true);//IDLE(0)
            }
            ToastUtils.show(R.string.common_error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Steps 0, 2 and 4 show the spinner, then fall through to the query. Step 3 queries while
        // the verifying view stays up. Steps 1 and 5 do nothing, so the first resume after view
        // creation, in step 1, sends no second query.
        switch (bindStep) {
            case 0: //IDLE(0)
            case 2: //UNBOUND(2)
            case 4://REGISTERING(4)
                showProgress();
                // fall through
            case 3:// VERIFYING(3)
                requestPayoneerStatus();
                break;
            default:
                break;
        }
    }
}
