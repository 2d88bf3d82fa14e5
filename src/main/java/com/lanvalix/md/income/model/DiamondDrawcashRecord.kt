package com.lanvalix.md.income.model

/**
 * A cash-out made: the diamonds given, the cash paid for them, when, and its state.
 */
class DiamondDrawcashRecord(
    val diamond: Long,
    val cash: Long,
    val currency: String,
    val time: Long,
    val status: DrawCashStatusType
)
