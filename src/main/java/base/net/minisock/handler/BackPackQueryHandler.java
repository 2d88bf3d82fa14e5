/*
 * Handles the reply to a backpack query. It parses the body into a BackPackQueryRsp with
 * MinisockBagParser, logs it, stores a "kind/code" key for the listed goods in GoodsUtils, and
 * then posts a Result with the response. The keys are stored before the event is posted, so
 * subscribers see them already updated. onError posts a failure with the error code and no
 * response.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;

import com.live.util.GoodsUtils;
import com.lanvalix.model.vo.goods.BackPackQueryRsp;

import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockBagParser;

import java.util.HashSet;
import java.util.Set;

public class BackPackQueryHandler extends MinisockHandler {

    public BackPackQueryHandler(Object tag, String keyTag) {
        super(tag, keyTag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(tag, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] packetBody) {
        BackPackQueryRsp queryRsp = MinisockBagParser.parseBackPack(packetBody, 1, 2, 10);
        handleRsp(queryRsp);
        collectGoodsKeys(queryRsp);
        // Success only means the body parsed into a response; the error code on this path is
        // always 0.
        new Result(tag, ObjectUtils.isNotNull(queryRsp), 0, queryRsp).post();
    }

    private void handleRsp(BackPackQueryRsp queryRsp) {
        log(queryRsp);
    }

    private void collectGoodsKeys(BackPackQueryRsp queryRsp){
        // A null response leaves the keys already held in GoodsUtils unchanged.
        if(ObjectUtils.isNull(queryRsp)){
            return;
        }
        Set<String> goodsKeys = new HashSet<>();
        if(ObjectUtils.isNotEmpty(queryRsp.getGoodsItems())){
            for(GoodsItem goodsItem : queryRsp.getGoodsItems()){
                // Items with status 3 are left out; an item of kind 1 and code 25 adds the key
                // "1/25".
                if(goodsItem.getStatus() != 3){
                  GoodsId goodsId = goodsItem.getGoodsId();
                  goodsKeys.add(goodsId.kind + "/" + goodsId.code);
                }
            }
        }
        // A response with no items still reaches this line and passes an empty set.
        GoodsUtils.setGoodsKeys(goodsKeys);
    }

    public static class Result extends BaseResult {

        public BackPackQueryRsp backPackQueryRsp;

        public Result(Object tag, boolean flag, int error, BackPackQueryRsp backPackQueryRsp) {
            super(tag, flag, error);
            this.backPackQueryRsp = backPackQueryRsp;
        }

        protected Result(Object tag, boolean flag, int error) {
            super(tag, flag, error);
        }
    }
}
