package base.syncbox.packet.av

import com.lanvalix.model.protobuf.PbImCommon
import core.common.stat.report.StatLogger

/**
 * A call's end, for the stats: the other side, the call's kind, how it ended (1 paid, 2 free, 3
 * begun) and its length.
 */
object AvEventReporter {

    @JvmStatic
    fun reportSenderEvent(oppositeUid: Long, callType: PbImCommon.CallType?, type: Int, duration: Long) {
        StatLogger.d("av_sender:uid=$oppositeUid,callType=$callType,type=$type,duration=$duration")
    }

    @JvmStatic
    fun reportReceiverEvent(oppositeUid: Long, callType: PbImCommon.CallType?, type: Int, duration: Long) {
        StatLogger.d("av_receiver:uid=$oppositeUid,callType=$callType,type=$type,duration=$duration")
    }
}
