/*
 * Parses a JSON string into a bottom floating operator entry. parse checks the text, builds the
 * object through sanitizeStyle, then copies grade, linkUrl and interactionType from the JSON onto
 * it. Any thrown exception is logged and yields null.
 */
package base.syncbox.model.live.opt

import android.text.TextUtils

import base.sys.utils.ValueUtils

import core.common.log.AppLog

import base.common.json.JsonWrapper

/**
 * 类似 star gathering 一样的 底部浮层运营模块
 */
class LiveMiniOperatorEntity private constructor(val style: Int) {

    var grade: Int = 0
    var linkUrl: String? = null
    var interactionType:Int = 0

    override fun toString(): String {
        return "LiveMiniOperatorForLiveGameEntity style=${style} grade=${grade} linkUrl=${linkUrl} interactionType=${interactionType}"
    }

    companion object {

        /**
         * Out-of-range styles fall back to 1, e.g. 0 or 6 become 1 while 3 stays 3.
         */
        private fun sanitizeStyle(style: Int): LiveMiniOperatorEntity {
            var style = style
            if (style < 1 || style > 5) {
                style = 1
            }
            return LiveMiniOperatorEntity(style)
        }

        @JvmStatic
        fun parse(content: String): LiveMiniOperatorEntity? {
            var liveStarGatheringEntity: LiveMiniOperatorEntity? = null
            try {
                if (!TextUtils.isEmpty(content) && ValueUtils.isValidString(content)) {
                    // A literal "null" body, in any letter case and with surrounding spaces or
                    // control characters, means no entry.
                    if ("null".equals(content.trim { it <= ' ' }, ignoreCase = true)) {
                        return liveStarGatheringEntity
                    }
                    AppLog.log("LiveStarGatheringEntity:" + content)
                    var wrapper = JsonWrapper(content)
                    // Text that does not parse as valid JSON returns null rather than a default
                    // entity.
                    if (!wrapper.isValid) {
                        return liveStarGatheringEntity
                    }
                    val styleInt: Int = wrapper.getInt("style")
                    liveStarGatheringEntity = sanitizeStyle(styleInt)
                    liveStarGatheringEntity.grade = wrapper.getInt("grade")
                    liveStarGatheringEntity.linkUrl = wrapper.getString("url")
                    liveStarGatheringEntity.interactionType = wrapper.getInt("interactionType")
                    return liveStarGatheringEntity
                }
            } catch (e: Throwable) {
                AppLog.error(e)
                return null
            }
            // Empty or rejected content reaches here with the variable still null.
            return liveStarGatheringEntity
        }
    }
}
