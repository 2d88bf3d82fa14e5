package logging.biz.feed

import libx.android.common.log.LibxBasicLog

/** The feed screens' log. */
object FeedLog : LibxBasicLog("FeedLog")
