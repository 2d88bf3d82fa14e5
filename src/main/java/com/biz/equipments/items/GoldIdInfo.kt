/*
 * Wraps one optional content string; toString prefixes it EqmGoldIdInfo.
 */
package com.biz.equipments.items

data class GoldIdInfo(val content: String?) {

    override fun toString(): String {
        return "EqmGoldIdInfo(content=$content)"
    }
}
