package com.live.pk.model

/** The PK dialog's match step. */
enum class PkMatchState {
    PREPARE,
    MATCHING,
    SUCCESS,
    FAIL
}
