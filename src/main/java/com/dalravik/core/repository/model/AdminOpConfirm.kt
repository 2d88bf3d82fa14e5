/*
 * Pairs a title with content text; an AdminOpItem holds one, or null, as its opConfirm.
 */
package com.dalravik.core.repository.model

data class AdminOpConfirm(
    val title: String,
    val content: String
) {
    override fun toString(): String {
        return "PTAdminOpConfirm(title=$title, content=$content)"
    }

    companion object
}
