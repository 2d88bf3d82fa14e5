/*
 * Loads and holds the noble center's data and exposes it to the pages through NobleViewModel: the
 * user's owned noble goods, privilege info and price lists, each keyed by goods code. onStart
 * sends a price query and a privilege request, both tagged with this page. The result callbacks
 * ignore other senders, refill the maps and reset the request state. Each state uses 0 for idle or
 * failed, 1 for in flight and 3 for loaded, so no second request is sent while one is in flight.
 * Subclasses extend handlePriceList to react when prices arrive.
 */
package com.lanvalix.md.noble;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.okhttp.api.secure.biz.handler.LiveNoblePrivilegeInfoHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.download.service.DownloadPrivilegeResKt;
import base.syncbox.model.live.goods.GoodsKind;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.syncbox.model.live.goods.UserNobleGoods;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.util.LiveLogger;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;

import data.biz.api.goods.GoodsApi;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityNobleCenterBinding;

/**
 * 贵族中心页面统一ViewModel
 */
public class BaseNobleCenterActivity<VB extends ActivityNobleCenterBinding> extends BaseMixToolbarVBActivity<VB> implements NobleViewModel {

    /**
     * Keyed by goodsCode and filled from the response's userGoodsInfo. A code with no entry means
     * the user does not own that noble.
     */
    private SparseArray<UserNobleGoods> nobleGoods = new SparseArray<>();
    /**
     * Keyed by goodsId.code from the privilege response.
     */
    private SparseArray<NoblePrivilegeInfo> privilegeInfos = new SparseArray<>();
    /**
     * Each entry holds one goods code's prices, grouped by GoodsPriceUtils.
     */
    private SparseArray<List<GoodsPrice>> priceLists = new SparseArray<>();

    private int privilegeState = 0;
    private int priceState = 0;
    /**
     * A null response or null fields count as empty, and both maps are then cleared. The state
     * becomes 3 only if at least one price group came back, so an empty list leaves it at 0 and
     * the next onStart queries again.
     */
    protected void handlePriceList(PriceQueryRsp priceQueryRsp) {
        List<UserNobleGoods> nobleGoods = null;
        List<GoodsPrice> goodsPriceList = null;
        if (ObjectUtils.isNotNull(priceQueryRsp)) {
            goodsPriceList = priceQueryRsp.prices;
            if (ObjectUtils.isNotNull(priceQueryRsp.userGoodsInfo)) {
                nobleGoods = priceQueryRsp.userGoodsInfo.goodsList;
            }
        }
        priceLists.clear();
        com.lanvalix.md.mall.util.GoodsPriceUtils.groupByGoodsCode(priceLists, goodsPriceList);
        priceState = priceLists.size() > 0? 3 : 0;
        this.nobleGoods.clear();
        if (ObjectUtils.isNotEmpty(nobleGoods)) {
            for (UserNobleGoods nobleGood : nobleGoods) {
                // If two entries share a goods code, the later one overwrites the earlier.
                this.nobleGoods.put(nobleGood.goodsCode, nobleGood);
            }
        }
    }

    /**
     * A forced refresh: it sends even when prices are already loaded, and only an in-flight
     * request blocks it.
     */
    protected void requestPriceQuery() {
        if (priceState != 1) {
            priceState = 1;
            GoodsApi.requestPriceList(getPageTag(), GoodsKind.Nobles.code);
        }
    }

    /**
     * Same rule as requestPriceQuery: refetches unless a request is already in flight.
     */
    protected void requestPrivileges() {
        if (privilegeState != 1) {
            privilegeState = 1;
            ApiLiveService.requestNoblePrivilegeInfo(getPageTag());
        }
    }

    @Override
    public UserNobleGoods nobleGoodsAt(int id) {
        return nobleGoods.get(id);
    }


    @Override
    public List<GoodsPrice> getPriceList(int id) {
        return priceLists.get(id);
    }

    @Override
    public NoblePrivilegeInfo privilegeInfoAt(int id) {
        return privilegeInfos.get(id);
    }


    /**
     * Empty hook; the subclass calls it through super before its own setup.
     */
    @Override
    protected void onViewBindingCreated(@NonNull VB binding, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the idle state triggers a request. Returning to the page after a successful load
        // does not refetch, but after a failure it does.
        if (priceState == 0) {
            priceState = 1;
            GoodsApi.requestPriceList(getPageTag(), GoodsKind.Nobles.code);
        }

        if (privilegeState == 0) {
            privilegeState = 1;
            ApiLiveService.requestNoblePrivilegeInfo(getPageTag());
        }
    }

    public void onNoblePrivilegeInfoResult(LiveNoblePrivilegeInfoHandler.Result result) {
        // A reply for another page tag is ignored and leaves the state untouched.
        if (!result.isSenderEqualTo(getPageTag())) return;
        // Reset before the check, so a failed or empty reply returns to idle and permits a retry.
        privilegeState = 0;
        if (result.getFlag() && ObjectUtils.isNotEmpty(result.getNoblePrivilegeInfoList())) {
            privilegeState = 3;
            List<NoblePrivilegeInfo> goodsItemInfoList = result.getNoblePrivilegeInfoList();
            List<PrivilegeAvatarInfo> privilegeAvatarInfoList = new ArrayList<>();
            // The map is cleared only on success, so a failed reply keeps the previous privileges.
            privilegeInfos.clear();
            for (NoblePrivilegeInfo goodsItemInfoEntity : goodsItemInfoList) {
                privilegeInfos.put(goodsItemInfoEntity.goodsId.code, goodsItemInfoEntity);
                privilegeAvatarInfoList.add(goodsItemInfoEntity.avatarInfo);
            }
            // Hands over every avatar info collected in the loop above, in response order.
            DownloadPrivilegeResKt.downloadPrivilegeAvatars(privilegeAvatarInfoList);
        } else {
            LiveLogger.INSTANCE.error("NobleCenter", "获取贵族资源请求响应失败!");
        }
    }

    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) return;
        // Price replies for other goods kinds are ignored.
        if (result.goodsKind != GoodsKind.Nobles.code) return;
        // Back to idle; handlePriceList may raise it to 3. On failure the cached maps stay as they
        // were.
        priceState = 0;
        if (result.flag) {
            handlePriceList(result.priceQueryRsp);
        } else {
            LiveLogger.INSTANCE.error("NobleCenter", "获取价格清单请求失败!");
        }
    }
}
