/*
 * Keeps the backpack goods grouped by kind, plus the noble price lists and privilege info that the
 * noble purchase flow reads through getPriceList and privilegeInfoAt. A successful baggage result
 * replaces the goods map. When that map holds noble items, the result starts a noble price request
 * and a privilege info request. Each of these two requests is sent only when its state field is 0,
 * and its result fills a SparseArray that the two getters read by the same integer key. The price
 * and privilege handlers drop results sent for another page tag.
 */
package com.lanvalix.md.mall.fragments;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.BaggageQueryHandler;
import base.net.minisock.handler.GoodsPriceQueryHandler;
import base.okhttp.api.secure.biz.handler.LiveNoblePrivilegeInfoHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.okhttp.download.service.DownloadPrivilegeResKt;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.goods.GoodsKind;
import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.PriceQueryRsp;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;

import com.live.util.LiveLogger;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import com.lanvalix.md.mall.dialog.MallPurchaseDialog;
import com.lanvalix.md.mall.util.GoodsPriceUtils;
import com.lanvalix.md.noble.NobleDataProvider;
import com.lanvalix.md.noble.dialog.NoblePurchaseDialog;

import data.biz.api.goods.GoodsApi;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentLiveBaggageBinding;

public abstract class BaseBaggageFramgent extends BaseMallFragment<FragmentLiveBaggageBinding> implements NobleDataProvider {

    /**
     * Goods lists keyed by goods kind code. It stays null until a baggage query succeeds, and each
     * later success replaces it as a whole.
     */
    private SparseArray<List<GoodsItem>> goodsListMap;
    protected NoblePurchaseDialog noblePurchaseDialog;
    protected MallPurchaseDialog mallPurchaseDialog;
    /**
     * 0 lets requestNoblePrivilegeInfo send, 1 means a request is in flight, and 2 means info is
     * loaded. Once at 2, this class sends no further privilege request.
     */
    private int noblePrivilegeState = 0;
    /**
     * Same scheme for noble prices. A failed response, or one that groups to nothing, returns it
     * to 0, so the next baggage result asks again.
     */
    private int noblePriceState = 0;
    /**
     * Only 0 and 1 are used. It is 1 while a baggage query is in flight, so repeated refreshes
     * send one query.
     */
    private int baggageQueryState = 0;
    // 贵族特权信息数据(贵族资源)
    private final SparseArray<NoblePrivilegeInfo> noblePrivilegeInfos = new SparseArray<>();
    // 贵族价格数据列表
    private final SparseArray<List<GoodsPrice>> noblePriceLists = new SparseArray<>();

    /**
     * True before any successful baggage query, or when the last one returned no kinds.
     */
    private boolean isGoodsMapEmpty() {
        return ObjectUtils.isNull(goodsListMap) || goodsListMap.size() <= 0;
    }

    @Override
    public List<GoodsPrice> getPriceList(int nobleLevel) {
        return noblePriceLists.get(nobleLevel);
    }

    @Override
    public NoblePrivilegeInfo privilegeInfoAt(int nobleLevel) {
        return noblePrivilegeInfos.get(nobleLevel);
    }

    public void onBaggageQueryResult(BaggageQueryHandler.Result result) {
        // Cleared before checking the flag, so a failed query still lets the next refresh send a
        // new one.
        baggageQueryState = 0;
        if (result.flag) {
            this.goodsListMap = result.dataSavedMap;
            if (!isGoodsMapEmpty()) {
                List<GoodsItem> nobleItems = goodsListMap.get(GoodsKind.Nobles.code);
                if (ObjectUtils.isNotEmpty(nobleItems)) {
                    // With prices already loaded (2) or still in flight (1), a new baggage result
                    // does not fetch them again.
                    if (noblePriceState == 0) {
                        noblePriceState = 1;
                        LiveLogger.INSTANCE.d("加载贵族购买价格清单");
                        GoodsApi.requestPriceList(getPageTag(), GoodsKind.Nobles.code);
                    }
                    requestNoblePrivilegeInfo();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        noblePurchaseDialog = new NoblePurchaseDialog();
        mallPurchaseDialog = new MallPurchaseDialog();
    }

    public void onNoblePrivilegeInfoResult(LiveNoblePrivilegeInfoHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // Reset before the checks, so a failed or empty response lets a later
        // requestNoblePrivilegeInfo call try again.
        noblePrivilegeState = 0;
        if (result.getFlag() && ObjectUtils.isNotEmpty(result.getNoblePrivilegeInfoList())) {
            noblePrivilegeState = 2;
            List<NoblePrivilegeInfo> dataList = result.getNoblePrivilegeInfoList();
            List<PrivilegeAvatarInfo> resList = new ArrayList<>();
            // The old entries are dropped, so only levels in this response remain. A repeated
            // goodsId.code keeps the last entry in list order.
            noblePrivilegeInfos.clear();
            for (NoblePrivilegeInfo data : dataList) {
                noblePrivilegeInfos.put(data.goodsId.code, data);
                PrivilegeAvatarInfo info = data.avatarInfo;
                resList.add(info);
            }
            DownloadPrivilegeResKt.downloadPrivilegeAvatars(resList);
        }else {
            LiveLogger.INSTANCE.d("获取贵族资源请求响应失败!");
        }
    }

    public void onPriceQueryResult(GoodsPriceQueryHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        int goodsKind = result.goodsKind;
        // Any successful kind goes to applyPriceList. Only a noble failure resets state, because
        // nobles are the only kind tracked here.
        if (result.flag) {
            applyPriceList(goodsKind, result.priceQueryRsp);
        }else {
            LiveLogger.INSTANCE.d("获取价格清单请求失败! goodsKind = " + goodsKind);
            if(goodsKind == GoodsKind.Nobles.code){
                this.noblePriceState = 0;
            }
        }
    }

    protected void dismissPurchaseDialog(boolean isNoble) {
        if (isNoble) {
            // Both dialogs are created in onCreate, so they are null before it has run.
            if (ObjectUtils.isNotNull(noblePurchaseDialog)) {
                noblePurchaseDialog.dismiss();
            }
        } else {
            if (ObjectUtils.isNotNull(mallPurchaseDialog)) {
                mallPurchaseDialog.dismiss();
            }
        }
    }

    /**
     * 汇总多个分组的物品，避免分组数据缺失
     *
     * @param paramKinds 参数分类
     * @return 查询到的物品的列表
     */
    @Nullable
    protected List<GoodsItem> collectGoodsByKinds(int... paramKinds) {
        // Returns null rather than an empty list when there is no baggage or no kind is given. The
        // caller must handle both.
        if (isGoodsMapEmpty()) {
            return null;
        }

        if (CollectionUtils.isEmpty(paramKinds)) {
            return null;
        }

        List<GoodsItem> dataList = new ArrayList<>();
        // Lists are appended in argument order. For example, kinds (1, 2) with map {1: [a], 2: [b,
        // c]} give [a, b, c], and a kind passed twice adds its items twice.
        for (int kind : paramKinds) {
            List<GoodsItem> tempItems = goodsListMap.get(kind);
            CollectionUtils.addAll(dataList, tempItems);
        }

        return dataList;
    }

    /**
     * 请求背包中的物品数据
     */
    protected void requestBaggage() {
        if (baggageQueryState != 1) {
            baggageQueryState = 1;
            GoodsApi.queryBaggage(getPageTag());
        }
    }

    /**
     * 解析获取到的物品价格清单
     *
     * @param goodsKind     物品类型
     * @param priceQueryRsp 最新的价格清单
     */
    protected void applyPriceList(int goodsKind, PriceQueryRsp priceQueryRsp) {
        // Other kinds are ignored. A null response counts as an empty list, so the old noble
        // prices are cleared and the state drops back to 0.
        if (goodsKind == GoodsKind.Nobles.code) {
            List<GoodsPrice> priceList = ObjectUtils.isNotNull(priceQueryRsp) ? priceQueryRsp.prices : new ArrayList<>();
            noblePriceLists.clear();
            GoodsPriceUtils.groupByGoodsCode(noblePriceLists, priceList);
            // An empty grouping leaves the state at 0 rather than 2, so the price request can be
            // sent again.
            noblePriceState = noblePriceLists.size() > 0 ? 2 : 0;
        }
    }

    /**
     * 请求贵族特权信息(贵族资源信息)
     */
    protected void requestNoblePrivilegeInfo() {
        if (noblePrivilegeState == 0) {
            noblePrivilegeState = 1;
            LiveLogger.INSTANCE.d("加载贵族特权信息");
            ApiLiveService.requestNoblePrivilegeInfo(getPageTag());
        }
    }
}
