package base.syncbox.model.live.goods;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The prices of a kind of goods, and the buyer's standing in the shop.
 */
public class PriceQueryRsp {
    public RspHeadEntity rspHead;
    public List<GoodsPrice> prices;
    public VipInfo vipInfo;
    public UserInfo userInfo;
    public UserGoodsInfo userGoodsInfo;

    /** The goods of the kind that the buyer holds. */
    public static class UserGoodsInfo {
        public List<UserNobleGoods> goodsList;
    }

    public static class VipInfo {
        private final boolean vip;

        public VipInfo(boolean vip) {
            this.vip = vip;
        }

        public boolean isVip() {
            return vip;
        }
    }

    public static class UserInfo {
        private final boolean gs;
        private final boolean hideNormal;
        public long gameCoin;
        public long silverCoin;
        public InviteBonusInfo inviteBonus;

        public UserInfo(boolean gs, boolean hideNormal) {
            this.gs = gs;
            this.hideNormal = hideNormal;
        }

        /** A GS user hands out invite codes instead of entering one. */
        public boolean isGs() {
            return gs;
        }

        public boolean isHideNormal() {
            return hideNormal;
        }
    }
}
