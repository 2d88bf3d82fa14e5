package com.lanvalix.md.noble;

import base.syncbox.model.live.goods.GoodsPrice;
import base.syncbox.model.live.goods.NoblePrivilegeInfo;

import java.util.List;

/**
 * What a noble purchase needs from the page that opens it, by noble (its goods code): its prices
 * and what it gives.
 */
public interface NobleDataProvider {

    List<GoodsPrice> getPriceList(int id);

    NoblePrivilegeInfo privilegeInfoAt(int id);
}
