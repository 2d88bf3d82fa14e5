package com.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Where a user's car is shown driving into the room as the user enters. */
class LiveCarJoinAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
