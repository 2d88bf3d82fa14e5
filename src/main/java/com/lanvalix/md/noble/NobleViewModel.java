package com.lanvalix.md.noble;

import base.syncbox.model.live.goods.UserNobleGoods;

/**
 * The noble centre's data that its pages and dialogs read, by noble (its goods code, the level):
 * the noble the user holds, its prices and what it gives.
 */
public interface NobleViewModel extends NobleDataProvider {

    UserNobleGoods nobleGoodsAt(int id);
}
