/*
 * Mutable flags attached to a PK context; animation defaults on, resume off.
 */
package com.live.pk.model

data class PkContextExt(
    var needShowAnim: Boolean = true,
    var isResume: Boolean = false
) {
    companion object
}
