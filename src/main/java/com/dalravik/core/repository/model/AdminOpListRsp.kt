/*
 * Wraps the list of AdminOpItem entries; the list itself is never null, though it may be empty.
 */
package com.dalravik.core.repository.model

data class AdminOpListRsp(
    val opItems: List<AdminOpItem>
) {
    override fun toString(): String {
        return "PTAdminOpListRsp(opItems=$opItems)"
    }

    companion object
}
