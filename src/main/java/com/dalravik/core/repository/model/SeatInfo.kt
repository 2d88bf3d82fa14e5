package com.dalravik.core.repository.model

/** One seat of a party room; value is what the seat has gathered. */
data class SeatInfo(val index: Int, val value: Long)
