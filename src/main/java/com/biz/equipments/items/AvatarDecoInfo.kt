/*
 * Holds an optional effect file and description, either of which may be null.
 */
package com.biz.equipments.items

data class AvatarDecoInfo(
    val effectFile: String?,
    val desc: String?
) {
    override fun toString(): String {
        return "EqmAvatarDecoInfo(effectFile=$effectFile, desc=$desc)"
    }
}
