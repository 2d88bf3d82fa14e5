package com.live.pk.model

/** Why a PK invitation or match failed. */
enum class PkFailType {
    TIME_OUT,
    REFUSED,
    UNSUPPORTED
}
