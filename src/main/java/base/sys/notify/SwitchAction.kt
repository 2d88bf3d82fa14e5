package base.sys.notify

/**
 * The user's on/off settings, by the key the server knows them under; [defaultOn] until set.
 */
enum class SwitchAction(val key: String, val defaultOn: Boolean) {
    LIVE_START_PUSH("live_start_push", true),
    INVISIBLE("invisible", false),
    INVISIBLE_VISIT("invisible_visit", false),
    SOUND("sound", true),
    VIBRATE("vibrate", true),
    STRANGER_ALERT("stranger_alert", true),
    FEED_NEW_CREATE("feed_new_create", true),
    FEED_LIKE("feed_like", true),
    FEED_COMMENT("feed_comment", true),
    PROFILE_LIKE("profile_like", true),
    PROFILE_MUTUALLY_LIKE("profile_mutually_like", true),
    VISITOR("visitor", true),
    FOLLOWER("follower", true),
    LOGIN_PROTECT("login_protect", false);

    companion object {
        /** The server's value of a switch: 1 on, 2 off. */
        @JvmStatic
        fun switchToInt(on: Boolean): Int = if (on) 1 else 2
    }
}
