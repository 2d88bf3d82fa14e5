/*
 * Runs an anchor's PK matching flow in one dialog, with four screens: a prepare screen (stranger
 * list, random and friend match buttons, topic picker), a matching screen with a countdown in
 * random mode, a failure screen, and an in-PK exit screen. Secondary panels are swapped by
 * slideToView and slideBackView, which store the previous panel as the new panel's tag so that
 * back navigation can find it. matchState, randomMatching, pkMode and cancelledMatch are changed
 * by the PkMatchListener and PkStateListener callbacks and by the @EventSubscribe handlers.
 * refreshState, run at construction and whenever the dialog is shown again, turns a failed or
 * cancelled match back into the prepare screen. Friend and stranger lists are filled from event
 * responses, and the topic chosen in the punishment list is sent with random PK starts and friend
 * invites.
 */
package com.live.pk.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.bus.annotation.EventSubscribe
import lib.image.loader.ImageLoader
import lib.image.loader.AnimationUtils2
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import app.net.live.pk.LivePkApi
import app.res.R
import core.widget.adapter.BaseRecyclerAdapter
import base.common.utils.ClickUtil
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.net.minisock.handler.LiveCancelRandomPkHandler
import base.net.minisock.handler.LivePkFriendListHandler
import base.net.minisock.handler.LivePkStrangerListHandler
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.biz.handler.UserInfoQueryHandler
import base.okhttp.api.secure.biz.service.BaseApiUserService
import base.sys.web.WebNavigator
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.pk.PkFriendInfo
import base.syncbox.model.live.pk.PkUserInfo
import com.live.pk.model.PkType
import base.widget.fragment.LayoutDirectionUtils
import com.live.common.old.base.dialog.LivingLifecycleRetainsDialogFragment
import com.live.common.old.bean.MakeUpItem
import com.live.common.widget.levelprivilege.DecorateAvatarImageView
import com.live.level.widget.LiveLevelImageView
import com.live.pk.listener.PkMatchListener
import com.live.pk.listener.PkStateListener
import com.live.pk.model.PkFailType
import com.live.pk.model.PkMatchState
import com.live.pk.model.PkMode
import com.live.pk.view.ChooseFriendPkTimeView
import com.live.pk.view.MatchFailView
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.util.LevelUtils
import com.live.util.LiveLogger
import com.live.util.LiveMakeUpManager
import com.live.util.LiveTimerManager
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.user.model.UserInfo

import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.main.widget.PullRefreshLayout
import com.lanvalix.md.user.avatar.UserAvatarLoader
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * The constructor inflates rootView straight away, so every view field below is resolved at
 * construction, before the fragment has a view. initViews attaches rootView to the dialog later.
 * The view fields are nullable because findViewById may return null.
 */
class LivePkStateDialog(context: Context) : LivingLifecycleRetainsDialogFragment(), PkMatchListener,
    View.OnClickListener, PkStateListener, ChooseFriendPkTimeView.ChooseListener {
    /**
     * Null until a friend match is chosen or onMatchingStart sets it. It is passed to friend-list
     * fetches, to invites and to the failure view.
     */
    private var pkType: PkType? = null

    /**
     * Set by PunishMakeUpAdapter. When nothing has been chosen yet, the item at position 0 becomes
     * the default the first time it is bound. Its id, or "" while it is null, is sent when
     * starting a random PK or inviting a friend.
     */
    private var selectedTopic: MakeUpItem? = null

    /**
     * The list fields stay null until their init function finds the view. Each init function
     * builds its list only once.
     */
    private var punishmentList: RecyclerView? = null

    private var friendListLayout: PullRefreshLayout? = null

    private var strangerListLayout: PullRefreshLayout? = null

    private var friendAdapter: PkFriendAdapter? = null

    private var strangerAdapter: PkFriendAdapter? = null

    /**
     * Kotlin initializes properties in declaration order, so rootView must stay above every
     * findViewById field that reads it.
     */
    private val rootView: View = View.inflate(context, R.layout.layout_live_pk_state, null)

    private val matchPrepareLayout: View? = rootView.findViewById(R.id.ll_match_prepare)

    private val matchingLayout: View? = rootView.findViewById(R.id.ll_matching)

    private val matchFailLayout: View? = rootView.findViewById(R.id.ll_match_fail)

    /**
     * The bar slides up from below when a friend-list check made during random matching returns at
     * least one friend.
     */
    private val randomPkGoLayout: View? = rootView.findViewById(R.id.ll_random_pk_go)

    private val arrowLeftImage: MicoImageView? = rootView.findViewById(R.id.iv_arrow_left)

    private val arrowRightImage: MicoImageView? = rootView.findViewById(R.id.iv_arrow_right)

    private val avatarLeftImage: MicoImageView? = rootView.findViewById(R.id.iv_avatar_left)

    private val avatarRightImage: MicoImageView? = rootView.findViewById(R.id.iv_avatar_right)

    private val exitAvatarLeftImage: MicoImageView? = rootView.findViewById(R.id.iv_exit_avatar_left)

    private val exitAvatarRightImage: MicoImageView? =
        rootView.findViewById(R.id.iv_exit_avatar_right)

    /**
     * The two audience avatars are shown only in team mode. They fall back to red or blue
     * placeholders when no team info is present.
     */
    private val exitAvatarLeftAudienceImage: MicoImageView? =
        rootView.findViewById(R.id.iv_exit_avatar_left_audience)

    private val exitAvatarRightAudienceImage: MicoImageView? =
        rootView.findViewById(R.id.iv_exit_avatar_right_audience)

    private val pkVsImage: ImageView? = rootView.findViewById(R.id.iv_pk_vs)

    private val matchingResultImage: ImageView? = rootView.findViewById(R.id.iv_matching_result)

    private val exitPkLayout: View? = rootView.findViewById(R.id.ll_exit_pk)

    private val exitPkButton: TextView? = rootView.findViewById(R.id.bt_pk_exit)

    private val invitePkButton: TextView? = rootView.findViewById(R.id.bt_pk_invite)

    private val matchFailExitText: TextView? = rootView.findViewById(R.id.tv_match_fail_exit)

    private val matchFailView: MatchFailView? = rootView.findViewById(R.id.view_match_fail)

    private val randomMatchButton: View? = rootView.findViewById(R.id.bt_random_match)

    private val friendMatchButton: View? = rootView.findViewById(R.id.bt_friend_match)

    private val matchTimerText: TextView? = rootView.findViewById(R.id.tv_pk_match_timer)

    private val chooseTopicContainer: View? = rootView.findViewById(R.id.pk_choose_topic_container)

    private val friendChooseTimeView: ChooseFriendPkTimeView? = rootView.findViewById(R.id.pk_friend_choose_time_view)

    private val backFriendListView: View? = rootView.findViewById(R.id.iv_back_pk_friend_list)

    private val backChooseTopicView: View? = rootView.findViewById(R.id.iv_back_pk_choose_topic)

    private val chooseTopicButton: View? = rootView.findViewById(R.id.bt_choose_pk_topic)

    private val chooseTopicButton2: View? = rootView.findViewById(R.id.bt_choose_pk_topic2)

    private val friendListContainer: View? = rootView.findViewById(R.id.pk_friend_list_container)

    private val matchingTipText: TextView? = rootView.findViewById(R.id.tv_matching_tip)

    private val randomPkCancelButton: View? = rootView.findViewById(R.id.bt_random_pk_cancel)

    private val activityImage: MicoImageView? = rootView.findViewById(R.id.miv_pk_activity)

    /**
     * Team-side info used only by refreshPkAvatars. It is set by onPkInfoReady and
     * updateTeamPkInfo.
     */
    private var leftPkInfo: PkUserInfo? = null

    private var rightPkInfo: PkUserInfo? = null

    /**
     * Opponent uid for non-random matches. handleUserInfo ignores responses for any other sender.
     * resetPkState sets it back to 0.
     */
    private var targetUid = 0L

    private var teamMode = false

    /**
     * True from a random-mode onMatchingStart until success, failure, a successful cancel or a
     * reset. While it is true, a repeated onMatchingStart only records the opponent name, and a
     * refusal shows a toast instead of the failure screen.
     */
    private var randomMatching = false

    /**
     * Filled by handleUserInfo, and the name also by a repeated onMatchingStart. Both feed the
     * failure view, and the name feeds the refusal toast.
     */
    private var opponentAvatar: String? = null

    private var opponentName: String? = null

    /**
     * Set when a cancel request succeeds. The next refreshState returns to prepare and clears it;
     * onPkInfoReady also clears it.
     */
    private var cancelledMatch = false

    private var matchState: PkMatchState = PkMatchState.PREPARE

    private var pkMode: PkMode = PkMode.RANDOM

    /**
     * This runs after all property initializers, so the views already exist. With matchState at
     * PREPARE, refreshState shows the prepare panel, builds the stranger list and starts its first
     * refresh.
     */
    init {
        setDialogCancelable(true)
        ImageLoader2.setImageRes(pkVsImage, R.drawable.ic_live_pk)
        AnimationUtils2.loadAnimatedImage(R.drawable.pk_matching_red, arrowLeftImage)
        AnimationUtils2.loadAnimatedImage(R.drawable.pk_matching_blue, arrowRightImage)
        LayoutDirectionUtils.mirrorForRtl(context, arrowLeftImage)
        LayoutDirectionUtils.mirrorForRtl(context, arrowRightImage)
        // The Go button has no field and is looked up inline. Every view registered here is routed
        // by id in onClick.
        ViewUtil.setOnClickListener(this, exitPkButton, invitePkButton, randomMatchButton, friendMatchButton, matchFailExitText, backFriendListView, backChooseTopicView, chooseTopicButton, chooseTopicButton2, randomPkCancelButton, rootView.findViewById(R.id.bt_random_pk_go), activityImage)
        friendChooseTimeView?.setChooseFriendPkTimeListener(this)
        resetToPrepare()
        refreshState()
    }

    /**
     * When the layout is missing, friendListLayout stays null, so the next call searches again.
     * The refresh listener fetches with the last flag false, so the response fills the adapter
     * instead of deciding on the Go bar.
     */
    private fun initFriendList() {
        if (friendListLayout == null) {
            val layout = rootView.findViewById<PullRefreshLayout>(R.id.recycler_view_pk_friend_list)
            if (layout != null) {
                layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty)?.findViewById<TextView>(R.id.id_norank_empty_tv)?.setText(R.string.live_pk_friend_pk_empty_content)
                // The retry button on the failed status view restarts the refresh through
                // resetFriendList.
                layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Failed)?.findViewById<View>(R.id.id_load_refresh)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        resetFriendList()
                    }
                })
                layout.recyclerView.setLoadEnable(false)
                layout.recyclerView.setVerticalScrollBarEnabled(false)
                layout.recyclerView.setLinearVertical()
                // true selects the friend item layout, which has a plain avatar view.
                val adapter = PkFriendAdapter(layout.getContext(), object : PkFriendSelectListener {
                    override fun onFriendSelected(friendInfo: PkFriendInfo?) {
                        friendChooseTimeView?.setFriendInfo(friendInfo)
                        slideToView(friendListContainer, friendChooseTimeView)
                        // The dialog cannot be cancelled while the time chooser is open.
                        // onBackClick gives cancelling back unless a random match is running.
                        setDialogCancelable(false)
                    }
                }, true)
                friendAdapter = adapter
                layout.recyclerView.setAdapter(adapter)
                layout.setNiceRefreshListener(object : NiceSwipeRefreshLayout.NiceRefreshListener {
                    override fun onRefresh() {
                        LivePkApi.fetchFriendList(this@LivePkStateDialog, LiveLinkState.getRoomIdentity(), pkType, false)
                    }

                    override fun onLoadMore() = Unit
                })
            }
            friendListLayout = layout
        }
    }

    /**
     * Builds the horizontal topic list once, with an 8dp gap after each item from
     * PunishMakeUpDecoration. Binding the first item also picks the default selectedTopic.
     */
    private fun initPunishmentList() {
        if (punishmentList == null) {
            val list = rootView.findViewById<RecyclerView>(R.id.recycler_view_punishment_makeup)
            if (list != null) {
                val layoutManager = LinearLayoutManager(list.getContext())
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                list.layoutManager = layoutManager
                list.addItemDecoration(PunishMakeUpDecoration())
                list.setAdapter(PunishMakeUpAdapter(LiveMakeUpManager.getPkPunishMakeUps()))
            }
            punishmentList = list
        }
    }

    /**
     * Same setup as the friend list, but the stranger list sits on the prepare panel. Picking
     * someone therefore slides from matchPrepareLayout to the time chooser. false selects the
     * stranger item layout with a decorated avatar. There is no custom empty-text here.
     */
    private fun initStrangerList() {
        if (strangerListLayout == null) {
            val layout = rootView.findViewById<PullRefreshLayout>(R.id.recycler_view_pk_stranger_list)
            if (layout != null) {
                layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Failed)?.findViewById<View>(R.id.id_load_refresh)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        resetStrangerList()
                    }
                })
                layout.recyclerView.setLinearVertical()
                layout.recyclerView.setLoadEnable(false)
                layout.recyclerView.setVerticalScrollBarEnabled(false)
                val adapter = PkFriendAdapter(layout.getContext(), object : PkFriendSelectListener {
                    override fun onFriendSelected(friendInfo: PkFriendInfo?) {
                        friendChooseTimeView?.setFriendInfo(friendInfo)
                        slideToView(matchPrepareLayout, friendChooseTimeView)
                        setDialogCancelable(false)
                    }
                }, false)
                strangerAdapter = adapter
                layout.recyclerView.setAdapter(adapter)
                layout.setNiceRefreshListener(object : NiceSwipeRefreshLayout.NiceRefreshListener {
                    override fun onRefresh() {
                        LivePkApi.fetchStrangerList(this@LivePkStateDialog, LiveLinkState.getRoomIdentity())
                    }

                    override fun onLoadMore() = Unit
                })
            }
            strangerListLayout = layout
        }
    }

    /**
     * A FAIL state or a cancelled match returns to prepare. MATCHING and SUCCESS keep their
     * panels, because resetMatchViews only forces the prepare panel when the state is PREPARE.
     */
    private fun refreshState() {
        if (matchState == PkMatchState.FAIL || cancelledMatch) {
            resetToPrepare()
            if (cancelledMatch) {
                cancelledMatch = false
            }
        }
        resetMatchViews()
        refreshPkAvatars()
    }

    // Slides view out and nextView in; view is kept as nextView's tag so slideBackView can return to it.
    private fun slideToView(view: View?, nextView: View?) {
        if (view != null && nextView != null) {
            nextView.setTag(view)
            // Offset is one view width toward the outgoing side. For example, a 1080 px wide view
            // gives offset = -1080 in LTR: the old view leaves to the left and nextView enters from +1080.
            // RTL mirrors this.
            val offset = if (LayoutDirectionUtils.isRtl(getContext())) view.getWidth().toFloat() else -view.getWidth().toFloat()
            // Measuring with 0, 0 means unspecified bounds. A panel that was never laid out still
            // gets a height to compare against.
            if (nextView.getMeasuredHeight() <= 0) {
                nextView.measure(0, 0)
            }
            // Panels of different heights are swapped at once without animation. The old panel is
            // left at the offset and hidden.
            if (view.getMeasuredHeight() != nextView.getMeasuredHeight()) {
                view.setTranslationX(offset)
                nextView.setTranslationX(0f)
                ViewVisibleUtils.setVisible(nextView)
                ViewVisibleUtils.setGone(view)
            } else {
                // Equal heights slide together. ViewSwapShowListener makes both visible at the
                // start and hides the outgoing panel at the end.
                val outAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset)
                val inAnimator = ObjectAnimator.ofFloat(nextView, View.TRANSLATION_X, -offset, 0f)
                val animatorSet = AnimatorSet()
                animatorSet.addListener(ViewSwapShowListener(view, nextView))
                animatorSet.playTogether(outAnimator, inAnimator)
                animatorSet.start()
            }
        }
    }

    /**
     * Reverses slideToView using the panel stored in the tag and does nothing without one. The
     * offset sign is flipped: a 1080 px view in LTR gives +1080, so the current panel leaves to
     * the right and the previous one enters from -1080. Heights are compared with laid-out
     * getHeight here. The tag is left in place, and onClick later reads it to know where a panel
     * came from.
     */
    private fun slideBackView(view: View?) {
        if (view != null && view.getTag() != null) {
            val previousView = view.getTag() as View
            val offset = if (LayoutDirectionUtils.isRtl(getContext())) -view.getWidth().toFloat() else view.getWidth().toFloat()
            if (previousView.getHeight() != view.getHeight()) {
                previousView.setTranslationX(0f)
                view.setTranslationX(offset)
                ViewVisibleUtils.setVisible(previousView)
                ViewVisibleUtils.setGone(view)
            } else {
                val inAnimator = ObjectAnimator.ofFloat(previousView, View.TRANSLATION_X, -offset, 0f)
                val outAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, offset)
                val animatorSet = AnimatorSet()
                animatorSet.addListener(ViewSwapHideListener(previousView, view))
                animatorSet.playTogether(inAnimator, outAnimator)
                animatorSet.start()
            }
        }
    }

    /**
     * Timer callback while a random match runs. showGo fetches the friend list with the last flag
     * true, and the response may reveal the Go bar. finished clears the timer text and reports
     * TIME_OUT with showMatchFail true, so onPkFailed shows the failure screen even though
     * randomMatching is set.
     */
    private fun onRandomPkMatchingTick(time: String, finished: Boolean, showGo: Boolean) {
        LiveLogger.debug("PK", "time:$time,finished:$finished,showGo:$showGo")
        TextViewUtils.setText(matchTimerText, time)
        if (showGo) {
            LivePkApi.fetchFriendList(this, LiveLinkState.getRoomIdentity(), pkType, true)
        }
        if (finished) {
            TextViewUtils.setText(matchTimerText, "")
            onPkFailed(PkFailType.TIME_OUT, true)
        }
    }

    /**
     * Ends any refresh in progress before starting a new one, and clears a previous Empty or
     * Failed status.
     */
    private fun resetFriendList() {
        friendListLayout?.let {
            it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
            it.finishRefresh()
            it.startRefresh()
        }
    }

    /**
     * Same sequence as resetFriendList, applied to the stranger list.
     */
    private fun resetStrangerList() {
        strangerListLayout?.let {
            it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
            it.finishRefresh()
            it.startRefresh()
        }
    }

    /**
     * Clears translations left by earlier slides so every panel starts from its rest position. In
     * PREPARE the prepare panel is shown and strangers are reloaded. Friend list, time chooser and
     * topic picker are always hidden.
     */
    private fun resetMatchViews() {
        matchPrepareLayout?.setTranslationX(0.0f)
        friendListContainer?.setTranslationX(0.0f)
        friendChooseTimeView?.setTranslationX(0.0f)
        chooseTopicContainer?.setTranslationX(0.0f)
        matchingLayout?.setTranslationX(0.0f)
        friendChooseTimeView?.setTranslationX(0.0f)
        if (matchState == PkMatchState.PREPARE) {
            ViewVisibleUtils.setVisibleGone(matchPrepareLayout, true)
            initStrangerList()
            resetStrangerList()
        }
        ViewVisibleUtils.setVisibleGone(false, friendListContainer, friendChooseTimeView, chooseTopicContainer)
    }

    private fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    /**
     * The current user's avatar always goes on the left, on both the matching and the exit
     * screens.
     */
    private fun loadSelfAvatars() {
        ImageLoader.loadAvatar(CurrentUserProvider.getAvatar(), ImageSourceType.AVATAR_MID, avatarLeftImage)
        ImageLoader.loadAvatar(CurrentUserProvider.getAvatar(), ImageSourceType.AVATAR_MID, exitAvatarLeftImage)
    }

    /**
     * The opponent avatar goes on the right of both screens and also into the failure view.
     */
    private fun loadOpponentAvatars(url: String?) {
        ImageLoader.loadAvatar(url, ImageSourceType.AVATAR_MID, avatarRightImage)
        ImageLoader.loadAvatar(url, ImageSourceType.AVATAR_MID, exitAvatarRightImage)
        matchFailView?.loadAvatar(url)
    }

    /**
     * Random mode shows a placeholder for the unknown opponent. Otherwise the target's user info
     * is requested, and handleUserInfo loads the real avatar when the response arrives.
     */
    private fun loadMatchAvatars() {
        loadSelfAvatars()
        if (pkMode == PkMode.RANDOM) {
            ImageLoader2.setImageRes(avatarRightImage, R.drawable.ic_avatar_random)
        } else {
            targetUid.let {
                BaseApiUserService.requestUserGrade(it, it, 0)
            }
        }
    }

    /**
     * Only team mode shows audience avatars. A missing PkUserInfo falls back to the red (left) or
     * blue (right) placeholder.
     */
    private fun refreshPkAvatars() {
        if (teamMode) {
            ViewVisibleUtils.setVisibleGone(true, exitAvatarLeftAudienceImage, exitAvatarRightAudienceImage)
            if (leftPkInfo != null) {
                ImageLoader.loadAvatarWithDefault(leftPkInfo!!.avatar, ImageSourceType.AVATAR_MID, exitAvatarLeftAudienceImage, R.drawable.ic_avatar_red)
            } else {
                ImageLoader2.setImageRes(exitAvatarLeftAudienceImage, R.drawable.ic_avatar_red)
            }
            if (rightPkInfo != null) {
                ImageLoader.loadAvatarWithDefault(rightPkInfo!!.avatar, ImageSourceType.AVATAR_MID, exitAvatarRightAudienceImage, R.drawable.ic_avatar_blue)
            } else {
                ImageLoader2.setImageRes(exitAvatarRightAudienceImage, R.drawable.ic_avatar_blue)
            }
        } else {
            ViewVisibleUtils.setVisibleGone(false, exitAvatarLeftAudienceImage, exitAvatarRightAudienceImage)
        }
    }

    /**
     * Starts the bar one height below its place and slides it to 0. For example, a measured height
     * of 120 px animates translationY from 120 to 0. An unmeasured bar is measured first so the
     * offset is not 0.
     */
    private fun showGoButton() {
        randomPkGoLayout?.let {
            it.setVisibility(View.VISIBLE)
            if (it.getMeasuredHeight() <= 0) {
                it.measure(0, 0)
            }
            ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.getMeasuredHeight().toFloat(), 0.0f).start()
        }
    }

    /**
     * The outcome arrives as an event in handleCancelRandomPkMatchRsp.
     */
    private fun cancelRandomPk() {
        val entity = LiveLinkState.getRoomIdentity()
        LivePkApi.cancelRandomPk(this, entity, LiveRoomService.getPkAnchorHelper()?.getMatchupBuilder())
    }

    /**
     * Sends a cancel only while a random match is waiting.
     */
    fun cancelRandomPkIfActive() {
        if (randomMatching) {
            cancelRandomPk()
        }
    }

    /**
     * Stops the countdown, clears the random flag and switches the content to the exit screen
     * before dismissing. The next time the dialog is shown, refreshState keeps SUCCESS, so that
     * screen reappears.
     */
    override fun onMatchSuccess() {
        LiveRoomService.getBottomBarAnchorHelper()?.updateRandomPkWaitingButton(false)
        matchState = PkMatchState.SUCCESS
        LiveTimerManager.stop()
        randomMatching = false
        setDialogCancelable(true)
        ViewVisibleUtils.setVisibleGone(true, exitPkLayout)
        ViewVisibleUtils.setVisibleGone(false, matchPrepareLayout, matchFailLayout, matchingLayout, randomPkGoLayout)
        TextViewUtils.setText(exitPkButton, R.string.string_pk_quit)
        dismiss()
    }

    /**
     * A repeat call during random matching only updates opponentName and changes nothing else.
     * Otherwise the dialog enters MATCHING. Random mode stays cancellable and shows the cancel
     * button, the countdown and the bottom-bar waiting button. Friend mode is not cancellable and
     * shows no timer.
     */
    override fun onMatchingStart(pkMode: PkMode, pkType: PkType, startTime: Long, targetUid: Long, name: String?) {
        if (randomMatching) {
            opponentName = name
            return
        }
        matchState = PkMatchState.MATCHING
        this.pkMode = pkMode
        this.pkType = pkType
        this.targetUid = targetUid
        randomMatching = pkMode == PkMode.RANDOM
        setDialogCancelable(randomMatching)
        if (randomMatching) {
            LiveRoomService.getBottomBarAnchorHelper()?.updateRandomPkWaitingButton(true)
        }
        ViewVisibleUtils.setVisibleGone(true, matchingLayout)
        ViewVisibleUtils.setVisibleGone(false, matchPrepareLayout, exitPkLayout, matchFailLayout, friendListContainer, friendChooseTimeView)
        ViewVisibleUtils.setVisibleGone(randomPkCancelButton, pkMode == PkMode.RANDOM)
        ImageLoader2.setImageRes(matchingResultImage, R.drawable.ic_live_pk)
        TextViewUtils.setText(matchingTipText, if (pkMode == PkMode.RANDOM) R.string.live_pk_matching_tip_random_mode else R.string.live_pk_matching_tip)
        if (pkMode == PkMode.RANDOM) {
            ViewVisibleUtils.setVisibleGone(matchTimerText, true)
            // Ticks go to onRandomPkMatchingTick until a tick reports finished or
            // LiveTimerManager.stop is called.
            LiveTimerManager.start(this::onRandomPkMatchingTick)
        } else {
            ViewVisibleUtils.setVisibleGone(matchTimerText, false)
        }
        loadMatchAvatars()
    }

    fun getPkMatchState(): PkMatchState {
        return matchState
    }

    /**
     * Back from the time chooser returns to whichever panel opened it, the friend list or the
     * prepare panel. The dialog stays non-cancellable while a random match is running.
     */
    override fun onBackClick() {
        slideBackView(friendChooseTimeView)
        if (!randomMatching) {
            setDialogCancelable(true)
        }
    }

    /**
     * Only flags and the visibility of the top-level screens change here. Slide translations are
     * cleared by resetMatchViews.
     */
    override fun resetToPrepare() {
        matchState = PkMatchState.PREPARE
        randomMatching = false
        ViewVisibleUtils.setVisibleGone(true, matchPrepareLayout)
        ViewVisibleUtils.setVisibleGone(false, matchingLayout, exitPkLayout, matchFailLayout, randomPkGoLayout)
    }

    /**
     * An unselected topic is sent as "".
     */
    override fun onInviteClick(friendInfo: PkFriendInfo, time: Int) {
        LiveRoomService.getPkAnchorHelper()?.showInviteFriendConfirm(friendInfo.userInfo, friendInfo.roomIdentity, time, pkType, selectedTopic?.id ?: "")
    }

    /**
     * Team mode is derived from type alone. A null opponent avatar is passed on as "".
     */
    override fun onPkInfoReady(myRoom: RoomIdentityEntity, oppositeRoom: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo, uid: Int, type: PkType, leftPkInfo: PkUserInfo?, rightPkInfo: PkUserInfo?, channelId: String?, leftUid: Int, rightUid: Int, isRandom: Boolean) {
        teamMode = type == PkType.TEAM
        this.leftPkInfo = leftPkInfo
        this.rightPkInfo = rightPkInfo
        loadSelfAvatars()
        loadOpponentAvatars((if (oppositeUser.getAvatar() == null) "" else oppositeUser.getAvatar()))
        refreshPkAvatars()
        cancelledMatch = false
    }

    /**
     * Called when the PK becomes inactive. It drops the opponent from every avatar slot and
     * forgets targetUid.
     */
    fun resetPkState() {
        resetToPrepare()
        targetUid = 0L
        loadSelfAvatars()
        loadOpponentAvatars("")
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_live_pk_state_real
    }

    /**
     * On success it sets cancelledMatch, so the next refreshState returns to prepare, and it
     * dismisses. On failure only the error handler runs, and matching and the timer continue.
     */
    @EventSubscribe
    fun handleCancelRandomPkMatchRsp(result: LiveCancelRandomPkHandler.Result) {
        if (result.flag) {
            LiveRoomService.getBottomBarAnchorHelper()?.updateRandomPkWaitingButton(false)
            cancelledMatch = true
            ToastUtils.showToast(R.string.string_cancel_random_pk_match_success)
            LiveTimerManager.stop()
            setDialogCancelable(true)
            matchState = PkMatchState.PREPARE
            randomMatching = false
            dismiss()
        } else {
            ApiErrorHandler.handleError(result.errorCode)
        }
    }

    /**
     * User-info results are broadcast as events, so only a response whose sender matches targetUid
     * is used. A failed flag or null user info leaves the opponent fields unchanged.
     */
    @EventSubscribe
    fun handleUserInfo(result: UserInfoQueryHandler.Result) {
        if (!result.isSenderEqualTo(targetUid)) {
            return
        }
        val userInfo: UserInfo? = result.userInfo
        if (result.getFlag() && userInfo != null) {
            opponentAvatar = userInfo.getAvatar()
            opponentName = userInfo.getDisplayName()
            loadOpponentAvatars(opponentAvatar)
        }
    }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    override fun initViews(innerView: View, inflater: LayoutInflater) {
        super.initViews(innerView, inflater)
        (innerView as ViewGroup).addView(rootView, -1, -2)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.bt_pk_exit) {
            // The dialog closes only when the helper reports that ending the PK was handled.
            if (LiveRoomService.getPkAnchorHelper()?.handleEndPkClick() == true) {
                dismiss()
            }
        } else if (id == R.id.bt_pk_invite) {
            if (!ClickUtil.isFastClick()) {
                LiveRoomService.getPkAnchorHelper()?.showPkSummonDialog()
            }
        } else if (id == R.id.bt_random_match) {
            // Only requests the start. The matching screen appears when onMatchingStart is called
            // back.
            LiveRoomService.getPkAnchorHelper()?.startRandomPk(PkType.NORMAL, selectedTopic?.id ?: "")
        } else if (id == R.id.bt_friend_match) {
            pkType = PkType.NORMAL
            // The panel slides first; the list is then built lazily and refreshed.
            slideToView(matchPrepareLayout, friendListContainer)
            initFriendList()
            resetFriendList()
        } else if (id == R.id.iv_back_pk_friend_list) {
            slideBackView(friendListContainer)
            // A friend list opened from the Go bar has matchingLayout as its tag. In that case the
            // Go bar, pushed down when it was tapped, slides back up.
            if (friendListContainer != null && friendListContainer.getTag() == matchingLayout) {
                randomPkGoLayout?.let {
                    ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.getTranslationY(), 0.0f).start()
                }
            }
        } else if (id == R.id.tv_match_fail_exit) {
            dismiss()
        } else if (id == R.id.bt_choose_pk_topic) {
            setDialogCancelable(false)
            slideToView(matchPrepareLayout, chooseTopicContainer)
            initPunishmentList()
        } else if (id == R.id.bt_choose_pk_topic2) {
            setDialogCancelable(false)
            // Opening the topic picker from the friend list stores the friend list as its tag, so
            // back returns there.
            slideToView(friendListContainer, chooseTopicContainer)
            initPunishmentList()
        } else if (id == R.id.iv_back_pk_choose_topic) {
            slideBackView(chooseTopicContainer)
            // Going back to a friend list that was opened during random matching keeps the dialog
            // non-cancellable. Every other return path makes it cancellable again.
            if (chooseTopicContainer != null && chooseTopicContainer.getTag() == friendListContainer && friendListContainer?.getTag() == matchingLayout) {
                setDialogCancelable(false)
            } else {
                setDialogCancelable(true)
            }
        } else if (id == R.id.bt_random_pk_cancel) {
            cancelRandomPk()
        } else if (id == R.id.bt_random_pk_go) {
            // The friend list slides over the matching screen, and the Go bar slides down by its
            // own height.
            slideToView(matchingLayout, friendListContainer)
            randomPkGoLayout?.let {
                ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, it.getTranslationY(), it.getMeasuredHeight().toFloat()).start()
            }
            initFriendList()
            resetFriendList()
        } else if (id == R.id.miv_pk_activity) {
            // The tag holds the activity URL set by onPkStrangerListFetched; without it the tap
            // does nothing.
            if (v.getTag() != null) {
                WebNavigator.open(getActivity(), v.getTag() as String)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the dialog becomes visible again, a failed or cancelled match is reset and
            // the panels are restored.
            refreshState()
        }
    }

    /**
     * fetchCount responses come from the countdown check. They only reveal the Go bar when a
     * random match is still running and friends exist, and they never touch the adapter. Other
     * responses replace the adapter data and pick the Empty or Normal status from the resulting
     * count. On failure, the Failed status is shown only when the list is empty, so earlier items
     * stay visible.
     */
    @EventSubscribe
    fun onPkFriendListFetched(result: LivePkFriendListHandler.Result) {
        if (result.flag) {
            if (result.fetchCount) {
                if (randomMatching) {
                    val list = result.rsp.friendList
                    if (list != null && list.isNotEmpty()) {
                        showGoButton()
                    }
                }
            } else {
                friendListLayout?.let {
                    it.finishRefresh()
                    friendAdapter?.updateDatas(result.rsp.friendList, false)
                    if (friendAdapter?.getItemCount() == 0) {
                        it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty)
                    } else {
                        it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
                    }
                }
            }
        } else {
            friendListLayout?.finishRefresh()
            if (friendAdapter?.getItemCount() == 0) {
                friendListLayout?.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed)
            }
        }
    }

    /**
     * Besides filling the stranger list, it controls the activity banner. Both the URL and the
     * image must be non-empty for it to show; otherwise it is hidden. Failure handling matches the
     * friend list: Failed only when nothing is displayed.
     */
    @EventSubscribe
    fun onPkStrangerListFetched(result: LivePkStrangerListHandler.Result) {
        if (result.getFlag()) {
            strangerListLayout?.let {
                it.finishRefresh()
                strangerAdapter?.updateDatas(result.getNotFriendsList(), false)
                if (strangerAdapter?.getItemCount() == 0) {
                    it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty)
                } else {
                    it.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
                }
            }
            if (!result.getActivityUrl().isNullOrEmpty()
                && !result.getActivityImage().isNullOrEmpty()) {
                ViewVisibleUtils.setVisibleGone(activityImage, true)
                ImageLoader.loadImage(result.getActivityImage(), ImageSourceType.ORIGIN_IMAGE, activityImage)
                activityImage?.tag = result.getActivityUrl()
            } else {
                ViewVisibleUtils.setVisibleGone(activityImage, false)
            }
        } else {
            strangerListLayout?.finishRefresh()
            if (strangerAdapter?.getItemCount() == 0) {
                strangerListLayout?.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed)
            }
        }
    }

    /**
     * With autoStart, a random PK is requested right after showing, using the current topic id or
     * "".
     */
    fun showPkDialog(activity: FragmentActivity, autoStart: Boolean) {
        super.show(activity, "LivePkStateDialog")
        if (autoStart) {
            LiveRoomService.getPkAnchorHelper()?.startRandomPk(PkType.NORMAL, selectedTopic?.id ?: "")
        }
    }

    /**
     * During random matching, a refusal (showMatchFail false) only shows a toast with opponentName
     * and matching continues. Any failure outside MATCHING is ignored. For example, a countdown
     * timeout arrives with showMatchFail true, passes both checks and switches to the failure
     * screen.
     */
    override fun onPkFailed(failType: PkFailType, showMatchFail: Boolean) {
        if (randomMatching && !showMatchFail) {
            ToastUtils.showText(ResourceUtils.formatString(R.string.live_pk_fail_refused, opponentName))
            return
        }
        if (matchState != PkMatchState.MATCHING) {
            return
        }
        LiveRoomService.getBottomBarAnchorHelper()?.updateRandomPkWaitingButton(false)
        matchState = PkMatchState.FAIL
        ViewVisibleUtils.setVisibleGone(true, matchFailLayout)
        ViewVisibleUtils.setVisibleGone(false, matchPrepareLayout, exitPkLayout, matchingLayout, randomPkGoLayout)
        matchFailView?.showFailure(pkMode, pkType, failType, opponentAvatar, opponentName)
        setDialogCancelable(true)
        randomMatching = false
    }

    /**
     * Stops the countdown and frees the static and animated images loaded in init.
     */
    fun release() {
        LiveTimerManager.stop()
        ImageLoader2.releaseImages(pkVsImage, arrowLeftImage, arrowRightImage, matchingResultImage)
    }

    fun updateTeamPkInfo(leftInfo: PkUserInfo?, rightInfo: PkUserInfo?) {
        leftPkInfo = leftInfo
        rightPkInfo = rightInfo
        refreshPkAvatars()
    }

    /**
     * Only an inactive status has an effect: it resets to the prepare screen and clears the
     * opponent.
     */
    override fun onPkStatusUpdate(status: Int?, time: Int, active: Boolean, force: Boolean) {
        if (!active) {
            resetPkState()
        }
    }

    override fun onPkConnected(myRoom: RoomIdentityEntity, roomIdentityEntity: RoomIdentityEntity, meUser: UserInfo, oppositeUser: UserInfo, pkTime: Int) {
    }

    // Intentionally a no-op.
    fun updateState(flag: Boolean) {
    }

    /**
     * One adapter class serves both lists. isFriendMode picks the item layout and which avatar
     * view is looked up. Selection goes back through the callback.
     */
    inner class PkFriendAdapter(context: Context, private var callback: PkFriendSelectListener, private val isFriendMode: Boolean) :
        BaseRecyclerAdapter<PkFriendAdapter.PkFriendViewHolder, PkFriendInfo>(context) {

        override fun onBindViewHolder(holder: PkFriendViewHolder, position: Int) {
            holder.bindFriend(getItem(position) as PkFriendInfo)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PkFriendViewHolder {
            return PkFriendViewHolder(inflate(parent, if (isFriendMode) R.layout.item_pk_friend_list else R.layout.item_pk_stranger_list))
        }

        inner class PkFriendViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var friendInfo: PkFriendInfo? = null
            /**
             * Each mode has only one of the two avatar views; the other stays null.
             */
            private var avatarImage: MicoImageView? = if (isFriendMode) {
                itemView.findViewById<MicoImageView>(R.id.iv_pk_friend_avatar)
            } else null
            private var avatarView: DecorateAvatarImageView? = if (!isFriendMode) {
                itemView.findViewById<DecorateAvatarImageView>(R.id.daiv_avatar)
            } else null
            private var nameText: TextView = itemView.findViewById<View>(R.id.tv_pk_friend_nick) as TextView
            /**
             * These views are required in both item layouts, and !! throws if one is missing.
             */
            private var genderAgeLayout: View = itemView.findViewById(R.id.id_user_gendar_age_lv)!!
            private var ageText: TextView = itemView.findViewById<View>(R.id.id_user_age_tv) as TextView
            private var levelView: LiveLevelImageView = itemView.findViewById(R.id.pk_friend_level)!!
            private var inviteButton: View = itemView.findViewById(R.id.bt_pk_invite_friend)!!

            init {
                // The listener is attached once per holder and reads friendInfo at click time, so
                // a recycled holder reports the item currently bound. Clicks rejected by
                // ClickUtil.isFastClick are ignored.
                inviteButton.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!ClickUtil.isFastClick()) {
                            callback.onFriendSelected(friendInfo)
                        }
                    }
                })
            }

            fun bindFriend(friendInfo: PkFriendInfo) {
                this.friendInfo = friendInfo
                val userInfo = friendInfo.userInfo
                if (isFriendMode) {
                    ImageLoader.loadUserAvatar(userInfo, ImageSourceType.AVATAR_SMALL, avatarImage)
                } else {
                    UserAvatarLoader.loadAvatar(avatarView, userInfo, 0, ImageSourceType.AVATAR_SMALL)
                }
                UserAvatarLoader.bindName(userInfo, nameText)
                UserAvatarLoader.setGenderAge(userInfo.getGendar(), genderAgeLayout, userInfo.getAge(), ageText)
                LevelUtils.setLiveLevel(userInfo.getLiveLevel(), levelView)
            }
        }
    }

    interface PkFriendSelectListener {
        fun onFriendSelected(friendInfo: PkFriendInfo?)
    }

    inner class PunishMakeUpAdapter(list: List<MakeUpItem>) : RecyclerView.Adapter<PunishMakeUpAdapter.PunishMakeUpViewHolder>() {
        /**
         * Copies the items into its own list, and only when the source is not empty.
         */
        private val items = ArrayList<MakeUpItem>().apply {
            if (ObjectUtils.isNotEmpty(list)) {
                addAll(list)
            }
        }

        override fun onBindViewHolder(holder: PunishMakeUpViewHolder, position: Int) {
            val item = items[position]
            ImageLoader3.loadUrl(item.imageUrl, holder.getImageView())
            // Picks the first item as the default topic when none has been chosen.
            if (position == 0 && selectedTopic == null) {
                holder.itemView.setSelected(true)
                selectedTopic = item
            }
            // Every bind recomputes the selected state, so a recycled view does not keep a stale
            // highlight. Items are matched by id.
            holder.itemView.setSelected(selectedTopic != null && item.id == selectedTopic?.id)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Selecting an item rebinds every row so that the highlight moves.
                    selectedTopic = item
                    this@PunishMakeUpAdapter.notifyDataSetChanged()
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunishMakeUpViewHolder {
            return PunishMakeUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_punishment_makeup, parent, false))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class PunishMakeUpViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private var imageView = itemView.findViewById<View>(R.id.iv_pk_punishment_makeup) as MicoImageView

            fun getImageView(): MicoImageView {
                return imageView
            }
        }
    }
}
