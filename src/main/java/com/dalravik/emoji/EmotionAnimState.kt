package com.dalravik.emoji

/** Where the animation of an emotion or effect on a seat stands. */
enum class EmotionAnimState {
    PLAYING,
    SHOWING_RESULT,
    FINISHED,
}
