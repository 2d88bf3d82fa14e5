/*
 * Turns the content bytes of the room's turnplate socket messages into models. parseLuckyDraw
 * passes the whole byte array to the minisock lucky-draw parser. parseLuckyDrawMsg reads a
 * protobuf TurnplateNty itself and copies the type, winner, prize and goods into a TurnplateNty
 * model. The two methods share no state.
 */
package base.net.minisock.convert;

import com.google.protobuf.ByteString;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.protobuf.PbLiveMsg;

import base.syncbox.model.live.goods.GoodsId;
import base.syncbox.model.live.goods.GoodsItem;
import base.syncbox.model.live.luckydraw.LuckyDrawPrize;
import base.syncbox.model.live.luckydraw.LuckyDrawResult;
import base.syncbox.model.live.luckydraw.TurnplateNty;

import base.syncbox.model.live.luckydraw.LuckyDrawConfig;
import core.common.log.Logger;
import support.net.minisock.parser.MinisockLuckyDrawParser;

/** Reads the content of the room's turnplate messages (type 35). */
public class LuckyDrawConverter {

    /** The room's turnplate (type 34): its settings as the lucky draw's reply gives them; null when unreadable. */
    public static LuckyDrawConfig parseLuckyDraw(ByteString content) {
        // There is no catch here, so content must not be null, because toByteArray is called on it
        // directly.
        return MinisockLuckyDrawParser.parseLuckyDrawConfig(content.toByteArray());
    }

    /** A turnplate notice; a result's winner and prize in its result. Null for unreadable content. */
    public static TurnplateNty parseLuckyDrawMsg(ByteString content) {
        // Any exception, whether a malformed protobuf or a null content, is logged and turned into
        // a null return.
        try {
            PbLiveMsg.TurnplateNty pb = PbLiveMsg.TurnplateNty.parseFrom(content);
            TurnplateNty nty = new TurnplateNty();
            nty.type = pb.getType();
            // When the notice has no winner, result is never assigned, so the caller gets only the
            // type.
            if (pb.hasWinner()) {
                LuckyDrawResult result = new LuckyDrawResult();
                result.profile = new UserInfo();
                // The uid is preferred, and the uin is used only when the uid is 0. This is the
                // same rule CommonConverter.toUserInfo uses.
                result.profile.setUid(pb.getWinner().getUid() != 0 ? pb.getWinner().getUid() : pb.getWinner().getUin());
                result.profile.setDisplayName(pb.getWinner().getNickname());
                result.profile.setAvatar(pb.getWinner().getAvatar());
                result.prize = new LuckyDrawPrize();
                result.prize.prizeType = pb.getPrizeType();
                result.prize.amount = pb.getAmount();
                // Goods are optional, so a prize of coins alone carries only prizeType and amount.
                if (pb.hasGoods()) {
                    GoodsItem goods = new GoodsItem();
                    goods.goodsId = new GoodsId(pb.getGoods().getId().getKind(), pb.getGoods().getId().getCode());
                    // The GoodsId constructor takes only kind and code, so the duration has to be
                    // set afterwards.
                    goods.goodsId.duration = pb.getGoods().getId().getDuration();
                    goods.name = pb.getGoods().getName();
                    goods.imageUrl = pb.getGoods().getImage();
                    result.prize.goods = goods;
                }
                nty.result = result;
            }
            return nty;
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }
}
