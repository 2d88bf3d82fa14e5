/*
 * Holds the state of one link-mic participant in a live room: who they are, their stream, noble
 * level, link status, seat, and whether their mic or camera was closed by the presenter or by
 * themselves. Name, avatar and stream id can change only through updateFrom, which merges in the
 * non-empty values of another entity. The status flags and the seat index are freely settable.
 */
package app.sytato.model

import android.text.TextUtils
import base.syncbox.model.live.linkmic.LiveLinkMicStatus
import com.biz.user.data.service.UserSessionService

class LiveSytaToEntity constructor(
    val linkUserUin: Long,
    linkUserName: String?,
    linkUserAvatar: String?,
    streamId: String?
) {
    /**
     * Leaves the avatar null; the third argument is the stream id.
     */
    constructor(uin: Long, name: String?, id: String?) : this(uin, name, null, id)

    var linkUserName = linkUserName
        private set

    var linkUserAvatar = linkUserAvatar
        private set

    var streamId = streamId
        private set

    //贵族等级
    var nobleLevel = 0

    //连麦状态
    var sytaToStatus = LiveLinkMicStatus.LINK_MIC_STATUS_WAITING

    //主播关闭掉该连麦人的mic
    var micClosedByPresenter = false;

    //自行关闭掉连麦人的mic
    var micClosedByLocal = false;

    //主播关闭掉该连麦人的camera
    var cameraClosedByPresenter = false;

    //自行关闭掉连麦人的camera
    var cameraClosedByLocal = false;

    //是否是连麦的发起人
    var linkPusher = false;

    //在连麦列表中的位置
    var seatIndex = -1;

    /**
     * True when this participant's uin equals the uid of the logged-in session.
     */
    fun getIsCurrentUser(): Boolean {
        return linkUserUin == UserSessionService.getUid();
    }

    fun getIsCameraClosed(): Boolean {
        // The camera counts as closed if either the participant or the presenter closed it.
        return cameraClosedByLocal || cameraClosedByPresenter;
    }

    /**
     * Null or empty values in the other entity never overwrite the current ones, so a partial
     * update keeps known fields; the uin, status flags and seat are not copied.
     */
    fun updateFrom(entity: LiveSytaToEntity) {
        if (!TextUtils.isEmpty(entity.linkUserName)) {
            linkUserName = entity.linkUserName;
        }
        if (!TextUtils.isEmpty(entity.linkUserAvatar)) {
            linkUserAvatar = entity.linkUserAvatar;
        }
        if (!TextUtils.isEmpty(entity.streamId)) {
            streamId = entity.streamId;
        }
    }

    override fun toString(): String {
        return "LiveSytaToEntity(linkUserUin=$linkUserUin, " +
                "linkUserName='$linkUserName', " +
                "linkUserAvatar=$linkUserAvatar, " +
                "streamId='$streamId', " +
                "nobleLevel=$nobleLevel, " +
                "sytaToStatus=$sytaToStatus, " +
                "micClosedByPresenter=$micClosedByPresenter, " +
                "micClosedByLocal=$micClosedByLocal, " +
                "cameraClosedByPresenter=$cameraClosedByPresenter, " +
                "cameraClosedByLocal=$cameraClosedByLocal, " +
                "isLinkPusher=$linkPusher)"
    }
}
