/*
 * Holds the reply to an admin operation call: the icon and button text to show, plus a success
 * toast that may be null.
 */
package com.dalravik.core.repository.model

data class AdminOpCallRsp(
    val icon: String,
    val buttonText: String,
    val successToast: String?
) {
    override fun toString(): String {
        return "PTAdminOpCallRsp(icon=$icon, buttonText=$buttonText, successToast=$successToast)"
    }

    companion object
}
