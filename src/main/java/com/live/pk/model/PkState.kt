package com.live.pk.model

/** Where a room's PK stands: none, counting down to start, battling, punishing (timed or until it ends), offering another round. */
enum class PkState {
    NORMAL,
    PK_TIMING,
    PKING,
    PUNISHING_TIMING,
    PUNISH_FOREVER,
    SHOW_AGAIN
}
