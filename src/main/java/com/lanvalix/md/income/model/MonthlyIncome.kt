package com.lanvalix.md.income.model

/**
 * The diamonds earned in one month (or in total), by source.
 */
class MonthlyIncome(
    val month: String,
    val monthText: String,
    val diamonds: Long,
    val salary: Long,
    val liveIncome: Long,
    val rewardIncome: Long,
    val otherIncome: Long,
    val sytaToGiftIncome: Long,
    val chatIncome: Long,
    val guardianIncome: Long,
    val superWinnerIncome: Long,
    val silverCoin: Long,
    val goldenHeart: Long,
    val chatRevenue: Long,
    val voiceVideoRevenue: Long,
    val isShowSilverCoinLevel: Boolean,
    val isShowGoldenHeartLevel: Boolean,
    val isShowChatRevenue: Boolean,
    val isShowVoiceVideoRevenue: Boolean,
    val isShowDetail: Boolean
)
