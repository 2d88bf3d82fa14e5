/*
 * Lists priced goods for one currency in a horizontal row, lets the user pick one, and places an
 * order for it. The "type" argument picks the currency; the price list and an optional pending
 * duration are pushed in through setters before the view is built. On view creation the fragment
 * shows either the content or an "unavailable" view and preselects the item whose duration matches
 * the pending one. Confirming works out the amount from the currency and discount flags, checks
 * the local balance, and sends the order tagged with the page tag. The result comes back as an
 * event and is matched on that tag, then shows a success dialog or a dialog or toast for the
 * failure.
 */
package com.lanvalix.md.noble;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.GoodsPlaceAnOrderHandler;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsPurchaseCurrency;
import base.syncbox.model.live.goods.GoodsRetCode;
import base.widget.activity.BaseActivity;
import base.widget.fragment.BaseViewBindingFragment;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.RechargeDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.mall.adapter.GoodsPriceAdapter;
import com.lanvalix.md.mall.dialog.NobleSuccessDialog;
import com.lanvalix.md.mall.helper.GoodsHelper;
import com.lanvalix.md.mall.notify.NobleStatusSync;
import com.lanvalix.md.mall.notify.PurchaseNotifier;

import data.biz.api.goods.GoodsApi;
import lib.socket.core.entity.RspHeadEntity;
import core.log.logger.AvLogger;

import event.bus.annotation.EventSubscribe;

import res.app.IdRes2;
import res.app.StringRes;

import java.util.List;

import lib.basement.databinding.FragmentNoblePurchasePageBinding;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class NoblePurchasePageFragment extends BaseViewBindingFragment<FragmentNoblePurchasePageBinding>
        implements View.OnClickListener {

    private RecyclerView recyclerView;
    private GoodsPriceAdapter goodsAdapter;
    private LoadingDialog loadingDialog;

    private View unavailableView;
    private View contentView;

    private GoodsPurchaseCurrency currency;

    /**
     * A value of -1 means "no preselection". It is reset to -1 once used. The field's default is
     * 0, so if it was never set, the scan below looks for an item with duration 0.
     */
    private int pendingDuration;
    private List<GoodsPrice> goodsPrices;

    private void showUnavailableView() {
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(unavailableView, true);
    }

    /**
     * Creates the dialog lazily and reuses it afterwards. Showing while it is already visible does
     * nothing, and hiding does nothing when there is no dialog or it is not showing.
     */
    private void showLoading(boolean showLoading) {
        if (showLoading) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getContext());
            }

            if (loadingDialog.isShowing()) {
                return;
            }

            loadingDialog.show();
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    private void showRechargeDialog() {

        // Silver coin opens the silver recharge. Any other currency, including a null one, opens
        // the coin recharge.
        if (currency == GoodsPurchaseCurrency.SilverCoin) {
            RechargeDialogs.showSilverRecharge((BaseActivity) getActivity());
        } else {
            RechargeDialogs.showCoinRecharge((BaseActivity) getActivity(), 0);
        }
    }

    /**
     * Compares the wallet balance for the current currency; for example, a balance of 50 against
     * an amount of 60 gives true.
     */
    private boolean isBalanceInsufficient(int amount) {

        long balance;
        if (currency == GoodsPurchaseCurrency.SilverCoin) {
            balance = MedalEventReporter.getSilverCoin();
        } else {
            balance = MedalEventReporter.getCoins();
        }

        if (balance < amount) {
            return true;
        }
        return false;
    }

    private void setGoodsList(List<GoodsPrice> goodsPrices) {
        goodsAdapter.setPrices(goodsPrices);
    }

    private int getCurrencyType() {
        // Currency code sent with the order: 1 for silver coin, 0 for everything else.
        return currency == GoodsPurchaseCurrency.SilverCoin ? 1 : 0;
    }

    private void selectGoods(int index, boolean isInitial) {
        goodsAdapter.select(index);
    }

    private void showContentView() {
        ViewVisibleUtils.setVisibleGone(contentView, true);
        ViewVisibleUtils.setVisibleGone(unavailableView, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentNoblePurchasePageBinding viewBinding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        contentView = viewBinding.llContainer;
        unavailableView = viewBinding.flPurchaseUnavailable;
        recyclerView = viewBinding.idRecyclerView;
        ViewUtil.setOnClickListener(this, viewBinding.idConfirmTv);
        Bundle arguments = getArguments();
        // Without arguments the currency stays null. Every comparison below then takes the
        // non-silver branch.
        if (ObjectUtils.isNotNull(arguments)) {
            currency = GoodsPurchaseCurrency.valueOf(arguments.getInt("type"));
        }

        goodsAdapter = new GoodsPriceAdapter(getContext(), this, currency);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once, when the decoration is created.
            int spacing = ResourceUtils.dpToPx(8);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts 8dp on each side of every item and nothing vertically, so neighbouring
                // items sit 16dp apart.
                outRect.set(spacing, 0, spacing, 0);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(goodsAdapter);

        // Reads whatever setGoodsPrices stored before the view was built; setting a list later
        // does not refresh this screen.
        if (ObjectUtils.isNotEmpty(goodsPrices)) {
            showContentView();
            setGoodsList(goodsPrices);
            int index = 0;
            // Example: durations [30, 90, 180, 360] with a pending 180 select index 2. With no
            // match the index stays 0.
            if (pendingDuration != -1) {
                for (int position = 0; position < goodsPrices.size(); position++) {
                    GoodsPrice price = goodsPrices.get(position);
                    if (price.goods.duration == pendingDuration) {
                        index = position;
                        break;
                    }
                }

                pendingDuration = -1;
            }

            selectGoods(index, true);

            // Indexes 0 to 2 leave the row at its start; from index 3 on, the row scrolls to the
            // chosen item.
            if (index > 2) {
                recyclerView.scrollToPosition(index);
            }
        } else {
            showUnavailableView();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == IdRes2.id_buy_type_root_ll) {
            // Item roots carry their index as a tag, and the cast expects it to be present.
            int tag = (int) view.getTag();
            selectGoods(tag, false);
        } else if (viewId == IdRes2.id_confirm_tv) {
            confirmPurchase();
        }
    }

    @EventSubscribe
    public void onGoodsUpdateEvent(GoodsUpdateEvent event) {
        // Type 1 events clear the renew discount on the selected item and re-select it so the
        // shown price refreshes. Without a selection, e.g. an empty list, there is nothing to clear.
        if (ObjectUtils.isNotNull(goodsAdapter) && 1 == event.type && ObjectUtils.isNotNull(goodsAdapter.getSelected())) {
            goodsAdapter.getSelected().renewHasDiscount = false;
            selectGoods(goodsAdapter.getSelectedIndex(), false);
        }
    }

    @EventSubscribe
    public void onPlaceAnOrderResult(GoodsPlaceAnOrderHandler.Result result) {

        // Results tagged for other pages are ignored; the tag checked here is the one passed to
        // placeAnOrder.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Hides the loading dialog opened by confirmPurchase, whatever the outcome.
        showLoading(false);

        // A result needs both the flag and a response header; otherwise it shows the generic
        // error.
        if (result.flag && result.placeAnOrderRsp.rspHead != null) {
            RspHeadEntity rsp = result.placeAnOrderRsp.rspHead;
            int code = rsp.code;
            if (rsp.isSuccess()) {
                AvLogger.d("NoblePurchasePageFragment", "贵族购买/续费操作成功");
                PurchaseNotifier.notifyPurchased(result);

                // 弹出贵族开通成功的弹窗
                String content;
                int duration = result.goodsId.duration;
                if (result.renew) {
                    // Renewals under 30 are shown in days. Longer ones are shown as months by
                    // integer division: 7 gives "7" days, while 90 gives 3 and 45 gives 1.
                    if (duration < 30) {
                        content = ResourceUtils.formatString(StringRes.string_noble_renew_day, String.valueOf(duration));
                    } else {
                        content = ResourceUtils.formatString(StringRes.string_noble_renew_info, String.valueOf(duration / 30));
                    }
                } else {
                    content = ResourceUtils.getString(StringRes.string_noble_buy_success_tips);
                }

                // The title follows the renew flag, and the last argument is true only for a first
                // purchase.
                NobleSuccessDialog.show(getActivity(), result.renew ? StringRes.string_noble_purchase_renew_success : StringRes.string_noble_purchase_success, content, result.goodsId, !result.renew);

                NobleStatusSync.sync(0);

            } else if (code == GoodsRetCode.kNotEnoughCoins.code) {
                showRechargeDialog();
            } else if (code == GoodsRetCode.kGoodsNotExists.code) {
                ToastUtils.show(StringRes.string_goods_not_exists);
            } else if (code == GoodsRetCode.kLevelLimit.code) {
                showNobleLevelDialog();
            } else {
                AvLogger.d("NoblePurchasePageFragment", "贵族购买/续费请求失败");
                ToastUtils.show(StringRes.common_error);
            }
        } else {
            AvLogger.d("NoblePurchasePageFragment", "贵族购买/续费请求失败");
            ToastUtils.show(StringRes.common_error);
        }
    }

    protected boolean isPurchaseTracked(GoodsPrice price) {
        GoodsId id = price.goods;
        return GoodsHelper.isTracked(id.code, id.kind);
    }

    protected void confirmPurchase() {
        GoodsPrice price = goodsAdapter.getSelected();
        // Nothing happens without a selected item.
        if (ObjectUtils.isNull(price)) {
            return;
        }

        int amount = 0;
        if (currency == GoodsPurchaseCurrency.SilverCoin) {
            // The discounted price wins when its flag is set; for example, silver 100 with a
            // discount of 80 gives 80.
            amount = price.silverHasDiscount ? price.silverDiscountPrice : price.silverPrice;
        } else {
            amount = price.hasDiscount ? price.discountPrice : price.price;
        }

        // The recharge dialog replaces the order when the local balance is short, so no request is
        // sent.
        if (isBalanceInsufficient(amount)) {
            showRechargeDialog();
            return;
        }

        // Dismissed in onPlaceAnOrderResult once the matching result arrives.
        showLoading(true);

        GoodsApi.placeAnOrder(getPageTag(), price.goods, amount, isPurchaseTracked(price), false, getCurrencyType());
    }

    /**
     * Must be called before the view is created to take effect.
     */
    public void setPendingDuration(int duration) {
        pendingDuration = duration;
    }

    public void setGoodsPrices(List<GoodsPrice> goodsPrices) {
        this.goodsPrices = goodsPrices;
    }

    /**
     * Uses the item selected now, which may differ from the one ordered if the selection changed
     * in between. With no selection nothing is shown.
     */
    public void showNobleLevelDialog() {
        GoodsPrice price = goodsAdapter.getSelected();
        if (ObjectUtils.isNotNull(price)) {
            int nobleLevel = price.nobleLevel;
            GoodsDialogs.showNobleLevelLimit((BaseActivity) getActivity(), nobleLevel);
        }
    }
}
