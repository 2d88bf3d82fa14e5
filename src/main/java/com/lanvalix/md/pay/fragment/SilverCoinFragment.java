/*
 * Shows a page where the user trades silver coins for game coins and manages an invite code. When
 * the view is created, it wires up the views and sends price-list and game-coin-config requests
 * tagged with the page tag. The bind, invite-code, config, order and price-list handlers ignore
 * results from other senders, store what they receive in fields, and redraw from those fields.
 * Picking a price stores it and opens either a recharge dialog or a confirm dialog; the confirm
 * event places the order, and the order result writes the new silver and game-coin balances back
 * through MedalEventReporter.
 */
package com.lanvalix.md.pay.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.GameCoinConfigHandler;
import base.net.minisock.handler.GameCoinUpdateEvent;
import base.net.minisock.handler.GoodsBindInviteCodeHandler;
import base.net.minisock.handler.GoodsInviteCodeHandler;
import base.net.minisock.handler.GoodsPlaceAnOrderHandler;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.syncbox.model.live.goods.GameCoinConfig;
import base.syncbox.model.live.goods.GoodsKind;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsRetCode;
import base.syncbox.model.live.goods.InviteBonusInfo;
import base.syncbox.model.live.goods.InviteCodeRsp;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.user.event.UserEventBus;
import com.lanvalix.data.user.model.UserStatus;
import com.lanvalix.md.dialog.DialogUtils;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.pay.activity.BaseCoinActivity;
import com.lanvalix.md.pay.fragment.InviteCode.BoundDialogFragment;
import com.lanvalix.md.pay.fragment.InviteCode.EnterDialogFragment;
import com.lanvalix.md.pay.security.SecurityPasswordHelper;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.ui.pay.adapter.PriceAdapter;
import core.common.log.Logger;

import data.biz.api.goods.GoodsApi;

import core.log.logger.AvLogger;

import event.bus.annotation.EventSubscribe;

import res.app.R;

import lib.basement.databinding.FragmentPaySilverCoinBinding;

import libx.android.common.ClipboardKt;
import lib.socket.core.entity.RspHeadEntity;

import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Holds the responses it receives, and the GS and hide flags, in fields so that each update method
 * can redraw from state instead of from the event that triggered it.
 */
public class SilverCoinFragment extends BaseCoinFragment<FragmentPaySilverCoinBinding> {
    private TextView balanceText;
    private TextView silverExchangeText;
    private View gameCoinTransferView;
    private PriceAdapter priceAdapter;
    /**
     * Last price the user tapped; the order placed after confirmation uses it, so it must stay set
     * until onExchangeConfirmEvent runs.
     */
    private GoodsPrice selectedPrice;
    private PriceQueryRsp priceQueryRsp;
    private InviteCodeRsp inviteCodeRsp;
    /**
     * Null until the config result arrives or when that result carries no config; the transfer
     * button stays hidden while it is null.
     */
    private GameCoinConfig gameCoinCfg;
    /**
     * Chooses between the GS layout and the normal invite-code layout; it is set only from the
     * user info of a price query result.
     */
    private boolean gsMode;
    private View gsLayout;
    private View gsRefreshView;
    private View gsCopyView;
    private TextView gsCodeText;
    private View normalLayout;
    private View enterInviteCodeView;
    private View inviteCodeInfoView;
    private TextView inviteCodeDiscountText;
    private TextView inviteCodeExpirationText;
    //邀请码绑定成功结果
    private InviteBonusInfo bindInviteRsp;
    //邀请码绑定成功弹窗
    private BoundDialogFragment boundDialog;
    //输入邀请码弹窗
    private EnterDialogFragment enterDialog;
    /**
     * Forces the normal layout hidden even when gsMode is false; it starts from the activity's VIP
     * flag and is then replaced by the price query's user info.
     */
    private boolean hideNormal;

    /**
     * Splits a second count into whole days, hours within the day and minutes within the hour,
     * discarding leftover seconds; for example 90061 gives day 1, hour 3661/3600 = 1 and minute
     * 1501 % 60 = 1.
     */
    private String formatExpiration(int seconds) {
        int day = seconds / 24 / 60 / 60;
        int hour = seconds % (24 * 60 * 60) / 60 / 60;
        int min = seconds / 60 % 60;

        String title = ResourceUtils.getString(R.string.string_gs_expiration_title);
        return ResourceUtils.getFormatString(R.string.string_gs_expiration, title, String.valueOf(day), String.valueOf(hour), String.valueOf(min));
    }

    /**
     * Same price rule is used for both the balance check and the order amount, so the user is
     * never charged a different figure than the one checked.
     */
    private int effectivePrice(GoodsPrice item) {
        return item.hasDiscount ? item.discountPrice : item.price;
    }

    /**
     * Counts a bound bonus only while time remains; a bonus with zero or negative remainSeconds is
     * treated like no bonus, which brings back the enter-code button.
     */
    private boolean hasInviteBonus() {
        return ObjectUtils.isNotNull(bindInviteRsp) && bindInviteRsp.remainSeconds > 0;
    }

    /**
     * Banned users get a toast and selectedPrice is left unchanged. Otherwise the price is
     * remembered and compared with the cached silver balance: with 80 silver and an effective
     * price of 100 the recharge dialog opens, and with 100 or more the confirm dialog opens
     * carrying the page tag as its payload.
     */
    private void handlePriceSelected(GoodsPrice item) {
        if (item == null) {
            return;
        }

        if (UserStatus.isBan(PayStateUtils.getUserStatus())) {
            ToastUtils.showToast(R.string.profile_ban_tip_me);
            return;
        }

        selectedPrice = item;
        int price = effectivePrice(item);

        if (MedalEventReporter.getSilverCoin() < price) {
            DialogUtils.showRecharge((BaseActivity) getActivity(), 12);
        } else {
            DialogUtils.showExchangeConfirm((BaseActivity) getActivity(), getPageTag());
        }
    }

    /**
     * Shows the loading state before sending, and onPriceQueryResult hides it again when a result
     * with this page tag arrives.
     */
    private void requestExchangeList() {
        Logger.debug("请求游戏币兑换列表");
        showLoading2();
        GoodsApi.requestPriceList(getPageTag(), GoodsKind.GameCoin.code);
    }

    /**
     * Sends the same game-coin price-list request as requestExchangeList, but without showing the
     * loading state.
     */
    private void requestGoodsPrices() {
        GoodsApi.requestPriceList(getPageTag(), GoodsKind.GameCoin.code);
    }

    /**
     * Reads the cached silver balance, so it only shows the latest value after someone has stored
     * it in MedalEventReporter.
     */
    private void updateSilverBalance() {
        long silver = MedalEventReporter.getSilverCoin();
        TextViewUtils.setText(silverExchangeText, "" + silver);
    }

    /**
     * Transfer is offered only when a config exists, the cached game-coin balance reaches
     * minTransferCoin and transfer is enabled; with a minimum of 100, a balance of 150 shows the
     * button and a balance of 50 hides it.
     */
    private void updateGameCoinTransferVisibility() {
        boolean show = false;
        if (ObjectUtils.isNull(gameCoinCfg)) {
            ViewVisibleUtils.setVisibleGone(gameCoinTransferView, false);
            return;
        }

        if (MedalEventReporter.getGameCoin() >= gameCoinCfg.minTransferCoin) {
            show = gameCoinCfg.transferEnabled;
        } else {
            show = false;
        }

        ViewVisibleUtils.setVisibleGone(gameCoinTransferView, show);
    }

    private void showLoading2() {
        showLoading();
    }

    private void dismissLoading2() {
        dismissLoading();
    }

    /**
     * Adds 2dp of horizontal spacing on each side of every item and routes item taps into
     * handlePriceSelected.
     */
    private void setupGiftList(RecyclerView giftList) {
        giftList.setFocusable(false);
        giftList.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int space = ResourceUtils.dpToPx(2.0F);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(space, 0, space, 0);
            }
        });
        priceAdapter = new PriceAdapter(getActivity(), new PriceAdapter.OnPriceSelectedListener() {
            @Override
            public void onPriceSelected(GoodsPrice price) {
                handlePriceSelected(price);
            }
        });
        giftList.setAdapter(priceAdapter);
    }

    /**
     * Created once and reused; the latest bonus info is pushed into it before every show, so it
     * reflects the most recent bind or price query.
     */
    private void showBoundDialog() {
        if (ObjectUtils.isNull(boundDialog)) {
            boundDialog = new BoundDialogFragment();
        }
        boundDialog.setInviteInfo(bindInviteRsp);
        boundDialog.show(getActivity().getSupportFragmentManager(), "BoundDialog");
    }

    /**
     * The entered-code listener is attached only when the dialog is first created, and later shows
     * reuse that same listener.
     */
    private void showEnterDialog() {
        if (ObjectUtils.isNull(enterDialog)) {
            enterDialog = new EnterDialogFragment();
            enterDialog.setInviteCodeListener(new EnterDialogFragment.OnInviteCodeEnteredListener() {
                @Override
                public void onInviteCodeEntered(String code) {
                    submitInviteCode(code);
                }
            });
        }
        enterDialog.show(getActivity().getSupportFragmentManager(), "EnterDialog");
    }

    /**
     * Loading is hidden again in onBindingInviteCodeHandler for a result with this page tag.
     */
    private void submitInviteCode(String code) {
        GoodsApi.bindInviteCode(getPageTag(), code);
        showLoading();
    }

    /**
     * Asks for a fresh GS invite code; onGetInviteCodeHandler stores it and redraws the GS layout.
     */
    private void refreshGsCode() {
        GoodsApi.requestInviteCode(getPageTag());
        showLoading();
    }

    /**
     * Also rechecks the transfer button, because whether it is shown depends on the game-coin
     * balance.
     */
    private void updateBalance() {
        if (!ObjectUtils.isNull(balanceText)) {
            TextViewUtils.setText(balanceText, "" + MedalEventReporter.getGameCoin());
        }
        updateGameCoinTransferVisibility();
    }

    private void requestGameCoinConfig() {
        GoodsApi.requestGameCoinConfig(getPageTag());
    }

    /**
     * The expiration text is shared by both modes: in the normal layout it shows the bonus
     * remaining time, and in GS mode it shows the code's expiry.
     */
    private void updateInviteCodeViews() {
        // GS 身份优先级最高
        ViewVisibleUtils.setVisibleGone(gsLayout, gsMode);
        ViewVisibleUtils.setVisibleGone(normalLayout, !gsMode);
        // 普通
        if (!gsMode) {
            ViewVisibleUtils.setVisibleGone(enterInviteCodeView, !hasInviteBonus());
            ViewVisibleUtils.setVisibleGone(inviteCodeInfoView, hasInviteBonus());
            ViewVisibleUtils.setVisibleGone(inviteCodeExpirationText, hasInviteBonus());

            // remainSeconds is read only here, so formatExpiration never receives a null bonus.
            if (hasInviteBonus()) {
                TextViewUtils.setText(inviteCodeDiscountText, R.string.string_gs_a_bonus);
                TextViewUtils.setText(inviteCodeExpirationText, formatExpiration(bindInviteRsp.remainSeconds));
            }
        } else { // GS
            // Before any code has been fetched, the copy button and the expiry are hidden and the
            // code text is empty.
            ViewVisibleUtils.setVisibleGone(gsCopyView, ObjectUtils.isNotNull(inviteCodeRsp));
            TextViewUtils.setText(gsCodeText, ObjectUtils.isNotNull(inviteCodeRsp) ? inviteCodeRsp.inviteCode : "");
            ViewVisibleUtils.setVisibleGone(inviteCodeExpirationText, ObjectUtils.isNotNull(inviteCodeRsp));

            if (ObjectUtils.isNotNull(inviteCodeRsp)) {
                TextViewUtils.setText(inviteCodeExpirationText, formatExpiration(inviteCodeRsp.expireSeconds));
            }
        }

        // 隐藏普通的样式
        if (hideNormal) {
            // Runs after the mode toggle above so that it overrides the visibility set for non-GS
            // users.
            ViewVisibleUtils.setVisibleGone(normalLayout, false);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPaySilverCoinBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // View references must be stored before the listeners and update calls below, since those
        // read the fields.
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        FeaturedRecyclerView giftList = binding.giftPayList;
        balanceText = binding.idBalanceTv;
        silverExchangeText = binding.tvBalanceSilverExchange;
        gameCoinTransferView = binding.tvGameCoinTransfer;
        gsLayout = binding.sflGs;
        gsRefreshView = binding.ivGsRefresh;
        gsCopyView = binding.ivGsCopy;
        gsCodeText = binding.tvGsCode;
        normalLayout = binding.sflNormal;
        enterInviteCodeView = binding.btnEnterInviteCode;
        inviteCodeInfoView = binding.llInviteCodeInfo;
        inviteCodeDiscountText = binding.tvInviteCodeDiscount;
        inviteCodeExpirationText = binding.tvInviteCodeExpiration;


        // 游戏币转让
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current config, which may still be null if the config result has not
                // arrived yet.
                SecurityPasswordHelper.verify((BaseActivity) getActivity(), 1, gameCoinCfg);
            }
        }, gameCoinTransferView);

        // GS 模式 刷新邀请码
        gsRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshGsCode();
            }
        });

        // GS 模式 拷贝邀请码
        gsCopyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the code text shows, which is the empty string before a code has
                // been fetched.
                String code = gsCodeText.getText().toString();
                ClipboardKt.copyTextToClipboard(code);
                ToastUtils.showToast(R.string.string_copy_success);
            }
        });

        // 点击邀请码信息
        inviteCodeInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBoundDialog();
            }
        });

        // 点击输入邀请码
        enterInviteCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEnterDialog();
            }
        });

        // Draws the balances and the transfer button from cached values at once; the requests that
        // follow refresh them when their results arrive.
        updateGameCoinTransferVisibility();
        updateBalance();
        setupGiftList(giftList);
        requestExchangeList();
        requestGoodsPrices();
        requestGameCoinConfig();
        updateSilverBalance();

        // The activity VIP flag sets hideNormal only as a starting value; a later price query
        // result overwrites it.
        if (getActivity() != null && getActivity() instanceof BaseCoinActivity) {
            hideNormal = ((BaseCoinActivity) getActivity()).isVip();
            updateInviteCodeViews();
        }
    }

    /**
     * Does not filter by sender, so a price query from any page updates gsMode and hideNormal
     * here, alongside onPriceQueryResult, which handles the same event type.
     */
    @EventSubscribe
    public void handlePriceQueryResult(GoodsPriceQueryHandler.Result result) {
        if (ObjectUtils.isNotNull(result) && ObjectUtils.isNotNull(result.priceQueryRsp) && ObjectUtils.isNotNull(result.priceQueryRsp.userInfo)) {
            gsMode = result.priceQueryRsp.userInfo.isGs();
            hideNormal = result.priceQueryRsp.userInfo.isHideNormal();
            updateInviteCodeViews();
        }
    }

    @Override
    protected void reloadData() {
        // Repeats the three startup requests after the base class reload.
        super.reloadData();
        requestExchangeList();
        requestGoodsPrices();
        requestGameCoinConfig();
    }

    @EventSubscribe
    public void onBindingInviteCodeHandler(GoodsBindInviteCodeHandler.Result result) {
        // Results sent for another page are ignored, so their loading state and toasts do not
        // affect this one.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        dismissLoading();

        // Any failing condition counts as a failed bind, including a successful head with no
        // bonus. Known return codes map to specific toasts, with already-used and already-bound
        // sharing one message. An unknown code shows the network-error toast, and a missing
        // response or head shows no toast.
        if (!result.flag || result.errorCode != 0 || ObjectUtils.isNull(result.rsp) || ObjectUtils.isNull(result.rsp.rspHead) || !result.rsp.rspHead.isSuccess() || ObjectUtils.isNull(result.rsp.inviteBonus)) {
            AvLogger.d("SilverCoinFragment", "GS 邀请码绑定失败");

            boolean errorFlag = false;

            if (result.rsp != null && result.rsp.rspHead != null) {
                RspHeadEntity state = result.rsp.rspHead;
                if (state.code == GoodsRetCode.kInvalidCode.code) {
                    ToastUtils.showToast(R.string.string_gs_error_invalid);
                } else if (state.code == GoodsRetCode.kAlreadyUsedCode.code) {
                    ToastUtils.showToast(R.string.string_gs_error_used);
                } else if (state.code == GoodsRetCode.kAlreadyBound.code) {
                    ToastUtils.showToast(R.string.string_gs_error_used);
                } else if (state.code == GoodsRetCode.kCantBing4GS.code) {
                    ToastUtils.showToast(R.string.string_gs_error_identity);
                } else {
                    errorFlag = true;
                }
            }
            if (errorFlag) {
                ToastUtils.showToast(R.string.string_load_network_error);
            }
            return;
        }

        // After a successful bind, the views and dialog are refreshed from the stored bonus, and
        // the price list is requested again.
        bindInviteRsp = result.rsp.inviteBonus;
        updateInviteCodeViews();
        showBoundDialog();
        requestExchangeList();
    }

    @EventSubscribe
    public void onExchangeConfirmEvent(BaseCoinActivity.DialogResultEvent result) {
        // The payload must equal this page tag, which handlePriceSelected sent with the confirm
        // dialog, so confirmations opened by other pages do not place an order here.
        if (ObjectUtils.isNotNull(result.payload)) {
            if (getPageTag().equals(result.payload)) {
                if (selectedPrice != null) {
                    // Orders the selected goods at the same effective price that was checked
                    // against the silver balance.
                    GoodsApi.placeOrder(getPageTag(), selectedPrice.goods, effectivePrice(selectedPrice), false, true);
                }

            }
        }
    }

    @EventSubscribe
    public void onGameCoinUpdateEvent(GameCoinUpdateEvent event) {
        updateBalance();
    }

    @EventSubscribe
    public void onGameConfigHandler(GameCoinConfigHandler.Result result) {
        // A result without a config response clears any earlier config, which hides the transfer
        // button.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (ObjectUtils.isNull(result.gameCoinCfgRsp)) {
            gameCoinCfg = null;
        } else {
            gameCoinCfg = result.gameCoinCfgRsp.config;
        }
        updateGameCoinTransferVisibility();
    }

    @EventSubscribe
    public void onGetInviteCodeHandler(GoodsInviteCodeHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        dismissLoading();

        // Any failure keeps the previous code and shows the network-error toast.
        if (!result.flag || result.errorCode != 0 || ObjectUtils.isNull(result.getInviteCodeRsp) || ObjectUtils.isNull(result.getInviteCodeRsp.rspHead) || !result.getInviteCodeRsp.rspHead.isSuccess()) {
            AvLogger.d("SilverCoinFragment", "GS 获取邀请码错误");
            ToastUtils.showToast(R.string.string_load_network_error);
            return;
        }

        inviteCodeRsp = result.getInviteCodeRsp;
        updateInviteCodeViews();
    }

    @EventSubscribe
    public void onPlaceAnOrderResult(GoodsPlaceAnOrderHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        dismissLoading2();

        // Only a missing head is treated as a request failure here; a head that is present but not
        // successful is handled by the branch below.
        if (!result.flag || result.placeAnOrderRsp.rspHead == null) {
            AvLogger.d("SilverCoinFragment", "兑换游戏币请求失败");
            ToastUtils.showToast(R.string.string_game_coin_exchange_failed);
            return;
        }

        AvLogger.d("SilverCoinFragment", "兑换游戏币请求成功");

        if (result.placeAnOrderRsp.rspHead.isSuccess()) {
            AvLogger.d("SilverCoinFragment", "兑换游戏币操作成功");

            int goodsId = result.goodsId.code;
            long silver = result.placeAnOrderRsp.silverCoin; // 银币
            boolean renew = result.renew;

            // 设置银币
            MedalEventReporter.setSilverCoin(silver);
            UserEventBus.post();

            long gameCoin = result.placeAnOrderRsp.gameCoin;
            // A game-coin value of zero in the response leaves the cached game-coin balance and
            // the displayed text unchanged.
            if (gameCoin != 0) {
                MedalEventReporter.setGameCoin(gameCoin);
                GameCoinUpdateEvent.post();
                updateBalance();
            }
            DialogUtils.showExchangeSuccess((BaseActivity) getActivity());
        } else {
            // Not enough coins leads to the same recharge dialog as the local balance check in
            // handlePriceSelected.
            if (result.placeAnOrderRsp.rspHead.code == GoodsRetCode.kNotEnoughCoins.code) {
                AvLogger.d("SilverCoinFragment", "兑换游戏币操作失败, 没钱");
                DialogUtils.showRecharge((BaseActivity) getActivity(), 12);
            } else {
                AvLogger.d("SilverCoinFragment", "兑换游戏币操作失败, err:" + result.placeAnOrderRsp.rspHead);
                ToastUtils.showToast(R.string.string_game_coin_exchange_failed);
            }
        }
    }

    @EventSubscribe
    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        // Passed to the activity before the sender check, so the activity sees price results from
        // every page.
        if (getActivity() instanceof BaseCoinActivity) {
            ((BaseCoinActivity) getActivity()).onPriceQueryResult(result);
        }

        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        dismissLoading2();

        if (!result.flag) {
            AvLogger.d("SilverCoinFragment", "获取游戏币价格清单请求失败");
            showNetworkError();
            return;
        }

        priceQueryRsp = result.priceQueryRsp;

        // The game-coin balance from the user info is stored before the empty-list check, so it
        // updates even when no prices come back.
        if (priceQueryRsp.userInfo != null) {
            MedalEventReporter.setGameCoin(priceQueryRsp.userInfo.gameCoin);
            updateBalance();
            GameCoinUpdateEvent.post();
        }

        // An empty or missing list shows the empty view and returns before the invite bonus below
        // is read.
        if (!ObjectUtils.isNotEmpty(priceQueryRsp.prices)) {
            AvLogger.d("SilverCoinFragment", "获取游戏币价格清单请求成功, 但数据集为空");
            showEmptyView();
            return;
        }

        AvLogger.d("SilverCoinFragment", "获取游戏币价格清单请求成功:" + result.priceQueryRsp);
        showContentView();
        priceAdapter.updateDatas(priceQueryRsp.prices, false);

        // The bonus replaces the one from any earlier bind, and a null bonus shows the enter-code
        // button again.
        if (priceQueryRsp.userInfo != null) {
            bindInviteRsp = priceQueryRsp.userInfo.inviteBonus;
            updateInviteCodeViews();
        }
    }

    @EventSubscribe
    public void onUserProfileUpdateEvent(UserEventBus event) {
        // Runs whenever a UserEventBus event is posted, including the one posted after a
        // successful exchange.
        updateSilverBalance();
    }
}
