/*
 * Holds one beauty setting as a type key and a float value, plus an optional display name, and
 * prints all three in toString for logging.
 */
package com.live.bottommenu.beauty.entity

import libx.android.common.CommonLog

class BeautyEntity(
    var beautyType: String,
    var beautyValue: Float
) {
    var beautyName:String?=null
        get() {
            val name = try {
                field
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            }
            // Callers never get null here, because an unset name reads back as an empty string.
            return name.orEmpty()
        }

    override fun toString(): String {
        return "BeautyEntity{" +
                "beautyType='" + beautyType +
                ", beautyValue='" + beautyValue +
                ", beautyName='" + beautyName+
                '}'
    }


}
