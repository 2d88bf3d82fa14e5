package com.live.pk.model

/** How a user's prophecy bets ended; value is its number on the wire. */
enum class PkProphecyResult(val value: Int) {
    UNKNOWN(0),
    WIN(1),
    LOSE(2);

    companion object {
        fun parse(value: Int): PkProphecyResult = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
