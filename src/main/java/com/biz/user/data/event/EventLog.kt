package com.biz.user.data.event

import libx.android.common.log.LibxBasicLog

/** The logger of the user's events (feed notices, tips). */
object EventLog : LibxBasicLog("EventLog")
