/*
 * Describes one filter by a required name and strength level, plus an optional file id and label.
 * Both optional fields read back as empty strings when unset, and toString gathers all four
 * fields.
 */
package com.live.bottommenu.beauty.entity

import libx.android.common.CommonLog

class FilterEntity {

    var filterName: String
    var filterFid: String? = null
        get() {
            val fid = try {
                field
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            }
            // An unset fid comes back as an empty string, so callers can compare or concatenate it
            // without a null check. The label getter below follows the same rule.
            return fid.orEmpty()
        }
    var filterLevel: Float
    var filterLabel:String? = null
        get() {
            val label = try {
                field
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            }
            return label.orEmpty()
        }

    constructor(filterName: String, filterLevel: Float) {
        this.filterName = filterName
        this.filterLevel = filterLevel
    }

    override fun toString(): String {
        return "FilterEntity{" +
                "filterName='" + filterName +
                ", filterLevel='" + filterLevel +
                ", filterLabel='" + filterLabel+
                ", filterFid='" + filterFid+
                '}'
    }
}
