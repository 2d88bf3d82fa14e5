/*
 * Wraps a single guide text for prophecy PK.
 */
package com.live.pk.model

/**
 * text is non-null, so readers need no null check.
 */
data class PKPredictGuideMsg(
    val text: String                          // 提示文案
)
