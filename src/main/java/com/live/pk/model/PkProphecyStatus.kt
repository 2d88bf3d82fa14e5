package com.live.pk.model

/** A prophecy (guessing) PK's betting phase; value is its number on the wire. */
enum class PkProphecyStatus(val value: Int) {
    UNKNOWN(0),
    PROPHECY_ING(1),
    PROPHECY_STOP(2);

    companion object {
        fun parse(value: Int): PkProphecyStatus = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
