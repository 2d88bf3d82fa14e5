package com.lanvalix.md.mall.utils

import base.common.json.JsonWrapper
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.md.mall.model.MallItem

/**
 * The mall's goods of a kind: "id", "name", "image", "desc" and the room-entry effect "effect"
 * (written as the privilege lists write one).
 */
object MallGoodsParser {

    @JvmStatic
    fun parseGoods(json: JsonWrapper?): List<MallItem> {
        if (json == null || !json.isArray) return emptyList()
        return json.jsonArrayListJson.map {
            MallItem().apply {
                goodsId = it.getInt("id")
                name = it.getString("name")
                imageUrl = it.getString("image")
                desc = it.getString("desc")
                effect = PrivilegeJoinInfo.toPrivilegeJoinInfo(it.getNode("effect"))
            }
        }
    }
}
