/*
 * Lets the user switch login protection on or off. While it is on, the page lists protected
 * devices and removes them one at a time after confirmation. Flipping the switch sends
 * updateSwitch, and the SwitchChangeHandler result calls setUpLoginViews, which reads the state
 * back from AccountBindManager and starts a device-list refresh when protection is on. List,
 * removal and switch results arrive as bus events and are handled only when their sender is this
 * page's tag. A removal goes from an item click to ConfirmDialog, then onDialogResult with request
 * code 738, the loading dialog and removeProtectDevice.
 */
package base.biz.account.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.model.LoginType;
import base.biz.account.view.ProtectDeviceAdapter;
import base.biz.account.view.ProtectDeviceModel;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.okhttp.api.secure.biz.handler.ProtectDeviceListHandler;
import base.okhttp.api.secure.biz.handler.ProtectDeviceRemoveHandler;
import base.okhttp.api.secure.biz.handler.SwitchChangeHandler;
import base.okhttp.api.secure.biz.service.ApiSettingService;
import base.sys.notify.SwitchAction;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.util.SoundEffectListUpdater;
import com.lanvalix.md.dialog.ConfirmDialog;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import core.common.log.Logger;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes;
import app.res.StringRes;

import java.util.Iterator;

import lib.basement.databinding.ActivityAccountLoginProtectBinding;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <pre>
 *     登录保护：开关登录保护，登录保护开启后显示并管理受保护的设备列表
 * </pre>
 */
public class AccountLoginProtectActivity extends BaseMixToolbarVBActivity<ActivityAccountLoginProtectBinding> implements NiceSwipeRefreshLayout.NiceRefreshListener {

    /**
     * Set in onViewBindingCreated; it also supplies the RecyclerView and is the target of every
     * refresh started on this page.
     */
    private PullRefreshLayout refreshLayout;
    private ProtectDeviceAdapter protectDeviceAdapter;

    /**
     * Created once, shown around a device removal, and dismissed again in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Syncs the switch, icon, device list and tip from the stored protection state, never from the
     * tap itself. For example, if the request fails, the stored state still decides what the
     * switch shows.
     */
    private void setUpLoginViews() {
        if (ObjectUtils.isNull(getBinding())) {
            return;
        }
        boolean isOpenLoginProtection = AccountBindManager.isLoginProtectionOpen();
        Logger.d("SwitchCompat setUpLoginViews isOpenLoginProtection:" + isOpenLoginProtection);
        getBinding().idLoginProtectSwitch.setSilentlyChecked(isOpenLoginProtection);
        getBinding().idLoginProtectIv.setImageStatus(isOpenLoginProtection);
        // The list and the tip are mutually exclusive: the list shows when protection is on, the
        // tip when it is off.
        ViewVisibleUtils.setVisibleGone(getBinding().idLoginProtectListLv, isOpenLoginProtection);
        ViewVisibleUtils.setVisibleGone(getBinding().idLoginProtectTipTv, !isOpenLoginProtection);
        // A refresh of the device list starts only when protection is on; when it is off, no fetch
        // is made.
        if (isOpenLoginProtection) {
            if (ObjectUtils.isNotNull(refreshLayout)) {
                refreshLayout.startRefresh();
            }
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountLoginProtectBinding binding, @Nullable Bundle savedInstanceState) {
        refreshLayout = binding.idPullRefreshLayout;
        refreshLayout.setNiceRefreshListener(this);
        loadingDialog = LoadingDialog.create(this);

        // Tapping the reload view inside the layout resets the status to Normal before refreshing
        // again.
        ViewUtil.setOnClickListener(view -> {
            refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            refreshLayout.startRefresh();
        }, refreshLayout.findViewById(IdRes.id_load_refresh));

        // 禁用下拉手势刷新，只通过代码触发刷新
        refreshLayout.setEnabled(false);

        // Tapping anywhere on the row toggles the switch, so a row tap and a switch tap reach the
        // same listener.
        ViewUtil.setOnClickListener(view -> binding.idLoginProtectSwitch.toggle(), binding.idLoginProtectLv);
        // The listener only sends the request; the views are updated later, in
        // onSwitchChangeHandler, when the result for this page arrives.
        binding.idLoginProtectSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            boolean isOpen = isChecked;
            Logger.d("SwitchCompat onCheckedChanged isOpenLoginProtection:" + isOpen);
            ApiSettingService.updateSwitch(getPageTag(), SwitchAction.LOGIN_PROTECT, isOpen);
        });
        // 登录保护Tip，带上绑定的手机号
        TextViewUtils.setText(binding.idLoginProtectTipTv, ResourceUtils.getString(StringRes.string_dialog_login_protection_tip, AccountBindManager.getBindAccount(LoginType.MOBILE)));

        // Paging is off and onLoadMore is empty, so each refresh loads the whole list in one
        // request.
        NiceRecyclerView recyclerView = refreshLayout.getRecyclerView();
        recyclerView.setLoadEnable(false);
        recyclerView.applyDefaultConfig();
        // Each item click reads the ProtectDeviceModel stored as the view's tag; a view without
        // one is ignored, and a view with one opens the confirm dialog for that device.
        protectDeviceAdapter = new ProtectDeviceAdapter(AccountLoginProtectActivity.this, view -> {
            ProtectDeviceModel protectDeviceModel = ViewUtil.getViewTag(view, ProtectDeviceModel.class);
            if (ObjectUtils.isNotNull(protectDeviceModel)) {
                ConfirmDialog.showConfirm(AccountLoginProtectActivity.this, protectDeviceModel);
            }
        });
        recyclerView.setAdapter(protectDeviceAdapter);

        // 先执行，再获取登录保护设备列表
        setUpLoginViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog here too, so it does not outlive the page if a removal
        // result never arrives.
        LoadingDialog.dismiss(loadingDialog);
    }

    @EventSubscribe
    public void onProtectDeviceListHandler(ProtectDeviceListHandler.Result result) {
        // Results sent for another page's tag are ignored, as is any result that arrives before
        // the adapter exists.
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isNull(protectDeviceAdapter)) {
                return;
            }

            PullRefreshLayout.beginRefresh(refreshLayout);
            // On success the status returns to Normal and the adapter data is replaced. On failure
            // the layout shows Failed and the error goes to the shared handler.
            if (result.getFlag()) {
                PullRefreshLayout.setViewStatus(refreshLayout, MultiSwipeRefreshLayout.ViewStatus.Normal);
                protectDeviceAdapter.updateData(result.getProtectDeviceModels());
            } else {
                PullRefreshLayout.setViewStatus(refreshLayout, MultiSwipeRefreshLayout.ViewStatus.Failed);
                ApiErrorHandler.handleError(result);
            }
        }
    }

    @EventSubscribe
    public void onProtectDeviceRemoveHandler(ProtectDeviceRemoveHandler.Result result) {
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isNull(protectDeviceAdapter)) {
                return;
            }

            // Loading is dismissed before the flag is checked, so both success and failure clear
            // it.
            LoadingDialog.dismiss(loadingDialog);
            if (result.getFlag()) {
                // Walks copyDataList() and removes only the first model whose non-empty deviceId
                // equals result.getDid(), ignoring case, then stops. For example, "AB12" matches a
                // did of "ab12".
                Iterator<ProtectDeviceModel> iterator = protectDeviceAdapter.copyDataList().iterator();
                while (iterator.hasNext()) {
                    ProtectDeviceModel model = iterator.next();
                    String deviceId = model.deviceId;
                    if (ObjectUtils.isNotEmpty(deviceId) && deviceId.equalsIgnoreCase(result.getDid())) {
                        SoundEffectListUpdater.removeItem(protectDeviceAdapter, model);
                        break;
                    }
                }
            } else {
                ApiErrorHandler.handleError(result);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Each refresh fetches the whole device list for this page's tag.
        ApiSettingService.fetchProtectDevices(getPageTag());
    }

    @Override
    public void onLoadMore() {

    }

    @EventSubscribe
    public void onSwitchChangeHandler(SwitchChangeHandler.Result result){
        if(result.isSenderEqualTo(getPageTag())){
            // Resyncs the views from AccountBindManager whenever this page's switch request
            // returns, whether it succeeded or failed, then refetches account info.
            setUpLoginViews();
            // 获取账号信息列表
            ApiBizAccountInfoKt.fetchAccountInfos(getPageTag());
        }
    }

    @Override
    public void onDialogResult(int requestCode, DialogWhich which, String data) {
        super.onDialogResult(requestCode, which, data);
        // 738: 移除受保护设备的确认对话框
        if (requestCode == 738) {
            // Only the positive button acts; any other choice leaves the device in place.
            if (DialogWhich.DIALOG_POSITIVE == which) {
                // 点击confirm对话框的确定后，弹出的提示框
                String extractId = ConfirmDialog.extractDeviceId(data);
                if (ObjectUtils.isNotEmpty(extractId)) {
                    // 点击确定后，显示loading
                    LoadingDialog.show(loadingDialog);
                    ApiSettingService.removeProtectDevice(getPageTag(), extractId);
                }
            }
        }
    }
}
