package com.lanvalix.md.noble;

import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;
import base.syncbox.model.live.goods.UserNobleGoods;

import java.util.List;

/**
 * The noble centre's data that its pages and dialogs read, by noble (its goods code, the level):
 * the noble the user holds, its prices and what it gives.
 */
public interface NobleViewModel {

    UserNobleGoods nobleGoodsAt(int id);

    List<GoodsPrice> getPriceList(int id);

    NoblePrivilegeInfo privilegeInfoAt(int id);
}
