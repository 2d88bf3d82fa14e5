package com.live.pk.model

/** A PK battle between two rooms (NORMAL) or two teams of two (TEAM); value is its number on the wire. */
enum class PkType(val value: Int) {
    NORMAL(1),
    TEAM(2);

    companion object {
        fun parse(value: Int): PkType = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
