/*
 * Describes one admin operation entry: its numeric id, icon, button text, enabled flag and an
 * optional AdminOpConfirm.
 */
package com.dalravik.core.repository.model

data class AdminOpItem(
    val opId: Int,
    val icon: String,
    val buttonText: String,
    val enabled: Boolean,
    val opConfirm: AdminOpConfirm?
) {
    override fun toString(): String {
        return "PTAdminOpItem(opId=$opId, icon=$icon, buttonText=$buttonText, enabled=$enabled, opConfirm=$opConfirm)"
    }

    companion object
}
