/*
 * Shows the live room's chat list: room callbacks deliver messages, which are filtered, partly
 * routed to gift or notice helpers, and then added to a MsgListAdapter in a list stacked from the
 * bottom. Taps on rows are dispatched first by the tapped view's id and then by message type to
 * room helper actions such as showing a user card, sharing, following or opening a red envelope,
 * and most tips are removed once acted on. The fragment also sizes and offsets the message area
 * from link, PK and game state, fades it in and out, and shows a "new message" hint when something
 * arrives while the list is not at its end. The adapter exists only after onViewBindingCreated has
 * run setupMessageList, and every view access goes through viewBinding safe calls, so calls made
 * before the view exists or after it is gone do nothing.
 */
package com.live.msg

import com.live.event.ClearScreenEvent
import event.bus.annotation.EventSubscribe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import base.common.utils.ClickUtil
import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.biz.service.ApiRelationService
import base.sys.share.model.ShareSource
import base.sys.stat.bigdata.FollowSourceType
import base.syncbox.model.live.game.LiveGameBingo
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveMsgType.*
import base.syncbox.model.live.msg.LiveTextMsgEntity
import base.syncbox.model.live.room.LiveNtyByShareEntity
import com.live.base.fragment.LibxLiveFragment
import com.live.common.old.bean.PowerUserInfo
import com.live.common.ui.BaseRoomActivity
import com.live.common.ui.adapter.MsgListAdapter
import com.live.common.ui.redpacket.model.NewRedEnvelope
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LiveRoomListener2
import com.live.util.LiveLogger
import com.lanvalix.data.user.model.Title
import com.lanvalix.md.dialog.DialogHelper
import com.lanvalix.md.noble.NobleCenterActivity
import com.lanvalix.router.MedalRouter
import lib.basement.R
import lib.basement.databinding.LayoutLiveMsgBinding
import widget.ui.view.utils.ViewMarginUtils

/**
 * Created with lazyInit = false and passes itself to the adapter in setupMessageList. It also acts
 * as the room listener whose callbacks below feed the list.
 */
class LiveMsgFragment(@IdRes containerId: Int, activity: BaseRoomActivity) :
    LibxLiveFragment<LayoutLiveMsgBinding, LiveRoomListener2, MsgBizHelper>(containerId, activity, lazyInit = false), LiveRoomListener2,
    LiveRoomCallback  {
    /**
     * Null until setupMessageList creates it, so every use goes through a safe call.
     */
    private var adapter: MsgListAdapter? = null

    override fun initBizHelper(): MsgBizHelper {
        // The biz helper comes from LiveRoomService, which receives this fragment as its argument.
        return LiveRoomService.createMsgHelper(this)
    }

    override fun onCreateViewBinding(vLayoutInflater: LayoutInflater, vContainer: ViewGroup?, vSavedInstanceState: Bundle?): LayoutLiveMsgBinding {
        return LayoutLiveMsgBinding.inflate(vLayoutInflater)
    }

    override fun onViewBindingCreated(vbv: LayoutLiveMsgBinding, savedInstanceState: Bundle?, vLayoutInflater: LayoutInflater) {
        // Scrolls to position count, which is one past the last index, so the list moves to its
        // newest row.
        vbv.haveNewMessageTv.setOnClickListener {
            adapter?.run {
                viewBinding?.chattingMessagesListview?.smoothScrollToPosition(count)
            }
        }
        // The area height is set before the list is wired up, from whether LiveLinkState reports
        // game mode.
        updateMsgAreaParams(isGamePKing = LiveLinkState.isGameMode())
        setupMessageList(vbv)
    }

    override fun onLongClick(v: View): Boolean {
        // Auto-scroll to the bottom is turned off here; only onNewMessage with autoScroll = true
        // turns it back on.
        viewBinding?.chattingMessagesListview?.setAutoScrollBottom(false)
        LiveRoomService.commonHelper?.getActivity()?.run {
            // The tag is read with as?, so a tag that is not a LiveMsgEntity reaches the dialog as
            // null.
            DialogHelper.showMsgLongClickDialog(this, v.tag as? LiveMsgEntity)
        }
        // Returning false reports the long click as not consumed, under the
        // View.OnLongClickListener contract.
        return false
    }

    override fun onContentPressedChanged(isPressed: Boolean) {
        viewBinding?.chattingMessagesListview?.setConentPressed(isPressed)
        // When the press ends, the adapter redraws all rows and any dialogs held by the common
        // helper are dismissed.
        if (!isPressed) {
            adapter?.notifyDataSetChanged()
            LiveRoomService.commonHelper?.run {
                dismissDialogs()
            }
        }
    }

    /**
     * 消息列表显示区域处理
     */
    private fun setupMessageList(vbv: LayoutLiveMsgBinding) {
        vbv.chattingMessagesListview.run {
            //消息滚动监听
            setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                    // The hint is hidden only once scrolling stops and the list can no longer
                    // scroll down (canScrollVertically(1) is false), that is, when the user has
                    // reached the newest row.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !view.canScrollVertically(1)) {
                        showNewMessageHint(false)
                    }
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })
            // Stacking from the bottom keeps a short list against the bottom edge with the newest
            // row last.
            setStackFromBottom(true)
            overScrollMode = View.OVER_SCROLL_NEVER
            //自定义消息显示
            this@LiveMsgFragment.adapter = MsgListAdapter(activity, this@run, View.OnClickListener {
                val tag = it.tag
                if (tag is LiveMsgEntity) {
                    tag.run {
                        when (it.id) {
                            R.id.id_whisper_reply_container_ll -> {
                                //点击私信回复
                                LiveRoomService.commonHelper?.showReplyInputPanel(senderUid, fromName)
                            }
                            R.id.id_lucky_wheel_play_ll -> {
                                //点击幸运拉霸kv
                                LiveRoomService.commonHelper?.updateTopBar()
                            }
                            else -> {
                                when (msgType) {
                                    // For all of these types a tap opens the sender's user card
                                    // and then the panels.
                                    LIVE_PLAIN_TEXT,
                                    LIVE_OPPOSITE_PK_PLAIN_TEXT_MSG,
                                    LIVE_IN_ROOM,
                                    LIVE_FREE_GIFT,
                                    LIVE_GUARD_CHANGE,
                                    LIVE_SEND_GIFT,
                                    LIVE_SEND_GIFT_TO_CALLER,
                                    LIVE_SEND_PK_GIFT,
                                    LIVE_FOLLOW_PRESENTER,
                                    LIVE_SHARE_LIVE,
                                    LIVE_LIKED,
                                    LIVE_LUCKY_GIFT_REWARD,
                                    LIVE_RED_ENVELOPE_SCRAMBLED_NTY,
                                    LIVE_GAME_ROUND_OVER_CONDITION,
                                    LIVE_LUCKYDRAW_NTY_MSG -> {
                                        LiveRoomService.commonHelper?.showUserCard(senderUid)
                                        LiveRoomService.commonHelper?.showPanels()
                                    }
                                    LIVE_SEND_GIFT_TIPS -> {
                                        // The gift tip switches to fullscreen and is then removed
                                        // from the list.
                                        LiveRoomService.commonHelper?.setFullscreen(true)
                                        removeMessage(this)
                                    }
                                    LIVE_THIS_RANK_FIRSTLY_TIP -> {
                                        // Opens the medal route for the current room identity with
                                        // a fixed two-element int array.
                                        MedalRouter.open(activity, LiveLinkState.getRoomIdentity(), intArrayOf(0, 0))
                                    }
                                    //点击关注
                                    LIVE_FOLLOW_TIPS -> {
                                        // Follows the presenter rather than the message sender,
                                        // and removes the tip right after the request call
                                        // whatever its outcome.
                                        ApiRelationService.followUser(pageTag, LiveRoomService.presenterUid, FollowSourceType.LIVE_MSG_TIP)
                                        removeMessage(this)
                                    }
                                    //点击分享
                                    LIVE_SHARE_TIPS -> {
                                        // Taps that ClickUtil reports as too fast are dropped
                                        // before any share or removal happens.
                                        if (ClickUtil.isFastClick()) return@OnClickListener
                                        LiveRoomService.commonHelper?.shareLive(ShareSource.LIVE_SHARE_ROOM_MSG_GUIDE)
                                        removeMessage(this)
                                    }
                                    LIVE_SEND_BARRAGE_TIPS -> {
                                        LiveRoomService.commonHelper?.showBarrageInput(true)
                                    }
                                    LIVE_GAME_BINGO_NTY -> {
                                        // This assumes content is a LiveGameBingo; any other
                                        // content type throws here.
                                        LiveRoomService.commonHelper?.showUserCard((content as LiveGameBingo).uin)
                                        LiveRoomService.commonHelper?.showPanels()
                                    }
                                    //点击拆开红包
                                    LIVE_RED_ENVELOPE_SCRAMBLE_TIPS -> {
                                        // The envelope id is taken from the content cast to
                                        // NewRedEnvelope, and the tip is removed after the open
                                        // call.
                                        LiveRoomService.commonHelper?.openRedEnvelope((content as NewRedEnvelope).envelopeId)
                                        removeMessage(this)
                                    }
                                    LIVE_RED_ENVELOPE_NTY -> {
                                        LiveRoomService.commonHelper?.showUserCard(senderUid)
                                    }
                                    //开通贵族
                                    LIVE_BUY_NOBEL_TIPS -> {
                                        // The noble page receives one less than the Knight title
                                        // code as its second argument.
                                        startActivity(NobleCenterActivity.newPageIntent(activity, Title.Knight.code - 1))
                                    }
                                    //点击直播间分享消息
                                    LIVE_MSG_LIVEROOM_SHARE -> {
                                        // This fast-click check is keyed by the tapped view's id.
                                        // After it, only share entries whose shareType equals 3
                                        // start a share and remove the row; all other content is
                                        // ignored.
                                        if (ClickUtil.isFastClickById(it.id)) return@OnClickListener
                                        when (content) {
                                            is LiveNtyByShareEntity -> {
                                                if ((content as LiveNtyByShareEntity).shareType == 3) {
                                                    LiveRoomService.commonHelper?.shareLive(ShareSource.LIVE_SHARE_ROOM_MSG_OTHER_SHARE)
                                                    removeMessage(this)
                                                } else {}
                                            }
                                            else -> {}
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }, this@LiveMsgFragment)
            // The adapter is attached only after it has been created with this list view, this
            // click listener and the fragment.
            setAdapter(this@LiveMsgFragment.adapter)
        }
    }

    /**
     * Removes the given message from the adapter. The tip handlers above call it so a tip
     * disappears once it has been tapped. A null message is ignored.
     */
    fun removeMessage(msg: LiveMsgEntity?) {
        msg?.run { adapter?.removeMsg(this) };
    }

    override fun onMessagesUpdated(msgs: List<LiveMsgEntity>?) {
        // A null or empty batch returns at once. Otherwise the messages are appended together,
        // without touching the hint or auto-scroll.
        if (msgs.isNullOrEmpty()) return
        adapter?.addMsgList(msgs)
    }

    override fun onNewMessage(msg: LiveMsgEntity?, autoScroll: Boolean) {
        if (msg == null) return
        // The order here is: filter, optionally enable auto-scroll, decide on the hint, route
        // plain text, then add. The hint is decided from isAtBottom before the new row exists.
        val type = msg.msgType
        // free gifts are not shown in the message list
        if (type == LIVE_FREE_GIFT || type == LIVE_FREE_GIFT_TO_CALLER || type == LIVE_SEND_PK_FREE_GIFT) return
        if (autoScroll) {
            viewBinding?.chattingMessagesListview?.setAutoScrollBottom(true)
        }
        if (!isAtBottom()) {
            showNewMessageHint(true)
        }
        // Plain text is routed by flag in this order: barrage, then common notice, then gift
        // notice. A message carrying several flags goes only to the first match, and it is added
        // to the list whichever branch ran.
        if (msg.msgType == LIVE_PLAIN_TEXT) {
            val content = msg.content
            if (content is LiveTextMsgEntity) {
                if (content.isBarrage) {
                    LiveRoomService.liveGiftHelper?.handleTextMsg(msg)
                } else if (content.isCommonNotice) {
                    LiveRoomService.commonHelper?.handleNoticeMsg(msg)
                } else if (content.isGiftNotice) {
                    LiveRoomService.liveGiftHelper?.handleTextMsg(msg)
                }
            }
        }
        adapter?.addMsg(msg, autoScroll)
    }

    override fun onMsgUpdated(msg: LiveMsgEntity?, justNote: Boolean) {
        // Updates reuse addMsg and pass justNote in the slot where onNewMessage passes autoScroll.
        // A null message is ignored.
        msg?.run { adapter?.addMsg(this, justNote) }
    }

    override fun showNewMessageHint(show: Boolean) {
        if (show) {
            viewBinding?.haveNewMessageTv?.showHint()
        } else {
            viewBinding?.haveNewMessageTv?.hideHint()
        }
    }

    override fun updatePkWinCombo(bShow: Boolean, count: Int) {
        // Only the show case acts. A false call leaves the current combo in place, and
        // resetPkWinCombo is the way to clear it.
        if (!bShow) return
        viewBinding?.pkWinComboFullscreen?.showCombo(count)
    }

    fun resetPkWinCombo() {
        viewBinding?.pkWinComboFullscreen?.resetCombo()
    }

    override fun updateMsgAreaParams(isGamePKing: Boolean) {
        // The height starts from the default dimen. Game mode uses 88dp. Square linking uses root
        // height minus bottom bar minus (square top margin plus status bar): for example 2000 -
        // 150 - (300 + 80) = 1470 px. PK subtracts its top offsets and bottom bar plus 20dp. A
        // result of zero or less keeps the default.
        viewBinding?.run {
            chattingMessagesContainer?.run container@{
                // If there is no panel container, this return leaves updateMsgAreaParams entirely,
                // because run is inline, so the height stays as it was.
                val vRootView = LiveRoomService.commonHelper?.panelContainer ?: return
                (layoutParams as ConstraintLayout.LayoutParams).run {
                    var tempHeight: Int = ResourceUtils.getDimen(R.dimen.live_chat_container_height)
                    if (isGamePKing) {
                        tempHeight = DimenUtils.dpToPx(88)
                    } else {
                        if (LiveLinkState.isSquareLinking()) {
                            /**
                             * 九宫格正在连线，算出消息区域高度
                             */
                            val top = ResourceUtils.getDimen(R.dimen.live_square_link_view_top_margin) + DimenUtils.getStatusBarHeight(this@LiveMsgFragment.context);
                            val bottom = ResourceUtils.getDimen(R.dimen.live_bottom_bar_height);
                            val realHeight = vRootView.height - bottom - top
                            if (realHeight > 0) tempHeight = realHeight
                        } else if (LiveLinkState.isPking()) {
                            val top = ResourceUtils.getDimen(R.dimen.live_pk_video_view_top_margin) + ResourceUtils.getDimen(R.dimen.live_pk_score_bottom_height);
                            // A video team PK adds the status bar height on top of the PK offsets;
                            // any other PK adds the PK video view height.
                            val pkTop = top + (if (LiveRoomService.getPkBaseHelper()?.isVideoPk() == true) {//视频组队PK高度重新计算下
                                DimenUtils.getStatusBarHeight(this@LiveMsgFragment.context)
                            } else {
                                ResourceUtils.getDimen(R.dimen.live_pk_video_view_height)
                            })
                            val bottom = ResourceUtils.getDimen(R.dimen.live_bottom_bar_height) + ResourceUtils.dpToPx(20f);
                            val realHeight = vRootView.height - bottom - pkTop
                            if (realHeight > 0) tempHeight = realHeight
                        }
                    }
                    // Layout params are reassigned, and the line logged, only when the height
                    // actually changes. View.setLayoutParams requests a new layout.
                    if (height != tempHeight) {
                        height = tempHeight
                        this@container.layoutParams = this
                        LiveLogger.d("updateMsgAreaParams:isGameMode:$isGamePKing,是否正在九宫格连麦:${LiveLinkState.isSquareLinking()},是否正在PK:${LiveLinkState.isPking()},是否正在组队PK:${LiveRoomService.getPkBaseHelper()?.isVideoPk()},height:$height")
                    }
                }
            }
        }
    }

    override fun updateMessageMargin() {
        // Both roles use 86dp, widening to 114dp while linked. The anchor checks only isSytaTo,
        // whereas an audience member also counts audience link mic.
        if (LiveRoomService.isAnchor()) {
            //Updating margin of LiveMessageContainer
            var rightMargin = ResourceUtils.dpToPx(86f)
            if (LiveLinkState.isLinking()) {
                rightMargin = ResourceUtils.dpToPx(114F)
            }
            // The dp values convert by screen density: at density 3, 86dp is 258 px and 114dp is
            // 342 px.
            ViewMarginUtils.setRightMargin(viewBinding?.chattingMessagesContainer, rightMargin, true)
        } else {
            var rightMargin = ResourceUtils.dpToPx(86f)
            if (LiveLinkState.isLinking() || LiveLinkState.isAudienceLinking()) {
                rightMargin = ResourceUtils.dpToPx(114F)
            }
            ViewMarginUtils.setRightMargin(viewBinding?.chattingMessagesContainer, rightMargin, true)
        }
    }

    fun postDelayedHide(translateHideRunnable: Runnable, delayMillis: Long) {
        // The runnable is posted on the list view. If the binding is gone, nothing is posted.
        viewBinding?.chattingMessagesListview?.postDelayed(translateHideRunnable, delayMillis);
    }

    fun removeCallback(translateHideRunnable: Runnable?) {
        // Removal needs the same Runnable instance that was passed to postDelayedHide. A null
        // argument does nothing.
        translateHideRunnable?.run {
            viewBinding?.chattingMessagesListview?.removeCallbacks(this)
        }
    }

    /**
     * Ready means only that a view binding currently exists.
     */
    override fun isReady(): Boolean = viewBinding != null

    override fun showMessageArea() {
        //Show LiveMessageContainer
        viewBinding?.chattingMessagesContainer?.animate()?.run {
            alpha(1f)
            start()
        }
        //Show chatting messages listview
        viewBinding?.chattingMessagesListview?.animate()?.run {
            alpha(1f)
            start()
        }
        //Show have_new_message_tv
        viewBinding?.haveNewMessageTv?.animate()?.run {
            alpha(1f)
            start()
        }
    }

    override fun hideMessageArea() {
        //Hide LiveMessageContainer
        viewBinding?.chattingMessagesContainer?.animate()?.run {
            alpha(0f)
            start()
        }
        //Hide chatting messages listview
        viewBinding?.chattingMessagesListview?.animate()?.run {
            alpha(0f)
            start()
        }
        //Hide have_new_message_tv
        viewBinding?.haveNewMessageTv?.animate()?.run {
            alpha(0f)
            start()
        }
    }

    /**
     * Clears the power-user view and the messages but keeps the adapter, so the list can be filled
     * again.
     */
    fun reset() {
        hidePowerUser()
        clearMessages()
    }

    fun clearMessages() {
        adapter?.clearMsgs()
    }

    /** The presenter cleared the room's messages. */
    @EventSubscribe
    fun onClearScreen(event: ClearScreenEvent) = clearMessages()

    override fun onLiveRoomPrepared(isLiveRoomPrepared: Boolean) {
        // The qualified super call runs LiveRoomListener2's implementation of this callback.
        super<LiveRoomListener2>.onLiveRoomPrepared(isLiveRoomPrepared)
    }

    override fun onLiveRoomDestroyed() {
        // After the listener's own teardown, the power-user view is hidden and the adapter is
        // released. The adapter field is not cleared.
        super<LiveRoomListener2>.onLiveRoomDestroyed()
        hidePowerUser()
        adapter?.release()
    }

    fun setPowerUserInfo(powerUserInfo: PowerUserInfo) {
        viewBinding?.userPowerView?.setUserInfo(powerUserInfo)
    }

    fun hidePowerUser() {
        viewBinding?.userPowerView?.hide()
    }

    fun filterRedEnvelopeTip() {
        // Both the log line and the filtering happen only when an adapter exists. The adapter
        // decides which tips are dropped.
        adapter?.run {
            LiveLogger.h("LiveHouse", "过滤抢红包提示消息")
            filterRedEnvelopeTips()
        }
    }

    fun getMsgAreaHeight(): Int {
        viewBinding?.chattingMessagesContainer?.run {
            // An unlaid-out container (height 0 or less) is measured with spec 0, which is
            // UNSPECIFIED mode with size 0, so it reports its natural height.
            if (height <= 0) {//测量高度
                measure(0, 0)
            }
            // For a container that is already laid out, this returns the measured height from its
            // last layout pass.
            return measuredHeight
        }
        // Returns 0 when there is no view binding.
        return 0
    }

    override fun isAtBottom(): Boolean {
        // Counts as not at the bottom when there is no binding, so onNewMessage would then ask to
        // show the hint.
        return viewBinding?.chattingMessagesListview?.canAutoScroll() ?: false
    }
}
