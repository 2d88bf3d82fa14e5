/*
 * Shows a horizontal list of prices for one goods item and places an order for the selected price
 * in gold or silver coin. The owner sets the price list, the duration to preselect and the mall
 * item before the view is created. onViewBindingCreated reads the currency, binds the list and
 * preselects the matching duration, or shows the no-available view when the list is empty.
 * submitPurchase picks the amount for the currency, checks the balance, shows a loading dialog and
 * sends the order tagged with this page. onPlaceAnOrderResult hides the dialog and shows a
 * success, recharge or level-limit dialog, or a toast.
 */
package com.lanvalix.md.mall;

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
import base.okhttp.download.service.DownloadLiveJoinKt;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.GoodsPurchaseCurrency;
import base.syncbox.model.live.goods.GoodsRetCode;
import base.widget.activity.BaseActivity;
import base.widget.fragment.BaseViewBindingFragment;

import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.dialog.RechargeDialogs;
import com.lanvalix.md.dialog.GoodsDialogs;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.mall.adapter.GoodsPriceAdapter;
import com.lanvalix.md.mall.helper.MallCacheManager;
import com.lanvalix.md.mall.helper.MallReporter;
import com.lanvalix.md.mall.helper.GoodsHelper;
import com.lanvalix.md.mall.dialog.NobleSuccessDialog;
import com.lanvalix.md.mall.model.MallItem;
import com.lanvalix.md.noble.GoodsUpdateEvent;

import data.biz.api.goods.GoodsApi;
import lib.socket.core.entity.RspHeadEntity;
import core.log.logger.AvLogger;
import event.bus.annotation.EventSubscribe;

import res.base.IdRes2;
import res.base.StringRes;

import java.util.List;

import lib.basement.databinding.FragmentMallPriceBinding;

import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class MallPriceFragment extends BaseViewBindingFragment<FragmentMallPriceBinding> implements View.OnClickListener {

    private static final String LOG_TAG = MallPriceFragment.class.getSimpleName();

    /**
     * Set from the "type" argument; it stays null when there are no arguments, and every currency
     * check then treats the purchase as gold coin.
     */
    private GoodsPurchaseCurrency currency;
    private View noAvailableView;
    private View contentView;

    private GoodsPriceAdapter priceAdapter;
    /**
     * Duration to preselect, where -1 means none; it is reset to -1 once used in
     * onViewBindingCreated.
     */
    private int goodsDurationToSelect;
    private List<GoodsPrice> priceList;
    private LoadingDialog loadingDialog;
    private MallItem mallItem;

    private void showNoAvailable() {
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(noAvailableView, true);
    }

    /**
     * Creates the loading dialog lazily and reuses it; showing it while already shown does
     * nothing, and hiding it before it was ever created does nothing.
     */
    private void toggleLoading(boolean show) {
        if (show) {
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

    private void showInsufficientCurrencyDialog() {
        if (currency == GoodsPurchaseCurrency.SilverCoin) {
            RechargeDialogs.showSilverRecharge((BaseActivity) getActivity());
        } else {
            RechargeDialogs.showCoinRecharge((BaseActivity) getActivity(), 0);
        }
    }

    /**
     * Compares the balance of the chosen currency with the amount. For example, a silver balance
     * of 90 against an amount of 100 is insufficient, while a balance equal to the amount is not.
     */
    private boolean isCurrencyInsufficient(int payAmount) {
        long myAmount = currency == GoodsPurchaseCurrency.SilverCoin ? MedalEventReporter.getSilverCoin() : MedalEventReporter.getCoins();
        return myAmount < payAmount;
    }

    private void bindPrices(List<GoodsPrice> prices) {
        priceAdapter.setPrices(prices);
    }

    /**
     * Maps the currency to the order's type flag: 1 for silver coin, 0 for anything else,
     * including a null currency.
     */
    private int getCurrencyType() {
        return currency == GoodsPurchaseCurrency.SilverCoin ? 1 : 0;
    }

    private void selectPriceItem(int index, boolean fromOnBind) {
        priceAdapter.select(index);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == IdRes2.id_buy_type_root_ll) {
            // The price item view is expected to carry its list index as an Integer tag.
            int tag = (int) v.getTag();
            selectPriceItem(tag, false);
        } else if (viewId == IdRes2.id_confirm_tv) {
            submitPurchase();
        }
    }

    @EventSubscribe
    public void onGoodsUpdateEvent(GoodsUpdateEvent event) {

        // Only events of type 1 are handled. The selected price loses its renewal discount flag,
        // and the same index is selected again.
        if(ObjectUtils.isNotNull(priceAdapter)&&1 == event.type) {
            GoodsPrice goodsPrice = priceAdapter.getSelected();
            if (ObjectUtils.isNull(goodsPrice)) {
                return;
            }
            goodsPrice.renewHasDiscount = false;
            selectPriceItem(priceAdapter.getSelectedIndex(), false);
        }

    }

    @EventSubscribe
    public void onPlaceAnOrderResult(GoodsPlaceAnOrderHandler.Result result) {
        // Any page can publish order results on the event bus, so results not sent with this
        // page's tag are ignored before the loading dialog is touched.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        toggleLoading(false);

        // Each recognised outcome returns early. A failed request, a missing response head or an
        // unhandled return code falls through to the generic error toast at the end.
        if (result.flag && result.placeAnOrderRsp.rspHead != null) {
            RspHeadEntity rspObj = result.placeAnOrderRsp.rspHead;
            int retCode = rspObj.code;

            if (rspObj.isSuccess()) {
                AvLogger.d(LOG_TAG, "购买/续费操作成功");

                GoodsId goods = result.goodsId;

                if (mallItem != null) {
                    // On success, the item's effect download starts and the mall cache is cleared
                    // before the success dialog is shown.
                    DownloadLiveJoinKt.downloadLiveJoin(mallItem.getEffect(), false);
                }
                MallCacheManager.clear();

                // Tracked goods get a renewal text in months or days. A duration of 90 gives 3
                // months, 45 gives 1 month by integer division, and 7 gives 7 days.
                if (GoodsHelper.isTracked(goods.code, goods.kind)) {
                    int duration = goods.duration;
                    boolean month = duration >= 30;

                    String pickTips = ResourceUtils.getString(month ? StringRes.string_mall_renew_month : StringRes.string_mall_renew_day,
                            String.valueOf(month ? (duration / 30) : duration));
                    NobleSuccessDialog.show(getActivity(), StringRes.string_noble_purchase_renew_success, pickTips, goods, !result.renew);

                } else {
                    NobleSuccessDialog.show(getActivity(), StringRes.string_noble_purchase_success,
                            ResourceUtils.getString(StringRes.string_buy_success_tips), goods, !result.renew);
                }

                MallReporter.reportPurchase(goods.kind);
                return;

            } else if (retCode == GoodsRetCode.kNotEnoughCoins.code) {

                AvLogger.d(LOG_TAG, "购买/续费操作失败, 没钱");
                showInsufficientCurrencyDialog();
                return;

            } else if (retCode == GoodsRetCode.kLevelLimit.code) {
                showNobleDialog();
                return;
            } else if (retCode == GoodsRetCode.kGoodsNotExists.code) {
                ToastUtils.show(StringRes.string_goods_not_exists);
                return;
            }
        }

        AvLogger.d(LOG_TAG, "购买/续费请求失败");
        ToastUtils.show(StringRes.common_error);
    }

    /**
     * The order is sent as a renewal only when GoodsHelper tracks the goods code and kind, the
     * same check that picks the renewal success text.
     */
    protected boolean isNobleRenewal(GoodsPrice price) {
        return GoodsHelper.isTracked(price.goods.code, price.goods.kind);
    }

    /**
     * In silver coin, the silver discount price is used when flagged, otherwise the silver price.
     * In gold, discountPrice is used when hasDiscount is set, otherwise the base price; for
     * example, price 100 with discountPrice 80 sends 80. A short balance opens the recharge dialog
     * and sends nothing.
     */
    protected void submitPurchase() {
        GoodsPrice price = priceAdapter.getSelected();
        if (ObjectUtils.isNull(price)) {
            return;
        }

        int payAmount = price.price;

        if (currency == GoodsPurchaseCurrency.SilverCoin) {
            // Silver purchase

            if (price.silverHasDiscount) {
                payAmount = price.silverDiscountPrice;
            } else {
                payAmount = price.silverPrice;
            }
        } else {
            // Gold purchase

            if (price.hasDiscount) {
                payAmount = price.discountPrice;
            }
        }

        if (isCurrencyInsufficient(payAmount)) {
            showInsufficientCurrencyDialog();
            return;
        }

        // The loading dialog stays up until onPlaceAnOrderResult receives the result carrying this
        // page's tag.
        toggleLoading(true);
        GoodsApi.placeAnOrder(getPageTag(), price.goods, payAmount, isNobleRenewal(price), false, getCurrencyType());
    }

    /**
     * Called when the server reports a level limit; the required noble level comes from the
     * currently selected price.
     */
    public void showNobleDialog() {
        GoodsPrice price = priceAdapter.getSelected();
        if (ObjectUtils.isNull(price)) {
            return;
        }

        int nobleLevel = price.nobleLevel;
        GoodsDialogs.showNobleLevelLimit((BaseActivity) getActivity(), nobleLevel);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentMallPriceBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        Bundle args = getArguments();

        if (args != null) {
            int type = args.getInt("type");
            // MallPurchaseDialog passes the coin code here.
            currency = GoodsPurchaseCurrency.valueOf(type);
        }

        RecyclerView recyclerView = binding.idRecyclerView;
        noAvailableView = binding.idPriceNoAvaliableLl;
        contentView = binding.llPriceContent;

        ViewUtil.setOnClickListener(this,binding.idConfirmTv);

        priceAdapter = new GoodsPriceAdapter(getContext(), this, currency);

        // Puts 8 dp on the left and right of every item, so neighbouring items end up 16 dp apart.
        final int offset = ResourceUtils.dpToPx(8.0F);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(offset, 0, offset, 0);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(priceAdapter);


        // The list must be set before the view is created; a later setPrices call does not rebind
        // the adapter.
        if (ObjectUtils.isNotEmpty(priceList)) {
            bindPrices(priceList);

            int prefDuration = 0;

            // Preselect the price whose duration matches the requested one
            if (goodsDurationToSelect != -1) {
                int index = 0;
                for (GoodsPrice priceItem : priceList) {
                    if (priceItem.goods.duration == goodsDurationToSelect) {
                        prefDuration = index;
                        break;
                    }
                    index += 1;
                }
                // Cleared so that recreating the view does not apply the same preselection again.
                goodsDurationToSelect = -1;
            }

            prefDuration = prefDuration >= 0 ? prefDuration : 0;
            selectPriceItem(prefDuration, true);
            // Selections at indexes 0 to 2 do not scroll; from index 3 on, the list scrolls to the
            // selected item.
            if(prefDuration > 2) {
                recyclerView.scrollToPosition(prefDuration);
            }
        } else {
            showNoAvailable();
        }
    }

    /**
     * Only stores the list; it takes effect the next time the view is created.
     */
    public void setPrices(List<GoodsPrice> prices) {
        priceList = prices;
    }

    public void setGoodsDuration(int duration) {
        this.goodsDurationToSelect = duration;
    }

    public void setMallItem(MallItem mallItem) {
        this.mallItem = mallItem;
    }
}
