/*
 * Turns a JSON banner array into LiveBannerEntity items, keeping only entries with a non-empty
 * image fid; parseAllBanners passes limit 0 to parseBanners, which means no cap.
 */
package base.syncbox.model.live.opt

import base.common.json.JsonWrapper

/**
 * 解析所有Banner，不限制数量
 * @param wrapper 包含banner数据的JsonWrapper
 * @return 返回有效的Banner实体列表
 */
fun parseAllBanners(wrapper: JsonWrapper?): List<LiveBannerEntity> {
    return parseBanners(wrapper, 0)
}

/**
 * 解析Banner数据
 * @param wrapper 包含banner数据的JsonWrapper
 * @param limit 限制解析的Banner数量，小于等于0时不限制
 * @return 返回有效的Banner实体列表
 */
fun parseBanners(wrapper: JsonWrapper?, limit: Int): List<LiveBannerEntity> {
    val result = mutableListOf<LiveBannerEntity>()

    // A null wrapper returns the empty list at once.
    val list = wrapper?.jsonArrayListJson ?: return result

    for (json in list) {
        val id: String = json.getString("id")
        val bannerFid: String = json.getString("imageFid")
        val url: String = json.getString("url")

        if (bannerFid.isNotEmpty()) {
            result.add(LiveBannerEntity(id, bannerFid, url))
        }

        // 达到限制数量时提前返回
        if (limit > 0 && result.size >= limit) {
            return result
        }
    }
    return result
}
