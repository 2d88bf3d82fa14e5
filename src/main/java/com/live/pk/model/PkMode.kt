package com.live.pk.model

/** How an anchor looks for a rival: a random match, a friend, a 2v2 team, or the configured PK. */
enum class PkMode {
    RANDOM,
    FRIEND,
    TEAM,
    CONFIG
}
