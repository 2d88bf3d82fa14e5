/*
 * Builds gift groups and lucky gifts from the gift list answer, with parseGiftInfo as the single
 * place a gift object is read. Invalid gifts come back as null and are dropped from every list
 * through mapNotNull.
 */
package base.okhttp.api.secure.biz.parser

import base.common.json.JsonWrapper
import base.syncbox.model.live.gift.GiftGroup
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LiveGiftType

/**
 * Reads the gift list of the API: its tabs under "groups" (id, name, gifts, banner), the lucky
 * gifts under "luckyGifts"; a gift is an object with "giftId".
 */
object LiveGiftParser {

    @JvmStatic
    fun parseGiftGroups(json: JsonWrapper): List<GiftGroup> =
        json.getJsonNodeList("groups").map { group ->
            val banner = group.getJsonNode("banner")
            // A group's banner is null when its node is null or has no image, so a banner with
            // only a url is not shown.
            GiftGroup(
                group.getInt("id"), group.getString("name"),
                group.getJsonNodeList("gifts").mapNotNull { parseGiftInfo(it) },
                if (banner.isNull || banner.getString("image").isNullOrEmpty()) null
                else GiftGroup.Banner(banner.getString("image"), banner.getString("url"), banner.getInt("urlType"))
            )
        }

    /**
     * Lucky gifts are ordinary gift objects with lucky set to true after parsing.
     */
    @JvmStatic
    fun parseLuckyGifts(json: JsonWrapper): List<GiftInfo> =
        json.getJsonNodeList("luckyGifts").mapNotNull { parseGiftInfo(it)?.apply { lucky = true } }

    @JvmStatic
    fun parseGiftInfo(json: JsonWrapper): GiftInfo? {
        // getInt with the default 0 makes a missing "giftId" count as 0, so gifts without a
        // positive id are rejected here.
        if (json.isNull || json.getInt("giftId", 0) <= 0) {
            return null
        }
        return GiftInfo().apply {
            giftId = json.getInt("giftId")
            name = json.getString("name")
            image = json.getString("image")
            price = json.getInt("price")
            exp = json.getInt("exp")
            giftType = LiveGiftType.valueOf(json.getInt("type"))
            payLevelLimit = json.getInt("payLevelLimit")
            firstTabOnly = json.getBoolean("firstTabOnly")
            roomOnly = json.getBoolean("roomOnly")
            activity = json.getBoolean("activity")
            hot = json.getBoolean("hot")
            world = json.getBoolean("world")
            eliminate = json.getBoolean("eliminate")
            guardian = json.getBoolean("guardian")
            silver = json.getBoolean("silver")
            // The effect file, the mp4 and the two md5 values are handed over together in one
            // call.
            setEffect(json.getString("effect"), json.getString("effectMd5"), json.getString("mp4"), json.getString("mp4Md5"))
        }
    }
}
