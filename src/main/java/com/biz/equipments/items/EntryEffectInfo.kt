/*
 * Holds an optional effect file and an integer type; toString lists both.
 */
package com.biz.equipments.items

data class EntryEffectInfo(
    val effectFile: String?, /*效果文件*/
    val type: Int
) {
    override fun toString(): String {
        return "EqmEntryEffectInfo(effectFile=$effectFile, type=$type)"
    }
}
