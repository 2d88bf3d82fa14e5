/*
 * Keeps a live room's multi-seat mic link in sync with server notifications. handleMultiLinkNotify
 * compares each new MultiLinkInfo with the previous one seat by seat, then adds, removes or
 * refreshes members. Seat views are created on demand by getOrCreateLinkView and cached in
 * linkViews by uin. Linked users are tracked in sytaToUsers by uin, and every insert into or
 * removal from that map posts LINK_LINKED_INVITE_UPDATE with the current uin list. A stream starts
 * playing either when its member arrives and the stream is already known, or later through
 * handleStartPlayMultiLinkStream. Hang-up, mic/camera and gift events are routed to the matching
 * view, the stream manager or the proxy.
 */
package com.live.linkmic

import android.text.TextUtils
import android.view.ViewGroup
import core.net.link.api.MedalLinkApi
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.net.minisock.handler.LiveSytaToCtlMicHandler
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.linkmic.HungUpCallNotify
import base.syncbox.model.live.linkmic.LiveCallCloseMode
import base.syncbox.model.live.linkmic.LinkMicInfo
import base.syncbox.model.live.linkmic.LinkMicMember
import base.syncbox.model.live.linkmic.LinkRoomNotify
import base.syncbox.model.live.linkmic.LinkMicStateNty
import base.syncbox.model.live.linkmic.MicCameraStatus
import base.syncbox.model.live.linkmic.MultiLinkInfo
import base.syncbox.model.live.user.LinkMicUserInfo
import com.live.common.ui.dialog.LiveContributionBoardDialog
import com.live.event.LinkEvent
import com.live.event.LiveEvent
import com.live.linkmic.dialog.SytaToUsersDialog
import com.live.linkmic.model.LinkMicUser
import com.live.linkmic.listener.LinkCountChangeListener
import com.live.linkmic.event.LinkUserStatusEvent
import com.live.linkmic.view.LiveSytaToVideoView
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.LiveStreamInfo
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.LiveRoomListener
import com.live.util.LiveLogger
import com.lanvalix.event.bus.EventBus
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.md.dialog.DialogHelper
import com.lanvalix.md.dialog.ToastUtils
import event.bus.annotation.EventSubscribe
import resources.app.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Base helper for linked-mic handling. Subclasses pass the room listener as proxy, which supplies
 * the link container and room-level callbacks. It also receives link count changes through
 * onLinkCountChanged.
 */
abstract class LinkBaseBizHelper<T : LiveRoomListener>(proxy: T) : BaseLiveBizHelperImpl<T>(proxy), LinkCountChangeListener {
    /**
     * Decides whether updateMultiLinkRoom forwards seat-0 data to the proxy. It is set only
     * through setLinkOpened and cleared by reset.
     */
    private var linkOpened = false
    private var linkRoomInfo: LinkMicInfo? = null

    /**
     * The last applied link snapshot, which the next notify is compared against. It is volatile
     * because getLinkViewByUin and handleStartPlayMultiLinkStream read it without taking linkLock.
     */
    @Volatile
    @JvmField
    protected var multiLinkInfo: MultiLinkInfo? = null
    /**
     * Keyed by user uin, not by seat. Entries are added only in getOrCreateLinkView and removed in
     * removeMultiLinkView and releaseAllLinkVideoViews.
     */
    @JvmField
    protected var linkViews = HashMap<Long, LiveSytaToVideoView>()
    /**
     * Room id and member list taken from seat 0 of the latest notify, as stored by
     * updateMultiLinkRoom.
     */
    private var multiLinkRoomId = 0L
    private var linkMembers: List<LinkMicUserInfo>? = null
    /**
     * Concurrent map of linked users keyed by uin, so readers can iterate while notifications
     * change it.
     */
    private val sytaToUsers = ConcurrentHashMap<Long, LinkMicUser>()
    /**
     * Makes the check-then-insert in getOrCreateLinkView atomic.
     */
    private val viewLock: Lock = ReentrantLock()
    /**
     * Serialises handleMultiLinkNotify so two snapshots are never compared against the same old
     * state at once.
     */
    private val linkLock: Lock = ReentrantLock()

    /**
     * If the leaving member is the current user, stops the own outgoing link. Otherwise it stops
     * playback of the stream held by the view at that seat. In both cases the user is then dropped
     * from sytaToUsers. The cached view stays in linkViews.
     */
    private fun removeLinkMember(member: LinkMicMember) {
        if (member.uin() == ProfileSourceHelper.getMeUid()) {
            LiveLogger.log("SytaTo", "removeLinkMember:handleStopPushForAudience:uin=${member.uin()}")
            LiveRoomService.getLinkAudienceHelper()?.stopSytaTo("removeLinkMember")
        } else {
            // Looks the view up through the container by seat index, not through linkViews, so it
            // finds whatever view is at the seat the old member held.
            val view = getLinkViewByIndex(member.index())
            val oldEntity = view?.getSytaToEntity()
            if (oldEntity != null) {
                LiveLogger.log("SytaTo", "removeLinkMember:handleStopPlayForStreamId:uin=${member.uin()}")
                LiveRoomService.handleStopPlay("removeLinkMember", oldEntity.uin(), oldEntity.streamId())
            }
        }

        removeLinkedInvite(member.uin())
    }

    /**
     * Pushes per-seat data onto an existing view: extraLong as the diamond count, the mic and
     * camera mute flags, and contributors. If no view sits at that seat, nothing happens.
     */
    private fun updateLinkMemberView(member: LinkMicMember) {
        getLinkViewByIndex(member.index())?.run {
            setDiamondCount(member.extraLong())
            // The last argument is false: this status comes from the member list, not from the
            // current user's own action.
            updateLinkUserStatus(LinkUserStatusEvent(member.uin(), member.micMuted(), member.cameraMuted(), false), "list")
            setContributors(member.contributors())
        }
    }

    /**
     * The whole body runs inside the stream manager's run block, so a missing stream manager or a
     * member who is the current user skips everything. return@run leaves only that block.
     */
    private fun addLinkMember(member: LinkMicMember) {
        LiveRoomService.getStreamManager()?.run {
            if (member.uin() == ProfileSourceHelper.getMeUid()) {
                //目标是自己
                return@run
            }

            val index = member.index()
            // Returns null when no view is cached for the uin and the index is outside 1..8, or
            // when the container or activity is missing. That case is logged as a wrong seat.
            val linkView = getOrCreateLinkView(member.uin(), index)
            if (linkView == null) {
                LiveLogger.log("SytaTo", "addLinkMember：连麦者：uin=${member.uin()}，麦序错误：index=$index")
                return@run
            }

            LiveLogger.log(
                "SytaTo",
                "addLinkMember：uin=${member.uin()},streamId=${member.streamId()},nickname=${member.nickname()}"
            )

            // A view that already has an entity only gets its state refreshed. A fresh view gets a
            // new LinkMicUser, which is registered in sytaToUsers and shown as loading.
            val oldEntity = linkView.getSytaToEntity()
            if (oldEntity == null) {
                LiveLogger.log("SytaTo", "addLinkMember：setSytaToEntity")
                val linkEntity = LinkMicUser(member.uin(), member.nickname(), member.avatar(), member.streamId())
                linkView.setSytaToEntity(linkEntity, true)
                linkEntity.setState(member.state())
                linkView.updateDecoration()
                addLinkedUser(member.uin(), linkEntity)
                linkView.setLiveSytaToLoadingVideo()

                // Playback starts here only if the stream engine already reported this stream.
                // Otherwise handleStartPlayMultiLinkStream starts it when the stream arrives.
                if (null != LiveRoomService.getStreamInfo(member.streamId())) {
                    LiveLogger.log("SytaTo", "addLinkMember:连麦者列表回来，发现即构存在该流，开始播放：${member.streamId()}")
                    startPlayStream(member.streamId(), linkView.videoView, false)
                }
            } else {
                oldEntity.setState(member.state())
                linkView.updateDecoration()
            }

        }
    }

    /**
     * Hook called after each applied notify, once multiLinkInfo has been replaced.
     */
    open fun onMultiLinkUpdated() {}
    open fun onSytaToEntityUpdated(sytaToEntity: LinkMicUser) {}

    fun showContributionBoard(uin: Long) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
            LiveContributionBoardDialog.showDialog(activity, 1, uin, LiveLinkState.getRoomId())
        }
    }

    fun showSytaToUsersDialog(isAnchor: Boolean) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
            val dialog = SytaToUsersDialog()
            dialog.setMicLinkedUsers(sytaToUserList, isAnchor)
            dialog.show(activity, "LiveMicLink")
        }
    }

    /**
     * A copy of the values, so callers can iterate it while the map changes.
     */
    val sytaToUserList: List<LinkMicUser>
        get() = sytaToUsers.values.toList()

    /**
     * Does nothing while the link is inactive. Otherwise it stops each cached view's stream,
     * empties linkViews and clears the container. sytaToUsers is left untouched.
     */
    fun releaseAllLinkVideoViews() {
        if (!LiveLinkState.isLinkActive()) {
            return
        }

        LiveLogger.log("SytaTo", "releaseAllLinkVideoView")

        val iter = linkViews.iterator()
        while (iter.hasNext()) {
            val item = iter.next()
            val entity = item.value.getSytaToEntity()
            if (entity != null) {
                val streamId = entity.streamId()
                if (streamId != null) {
                    LiveRoomService.getStreamManager()?.stopPlayStream(streamId)
                }
            }
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // the map.
            iter.remove()
        }
        updateLinkContainer(false)

        // The message proxy stays visible only if the link is paused, not ended.
        LiveRoomService.getMsgHelper()?.setProxyVisible(LiveLinkState.isLinkPaused())
    }

    fun updateLinkContainer(visible: Boolean) {
        proxy.getSytaToContainer()?.removeAllLinkViews(visible)
    }

    /**
     * 移除连麦邀请用户
     *
     * @param uin 用户Uin
     */
    fun removeLinkedInvite(uin: Long) {
        // The event is posted only when an entry was actually removed. Empty ids and unknown users
        // are ignored.
        if (!ObjectUtils.isEmptyId(uin) && sytaToUsers.containsKey(uin)) {
            sytaToUsers.remove(uin)

            val uinList = linkedUinList
            LinkEvent.postWithUserIds(LinkEvent.LinkEventType.LINK_LINKED_INVITE_UPDATE, uinList)
        }
    }

    /**
     * 移除多人连麦中的连麦view
     *
     * @param uin 用户Uin
     */
    fun removeMultiLinkView(uin: Long) {
        if (ObjectUtils.isEmptyId(uin)) {
            return
        }

        // Index -1 is outside 1..8, so this call never creates a view. It only returns one that is
        // already cached for the uin.
        getOrCreateLinkView(uin, -1)?.let {
            proxy.getSytaToContainer()?.removeLinkView(it)
        }
        linkViews.remove(uin)

        LiveLogger.log("SytaTo", "removeMultiLinkView:uin$uin")
    }

    fun setLinkRoomInfo(linkRoomInfo: LinkMicInfo?) {
        this.linkRoomInfo = linkRoomInfo
    }

    fun getLinkRoomInfo(): LinkMicInfo? {
        return linkRoomInfo
    }

    fun setLinkOpened(opened: Boolean) {
        this.linkOpened = opened
    }

    /**
     * 显示申请邀请对话框
     *
     * @param applicantId   请求连麦者ID
     * @param applicantName 请求连麦者名称
     * @param applicantAvatar   请求连麦者头像
     */
    fun showLinkInviteDialog(applicantId: Long, applicantName: String?, applicantAvatar: String?) {
        LiveRoomService.getCommonHelper()?.getActivity()?.let { activity ->
            DialogHelper.showLinkApplyDialog(activity, applicantId, applicantName, applicantAvatar, LiveRoomService.isAnchor())
        }
    }

    /**
     * 停止所有连麦流
     */
    fun stopAllLinkStreams() {
        val members = sytaToUserList
        if (ObjectUtils.isEmptyList(members)) {
            return
        }

        for (info in members) {
            if (info.isPending() || TextUtils.isEmpty(info.streamId())) {
                continue
            }

            LiveRoomService.getStreamManager()?.stopPlayStream(info.streamId())
        }
    }

    /**
     * The values are always stored, but they reach the proxy only while linkOpened is true.
     * Otherwise they wait for getLinkMembers and getMultiLinkRoomId.
     */
    fun updateMultiLinkRoom(roomId: Long, userList: List<LinkMicUserInfo>?, diamondClosed: Boolean?) {
        multiLinkRoomId = roomId
        linkMembers = userList

        if (linkOpened) {
            proxy.updateAnchorSquare(roomId, userList, diamondClosed)
        }
    }

    /**
     * Ignored while the link is paused. A start with status 1 resets the PK helpers and refreshes
     * the message proxy. A stop with status 0 only refreshes the proxy. Any other start/status
     * combination does nothing.
     */
    override fun onLinkCountChanged(start: Boolean, status: Int) {
        if (LiveLinkState.isLinkPaused()) {
            return
        }

        if (start) {
            if (1 == status) {
                LiveLogger.log("SytaTo", "连麦状态开始")
                LiveRoomService.getPkAnchorHelper()?.onPkAgainPrepare()
                LiveRoomService.getPkAnchorHelper()?.refreshPkStateDialog()
                LiveRoomService.getPkBaseHelper()?.resetPkLevel()

                LiveRoomService.getMsgHelper()?.refreshProxy()
            }

            return
        }

        if (0 == status) {
            LiveLogger.log("SytaTo", "连麦状态结束")
            LiveRoomService.getMsgHelper()?.refreshProxy()
        }
    }

    /**
     * The first add for a uin stores the entity and posts the updated uin list. A later add keeps
     * the stored instance, merges sytaToEntity into it and posts nothing.
     */
    fun addLinkedUser(uin: Long, sytaToEntity: LinkMicUser?) {
        if (ObjectUtils.isEmptyId(uin) || sytaToEntity == null) {
            return
        }

        if (!sytaToUsers.containsKey(uin)) {
            sytaToUsers[uin] = sytaToEntity

            val uinList = linkedUinList
            LinkEvent.postWithUserIds(LinkEvent.LinkEventType.LINK_LINKED_INVITE_UPDATE, uinList)
            return
        }

        val oldUser = sytaToUsers[uin]
        oldUser?.mergeFrom(sytaToEntity) //更新连麦者信息
    }

    /**
     * 获取连麦用户Uin列表
     *
     * @return 连麦用户Uin列表
     */
    protected val linkedUinList: MutableList<Long>
        get() {
            val items = sytaToUsers.values
            val uinList: MutableList<Long> = ArrayList(sytaToUsers.size)
            for (item in items) {
                uinList.add(item.uin())
            }
            return uinList
        }

    protected fun getSytaToUsers(): ConcurrentHashMap<Long, LinkMicUser> {
        return sytaToUsers
    }

    /**
     * 根据麦序获取连麦视图
     *
     * @param linkedIndex 麦序
     * @return 连麦视图
     */
    fun getLinkViewByIndex(linkedIndex: Int): LiveSytaToVideoView? {
        return proxy.getSytaToContainer()?.findLinkViewByIndex(linkedIndex)
    }

    /**
     * 根据UIN获取连麦视图
     *
     * @param targetUin 目标UIN
     * @return 连麦视图
     */
    fun getLinkViewByUin(targetUin: Long): LiveSytaToVideoView? {
        // Without a snapshot there is no uin-to-seat mapping, so the result is null.
        multiLinkInfo?.let {
            return getLinkViewByIndex(it.getIndexByUin(targetUin))
        }
        return null
    }

    fun getMultiLinkInfo(): MultiLinkInfo? {
        return multiLinkInfo
    }

    fun getSytaToUser(uin: Long): LinkMicUser? {
        return sytaToUsers[uin]
    }

    /**
     * Only on re-entry, the members from the enter response are replayed as a notify. The diff
     * then runs against whatever snapshot is still held.
     */
    override fun onEnterLiveRoomSuccess(isReEnter: Boolean, enterRoomRsp: LiveEnterRoomRsp) {
        super.onEnterLiveRoomSuccess(isReEnter, enterRoomRsp)
        if (isReEnter) {
            handleMultiLinkNotify(
                enterRoomRsp.sytaToMembers,
                "${if (LiveRoomService.isAnchor()) "主播" else "观众"}重进直播间"
            )
        }
    }

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        // Stops the streams and drops the link views when the room goes away. This only happens
        // while the link is active.
        releaseAllLinkVideoViews()
    }

    /**
     * 更新连麦房间信息
     *
     * @param linkRoomNty 连麦房间状态通知
     */
    fun updateLinkRoomInfo(linkRoomNty: LinkRoomNotify?) {
        // A null notify clears the stored room info before the background refresh.
        linkRoomInfo = linkRoomNty?.info
        proxy.refreshBackground()
    }

    /**
     * 处理礼物飞屏事件
     * @param event 礼物飞屏事件
     * 该方法仅做分发
     */
    fun handleLinkEvent(event: LiveEvent) {
        //判断是否需要局限于连麦
        if (!event.isGlobal) {
            //不是全局的礼物，按用户选择连麦视图
            val linkView = linkViews[event.userId]
            linkView?.showGiftFling(event)
        } else {
            //全局礼物分发到房间层去显示
            if (LiveLinkState.isLinkAvailable()) {
                proxy.onLiveEvent(event)
            }
        }
    }

    /**
     * 处理通知挂断电话事件
     * @param hungUpCallNty 挂断通知
     */
    fun handleHungUpCallNotify(hungUpCallNty: HungUpCallNotify) {
        // Notifications about users not in sytaToUsers are ignored entirely.
        if (!isLinkedUser(hungUpCallNty.uin)) {
            return
        }

        // The close mode only picks the UI shown. The presenter toast appears only when the notify
        // is for the presenter. Admin closes show a dialog with the reason.
        when (hungUpCallNty.closeMode) {
            LiveCallCloseMode.CLOSE_FOR_PRESENTER -> {
                if (hungUpCallNty.isPresenter()) {
                    ToastUtils.showToast(R.string.string_anchor_hangup_call)
                }
            }

            LiveCallCloseMode.CLOSE_FOR_SYS_ADMIN -> {
                LiveRoomService.getCommonHelper()?.getActivity()?.let {
                    DialogHelper.showAdminCloseLinkDialog(it, hungUpCallNty.reason, hungUpCallNty.isPresenter())
                }
            }

            else -> {}
        }

        // The presenter flag decides the cleanup: it ends the local audience link, or it stops
        // playing that user's stream.
        if (hungUpCallNty.isPresenter()) {
            LiveRoomService.getLinkAudienceHelper()?.stopSytaTo("handleHungUpCallNty")
        } else {
            LiveRoomService.handleStopPlay("handleHungUpCallNty", hungUpCallNty.uin, hungUpCallNty.streamId)
        }
    }

    /**
     * 判断用户Uin是否是连麦用户
     *
     * @param targetUin 待判断的用户Uin
     * @return 是否是连麦用户
     */
    fun isLinkedUser(targetUin: Long): Boolean {
        return sytaToUsers.containsKey(targetUin)
    }

    fun isLinkOpened(): Boolean {
        return linkOpened
    }

    /**
     * Clears link state and linked users, but not linkViews, the container or linkRoomInfo. Views
     * are released separately by releaseAllLinkVideoViews.
     */
    public override fun reset() {
        multiLinkInfo = null
        linkOpened = false
        sytaToUsers.clear()
        multiLinkRoomId = 0
        linkMembers = null
    }

    /**
     * 处理挂断连麦Output输出类
     * @param outputString 连麦相关信息
     */
    fun handleHungUpLink(outputString: String?) {
        LiveLogger.log("SytaTo", "handleHungUpLink:$outputString;isPresenter:${LiveRoomService.isAnchor()}")

        // On the anchor side, the JSON must carry a non-empty uid and streamId, otherwise nothing
        // happens. Then the server hang-up is sent, playback stops and the user is removed, in
        // that order. The audience side simply ends its own link.
        if (LiveRoomService.isAnchor()) {
            //主播端
            if (TextUtils.isEmpty(outputString)) {
                return
            }

            val sourceMap = JsonWrapper(outputString)
            val uin = sourceMap.getLong("uid")
            val streamId = sourceMap.get("streamId")
            if (ObjectUtils.isEmptyId(uin) || TextUtils.isEmpty(streamId)) {
                return
            }

            MedalLinkApi.hangUpLink(LiveRoomService.getPageTag(), LiveLinkState.getRoomId(), uin, streamId, true)
            LiveRoomService.handleStopPlay("handleHungUpLink", uin, streamId)
            removeLinkedInvite(uin)
        } else {
            LiveRoomService.getLinkAudienceHelper()?.stopSytaTo("handleHungUpLink")
        }
    }

    /**
     * 处理连麦通知
     * @param multiInfo 连麦信息
     * @param from 通知来源
     */
    fun handleMultiLinkNotify(multiInfo: MultiLinkInfo?, from: String) {
        LiveLogger.log("SytaTo", "多人连麦通知(from:$from)：$multiInfo")
        // The lock is taken before the null check, so each exit path below releases it explicitly.
        linkLock.lock()

        if (null == multiInfo) {
            linkLock.unlock()
            return
        }

        val oldInfo = multiLinkInfo
        // Compares seats 1..8. Example: old seat 3 holds uin 100 and new seat 3 holds uin 200, so
        // 100 is removed, 200 is added and the view is refreshed. The same uin on both sides only
        // refreshes. A now-empty seat that was filled is removed.
        for (i in 1..8) {
            val newMember = multiInfo.getMember(i)
            val oldMember = oldInfo?.getMember(i)

            if (newMember != null && !newMember.isEmpty()) {
                if (oldMember == null || oldMember.isEmpty()) {
                    addLinkMember(newMember)
                } else if (oldMember.uin() != newMember.uin()) {
                    removeLinkMember(oldMember)
                    addLinkMember(newMember)
                }

                updateLinkMemberView(newMember)
            } else if (oldMember != null && !oldMember.isEmpty()) {
                removeLinkMember(oldMember)
            }
        }

        // Replaced only after the loop, because the comparison above reads oldInfo.
        multiLinkInfo = multiInfo
        // Seat 0 carries room-level data: extraLong as the room id, contributors as the user list
        // and cameraMuted as the diamondClosed flag.
        multiInfo.getMember(0)?.let { member ->
            updateMultiLinkRoom(member.extraLong(), member.contributors(), member.cameraMuted())
        }

        onMultiLinkUpdated()

        //连麦自动模式且连麦未打开，进入连麦打开模式
        if (LiveLinkState.isAutoLinkEnabled() && !linkOpened) {
            proxy.setLinkOpenedState(true)
        }

        linkLock.unlock()
    }

    /**
     * 接收到摄像头/麦克风状态状态直播
     *
     * @param nty 摄像头/麦克风通知
     */
    fun handleMicCameraStatusNotify(nty: LinkMicStateNty) {
        LiveLogger.log("SytaTo", "收到麦克风/摄像头状态改变通知：$nty")

        // Applies only to the current user's own view, found by uin through the snapshot. A null
        // status leaves that device alone. The mic stays muted while the entity reports
        // isMicLocked, even if the notify unmutes it.
        val entity = getLinkViewByUin(ProfileSourceHelper.getMeUid())?.getSytaToEntity()
        entity?.run {
            nty.micStatus()?.let {
                LiveRoomService.getStreamManager()?.setMicMuted(it || isMicLocked())
            }
            nty.cameraStatus()?.let {
                LiveRoomService.getStreamManager()?.setCameraMuted(it)
            }
        }
    }

    /**
     * 处理即构回来开始播放的流(多人连麦)
     * @param streamInfo 流
     * 可能是当前多人连麦的流
     */
    fun handleStartPlayMultiLinkStream(streamInfo: LiveStreamInfo) {
        multiLinkInfo?.let {
            // Every member whose stream id matches gets playback on its view, and the view is
            // created if the seat index allows it.
            for (i in 1..9) {
                val member = it.getMember(i)
                if (member != null && ObjectUtils.equalString(streamInfo.streamId(), member.streamId())) {
                    LiveLogger.log("SytaTo", "handleStartPlayMultiLinkStream:即构流回来，发现多人连麦列表有此人，开始播放：${member.streamId()}")

                    val view = getOrCreateLinkView(member.uin(), member.index())
                    if (view != null) {
                        LiveRoomService.getStreamManager()?.startPlayStream(member.streamId(), view.videoView, false)
                    }
                }
            }
        }
    }

    /**
     * 获取连麦视图(不存在时创建出来)
     *
     * @param targetUin 目标Uin
     * @param index 麦序
     * @return 连麦视图
     */
    protected fun getOrCreateLinkView(targetUin: Long, index: Int): LiveSytaToVideoView? {
        // The lock covers the whole lookup-or-create, so two threads cannot build two views for
        // one uin. A view is created only with a container, an activity and an index in 1..8.
        // Otherwise null is returned and nothing is cached.
        viewLock.lock()

        var linkView: LiveSytaToVideoView? = null
        if (!linkViews.containsKey(targetUin)) {
            val activity = LiveRoomService.getCommonHelper()?.getActivity()
            val linkContainer = proxy.getSytaToContainer()
            if (null != linkContainer && null != activity && index in 1..8) {
                linkView = LiveSytaToVideoView(activity)
                linkView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The seat index is stored both as linkIndex and as the view tag.
                linkView.linkIndex = index
                linkView.tag = index
                linkContainer.addLinkView(linkView)

                linkViews[targetUin] = linkView
            }
        } else {
            linkView = linkViews[targetUin]
        }
        viewLock.unlock()
        return linkView
    }

    protected fun getLinkViews(): HashMap<Long, LiveSytaToVideoView> {
        return linkViews
    }

    fun getLinkMembers(): List<LinkMicUserInfo>? {
        return linkMembers
    }

    fun getMultiLinkRoomId(): Long {
        return multiLinkRoomId
    }

    /**
     * Accepts only successful results sent from this page, in the same room and not about the
     * presenter. Each op sets either closeMic or closeCamera, and the other stays null. The final
     * flag marks whether the result concerns the current user.
     */
    @EventSubscribe
    fun handleLinkStatusOpResult(result: LiveSytaToCtlMicHandler.Result) {
        if (result.flag && result.isSenderEqualTo(LiveRoomService.getPageTag()) &&
                LiveLinkState.isSameRoom(result.identityEntity) && result.uin != LiveRoomService.presenterUid
        ) {
            var closeMic: Boolean? = null
            var closeCamera: Boolean? = null
            when (result.op) {
                MicCameraStatus.OpenCamera -> closeCamera = false
                MicCameraStatus.CloseCamera -> closeCamera = true
                MicCameraStatus.OpenMic -> closeMic = false
                MicCameraStatus.CloseMic -> closeMic = true
                else -> {}
            }

            val linkUserInfo = LinkUserStatusEvent(result.uin, closeMic, closeCamera, result.uin == ProfileSourceHelper.getMeUid())
            EventBus.post(linkUserInfo)
        }
    }

}
