/*
 * Builds the calls' stat log lines: trackEvent joins the event name and already formatted
 * key=value strings with spaces and hands the line to StatLogger. The nested objects only return
 * such parameter strings, and sendEvent, reportClick, reportRecharge, report and onEvent pass
 * straight through to trackEvent.
 */
package base.sys.stat.utils.live

import com.lanvalix.model.protobuf.PbImCommon
import core.common.stat.report.StatLogger

/**
 * The calls' events: each is written to the stat log as its name and its parameters (key=value).
 */
object LiveStatUtil {

    /**
     * Video uses the number of CallType.Live and audio that of CallType.Audio; the video and audio
     * methods of the other objects return these same strings.
     */
    object CallTypeStat {
        @JvmStatic
        fun video() = "call_type=${PbImCommon.CallType.Live.number}"

        @JvmStatic
        fun audio() = "call_type=${PbImCommon.CallType.Audio.number}"
    }

    object CallParam {
        @JvmStatic
        fun video() = CallTypeStat.video()

        @JvmStatic
        fun audio() = CallTypeStat.audio()
    }

    object CallKind {
        @JvmStatic
        fun video() = CallTypeStat.video()

        @JvmStatic
        fun audio() = CallTypeStat.audio()
    }

    object RechargeFrom {
        @JvmStatic
        fun callPage() = "from=call_page"

        @JvmStatic
        fun avMatch() = "from=av_match"
    }

    /** Which side of the call the event is from. */
    object Entry {
        @JvmStatic
        fun callee() = "entry=callee"

        @JvmStatic
        fun caller() = "entry=caller"
    }

    object LikeFrom {
        @JvmStatic
        fun endPage() = "from=end_page"
    }

    object Source {
        @JvmStatic
        fun value() = "source=match"

        @JvmStatic
        fun video() = CallTypeStat.video()

        @JvmStatic
        fun audio() = CallTypeStat.audio()
    }

    @JvmStatic
    fun trackEvent(event: String, vararg params: String) {
        // E.g. trackEvent("e", "entry=caller", "source=match") logs "e entry=caller source=match";
        // with no params only the event name is logged.
        StatLogger.d(listOf(event, *params).joinToString(" "))
    }

    @JvmStatic
    fun sendEvent(event: String, vararg params: String) = trackEvent(event, *params)

    /** The channel of a call (its kind), as the recharge events name it. */
    object channelType {
        @JvmStatic
        fun liveCode() = CallTypeStat.video()

        @JvmStatic
        fun voiceCode() = CallTypeStat.audio()
    }

    object source {
        @JvmStatic
        fun caller() = Entry.caller()
    }

    @JvmStatic
    fun reportClick(event: String) = trackEvent(event)

    @JvmStatic
    fun reportRecharge(event: String, vararg params: String) = trackEvent(event, *params)

    @JvmStatic
    fun report(event: String, vararg params: String) = trackEvent(event, *params)

    @JvmStatic
    fun onEvent(event: String, vararg params: String) = trackEvent(event, *params)

    /**
     * callType is written as the number given, and from goes in as is, so it has to be a whole
     * pair such as LikeFrom.endPage().
     */
    @JvmStatic
    fun trackLike(callType: Int, from: String, sessionId: String) {
        trackEvent("k_av_like", "call_type=$callType", from, "session=$sessionId")
    }
}
