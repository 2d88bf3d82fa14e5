/*
 * Handles the reply to a baggage panel query. It parses the goods list, then in one pass finds an
 * optional target item's position and stores the listed goods' "kind/code" keys in GoodsUtils.
 * Finally it posts a Result with the list and that position. The constructor that takes a GoodsId
 * turns the target search on, and the Result's isAfterAction repeats that choice. onError posts a
 * failure with only the error code.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;

import com.live.util.GoodsUtils;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockBagParser;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaggagePanelQueryHandler extends MinisockHandler {

    /**
     * Fixed by the constructor; it controls both the target search and the isAfterAction value of
     * every success Result.
     */
    private boolean hasTarget;
    private GoodsId targetGoods;

    public BaggagePanelQueryHandler(Object tag, String keyTag) {
        super(tag, keyTag);
        hasTarget = false;
    }

    public BaggagePanelQueryHandler(Object tag, GoodsId targetGoods, String keyTag) {
        super(tag, keyTag);
        hasTarget = true;
        this.targetGoods = targetGoods;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(tag, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        List<GoodsItem> goodsItems = MinisockBagParser.parseGoodsList(packetBody, 1, 2, 7, 8, 5, 4,6,10,12);
        // Runs before the event is posted, so GoodsUtils holds the new keys by the time
        // subscribers react.
        int calCurGoodsPoi = findTargetIndex(goodsItems);
        // Always posted as a success with code 0 on this path, even when the parser returns no
        // items.
        new Result(tag, goodsItems, hasTarget, calCurGoodsPoi).post();
    }

    private int findTargetIndex(List<GoodsItem> goodsItemList) {
        int size = ObjectUtils.size(goodsItemList);
        // Returns -1 before GoodsUtils is touched, so when no items are reported the previous keys
        // stay in place, while BackPackQueryHandler would pass an empty set.
        if(size <= 0) return -1;
        // Example: with three items and the target matching the one at position 1 the result is 1,
        // with no match it stays -1; the loop never breaks, so if several items match, the last
        // one wins.
        int index =-1;
        Set<String> goodsKeys = new HashSet<>();
        for (int i =0;i<size;i++) {
            GoodsItem goodsItem =goodsItemList.get(i);
            GoodsId goodsId =goodsItem.getGoodsId();
            //查找指定商品
            if(hasTarget && ObjectUtils.isNotNull(targetGoods) && targetGoods.isSameTo(goodsId)){
                index =i;
            }
            //收集商品ID(排除状态为3的商品)
            if(goodsItem.getStatus() != 3){
                goodsKeys.add(goodsId.kind + "/" + goodsId.code);
            }
        }
        GoodsUtils.setGoodsKeys(goodsKeys);
        return index;
    }

    public static class Result extends BaseResult {

        public List<GoodsItem> goodsItems;//背包商品列表
        public boolean isAfterAction;//是否是操作后需要的结果
        public int calCurGoodsPoi;//指定商品的位置,-1不存在

        public Result(Object tag, List<GoodsItem> goodsItems, boolean isAfterAction,int calCurGoodsPoi) {
            super(tag, true, 0);
            this.goodsItems = goodsItems;
            this.isAfterAction = isAfterAction;
            this.calCurGoodsPoi = calCurGoodsPoi;
        }

        /**
         * In this failure Result goodsItems stays null and calCurGoodsPoi keeps the int default 0
         * instead of -1, so only the false flag marks the failure.
         */
        protected Result(Object tag, int error) {
            super(tag, false, error);
            isAfterAction = false;
        }
    }
}
