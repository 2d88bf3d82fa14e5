/*
 * Runs the baggage page of the live-room gift panel. It queries the user's goods, shows them in a
 * paged grid, and changes the action button to equip, stop, buy, use or send according to the
 * selected item's kind and status. Results come in as event-bus events and are filtered by this
 * fragment's page tag. Baggage query results fill or refresh the adapter. Goods action results
 * decide whether to patch the selected item locally, query the baggage again, show a success
 * dialog or toast a failure. The isOnGoodsActionLoading flag is set together with the progress
 * view, and it blocks item selection from the moment a request is sent until a result clears it.
 */
package com.live.bottommenu.giftpanel.baggage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.util.log.DebugLog;
import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import event.bus.annotation.EventSubscribe;
import data.biz.api.goods.GoodsApi;
import api.live.room.proto.LiveMsgProto;
import base.net.minisock.handler.BaggagePanelQueryHandler;
import base.net.minisock.handler.GoodsActionHandler;
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.okhttp.download.service.DownloadPrivilegeResKt;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.barrage.BarrageType;
import base.syncbox.model.live.goods.GoodsAction;
import base.syncbox.model.live.goods.GoodsActionRsp;
import base.syncbox.model.live.goods.GoodsExpiryInfo;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.goods.GoodsPrivilegeInfo;
import base.syncbox.model.live.goods.GoodsRetCode;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.sys.app.AppPackageUtils;
import base.sys.stat.utils.live.StatUserEvent;
import base.widget.activity.BaseActivity;
import base.widget.fragment.FragmentUtils;
import base.widget.fragment.LazyLoadFragment;

import com.google.protobuf.ByteString;
import com.live.bottommenu.giftpanel.LiveGiftPanelImpl;
import com.live.bottommenu.giftpanel.baggage.adapter.BaggagePagerAdapter;
import com.live.bottommenu.giftpanel.gift.callback.BaggageBarrageSendListener;
import com.live.common.ui.BaseRoomActivity;
import com.live.common.ui.LiveRoomAudienceActivity;
import com.live.event.BackPackVehicleStatusEvent;
import com.live.inputpanel.LiveInputPanel;
import com.live.msg.LiveMsgFactory;
import com.live.service.LiveLinkState;
import com.live.service.LiveRoomService;
import com.live.service.arc.CommonBizHelper;
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.mall.event.GoodsBuyCompleteEvent;
import com.lanvalix.md.noble.NobleCenterActivity;
import com.lanvalix.router.ShopRouter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lib.basement.R;
import lib.basement.databinding.FragmentBaggageNewBinding;

import libx.android.common.NetStatKt;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.ViewPagerUtils;
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator;

import lib.span.DrawableSpan;
import widget.ui.view.MultiStatusLayout;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewMarginUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Acts as the click listener for the pager adapter's items, for the input panel's barrage send
 * callback and for its own buttons, so every user action on the page is routed through this one
 * fragment.
 */
public class BaggagePanelFragment extends LazyLoadFragment<FragmentBaggageNewBinding> implements BaggageBarrageSendListener, BaggagePagerAdapter.OnBaggageItemClickListener, View.OnClickListener {
    private MultiStatusLayout           multiStatusLayout;
    private LibxViewPager               mViewPager;
    private LibxPagerIndicator          mPagerIndicator;
    private TextView                    baggageDateTV;
    private TextView                    baggageActionBtn;
    /**
     * Host callback found in onAttach. It may be null, so every use checks it first.
     */
    private LiveGiftPanelImpl           liveGiftPanelDelegate;
    private BaggagePagerAdapter         mBaggagePagerAdapter;
    /**
     * Created lazily by getDateFormatTxt and reused for all later expiry texts.
     */
    private SimpleDateFormat            simpleDateFormat;
    /**
     * Barrage message built in sendBarrage and kept until the matching use-goods result arrives,
     * so it is posted to the room only after the server accepts the item use.
     */
    private LiveMsgEntity               barrageLiveMsgEntity;
    /**
     * True while a goods request is in flight. While it is set, onBaggageItemSelected refuses
     * selection changes, so the selected item cannot change before its result is applied.
     */
    private boolean                     isOnGoodsActionLoading;
    private View                        progressView;

    private void buildPagerIndicator() {
        // The indicator is shown only when there is more than one page; with zero or one page it
        // is gone, so it must be rebuilt after any change that adds or removes pages.
        ViewVisibleUtils.setVisibleGone(mPagerIndicator, mBaggagePagerAdapter.getCount() > 1);
    }

    private void checkDownloadCarJoin() {
        // Uses whatever item is selected now, not the goods id of the action result, to choose the
        // join resource to preload.
        GoodsItem selectedItem = mBaggagePagerAdapter.getSelectedItem();
        if (selectedItem != null) {
            if (!ObjectUtils.isNull(selectedItem.getGoodsId())) {
                DownloadLiveJoinKt.downloadLiveJoin(selectedItem.getCarJoinInfo(), false);
            }
        }
    }

    private void checkToDownloadPrivilegeResource(GoodsId id) {
        // A null id means "use the selected item as is". A non-null id makes the download happen
        // only if the selected item's code still matches it, so a result for another item
        // downloads nothing.
        boolean isSelectedItem = true;
        GoodsItem selectedItem = mBaggagePagerAdapter.getSelectedItem();
        if (!ObjectUtils.isNull(id)) {
            if (selectedItem == null) return;
            GoodsId goodsId = selectedItem.getGoodsId();
            if (ObjectUtils.isNull(goodsId)) return;
            // Only the code is compared, not the kind.
            if (goodsId.code != id.code) {
                isSelectedItem = false;
            }
        }
        if (isSelectedItem) {
            GoodsPrivilegeInfo goodsPrivilegeInfo = selectedItem.getPrivilegeInfo();
            if (ObjectUtils.isAllNotNull(goodsPrivilegeInfo)) {
                PrivilegeJoinInfo privilegeJoinInfo = new PrivilegeJoinInfo();
                privilegeJoinInfo.setAndroidImage(goodsPrivilegeInfo.getAndroidImage());
                DownloadPrivilegeResKt.downloadPrivilegeRes(privilegeJoinInfo, false);
            }
        }
    }

    private void checkToRemoveItemOrNot(GoodsActionRsp actionRsp) {
        if (!ObjectUtils.isNull(actionRsp)) {
            GoodsExpiryInfo goodsExpiryInfo = actionRsp.getExpiryInfo();
            if (!ObjectUtils.isNull(goodsExpiryInfo)) {
                // Progress is cleared on every path through this method: here when expiry info is
                // present, and at the end when it is not.
                handleProgressLoading(false);
                // A remaining count of zero or less means the last unit was used, so the item
                // leaves the grid. For example, a remaining count of 2 keeps the item and shows
                // its new count.
                if (goodsExpiryInfo.getRemainCount() <= 0) {
                    //移除当前GiftGoods
                    mBaggagePagerAdapter.removeCurrentSelectedItem();
                } else {
                    //更新当前GiftGoods
                    mBaggagePagerAdapter.updateSelectedItemBy(goodsExpiryInfo);
                    // The selection is read again after the update so that the button and date
                    // text reflect the refreshed item.
                    GoodsItem selectedItem = mBaggagePagerAdapter.getSelectedItem();
                    if (ObjectUtils.isAllNotNull(selectedItem)) {
                        updateStatusBy(selectedItem);
                    }
                }
                // Removing an item can empty a page, so the indicator's visibility is checked
                // again.
                buildPagerIndicator();
                return;
            }
        }
        handleProgressLoading(false);
    }

    private String getDateFormatTxt(long dateTimeStampSecond) {
        if (ObjectUtils.isNull(simpleDateFormat)) {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        // The server time is in seconds while Date expects milliseconds; for example 1,000,000 s
        // becomes 1,000,000,000 ms. No Locale or TimeZone is set on the format, so the device
        // defaults apply.
        String formatDate = simpleDateFormat.format(new Date(dateTimeStampSecond * 1000L));
        return ResourceUtils.getString(R.string.string_noble_due) + formatDate;
    }

    private static SpannableString getStringWithDiamondDrawable(Context context, String str) {
        SpannableString spannableString = new SpannableString(str);
        Drawable smallDrawable = ResourceUtils.getDrawable(R.drawable.ic_baggage_diamond_will_expire);
        int smallDrawableWH = DimenUtils.dpToPxByContext(context, 12);
        // The bounds are 12dp plus 4dp, so the icon is drawn as a 16dp square. The 12dp part is
        // converted with the given context and the 4dp part without it.
        smallDrawable.setBounds(0, 0, smallDrawableWH + DimenUtils.dpToPx(4), smallDrawableWH + DimenUtils.dpToPx(4));
        // the drawable replaces the last character of the text
        DrawableSpan drawableSpan = new DrawableSpan(smallDrawable);
        // str must not be empty; an empty string would give a span start of -1, which
        // SpannableString rejects. In updateStatusBy the text always ends in " S", so the final
        // "S" is the character covered by the icon.
        spannableString.setSpan(drawableSpan, str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void handleAlertTips(boolean isSelfEvent, int action, int kind) {
        // Success dialogs are shown only for requests this page sent itself; results for other
        // senders show nothing here.
        if (!isSelfEvent) return;
        switch (kind) {
            case 1:
                // Kinds 1, 2, 7, 8 and 10 each get their own equip-success dialog, and only for
                // the equip action.
                if (action == GoodsAction.ActEquip.getCode()) {
                    GoodsDialogs.showNobleEquipSuccess((BaseActivity) getActivity());
                }
                break;
            case 2:
                if (action == GoodsAction.ActEquip.getCode()) {
                    GoodsDialogs.showVehicleEquipSuccess((BaseActivity) getActivity());
                }
                break;
            case 7:
            case 8:
                if (action == GoodsAction.ActEquip.getCode()) {
                    if (7 == kind) {
                        GoodsDialogs.showEnterEffectEquipSuccess((BaseActivity) getActivity());
                    } else {
                        GoodsDialogs.showRoomVipEquipSuccess((BaseActivity) getActivity());
                    }
                } else {
                    if (action == GoodsAction.ActStop.getCode()) {
                        // no tip after stopping
                    }
                }
                break;
            case 10:
                if (action == GoodsAction.ActEquip.getCode()) {
                    GoodsDialogs.showMedalEquipSuccess((BaseActivity) getActivity());
                }
                break;
            case 4: {
                // Debug builds only.
                if (AppPackageUtils.INSTANCE.isDebug()) {
                    ToastUtils.show("发送礼物成功");
                }
                break;
            }
            default:

                break;
        }
    }

    private void handleProgressLoading(boolean isLoading) {
        // The flag and both views are always changed together, so the selection lock always
        // matches what the user sees.
        isOnGoodsActionLoading = isLoading;
        ViewVisibleUtils.setVisibleGone(progressView, isLoading);
        // The button is made invisible rather than gone, so it keeps its layout space while the
        // progress view is shown.
        ViewVisibleUtils.setVisibleInvisible(baggageActionBtn, !isLoading);
    }

    private void initView(@NonNull FragmentBaggageNewBinding binding) {
        multiStatusLayout = binding.idMultiStatusLayout;
        mViewPager = binding.idBaggagePanelInnerVp;
        mPagerIndicator = binding.pagerIndicator;
        baggageDateTV = binding.idBaggageDateTv;
        baggageActionBtn = binding.idBaggageActionBtn;
        progressView = binding.idProgressView;
        //init click
        ViewUtil.setOnClickListener(this, baggageActionBtn,
                binding.getRoot().findViewById(R.id.id_panel_refresh_iv),
                binding.getRoot().findViewById(R.id.id_topbar_back_iv));
        //init empty text
        int textId = this.getActivity() instanceof LiveRoomAudienceActivity ? R.string.string_baggage_empty : R.string.string_backpack_empty;
        TextViewUtils.setText((TextView) binding.getRoot().findViewById(R.id.id_baggage_panel_empty_tv), textId);
        // set empty and failed margin Bottom
        ViewMarginUtils.setBottomMargin(multiStatusLayout.getView(MultiStatusLayout.Status.Empty), ResourceUtils.dpToPx(50.0F), true);
        ViewMarginUtils.setBottomMargin(multiStatusLayout.getView(MultiStatusLayout.Status.Failed), ResourceUtils.dpToPx(50.0F), true);
    }

    private void onActionBtnClick() {
        // A missing selection or goods id falls through to the generic failure toast. A known id
        // with an unlisted kind returns silently.
        GoodsItem selectedItem = mBaggagePagerAdapter.getSelectedItem();
        if (selectedItem != null) {
            GoodsId id = selectedItem.getGoodsId();
            if (!ObjectUtils.isNull(id)) {
                int goodsKind = id.kind;
                switch (goodsKind) {
                    case 1:
                    case 2:
                    case 10:
                        onNobleVehicleAction(selectedItem, id.code, goodsKind);
                        break;
                    // 背包弹幕
                    case 5: {
                        // The barrage path closes fullscreen and any open input first. It then
                        // opens the input panel with this fragment as listener, so the text the
                        // user enters comes back through sendBarrage.
                        CommonBizHelper commonHelper = LiveRoomService.INSTANCE.getCommonHelper();
                        if (ObjectUtils.isNotNull(commonHelper)) {
                            LiveInputPanel inputPanel = commonHelper.getInputPanel();
                            if (ObjectUtils.isNotNull(inputPanel)) {
                                commonHelper.setFullscreen(false);
                                inputPanel.setInputShowing(false);
                                BaseActivity activity = commonHelper.getActivity();
                                if (activity != null) {
                                    inputPanel.showWithListener(activity, selectedItem, this);
                                }
                            }
                        }
                    }
                    break;
                    case 4:
                    case 6:
                    case 12:
                        // Progress is shown only when the delegate reports that it accepted the
                        // send. If it reports false, nothing waits for a result.
                        if (ObjectUtils.isNotNull(liveGiftPanelDelegate)) {
                            if (liveGiftPanelDelegate.onBaggageSendGift(getPageTag(), selectedItem)) {
                                handleProgressLoading(true);
                            }
                        }
                        break;
                    case 7:
                    case 8:
                        // Kind 7 opens the enter-effect hint and kind 8 the room-VIP hint.
                        onPrivilegeJoinAvatarAction(selectedItem, goodsKind == 7);
                        break;
                    default:
                        break;
                }
                return;
            }
        }
        ToastUtils.showByRes(R.string.string_failed);
    }

    private void onNobleVehicleAction(GoodsItem selectedItem, int code, int kind) {
        // Status values not listed here leave the click without effect.
        switch (selectedItem.getStatus()) {
            case 0:   // 去装备
            case 2: {

                // Kinds 1 and 2 first ask for confirmation in a dialog. Kind 10 skips the dialog
                // and sends the effect request at once, so it is the only one that shows progress
                // here.
                if (kind == 2) {
                    GoodsDialogs.showVehicleEquipHint((BaseActivity) getActivity());
                } else if (kind == 1) {
                    GoodsDialogs.showNobleEquipHint((BaseActivity) getActivity());
                } else if (kind == 10) {
                    handleProgressLoading(true);
                    GoodsApi.requestEffectAction(getPageTag(), selectedItem.getGoodsId(), 1, selectedItem.getEquipExtra());
                }

            }
            break;
            case 1: {  // 去卸下

                if (kind == 2) {
                    GoodsDialogs.showVehicleStopHint((BaseActivity) getActivity());
                } else if (kind == 1) {
                    GoodsDialogs.showNobleStopHint((BaseActivity) getActivity());
                } else if (kind == 10) {
                    GoodsDialogs.showMedalStopHint((BaseActivity) getActivity());
                }

                break;
            }
            case 3: { // 去购买

                // Kind 1 opens the noble center with the item code minus one, so code 3 passes 2.
                // Kind 2 opens the shop. Kind 10 does nothing in this status.
                if (kind == 1) {
                    startActivity(NobleCenterActivity.newPageIntent(getActivity(), code - 1));
                } else if (kind == 2) {
                    ShopRouter.open(getActivity());
                }

                break;
            }
        }
    }

    private void onPrivilegeJoinAvatarAction(GoodsItem selectedItem, boolean isPrivilege) {

        // The boolean passed to the hint is true only for status 1, the state in which the button
        // shows the stop text; every other status passes false.
        if (selectedItem.getStatus() != 1) {
            if (isPrivilege) {
                GoodsDialogs.showEnterEffectHint((BaseActivity) getActivity(), false);
            } else {
                GoodsDialogs.showRoomVipHint((BaseActivity) getActivity(), false);
            }
        } else {
            if (isPrivilege) {
                GoodsDialogs.showEnterEffectHint((BaseActivity) getActivity(), true);
            } else {
                GoodsDialogs.showRoomVipHint((BaseActivity) getActivity(), true);
            }
        }

    }

    /**
     * Sent after equip or stop actions whose effects go beyond the single item. A result flagged
     * isAfterAction goes to onBackPackQueryHandlerResult, which clears the progress and updates
     * the adapter while keeping the current position.
     */
    private void sendBaggagePanelReqAfterAction(GoodsId goodsId) {
        GoodsApi.queryBaggageAfterAction(getPageTag(), goodsId);
    }

    private void setNobleVehicleStatus(GoodsItem itemBy) {
        // Status 0 shows equip with the inactive text, status 3 shows purchase with the expired
        // text, and statuses 1 and 2 show the formatted expiry time. Any other status leaves both
        // texts as they were.
        switch (itemBy.getStatus()) {
            case 0:   // 去装备
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_equip);
                TextViewUtils.setText(baggageDateTV, R.string.string_backpack_inactive);
                break;
            case 3:
                TextViewUtils.setText(baggageActionBtn, R.string.string_noble_purchase);
                TextViewUtils.setText(baggageDateTV, R.string.string_backpack_expired);
                break;
            case 1: { // 去卸下
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_stop);
                TextViewUtils.setText(baggageDateTV, getDateFormatTxt(itemBy.getExpireTime()));
            }
            break;
            case 2: {
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_equip);
                TextViewUtils.setText(baggageDateTV, getDateFormatTxt(itemBy.getExpireTime()));
            }
            break;
        }
    }

    private void setPrivilegeEffectStatus(GoodsItem itemBy) {
        // Unlike setNobleVehicleStatus, every status other than 0 and 1 falls into the default
        // branch, so an item in status 3 shows equip with its expiry time.
        switch (itemBy.getStatus()) {
            case 0:   // 去装备
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_equip);
                TextViewUtils.setText(baggageDateTV, R.string.string_backpack_inactive);
                break;
            case 1: // 去卸下
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_stop);
                TextViewUtils.setText(baggageDateTV, getDateFormatTxt(itemBy.getExpireTime()));
                break;
            default: {
                TextViewUtils.setText(baggageActionBtn, R.string.string_backpack_equip);
                TextViewUtils.setText(baggageDateTV, getDateFormatTxt(itemBy.getExpireTime()));
                break;
            }
        }
    }

    private void setupViewPager() {
        // The adapter is given this fragment as listener, so item taps reach onBaggageItemSelected
        // and showEmptyByNoData. It must be created after initView has assigned mViewPager and
        // mPagerIndicator.
        mBaggagePagerAdapter = new BaggagePagerAdapter(this);
        mViewPager.setAdapter(mBaggagePagerAdapter);
        mPagerIndicator.setupWithViewPager(mViewPager);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Resolved on attach so that it is ready before any click or event can arrive.
        liveGiftPanelDelegate = FragmentUtils.findHostCallback(this, LiveGiftPanelImpl.class);
    }

    @EventSubscribe
    public void onBackPackQueryHandlerResult(BaggagePanelQueryHandler.Result result) {
        // Results for other senders are ignored. Null views or adapter mean the binding has not
        // been set up yet, and the result is dropped.
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isAllNotNull(multiStatusLayout, mBaggagePagerAdapter)) {
                DebugLog.log("背包面板，查询数据请求:" + result.goodsItems);
                // An after-action result always clears the progress, even when it failed, but it
                // changes the grid only on success, and keeps the position the handler worked out.
                if (result.isAfterAction) {
                    handleProgressLoading(false);
                    if (result.flag) {
                        mBaggagePagerAdapter.updateBaggageDataAfterAction(result.goodsItems, result.calCurGoodsPoi);
                        buildPagerIndicator();
                    }
                } else {
                    if (result.flag) {
                        List<GoodsItem> goodsItems = result.goodsItems;
                        // An empty success and a failure are shown as different states, so the
                        // refresh button can tell "nothing owned" apart from "could not load".
                        if (ObjectUtils.isEmpty(goodsItems)) {
                            //没有数据也是一种成功状态
                            multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Empty);
                        } else {
                            multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Normal);
                            // A full load resets the selection to the first item of the first page
                            // and jumps the pager back to page 0 without animation.
                            mBaggagePagerAdapter.updateBaggageData(goodsItems, 0, 0);
                            buildPagerIndicator();
                            ViewPagerUtils.setCurrentItem(mViewPager, 0, false);
                        }
                    } else {
                        multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
                    }
                }
            }
        }
    }

    @EventSubscribe
    public void onBackPackVehicleStatusChangedEvent(BackPackVehicleStatusEvent event) {
        // The event is not filtered by sender. Any positive dialog result with a matching code
        // acts on whatever item this page has selected.
        if (ObjectUtils.isNull(mBaggagePagerAdapter)) return;
        GoodsItem selectedItem = mBaggagePagerAdapter.getSelectedItem();
        if (selectedItem != null) {
            GoodsId goodsId = selectedItem.getGoodsId();
            if (!ObjectUtils.isNull(goodsId)) {
                if (event.which == DialogWhich.DIALOG_POSITIVE) {
                    // the dialog code tells which confirm dialog was accepted
                    switch (event.dialogCode) {
                        case 700:
                        case 703:
                        case 745:
                        case 747:
                            handleProgressLoading(true);
                            // Codes 700, 703, 745 and 747 send a goods action with argument 2.
                            GoodsApi.requestGoodsAction(getPageTag(), goodsId, 2);
                            break;

                        case 744:
                        case 746: {
                            // 744 and 746 send the same request with argument 1 and only differ in
                            // the statistic reported before it.
                            handleProgressLoading(true);

                            if (744 == event.dialogCode) {
                                StatUserEvent.reportReplace(2);
                            } else {
                                StatUserEvent.reportOverride(2);
                            }

                            GoodsApi.requestGoodsAction(getPageTag(), goodsId, 1);
                        }
                        break;

                        case 704:
                        case 705:
                            handleProgressLoading(true);
                            GoodsApi.requestGoodsAction(getPageTag(), goodsId, 1);
                            break;
                        case 711:
                            handleProgressLoading(true);
                            // 711 uses the effect endpoint, like the direct kind-10 request in
                            // onNobleVehicleAction, and sends the selected item's equip extra
                            // along with it.
                            GoodsApi.requestEffectAction(getPageTag(), goodsId, 2, selectedItem.getEquipExtra());
                            break;
                    }
                }
                return;
            }
        }
        ToastUtils.showByRes(R.string.string_failed);
    }

    @Override
    public boolean onBaggageItemSelected(int groupIndex, int innerIndex, GoodsItem goodsItem) {
        // Returning false tells the adapter to keep the old selection while a request is pending.
        if (isOnGoodsActionLoading) return false;
        DebugLog.log("onBaggageItemSelected:" + goodsItem);
        //更新当前选中的GoodsItem
        mBaggagePagerAdapter.updateSelectedInfo(groupIndex, innerIndex, false);
        updateStatusBy(goodsItem);
        if (liveGiftPanelDelegate != null) {
            // The delegate is told about the new item after the local texts are updated.
            liveGiftPanelDelegate.onBaggageItemSelected(goodsItem);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.id_panel_refresh_iv) {
            // The refresh icon reruns the full load, including the network check, and so resets
            // the grid to page 0.
            startLoadingData();
        } else if (viewId == R.id.id_baggage_action_btn) {
            onActionBtnClick();
        } else if (viewId == R.id.id_topbar_back_iv) {
            if (ObjectUtils.isNotNull(liveGiftPanelDelegate)) {
                // The back icon returns the gift panel to its page 0.
                liveGiftPanelDelegate.setCurrentPage(0, true);
            }
        }
    }

    /**
     * Results arrive on a shared event bus, so a failure clears this panel's progress state even
     * when another sender caused it, but only this panel's own requests show the failure toast. On
     * success of its own request, kinds 4, 5, 6 and 12 clear the progress inside
     * checkToRemoveItemOrNot. Kinds 1, 2, 7, 8 and 10 keep it showing until the follow-up baggage
     * query arrives in onBackPackQueryHandlerResult.
     */
    @EventSubscribe
    public void onGoodsActionHandlerResult(GoodsActionHandler.Result result) {
        boolean selfEvent = result.isSenderEqualTo(getPageTag());
        int mAction = result.mAction;
        if (!result.flag) {
            // A failed transport result clears progress for every sender, before the sender check.
            handleProgressLoading(false);
            if (!selfEvent) return;
            showStopAndEquipFailedToast(mAction);
            return;
        }
        // On a successful result the goods id is read directly, so the handler must always supply
        // one when flag is true.
        GoodsId mGoodsId = result.goodsId;
        int goodsKind = mGoodsId.kind;
        int mErrcode     = result.errorCode;
        if (mErrcode == 0) {
            switch (goodsKind) {
                case 4: {
                    // Only the gift kind's own result updates or removes the item locally; the
                    // debug toast below is shown for any sender.
                    if (selfEvent) {
                        checkToRemoveItemOrNot(result.goodsActionRsp);
                    }
                    if (AppPackageUtils.INSTANCE.isDebug()) {
                        ToastUtils.show("发送礼物成功");
                    }
                }
                break;

                case 1:
                case 2: {
                    if (mAction == GoodsAction.ActEquip.getCode()) {
                        handleAlertTips(selfEvent, mAction, goodsKind);
                        // The vehicle join resource is preloaded right after a successful equip,
                        // before the baggage is queried again.
                        checkDownloadCarJoin();
                    }
                    sendBaggagePanelReqAfterAction(mGoodsId);
                }
                break;

                // 背包普通弹幕或者彩色都走此处逻辑
                case 5:
                    // The message built in sendBarrage is posted to the room only for this page's
                    // own result and is then cleared, so a second result cannot post it twice.
                    if (selfEvent && ObjectUtils.isAllNotNull(barrageLiveMsgEntity) && ObjectUtils.isAllNotNull(getActivity())) {
                        ((BaseRoomActivity) getActivity()).addLiveMsg(barrageLiveMsgEntity, true);
                        barrageLiveMsgEntity = null;
                    }
                    if (selfEvent) {
                        checkToRemoveItemOrNot(result.goodsActionRsp);
                    }
                    break;
                case 6:
                case 12:
                    if (selfEvent) {
                        checkToRemoveItemOrNot(result.goodsActionRsp);
                    }
                    break;
                case 7:
                case 8:
                    if (mAction == GoodsAction.ActEquip.getCode()) {
                        handleAlertTips(selfEvent, mAction, goodsKind);
                        // The privilege resource is downloaded only if the result's code still
                        // matches the selected item.
                        checkToDownloadPrivilegeResource(mGoodsId);
                    } else {
                        if (mAction == GoodsAction.ActStop.getCode()) {
                            // nothing extra after stopping
                        }
                    }
                    sendBaggagePanelReqAfterAction(mGoodsId);
                    break;
                case 10:
                    // The re-query is sent before the medal reporting, whichever action it was. An
                    // equip reports the result's goods title as the worn medal and a stop reports
                    // an empty title.
                    sendBaggagePanelReqAfterAction(mGoodsId);
                    if (result.mAction == GoodsAction.ActEquip.getCode()) {
                        MedalEventReporter.updateWearingMedal(result.goodsTitle);
                        handleAlertTips(selfEvent, mAction, goodsKind);

                    } else if (result.mAction == GoodsAction.ActStop.getCode()) {
                        MedalEventReporter.updateWearingMedal("");
                    }
                    break;
                default:
                    // Unknown kinds have no follow-up step that would clear the progress, so it is
                    // cleared here.
                    handleProgressLoading(false);
                    break;
            }
        } else if (mErrcode == GoodsRetCode.kGoodsNotExists.code) {
            handleProgressLoading(false);
            //背包直接使用的商品已经过期
            if ((goodsKind == 5
                    || goodsKind == 4) && selfEvent) {
                ToastUtils.showByRes(R.string.string_baggage_item_overdure);
            }
        } else {
            handleProgressLoading(false);
            if (selfEvent) {
                showStopAndEquipFailedToast(mAction);
            }
        }
    }

    @EventSubscribe
    public void onPurchaseUpdateEvent(GoodsBuyCompleteEvent purchaseEvent) {
        // Any completed purchase, whoever caused it, triggers a fresh query under this page's tag,
        // without the network check or Loading state used by startLoadingData.
        GoodsApi.queryBaggage(getPageTag());
    }

    @Override
    public void sendBarrage(String barrageContent, GoodsItem goodsItem) {
        if (ObjectUtils.isAllNotNull(getActivity()) && ObjectUtils.isAllNotNull(goodsItem)) {
            BaseRoomActivity liveBaseActivity = (BaseRoomActivity) getActivity();
            // Without a room identity no message can be built, so nothing is sent and no progress
            // is shown.
            RoomIdentityEntity roomIdentityEntity = LiveLinkState.INSTANCE.getRoomIdentity();
            if (ObjectUtils.isAllNotNull(roomIdentityEntity)) {
                // The previous message is dropped first, so a barrage type other than normal or
                // colourful leaves it null and sends nothing.
                barrageLiveMsgEntity = null;
                if (goodsItem.getBarrageConfig().getType() == BarrageType.kNormal.code) {
                    // Normal and colourful barrages differ only in which of the factory's boolean
                    // flags are set.
                    barrageLiveMsgEntity = LiveMsgFactory.get().buildBarrageMsg(roomIdentityEntity.roomId, barrageContent, true, false, false, liveBaseActivity.getSenderInfo());
                } else if (goodsItem.getBarrageConfig().getType() == BarrageType.kColorful.code) {
                    barrageLiveMsgEntity = LiveMsgFactory.get().buildBarrageMsg(roomIdentityEntity.roomId, barrageContent, false, false, true, liveBaseActivity.getSenderInfo());
                }
                if (ObjectUtils.isAllNotNull(barrageLiveMsgEntity)) {
                    // The message is serialized with the live protobuf and sent inside the goods
                    // request. The same entity is kept locally for posting when the result
                    // arrives.
                    ByteString liveContentByteString = LiveMsgProto.toProto(barrageLiveMsgEntity).toByteString();
                    handleProgressLoading(true);
                    // use one item and carry the barrage message with it
                    GoodsApi.useGoods(getPageTag(), goodsItem.getGoodsId(), 3, 1, liveContentByteString);
                }
            }
        }
    }

    @Override
    public void showEmptyByNoData() {
        // Called through the adapter listener, presumably when the last item has been removed; it
        // switches the page to its empty state without a new query.
        multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Empty);
    }

    @Override
    public void updateStatusBy(GoodsItem goodsItem) {
        GoodsId goodsId = goodsItem.getGoodsId();
        // Items without a goods id leave the texts as they were.
        if (ObjectUtils.isNull(goodsId)) return;
        int goodsKind = goodsId.kind;
        GoodsExpiryInfo goodsExpiryInfo = goodsItem.getExpiryInfo();
        switch (goodsKind) {
            case 1:
            case 2:
            case 10:
                setNobleVehicleStatus(goodsItem);
                break;
            case 4: {
                TextViewUtils.setText(baggageActionBtn, R.string.gift_btn_send);
                // Kinds 4, 5 and 6 need non-null expiry info. The text is the formatted overdue
                // string, then the unit, then for kind 4 four spaces, "+", the gift's diamond
                // value and " S". With a diamond value of 100 it ends in "    +100 S", and the
                // final S is replaced by the diamond icon.
                String dateStr = ResourceUtils.getFormatString(R.string.string_baggage_overdue, String.valueOf(goodsExpiryInfo.getExpireNum()));
                dateStr += goodsExpiryInfo.getExpireUnit();
                String dateStrWithDiamond = dateStr + "    +" + goodsItem.getBackPackGiftConfig().diamond + " S";
                TextViewUtils.setText(baggageDateTV, getStringWithDiamondDrawable(getContext(), dateStrWithDiamond));
            }
            break;
            case 5:
            case 6: {
                // Kind 6 shows the send text and kind 5 the use text; both show the expiry text
                // without an icon.
                TextViewUtils.setText(baggageActionBtn, goodsKind == 6 ? R.string.gift_btn_send : R.string.string_use);
                String dateStr = ResourceUtils.getFormatString(R.string.string_baggage_overdue, String.valueOf(goodsExpiryInfo.getExpireNum()));
                dateStr += goodsExpiryInfo.getExpireUnit();
                TextViewUtils.setText(baggageDateTV, dateStr);
            }
            break;
            case 7:
            case 8:
                setPrivilegeEffectStatus(goodsItem);
                break;
            case 12:
                TextViewUtils.setText(baggageActionBtn, R.string.gift_btn_send);
                // Kind 12 shows no expiry at all, so any earlier text is cleared.
                TextViewUtils.setText(baggageDateTV, "");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onLazyLoad(int lazy) {
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentBaggageNewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // The order matters: initView assigns the views that setupViewPager and startLoadingData
        // use.
        initView(binding);
        setupViewPager();
        startLoadingData();
    }

    private void showStopAndEquipFailedToast(int action) {
        // Every failed stop, equip or use result shows this same generic failure string.
        ToastUtils.showByRes(R.string.string_failed);
    }

    private void startLoadingData() {
        // When offline, no request is sent; the page shows the failed state and the common error
        // toast, and the refresh icon can retry.
        if (!NetStatKt.isConnected()) {
            multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Failed);
            ToastUtils.show(ResourceUtils.getAppContext().getString(R.string.common_error));
            return;
        }
        // The Loading state stays until the query result for this page's tag sets Normal, Empty or
        // Failed.
        multiStatusLayout.setCurrentStatus(MultiStatusLayout.Status.Loading);
        GoodsApi.queryBaggage(getPageTag());
    }

}
