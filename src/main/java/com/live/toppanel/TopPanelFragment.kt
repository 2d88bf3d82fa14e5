/*
 * Drives the live room's top panel, which shows the streamer's avatar, name, follow button, viewer
 * count, income, charm level, free gift count and a horizontal list of viewers or ranks, and
 * switches to a "live house" layout whenever a LiveHouseInfo is set. onViewBindingCreated looks up
 * the views and registers one click listener that onClick dispatches by view id. setupLiveRoom
 * then stores the state most other methods read: targetUid, isSelf and liveHouseInfo. Otto
 * @Subscribe handlers refresh the same views when user, relation, PK or link events arrive. A
 * short RxJava countdown, restarted from its own completion, swaps the hours-rank and
 * streamer-rank layouts until it is cancelled.
 */
package com.live.toppanel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.common.utils.ClickUtil
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.okhttp.api.secure.biz.service.ApiRelationService
import base.okhttp.api.secure.biz.service.BaseApiUserService
import base.sys.app.AppPackageUtils
import base.sys.relation.RelationStore
import base.sys.stat.bigdata.FollowSourceType
import base.sys.stat.utils.live.LiveStatUtils
import base.sys.timer.TimeFormatter
import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.house.LiveHourSwitchType
import base.syncbox.model.live.house.LiveHouseEnterEntity
import base.syncbox.model.live.house.LiveHouseInfo
import base.syncbox.model.live.house.LiveHousePrepareEnterEntity
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.opt.LiveOptInfo
import base.syncbox.model.live.opt.StarGatheringInfo
import base.syncbox.model.live.opt.TopPanelLiveOption
import base.syncbox.model.live.rank.RankEntity
import base.syncbox.model.live.room.LiveHourRankNty
import base.syncbox.model.live.room.LiveRoomActivityModel
import base.widget.fragment.LayoutDirectionUtils
import com.airbnb.lottie.LottieAnimationView
import com.live.base.fragment.LibxLiveFragment
import com.live.bottommenu.tips.LiveAnchorGradePopupWindow
import com.live.common.ui.BaseRoomActivity
import com.live.common.ui.LiveHoursRankFragment
import com.live.common.widget.levelprivilege.DecorateAvatarImageView
import com.live.guardian.GuardianExposureDialog
import com.live.guardian.GuardianListDialog
import com.live.guardian.model.GuardianHistoryRsp
import com.live.house.ui.MiniCardFragment
import com.live.house.ui.widget.LiveHouseCountDownLayout
import com.live.level.widget.LiveLevelNewImageView
import com.live.linkmic.event.LinkLayoutChangeEvent
import com.live.pk.event.PkStateChangeEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.TopPanelProxy
import com.live.toppanel.adapter.TopPanelRankAdapter
import com.live.toppanel.widget.LiveStarGatheringView
import com.live.toppanel.widget.LiveTopGiftSendTips
import com.live.util.AssetImageLoader
import com.live.util.FollowTipsUtils
import com.live.util.LiveLogger
import com.live.util.LiveRelationUtils
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.dao.cache.user.UserCache
import com.lanvalix.dao.cache.user.UserInfoCache
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.user.event.UserUpdateEvent
import com.lanvalix.data.user.model.Title
import com.lanvalix.data.user.model.UserGetEvent
import com.lanvalix.data.user.model.UserGradeExtend
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.data.user.model.UserVerify
import com.lanvalix.md.user.avatar.UserAvatarLoader
import com.lanvalix.model.protobuf.PbLive
import com.lanvalix.model.store.RelationType
import com.squareup.otto.Subscribe
import lib.basement.R
import lib.basement.databinding.LayoutTopPanelBinding
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import core.common.log.Logger
import lib.widget.click.ClickListener
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscriber
import rx.functions.Func1
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils
import java.util.concurrent.TimeUnit

/**
 * Implements TopPanelProxy so the room service can push data into it, and acts as the single
 * View.OnClickListener for the panel's clickable views; lazyInit = false is passed to the base
 * fragment.
 */
class TopPanelFragment(@IdRes containerId: Int, activity: BaseRoomActivity) :
    LibxLiveFragment<LayoutTopPanelBinding, TopPanelProxy, TopPanelBizHelper>(containerId, activity, lazyInit = false),
    TopPanelProxy,
    View.OnClickListener {
    /**
     * Follow icon shown on the live-house anchor chip; disabled by performFollow and re-enabled by
     * onRelationModify.
     */
    private var liveHouseAnchorFollowIv: ImageView? = null
    private var liveHouseOtherView: View? = null
    private var liveHouseAnchorView: View? = null

    private var giftSendTips: LiveTopGiftSendTips? = null
    private var adapter: TopPanelRankAdapter? = null
    /**
     * The user the panel currently shows; event handlers compare incoming uids against it to
     * decide whether an update is for the streamer or for a list entry.
     */
    private var targetUid: Long = 0
    private var avatar: String? = null
    private var displayName: String? = null
    private var avatarInfo: PrivilegeAvatarInfo? = null
    private var title: Title? = null
    /**
     * True when targetUid equals the cached current user; in live-house mode it decides whether
     * income, charm level and free gift setters still write their views.
     */
    private var isSelf //自己
            = false
    /**
     * Measured size of followAnimView, captured when the follow animation ends; both stay 0 until
     * then, and setViewSize skips resizing while either is 0.
     */
    private var avatarWidth // 关注按钮宽度
            = 0
    private var avatarHeight // 关注按钮高度
            = 0

    private var presenterIdLayout: View? = null // 主播号
    private var presenterIdView: TextView? = null
    private var presenterTimeView: TextView? = null
    private var watermarkView: ImageView? = null
    private var hoursRankLayout: View? = null // 在线榜单
    private var streamerRankLayout: View? = null // 主播榜单
    private var hoursRankView: TextView? = null
    /**
     * Last notification that passed the checks in updateHoursRank; showHoursRankDialog needs it
     * and returns early while it is null.
     */
    private var hourRankNty: LiveHourRankNty? = null
    /**
     * Last user accepted by updateUserInfo (only when userId > 0); supplies uid, name and avatar
     * to the hours-rank dialog.
     */
    private var userInfo: UserInfo? = null
    /**
     * Subscriber of the current rank-switch countdown; null means no cycle is running, so
     * updateHoursRank may start a new one.
     */
    private var rankSubscription: Subscriber<*>? = null
    /**
     * Seconds per rank-switch cycle: startRankTimer(5) emits 5, 4, 3, 2, 1, 0 one second apart, so
     * each cycle completes after about five seconds.
     */
    private val rankCount = 5

    /**
     * Kept so dismissHoursRank can close the dialog later.
     */
    private var hoursRankFragment: LiveHoursRankFragment? = null // 在线榜单列表

    private var hoursTopPanelMoreIcon: ImageView? = null
    /**
     * The binding is taken from LiveRoomService by this class's name instead of being inflated
     * here; the cast throws ClassCastException if the stored binding is of another type.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LayoutTopPanelBinding = LiveRoomService.getViewBinding(TopPanelFragment::class.java.name) as LayoutTopPanelBinding

    /**
     * Every lookup runs inside root.apply, so findViewById resolves against the binding's root
     * view.
     */
    override fun onViewBindingCreated(
        viewBinding: LayoutTopPanelBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {
        viewBinding.root.apply {
            rootPanel = findViewById(R.id.root_top_panel)
            normalPanelContainer = findViewById(R.id.normal_toppanel_container)
            liveHouseLogoContainer = findViewById(R.id.id_live_house_logo_container_fl)
            liveHouseShimmerBg = findViewById(R.id.id_live_house_shimmer_bg_iv)
            liveHouseIcon = findViewById(R.id.id_live_house_icon_iv)
            liveHouseViewerCount = findViewById(R.id.id_live_house_viewer_count_tv)
            liveHouseAnchorName = findViewById(R.id.id_live_house_anchor_name_tv)
            liveHouseAnchorAvatar = findViewById(R.id.id_live_house_anchor_avatar_iv)
            liveHouseAnchorFollowIv = findViewById(R.id.id_live_house_anchor_follow_iv)

            liveHouseOtherView = findViewById(R.id.id_live_house_other_view)
            liveHouseAnchorView = findViewById(R.id.id_live_house_anchor_view)
            countDownLayout = findViewById(R.id.id_live_house_living_countdown_ll)

            streamerLayout = findViewById(R.id.id_live_streamer_rel)
            streamerAvatarView = findViewById(R.id.id_live_streamer_avatar_riv)
            streamerNameView = findViewById(R.id.id_live_streamer_name_tv)
            viewerCountView = findViewById(R.id.id_live_viewer_count_tv)
            followAnimView = findViewById(R.id.id_live_follow_iv)
            charmLevelView = findViewById(R.id.id_live_charm_level_iv)
            viewerListView = findViewById(R.id.id_live_viewer_list)
            revenueView = findViewById(R.id.id_live_streamer_revenue_tv)
            freeGiftCountView = findViewById(R.id.id_free_gift_count_tv)
            giftSendTips = findViewById(R.id.live_gift_send_tips)
            freeGiftNumIcon = findViewById(R.id.free_gift_num_iv)
            freeGiftNumLayout = findViewById(R.id.free_gift_num_layout)
            moreIcon = findViewById(R.id.id_top_panel_more_iv)
            liveRankLayout = findViewById(R.id.live_rank_layout)

            presenterIdLayout = findViewById(R.id.ll_live_presenter_id)
            presenterIdView = findViewById(R.id.id_live_presenter_id)
            presenterTimeView = findViewById(R.id.id_live_presenter_time)
            watermarkView = findViewById(R.id.img_live_watermark)
            hoursRankLayout = findViewById(R.id.layout_live_hours_rank)
            streamerRankLayout = findViewById(R.id.layout_live_streamer_rank)
            hoursRankView = findViewById(R.id.live_hours_rank)
            hoursTopPanelMoreIcon = findViewById(R.id.live_hours_top_panel_more_iv)
            starGatheringView = findViewById(R.id.id_live_stargathering_view)
            // House-mode views start gone; setupLiveRoom decides later which layout is visible.
            ViewVisibleUtils.setGone(liveHouseLogoContainer, liveHouseOtherView, liveHouseAnchorView)
            // All listed views share this fragment as listener; onClick tells them apart by id.
            ViewUtil.setOnClickListener(
                this@TopPanelFragment, charmLevelView,
                liveHouseLogoContainer,
                liveHouseAnchorFollowIv,
                hoursRankLayout,
                streamerAvatarView,
                liveHouseAnchorView,
                findViewById<View>(R.id.id_live_streamer_ll),
                giftSendTips,
                followAnimView,
                findViewById<View>(R.id.layout_live_streamer_rank),
                starGatheringView,
                findViewById<View>(R.id.id_live_close_btn_iv)
            )
            // Adjusts the shimmer background for right-to-left layouts.
            LayoutDirectionUtils.adaptRtl(this@TopPanelFragment.context, liveHouseShimmerBg)

            // Must run after viewerListView is assigned above, because setupAdapter configures
            // that view.
            setupAdapter()
            updateTopMargin()
        }
    }

    /**
     * Non-null exactly while the panel is in live-house mode; isLiveHouseMode is derived from it.
     */
    private var liveHouseInfo: LiveHouseInfo? = null
    private var anchorGradePopup: LiveAnchorGradePopupWindow? = null // 主播等级点击弹窗
    /**
     * Set by onLiveEnd; once true, updateHoursRank ignores every notification, and nothing in this
     * class sets it back to false.
     */
    private var liveEnded: Boolean = false

    private val isLiveHouseMode: Boolean
        get() = liveHouseInfo != null

    private var rootPanel: ViewGroup? = null
    private var countDownLayout: LiveHouseCountDownLayout? = null
    private var starGatheringView: LiveStarGatheringView? = null

    /**
     * Sets up the horizontal viewer list: a gap decoration, the adapter with its click routing,
     * and a view cache of six items.
     */
    private fun setupAdapter() {
        viewerListView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // Gives each item a 4dp gap on its trailing side: the right edge in left-to-right
            // layouts, the left edge in right-to-left ones.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // RTL 布局会翻转列表方向,
                // 为了保证 item 之间的间距在 RTL 环境中依然统一,
                // 需要根据当前语言方向，确定应该使用哪个offset
                private val gutterPx = ResourceUtils.dpToPx(4F)
                // Read once when the decoration is created, so a later change of layout direction
                // is not seen by this decoration.
                private val isRtl = LayoutDirectionUtils.isRtl(context)

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    if (isRtl) {
                        outRect.left = gutterPx
                    } else {
                        outRect.right = gutterPx
                    }
                }
            })
        }
        // The clicked slot is read from the view's tag, not from itemPosition: tag 0 opens the
        // guardian list, 1 resets the room UI, and anything above 1 opens the user card of that
        // adapter item.
        adapter = TopPanelRankAdapter(context, object : ClickListener {
            override fun onClick(
                view: View?,
                itemPosition: Int,
            ) {
                // A tag that is missing or not an Int makes the click do nothing.
                val position = view?.tag as? Int
                if (position != null) {
                    if (position == 0) { // 点击守护我，调出守护列表
                        // The guardian list opens only after updateGuardianList has given the
                        // adapter guardian data.
                        if (adapter != null && adapter!!.getGuardianData() != null) {
                            showGuardianList()
                        }
                    } else if (position == 1) {
                        LiveRoomService.getCommonHelper()?.resetRoomUi()
                    } else if (position > 1) {
                        val itemSafely = adapter?.getItemSafely(position)
                        if (itemSafely != null) {
                            LiveRoomService.getCommonHelper()?.showUserCard(itemSafely.uid)
                        }
                    }
                }
            }
        })
        viewerListView?.let {
            it.setItemViewCacheSize(6)
            it.adapter = adapter
        }
    }

    fun getRankAdapter(): TopPanelRankAdapter? = adapter

    /**
     * Fired when a cached user changes: the streamer goes to updateUserInfo, anyone else to the
     * adapter. Nothing happens before setupAdapter has created the adapter, or when the user is
     * not in UserCache.
     */
    @Subscribe
    fun onUserUpdateEvent(updateUserEvent: UserUpdateEvent) {
        if (adapter != null) {
            val userInfo = UserCache.getUser(updateUserEvent.uid)
            if (userInfo != null) {
                if (updateUserEvent.uid == targetUid) {
                    updateUserInfo(userInfo)
                } else {
                    adapter!!.updateUser(userInfo)
                }
                // The presenter ID row depends on cached user data, so it is re-evaluated after
                // every accepted update.
                refreshPresenterId()
            }
        }
    }

    @Subscribe
    fun onUserGetEvent(userGetEvent: UserGetEvent) {
        if (adapter != null) {
            val userInfo = userGetEvent.user
            if (userInfo == null) return
            if (userGetEvent.isUser(targetUid)) {
                updateUserInfo(userInfo)
            } else {
                adapter!!.updateUser(userInfo)
            }
            refreshPresenterId()
        }
    }

    /**
     * Refreshes the streamer views. With a null argument it falls back to UserInfoCache, and name,
     * avatar and verify data are replaced only by a user whose userId is above 0. Otherwise the
     * values given to setupLiveRoom stay. Follow state comes from RelationStore, where FRIEND and
     * FAVORITE both count as already followed.
     */
    private fun updateUserInfo(info: UserInfo?) {
        var userInfo = info
        var userVerify: UserVerify? = null
        if (userInfo == null) {
            userInfo = UserInfoCache.getCachedUser(targetUid)
        }
        if (userInfo != null && userInfo.userId > 0) {
            displayName = userInfo.displayName
            avatar = userInfo.avatar
            this.userInfo = userInfo
            userVerify = userInfo.userVerify
        }
        val relation = RelationStore.getRelationType(targetUid)
        if (isLiveHouseMode) {
            // The current user never sees their own anchor chip in a live house.
            if (isSelf) {
                ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
            } else {
                val tmpInfo = liveHouseInfo
                val anchorInfo = tmpInfo?.roomIdentityEntity
                // The anchor chip is filled only when the target is not the house's identity user;
                // for that user only the room icon below is loaded.
                if (tmpInfo == null || anchorInfo == null || anchorInfo.uin != targetUid) {
                    if (relation === RelationType.FRIEND || relation === RelationType.FAVORITE) { // 已关注用户
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, true)
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorFollowIv, false)
                    } else { // 未关注用户
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, true)
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorFollowIv, true)
                        ViewUtil.setEnabled(liveHouseAnchorFollowIv, true)
                    }
                    // Runs after the follow branch, so a missing name or avatar hides the chip
                    // even though it was just made visible.
                    if (displayName.isNullOrEmpty() || avatar.isNullOrEmpty()) {
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
                    } else {
                        ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, true)
                        TextViewUtils.setText(liveHouseAnchorName, displayName)
                        ImageLoader.load(avatar, ImageSourceType.AVATAR_SMALL, liveHouseAnchorAvatar)
                    }
                }
                ImageLoader3.loadUrl(liveHouseInfo?.roomIcon, liveHouseIcon)
            }
        } else {
            UserAvatarLoader.displayAvatar(
                streamerAvatarView,
                avatarInfo,
                avatar,
                0,
                ImageSourceType.AVATAR_MID,
                userVerify,
                0L,
            )
            TextViewUtils.setText(streamerNameView, displayName)
            // Following, or viewing oneself, hides the follow button; otherwise it is re-enabled
            // and restored to the size recorded before its collapse animation.
            if (isSelf || relation === RelationType.FRIEND || relation === RelationType.FAVORITE) { // 已经关注了
                ViewVisibleUtils.setVisibleGone(followAnimView, false)
            } else {      // 没有关注
                ViewUtil.setEnabled(followAnimView, true)
                setViewSize(followAnimView, avatarWidth, avatarHeight)
            }
        }
    }

    /**
     * Here, and in the next three setters, the view is written only for the current user or
     * outside live-house mode; a viewer inside a live house sees no change.
     */
    override fun setFreeGiftCount(count: Int) {
        if (isSelf || !isLiveHouseMode) {
            TextViewUtils.setText(freeGiftCountView, count.toString())
        }
    }

    fun setCharmLevelVisible(visible: Boolean) {
        if (isSelf || !isLiveHouseMode) {
            ViewVisibleUtils.setVisibleGone(charmLevelView, visible)
        }
    }

    override fun setIncome(income: Long) {
        if (isSelf || !isLiveHouseMode) {
            TextViewUtils.setText(revenueView, income.toString())
        }
    }

    override fun setCharmLevel(level: Int) {
        if (isSelf || !isLiveHouseMode) {
            charmLevelView?.setLevel(level)
        }
    }

    /**
     * Stops the rank-switch loop and hides the hours rank; liveEnded then blocks later hours-rank
     * notifications.
     */
    override fun onLiveEnd() {
        liveEnded = true
        cancelRankSwitch()
        ViewVisibleUtils.setGone(hoursRankLayout)
    }

    override fun updateStarGathering(tag: StarGatheringInfo?) {
        starGatheringView?.bind(tag)
    }

    /** The server's switch of the top panel's options: its star gathering entry. */
    override fun applyOptSwitch(optSwitch: LiveOptInfo?) {
        // Any other LiveOptInfo type, or null, leaves the star gathering view as it is.
        if (optSwitch is TopPanelLiveOption) updateStarGathering(optSwitch.starGathering)
    }

    /**
     * Counts down from time to 0. Negative input is clamped to 0. Ticks are generated on the io
     * scheduler and delivered on the main thread so subscribers can touch views. Example: time 5
     * emits 5 at 0s, 4 at 1s and so on to 0 at 5s, then completes; time 0 emits a single 0 at once
     * and completes.
     */
    private fun startRankTimer(time: Int): Observable<Int> {
        var seconds = time
        if (seconds < 0) {
            seconds = 0
        }
        return Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(object : Func1<Long, Int> {
            override fun call(t: Long): Int {
                // Tick index t counts up from 0, so seconds - t gives the seconds left.
                return seconds - t.toInt()
            }
        }).take(seconds + 1)
    }

    /**
     * True only until the first rank list after creation or reset, so the list jumps to its start
     * once and keeps the user's scroll position afterwards.
     */
    private var isFirstRankUpdate: Boolean = true

    // 刷新排行榜列表
    fun updateRankList(rankEntityList: List<RankEntity>) {
        // Copies at most the first 20 entries, for example 35 entries give 20 and 7 entries give
        // all 7; an empty input passes an empty list to the adapter.
        val maxRankCount: Int = 20
        val datas = ArrayList<RankEntity>()
        if (!ObjectUtils.isEmpty(rankEntityList)) {
            val count = if (rankEntityList.size < maxRankCount) rankEntityList.size else maxRankCount
            for (i in 0 until count) {
                datas.add(rankEntityList[i])
            }
        }
        adapter?.updateDatas(datas, false)
        if (isFirstRankUpdate) {
            viewerListView?.scrollToPosition(0)
        }
        isFirstRankUpdate = false
    }

    /**
     * Shows the tips only for a positive anchor level outside live-house mode; any other case is
     * only logged.
     */
    fun showSendGiftTips(level: Int) {
        if (level > 0 && !isLiveHouseMode) {
            giftSendTips?.let {
                it.setAnchorGrade(level)
                it.show()
            }
        } else {
            LiveLogger.d("showSendGiftTips failed! anchorLevel = $level, isInLiveHouse = $isLiveHouseMode")
        }
    }

    /**
     * Writes both the normal and the live-house count view, so either layout shows the current
     * number after a mode switch.
     */
    fun setViewerCount(count: Int) {
        val countStr = count.toString()
        TextViewUtils.setText(viewerCountView, countStr)
        TextViewUtils.setText(liveHouseViewerCount, countStr)
    }

    /**
     * alpha is the fade amount, and the panel gets 1 - alpha: 0.25 gives 0.75, and 1 gives 0.
     * Views are hidden only when the result is exactly 0, and shown again as soon as it is not.
     */
    fun applyScrollAlpha(alpha: Float) {
        val targetAlpha = 1 - alpha
        if (isLiveHouseMode) {
            liveHouseLogoContainer?.alpha = targetAlpha
            liveHouseOtherView?.alpha = targetAlpha
        } else {
            streamerLayout?.alpha = targetAlpha
            liveRankLayout?.alpha = targetAlpha
        }
        giftSendTips?.alpha = targetAlpha
        viewerListView?.alpha = targetAlpha

        // isPanelHidden makes each visibility switch happen once per change of direction instead
        // of on every scroll step.
        if (targetAlpha == 0f && !isPanelHidden) {
            if (isLiveHouseMode) {
                ViewVisibleUtils.setVisibleGone(liveHouseLogoContainer, false)
                ViewVisibleUtils.setVisibleGone(liveHouseOtherView, false)
            } else {
                // In normal mode these views are made INVISIBLE, which keeps their space, while
                // the live-house views above are made GONE.
                ViewVisibleUtils.setVisibleInvisible(streamerLayout, false)
                ViewVisibleUtils.setVisibleInvisible(liveRankLayout, false)
            }
            ViewVisibleUtils.setVisibleInvisible(viewerListView, false)
            isPanelHidden = true
        } else if (targetAlpha != 0f && isPanelHidden) {
            if (isLiveHouseMode) {
                ViewVisibleUtils.setVisibleGone(liveHouseLogoContainer, true)
                ViewVisibleUtils.setVisibleGone(liveHouseOtherView, true)
            } else {
                ViewVisibleUtils.setVisibleGone(streamerLayout, true)
                ViewVisibleUtils.setVisibleGone(liveRankLayout, true)
            }
            ViewVisibleUtils.setVisibleGone(viewerListView, true)
            isPanelHidden = false
        }
    }

    private var normalPanelContainer: ViewGroup? = null // 普通模式下的原始panel
    /**
     * Tracks whether applyScrollAlpha has hidden the panel views; it is read only there.
     */
    private var isPanelHidden: Boolean = false  // panel是否隐藏

    fun setPanelVisible(visible: Boolean) {
        ViewVisibleUtils.setVisibleInvisible(normalPanelContainer, visible)
    }

    fun getPanelContainer(): View? = normalPanelContainer

    // 处理进入直播屋的倒计时消息
    fun handlePrepareEnter(msgEntity: LiveMsgEntity) {
        if (!ObjectUtils.isNotNull(countDownLayout)) return
        if (msgEntity.content is LiveHousePrepareEnterEntity) {
            ViewVisibleUtils.setVisibleGone(liveHouseOtherView, true)
            ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
            val prepareEnterEntity: LiveHousePrepareEnterEntity = msgEntity.content as LiveHousePrepareEnterEntity
            val roomName = prepareEnterEntity.liveHouseInfo?.roomName ?: ""
            countDownLayout?.showEnter(prepareEnterEntity.secs.toLong() * 1000, this.isSelf, roomName)
        }
    }

    private var streamerAvatarView: DecorateAvatarImageView? = null
    /**
     * Whether live-house mode was active before the latest setupLiveRoom call; the shimmer
     * animation is loaded only when entering that mode.
     */
    private var wasLiveHouse = false
    private var streamerNameView: TextView? = null
    private var viewerCountView: TextView? = null
    private var followAnimView: LottieAnimationView? = null
    private var streamerLayout: View? = null
    private var liveRankLayout: View? = null // 房间顶部榜单的Layout
    private var charmLevelView: LiveLevelNewImageView? = null
    private var viewerListView: RecyclerView? = null
    private var revenueView: TextView? = null
    private var freeGiftCountView: TextView? = null
    private var freeGiftNumIcon: ImageView? = null
    private var freeGiftNumLayout: View? = null
    private var moreIcon: ImageView? = null
    private var liveHouseLogoContainer: View? = null
    private var liveHouseShimmerBg: MicoImageView? = null
    private var liveHouseIcon: MicoImageView? = null
    private var liveHouseViewerCount: TextView? = null
    private var liveHouseAnchorAvatar: MicoImageView? = null
    private var liveHouseAnchorName: TextView? = null

    /**
     * Entry point for showing a streamer. It stores the target and mode, then sets which layout is
     * visible, resets the countdown, refreshes user views, clears the rank list and re-checks the
     * presenter ID.
     */
    fun setupLiveRoom(
        targetUid: Long,
        avatar: String?,
        displayName: String?,
        avatarInfo: PrivilegeAvatarInfo?,
        liveHouseInfo: LiveHouseInfo?,
        titleInfo: Title?,
        userInfo: UserInfo?,
    ) {
        this.targetUid = targetUid
        this.avatar = avatar
        this.displayName = displayName
        this.avatarInfo = avatarInfo
        this.title = titleInfo
        // Must be read before liveHouseInfo is overwritten on the next line, otherwise the
        // previous mode would be lost.
        this.wasLiveHouse = this.liveHouseInfo != null
        this.liveHouseInfo = liveHouseInfo
        val selfInfo = UserCache.getMe()
        // With no current user cached, isSelf is false and the panel behaves as for a viewer.
        this.isSelf = selfInfo != null && targetUid == selfInfo.uid
        LiveLogger.d("topPanel setup isLiveHouseMode:$isLiveHouseMode")
        if (isLiveHouseMode) {
            // The current user keeps the normal streamer and rank layouts even in live-house mode;
            // viewers get the house logo instead.
            if (this.isSelf) {
                ViewVisibleUtils.setVisibleGone(streamerLayout, true)
                ViewVisibleUtils.setVisibleGone(liveHouseLogoContainer, false)
                ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
                ViewVisibleUtils.setVisibleGone(liveRankLayout, true)
            } else {
                ViewVisibleUtils.setVisibleGone(streamerLayout, false)
                ViewVisibleUtils.setVisibleGone(liveRankLayout, false)
                ViewVisibleUtils.setVisibleGone(liveHouseLogoContainer, true)

                if (!wasLiveHouse) {
                    AssetImageLoader.load(liveHouseShimmerBg, "src_livehouse_shimmer_effect")
                }
            }
            // The "other" house view is hidden when the target is the house's own identity user,
            // and shown for anyone else.
            val anchorInfo = liveHouseInfo?.roomIdentityEntity
            ViewVisibleUtils.setVisibleGone(
                liveHouseOtherView,
                !(liveHouseInfo != null && anchorInfo != null && anchorInfo.uin == targetUid),
            )
        } else {
            ViewVisibleUtils.setVisibleGone(streamerLayout, true)
            ViewVisibleUtils.setVisibleGone(liveRankLayout, true)
            ViewVisibleUtils.setVisibleGone(liveHouseLogoContainer, false)
            ViewVisibleUtils.setVisibleGone(liveHouseOtherView, false)
        }
        countDownLayout?.reset(false)
        // Runs after the mode fields are set, because updateUserInfo branches on isLiveHouseMode
        // and isSelf.
        updateUserInfo(userInfo)
        adapter?.clear()
        refreshPresenterId()
    }

    /**
     * Always hides the presenter ID row first. The row is shown again only in normal mode, for a
     * valid target, with no PK or punishment, no open link, no hidden flag, a cached user with a
     * valid ID, and a target that is not the current user. The time shown is taken once per call
     * and does not tick.
     */
    fun refreshPresenterId() {
        val isInPk = LiveRoomService.getPkBaseHelper()?.isInPkOrPunish() == true
        val isLinkOpened: Boolean = LiveRoomService.getLinkBaseHelper()?.isLinkOpened() ?: false
        ViewVisibleUtils.setVisibleGone(presenterIdLayout, false)
        if (isLiveHouseMode || ObjectUtils.isInvalidId(targetUid) || isInPk || isLinkOpened || LiveLinkState.isPresenterIdHidden()) return
        val userInfo = UserInfoCache.getCachedUser(targetUid)
        val profileSourceHelper = ProfileSourceHelper.getMeUid()
        if (userInfo == null || targetUid == profileSourceHelper || ObjectUtils.isInvalidId(userInfo.userId)) return
        ViewVisibleUtils.setVisibleGone(presenterIdLayout, true)
        TextViewUtils.setText(presenterIdView, "${userInfo.userId}")
        TextViewUtils.setText(presenterTimeView, TimeFormatter.formatTime(System.currentTimeMillis()))
        // The watermark drawable depends on the package flag.
        ImageLoader2.setDrawable(watermarkView, if (AppPackageUtils.INSTANCE.isKitty()) R.drawable.img_live_watermark_kitty else R.drawable.img_live_watermark_mico)
        LiveLogger.d("topPanel:setupPresenterID:presenterId:$targetUid")
    }

    /**
     * Puts the panel back to its empty state between rooms: default avatar, zeroed counters,
     * hidden follow and charm views, an empty list, hidden tips, and the streamer rank shown in
     * place of the hours rank with the rank loop stopped.
     */
    fun reset() {
        if (AppPackageUtils.INSTANCE.isKitty()) {
            streamerAvatarView?.setDefaultAvatar(R.drawable.profile_avatar_default, 0)
        } else {
            streamerAvatarView?.setDefaultAvatar(R.drawable.avatar_default_user_shadow, 0)
        }

        TextViewUtils.setText(streamerNameView, "")
        TextViewUtils.setText(viewerCountView, "0")
        followAnimView?.visibility = View.GONE
        TextViewUtils.setText(revenueView, "0")
        TextViewUtils.setText(freeGiftCountView, "0")
        charmLevelView?.visibility = View.GONE
        adapter?.clear()
        // Lets the next updateRankList scroll back to the first item.
        isFirstRankUpdate = true
        giftSendTips?.hide()
        ViewVisibleUtils.setVisibleInvisible(streamerRankLayout, true)
        ViewVisibleUtils.setVisibleInvisible(hoursRankLayout, false)
        dismissHoursRank()
    }

    /**
     * Starts a follow request. Both follow buttons are disabled until onRelationModify re-enables
     * them. A null source type becomes UNKNOWN. Returns false only when activity is null, and then
     * sends no request.
     */
    fun performFollow(activity: Activity?, targetUid: Long, sender: Any, type: FollowSourceType?): Boolean {
        if (activity == null) {
            LiveLogger.d("TopPanel::performFollowAction, activity is null! sender  =$sender")
            return false
        }
        ViewUtil.setEnabled(followAnimView, false)
        ViewUtil.setEnabled(liveHouseAnchorFollowIv, false)
        ApiRelationService.followUser(sender, targetUid, type ?: FollowSourceType.UNKNOWN)
        return true
    }

    @Subscribe
    fun onRelationModify(result: RelationModifyHandler.Result) {
        if (result.targetUid != targetUid) {
            return
        }
        val animView = followAnimView ?: return
        val modifyContext = LiveRelationUtils.isFollowed(result)
        val currentActivity = activity
        if (currentActivity != null) {
            FollowTipsUtils.onFollowChanged(currentActivity, LiveRoomService.getAnonymousHelper()?.getAnonymousInfo(), targetUid)
        }
        if (isLiveHouseMode) {
            ViewUtil.setEnabled(liveHouseAnchorFollowIv, true)
            ViewVisibleUtils.setVisibleGone(liveHouseAnchorFollowIv, !modifyContext)
        } else {
            ViewUtil.setEnabled(animView, true)
            if (modifyContext) {
                animView.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Removes itself first so a later playAnimation on the same view does not
                        // run this collapse again.
                        animView.removeAnimatorListener(this)
                        // The size is recorded before collapsing so setViewSize can restore it
                        // after an unfollow.
                        avatarWidth = animView.getMeasuredWidth()
                        avatarHeight = animView.getMeasuredHeight()
                        animateCollapse(animView)
                    }
                })
                animView.playAnimation()
            } else {
                setViewSize(animView, avatarWidth, avatarHeight)
            }
        }
    }

    /**
     * Shows view, resizing it only when both w and h are non-zero. The follow animation is rewound
     * to its first frame so a restored button does not show the finished "followed" frame.
     */
    private fun setViewSize(view: ImageView?, w: Int, h: Int) {
        if (view == null) {
            return
        }
        if (view === followAnimView && followAnimView != null) {
            followAnimView!!.progress = 0f
        }
        if (w != 0 && h != 0) {
            val layoutParams = view.layoutParams
            layoutParams.width = w
            layoutParams.height = h
            view.layoutParams = layoutParams
        }
        ViewVisibleUtils.setVisibleGone(view, true)
    }

    /**
     * Shrinks view to nothing over 500 ms with an accelerating curve, then sets it GONE. The width
     * is pinned to the measured width first so the shrink starts from the current size. Example:
     * initial width 120 gives 60 at interpolatedTime 0.5 and 0 at the end.
     */
    private fun animateCollapse(view: View) {
        val initialWidth = view.measuredWidth
        val interpolator = AccelerateInterpolator(2.0f)
        view.layoutParams.width = initialWidth
        view.requestLayout()
        val collapseAnimation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation,
            ) {
                view.layoutParams.width = (initialWidth * (1 - interpolatedTime)).toInt()
                view.layoutParams.height = (initialWidth * (1 - interpolatedTime)).toInt()
                view.requestLayout()
            }

            // Returning true marks this animation as changing the view's bounds, since it resizes
            // the view through layout params.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        collapseAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(
                animation: Animation,
            ) {
            }

            override fun onAnimationEnd(
                animation: Animation,
            ) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        collapseAnimation.duration = 500
        collapseAnimation.interpolator = interpolator
        view.startAnimation(collapseAnimation)
    }

    /**
     * Guardian data here is what lets a tap on list slot 0 open the guardian list.
     */
    fun updateGuardianList(data: GuardianHistoryRsp?) {
        adapter?.setGuardianData(data)
    }

    @Subscribe
    fun onPkStateChangeEvent(event: PkStateChangeEvent) {
        refreshPresenterId()
        updateTopMargin()
    }

    @Subscribe
    fun onLinkLayoutChangeEvent(event: LinkLayoutChangeEvent) {
        refreshPresenterId()
    }

    /**
     * Opens the guardian list only when a room identity and an activity are both available; the
     * statistics report is sent just before the dialog is shown. The entrance value depends on the
     * package flag.
     */
    fun showGuardianList() {
        val guardianInfo = LiveLinkState.getRoomIdentity()
        if (guardianInfo != null) {
            val activity = LiveRoomService.getCommonHelper()?.getActivity()
            if (activity != null) {
                LiveStatUtils.reportGuardianList(1)
                val guardianListDialog: GuardianListDialog = GuardianListDialog.newInstance(
                    activity,
                    guardianInfo,
                    if (AppPackageUtils.INSTANCE.isKitty()) PbLive.GuardBidEntrance.kGuardBidEntrance_liveroom else PbLive.GuardBidEntrance.kGuardBidEntrance_liveroom4mico,
                )
                guardianListDialog.setFromRoom(true)
                guardianListDialog.showDialog()
            }
        }
    }

    override fun initBizHelper(): TopPanelBizHelper = LiveRoomService.createTopPanelHelper(this)

    /**
     * Sends the follow through performFollow when an activity exists. Then, independently of that
     * request, a user who is not the anchor and has grade 20 or higher is shown the guardian
     * exposure dialog, if a room identity is available.
     */
    private fun followAnchor() {
        LiveRoomService.getCommonHelper()?.let {
            it.getActivity()?.let { activity ->
                performFollow(
                    activity,
                    targetUid,
                    this@TopPanelFragment,
                    FollowSourceType.LIVE_ROOM_LEFTTOP,
                )
            }
        }
        val user = UserCache.getMe()
        if (!LiveLinkState.isAnchor()) {
            if (user.userGrade >= 20) {
                val pair = LiveLinkState.getRoomIdentity()
                if (pair != null) {
                    val roomActivity = LiveRoomService.getCommonHelper()?.getActivity()
                    GuardianExposureDialog.newInstance(roomActivity, pair, LiveLinkState.getAnchorInfo()).showDialog()
                }
            }
        }
    }

    private fun openProfile() {
        LiveRoomService.getCommonHelper()?.showUserCard(targetUid)
    }

    /**
     * Unsubscribes only a still-active subscriber and leaves the field set; callers that need a
     * fresh start also set rankSubscription to null.
     */
    private fun cancelRankSwitch() {
        rankSubscription?.takeIf { !it.isUnsubscribed }?.unsubscribe()
    }

    // 显示房间顶部排行榜信息
    private fun startRankSwitch() {
        cancelRankSwitch()
        val subscriber = object : Subscriber<Int>() {
            override fun onNext(t: Int) {
                onTick(t)
            }

            private fun onTick(secondsLeft: Int) {
            }

            override fun onCompleted() {
                // Clears the field only if no newer cycle has replaced this one.
                if (rankSubscription === this) rankSubscription = null
                // Stops the loop if the fragment is detached, since the animations need a context.
                if (!isAdded || context == null) return
                // isShown is false when the view or one of its ancestors is not visible; if
                // neither layout is shown, no new cycle starts and the loop ends with the field
                // already cleared.
                val isHoursRankVisible = hoursRankLayout != null && hoursRankLayout!!.isShown
                if (isHoursRankVisible) {
                    // hours排行榜显示,那么streamerRank显示
                    var animation = AnimationUtils.loadAnimation(context, R.anim.hours_rank_slide_in_bottom)
                    streamerRankLayout?.startAnimation(animation)
                    animation = AnimationUtils.loadAnimation(context, R.anim.hours_rank_slide_out_bottom)
                    hoursRankLayout?.startAnimation(animation)
                    ViewVisibleUtils.setVisibleInvisible(streamerRankLayout, true)
                    ViewVisibleUtils.setVisibleInvisible(hoursRankLayout, false)
                    cancelRankSwitch()
                    // This subscriber has already completed; the call then starts the next cycle,
                    // which replaces rankSubscription.
                    startRankSwitch()
                } else {
                    val isStreamerRankVisible: Boolean = streamerRankLayout != null && streamerRankLayout!!.isShown
                    if (isStreamerRankVisible) {
                        var animation = AnimationUtils.loadAnimation(context, R.anim.hours_rank_slide_in_bottom)
                        hoursRankLayout?.startAnimation(animation)
                        animation = AnimationUtils.loadAnimation(context, R.anim.hours_rank_slide_out_bottom)
                        streamerRankLayout?.startAnimation(animation)
                        ViewVisibleUtils.setVisibleInvisible(hoursRankLayout, true)
                        ViewVisibleUtils.setVisibleInvisible(streamerRankLayout, false)
                        cancelRankSwitch()
                        startRankSwitch()
                    }
                }
            }

            override fun onError(e: Throwable) {
            }
        }
        rankSubscription = subscriber
        startRankTimer(rankCount)
            .subscribe(subscriber)
    }

    /**
     * Shows the streamer's hourly rank and starts the layout switch loop when none is running.
     * Notifications arriving after the live ends are ignored.
     */
    fun updateHoursRank(rankNty: LiveHourRankNty?) {
        if (liveEnded) return
        if (rankNty == null || rankNty.idx == 0 || rankNty.rankOnOff != LiveHourSwitchType.HourRankSwitchOn.code) {
            // 不满足在线榜要求，隐藏，直接返回
            ViewVisibleUtils.setVisibleGone(hoursRankLayout, false)
            ViewVisibleUtils.setVisibleGone(streamerRankLayout, true)
            cancelRankSwitch()
            rankSubscription = null
            LiveLogger.d("showHoursRankView:\u6389\u51fa50\u540d\uff0c\u9690\u85cf")
            return
        }

        hourRankNty = rankNty
        // The rank number is inserted into the localized format string; idx 3, for example, is
        // formatted as the string "3".
        val res = resources.getString(R.string.string_live_hours_rank_top)
        val rank = String.format(res, rankNty.idx.toString())
        hoursRankView?.let { it.text = rank }

        // True when no timer was started, when a stopped timer was cleared, or while a timer is
        // still running. A running cycle is restarted so a fresh rank shows the hours layout
        // first. A timer stopped by the branch above or by the loop itself is cleared, so a
        // later valid notification starts the loop again.
        if (rankSubscription?.isUnsubscribed != true) {
            ViewVisibleUtils.setVisibleInvisible(hoursRankLayout, true)
            ViewVisibleUtils.setVisibleInvisible(streamerRankLayout, false)
            startRankSwitch()
        }
    }

    /**
     * Opens the hours-rank dialog for the last stored user and notification; it does nothing until
     * both exist or when no fragment manager is available.
     */
    private fun showHoursRankDialog() {
        if (null == hourRankNty || null == userInfo) {
            return
        }
        val manager = LiveRoomService.getCommonHelper()?.fragmentManager ?: return
        hoursRankFragment = LiveHoursRankFragment.newInstance(userInfo!!.uid, userInfo!!.displayName, userInfo!!.avatar, hourRankNty!!)
        hoursRankFragment!!.show(manager, "LiveHoursRank")
    }

    /**
     * Puts the live-house countdown 8dp below the top, plus the PK score bar's height while PK or
     * punishment is active. The cast requires the countdown to sit in a LinearLayout.
     */
    private fun updateTopMargin() {
        val isInPk = LiveRoomService.getPkBaseHelper()?.isInPkOrPunish() == true
        countDownLayout?.apply {
            val params = layoutParams as LinearLayout.LayoutParams
            params.topMargin = if (isInPk) ResourceUtils.getDimen(R.dimen.dimens_8) + ResourceUtils.getDimen(R.dimen.live_pk_score_bottom_height) else ResourceUtils.getDimen(
                R.dimen.dimens_8,
            )
            layoutParams = params
        }
    }

    /**
     * Dispatches every click registered in onViewBindingCreated by view id; ids not listed here do
     * nothing.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.id_live_follow_iv
            || id == R.id.id_live_house_anchor_follow_iv
        ) {
            followAnchor()
        } else if (id == R.id.layout_live_hours_rank) {
            // Fast repeated taps on the hours rank are ignored, so only one dialog opens.
            if (!ClickUtil.isFastClick()) {
                showHoursRankDialog()
            }
        } else if (id == R.id.live_gift_send_tips) {
            LiveRoomService.getCommonHelper()?.setFullscreen(true)
        } else if (id == R.id.layout_live_streamer_rank) {
            LiveRoomService.getCommonHelper()?.refreshRoomInfo()
        } else if (id == R.id.id_live_streamer_avatar_riv
            || id == R.id.id_live_house_anchor_view
            || id == R.id.id_live_streamer_ll
        ) {
            openProfile()
        } else if (id == R.id.id_live_stargathering_view) {
            // The star gathering info is read from the view's tag; with no such tag the click does
            // nothing.
            val starInfo = ViewUtil.getViewTag(view, StarGatheringInfo::class.java)
            if (starInfo != null) {
                LiveRoomService.getCommonHelper()?.openActivityUrl(starInfo.interactionType, starInfo.url, LiveRoomActivityModel.UrlType.CENTER)
            }
        } else if (id == R.id.id_live_close_btn_iv) {
            LiveRoomService.getCommonHelper()?.hideGiftPanel()
        } else if (id == R.id.id_live_house_logo_container_fl) {
            val info = liveHouseInfo
            if (info != null) {
                val anchorInfo = info.roomIdentityEntity
                if (anchorInfo != null && anchorInfo.uin > 0) {
                    // The mini card is created on the first tap and stored in the logo view's tag.
                    // Later taps reuse it after updating its uid. The first show is posted so it
                    // runs after the current click handling.
                    val miniCard = view.tag
                    if (miniCard == null) {
                        val fragment = MiniCardFragment.newInstance(info)
                        fragment.setUid(targetUid)
                        view.tag = fragment
                        view.post {
                            LiveRoomService.getCommonHelper()?.let {
                                it.getActivity()?.let { activity ->
                                    fragment.show(activity, "MiniCardFragment")
                                }
                            }
                        }
                    } else if (miniCard is MiniCardFragment) {
                        miniCard.setUid(targetUid)
                        LiveRoomService.getCommonHelper()?.let {
                            it.getActivity()?.let { activity ->
                                miniCard.show(activity, "MiniCardFragment")
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.id_live_charm_level_iv) {
            // Requests the anchor's grade for the current anchor uid.
            BaseApiUserService.requestUserGrade(LiveRoomService.getPageTag(), LiveLinkState.getAnchorUid(), 1)
        }
    }

    // 显示主播荣誉等级弹窗
    fun showAnchorGrade(extend: UserGradeExtend?) {
        dismissGradePopup()
        anchorGradePopup = LiveAnchorGradePopupWindow.show(context, charmLevelView, extend)
        LiveRoomService.getCommonHelper()?.let {
            it.setLiveStatus(1537)
            it.setLiveStatus(1538)
        }
    }

    // 获取在线人数
    fun getViewerCount(): Int = try {
        viewerCountView?.text?.toString()?.toInt() ?: 0
    } catch (e: Throwable) {
        Logger.e(e)
        0
    }

    /**
     * Stops the rank loop and clears its field so a later updateHoursRank can start it again; an
     * exception while dismissing the dialog is logged rather than thrown.
     */
    fun dismissHoursRank() {
        cancelRankSwitch()
        rankSubscription = null
        try {
            if (hoursRankFragment?.isAdded == true) {
                hoursRankFragment?.dismiss()
            }
        } catch (e: Throwable) {
            Logger.e(e)
        }
    }

    /**
     * Closes the popup if it is showing and drops the reference in either case.
     */
    fun dismissGradePopup() {
        anchorGradePopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            anchorGradePopup = null
        }
    }

    override fun provideUi(): TopPanelFragment = this

    override fun onLiveRoomPrepared(firstEnter: Boolean) {
        // Calls TopPanelProxy's implementation specifically rather than the base fragment's.
        super<TopPanelProxy>.onLiveRoomPrepared(firstEnter)
    }

    override fun onLiveRoomDestroyed() {
        super<TopPanelProxy>.onLiveRoomDestroyed()
    }

    fun hideOtherView() {
        ViewVisibleUtils.setVisibleGone(liveHouseOtherView, false)
    }

    /**
     * For the current user, reruns setupLiveRoom with no house info, which returns the panel to
     * normal mode and refreshes the user from cache. For a viewer it only hides the house views,
     * and liveHouseInfo stays set, so the panel remains in live-house mode.
     */
    fun hideLiveHouseView() {
        ViewVisibleUtils.setVisibleGone(liveHouseOtherView, false)
        if (isSelf) {
            setupLiveRoom(targetUid, avatar, displayName, avatarInfo, null, title, null)
        } else {
            ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
            ViewVisibleUtils.setVisibleGone(liveHouseOtherView, false)
        }
    }

    /**
     * True when either house view is VISIBLE, and also whenever liveHouseInfo is set, even with
     * both views hidden.
     */
    fun hasVisibleHouseView(): Boolean = (
        null != liveHouseOtherView
            && liveHouseOtherView!!.visibility == View.VISIBLE
            ) || (
        null != liveHouseAnchorView
            && liveHouseAnchorView!!.visibility == View.VISIBLE
            ) || liveHouseInfo != null

    /**
     * Applies the enter-room response. Income, charm level and free gift count are applied only
     * outside a live house, and each setter also checks isSelf and the panel's mode.
     */
    fun bindEnterRoom(enterRoomRsp: LiveEnterRoomRsp) {
        ViewVisibleUtils.setVisibleInvisible(normalPanelContainer, true)
        setViewerCount(enterRoomRsp.viewerNum)
        LiveLogger.d("initLiveRoomTopPanel:isInLiveHouse=${LiveLinkState.isInLiveHouse()},income=${enterRoomRsp.income},level=${enterRoomRsp.persenterLevel},freeGift=${enterRoomRsp.freeGiftNum}")
        if (!LiveLinkState.isInLiveHouse()) {
            setIncome(enterRoomRsp.income)
            setCharmLevel(enterRoomRsp.persenterLevel)
            setFreeGiftCount(enterRoomRsp.freeGiftNum)
        }
    }

    /**
     * Negative seconds are clamped to 0 before conversion to milliseconds, so 30 becomes 30000.
     * The current user gets the live countdown with the anchor chip hidden; a viewer gets a reset
     * countdown and a visible anchor chip.
     */
    fun bindCountDown(seconds: Int, roomName: String?) {
        val safeSeconds = if (seconds > 0) seconds else 0
        countDownLayout?.let {
            if (isSelf) {
                ViewVisibleUtils.setVisibleGone(liveHouseOtherView, true)
                ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, false)
                it.showLive(safeSeconds.toLong() * 1000, roomName)
            } else {
                it.reset(true)
                ViewVisibleUtils.setVisibleGone(liveHouseOtherView, true)
                ViewVisibleUtils.setVisibleGone(liveHouseAnchorView, true)
            }
        }
    }

    /**
     * Rebuilds the panel in live-house mode from the stored streamer fields and the new house
     * info. The null user makes updateUserInfo fall back to the cache. Then it binds the house's
     * countdown.
     */
    fun bindLiveHouseEnter(data: LiveHouseEnterEntity) {
        setupLiveRoom(targetUid, avatar, displayName, avatarInfo, data.liveHouseInfo, title, null)
        bindCountDown(data.liveHouseInfo.secs.toInt(), data.liveHouseInfo.roomIcon)
    }

    /**
     * Only viewers see the preparing countdown. Negative seconds become 0, so -3 starts it at 0
     * ms.
     */
    fun showCountDown(seconds: Int) {
        countDownLayout?.let {
            if (!isSelf) {
                ViewVisibleUtils.setVisibleGone(liveHouseOtherView, true)
                val safeSeconds = if (seconds > 0) seconds else 0
                it.showPreparing(safeSeconds.toLong() * 1000)
            }
        }
    }
}
