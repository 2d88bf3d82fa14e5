/*
 * Wraps a room's seat list and reads seats by index without throwing on a bad index.
 */
package com.dalravik.core.repository.model

data class ModuleSeat(
    val seatList: List<SeatInfo>
) {
    /**
     * Returns null for a negative or out-of-range index.
     */
    fun getSeat(index: Int): SeatInfo? {
        return seatList.getOrNull(index)
    }
    /**
     * Returns 0 when no seat exists at the index, for example index 5 on a three-seat list.
     */
    fun getSeatValue(index: Int): Long {
        return seatList.getOrNull(index)?.value ?: 0
    }

    override fun toString(): String {
        return "PTModuleSeat(seatList=$seatList)"
    }

    companion object
}
