/*
 * Pairs a prophecy status with its duration; the companion object is empty.
 */
package com.live.pk.model

data class PkProphecyInfo(
    val prophecyStatus: PkProphecyStatus,
    val prophecyDuration: Int,
) {
    companion object
}
