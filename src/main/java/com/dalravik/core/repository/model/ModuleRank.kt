/*
 * Holds the ranked users as a list of RankUser entries.
 */
package com.dalravik.core.repository.model

data class ModuleRank(
    val ptRankUser: List<RankUser>
) {
    override fun toString(): String {
        return "PTModuleRank(ptRankUser=$ptRankUser)"
    }

    companion object
}
