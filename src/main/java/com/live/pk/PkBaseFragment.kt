/*
 * Draws the two-sided PK battle over a live room: the local and opposite anchors' videos, optional
 * assistant seats, score and progress bars, countdown, contributor rows, follow and mute buttons,
 * and the win, lose or draw banner. Callbacks from the PK biz helper (onPkBegin, updateScores,
 * onPunishStart, onPkEnd, onPkStateChanged) write the rooms, users, assistants and scores into
 * fields. Later refreshes and taps read those fields. One Handler runs the timed steps: the start
 * overlay, the first timer refresh, the overpass fade-in, the line swap and the result hide.
 * onPkStateChanged(false) cancels all four timed steps it posts, and onPkEnd or resetOverpassViews
 * cancels the overpass hide. Assistant voice streams are opened when an assistant changes and
 * retried from stream events until the open succeeds.
 */
package com.live.pk

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.CallSuper
import androidx.annotation.IdRes

import core.anim.AnimationInterpolators
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3

import base.common.utils.ClickUtil
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.api.secure.biz.handler.RelationModifyHandler
import base.sys.relation.RelationHelper
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.user.LinkMicUserInfo
import base.syncbox.model.live.event.LiveCharmEvent
import com.live.pk.event.PkStateChangeEvent
import com.live.pk.model.PkState
import com.live.pk.model.PkType
import base.syncbox.model.live.pk.PkResultInfo
import base.syncbox.model.live.pk.PkRoundInfo
import base.syncbox.model.live.pk.PkUserInfo
import base.widget.fragment.LayoutDirectionUtils

import com.airbnb.lottie.LottieAnimationView
import com.live.base.fragment.LibxLiveFragment
import com.live.common.ui.BaseRoomActivity
import com.live.event.LiveEvent
import com.live.event.ZegoStreamEvent
import com.live.gift.widget.LiveGiftFlingContainerView
import com.live.pk.helper.PkContributorHelper
import com.live.pk.listener.PkProgressChangedListener
import com.live.service.LiveRoomService
import com.live.service.arc.PkProxy
import com.live.service.zego.LiveTextureView
import com.live.util.LiveLogger
import com.live.util.LiveTimerManager
import com.live.util.LiveViewUtils
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.model.store.RelationType

import kotlin.math.min
import kotlin.math.roundToInt

import lib.basement.R
import lib.basement.databinding.LayoutLivePkBinding
import lib.basement.databinding.LayoutPkVideoBinding

import widget.ui.view.AnimatorListenerHelper
import widget.ui.view.MultiStatusImageView
import widget.ui.view.utils.AnimatorUtil
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * Base PK fragment that is itself the PkProxy view and the progress listener. bindBizHelper
 * registers it with a helper. Subclasses supply the concrete proxy and helper types. The layout
 * binding is fetched by class name from LiveRoomService rather than inflated here.
 */
abstract class PkBaseFragment<P : PkProxy, B : PkBaseBizHelper<P>>(
    @IdRes id: Int,
    activity: BaseRoomActivity
) : LibxLiveFragment<LayoutLivePkBinding, P, B>(
    id, activity, null, false
), PkProxy, PkProgressChangedListener,
    View.OnClickListener {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LayoutLivePkBinding {
        // The binding is looked up under PkBaseFragment's class name, so every subclass shares the
        // same prepared layout, and the cast fails if the stored binding is not a
        // LayoutLivePkBinding.
        return LiveRoomService.getViewBinding(PkBaseFragment::class.java.name) as LayoutLivePkBinding
    }

    override fun onViewBindingCreated(
        viewBinding: LayoutLivePkBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        // The four texture views are cached in fields because recreateTextureViews later swaps
        // them for new instances, after which the binding's own references no longer match the
        // views on screen.
        val videoBinding = viewBinding.pkVideoContainer
        myTextureView = videoBinding.pkViewFirstAnchor
        oppositeAnchorTextureView = videoBinding.pkViewSecondAnchor
        myAudienceTextureView = videoBinding.pkViewFirstAudience
        oppositeAudienceTextureView = videoBinding.pkViewSecondAudience
        this.videoBinding = videoBinding

        // Static backgrounds and icons are set once here; onLiveRoomDestroyed releases the same
        // views through ImageLoader2.releaseImages.
        ImageLoader2.setImageRes(this.videoBinding?.bgFirstAudience, R.drawable.bg_live_room)
        ImageLoader2.setImageRes(this.videoBinding?.bgSecondAudience, R.drawable.bg_live_room)
        ImageLoader2.setImageRes(this.videoBinding?.bgFirstAudienceCover, R.drawable.ic_2v2_avatar_red)
        ImageLoader2.setImageRes(this.videoBinding?.bgSecondAudienceCover, R.drawable.ic_2v2_avatar_blue)
        ImageLoader2.setImageRes(this.videoBinding?.btKickAudience, R.drawable.ic_2v2_pk_exit)
        ImageLoader2.setImageRes(this.videoBinding?.ivPkFirstGift, R.drawable.ic_pk_first_gift)

        this.videoBinding?.apply {
            // Every tappable PK view routes to onClick, which dispatches on the view id, so a view
            // added here needs a matching branch there or it only logs.
            ViewUtil.setOnClickListener(this@PkBaseFragment, flMeAnchorArea, flOppositeAnchorArea,
                flAssistantLeftArea, flAssistantRightArea, llOppositeAnchorInfo,
                llMyAudienceInfo, llOppositeAudienceInfo, pkOppositeContributor,
                btPkInviteAudience, btKickAudience, llPkFirstGiftContainer,
                pkMyContributor, idAnchorAssistorFollowLav, idOppositeAnchorFollowLav, idOppositeAnchorAssistorFollowLav,
                idOppositeAnchorVoiceMsiv, idAnchorAssistantVoiceMsiv, idOppositeAnchorAssistantVoiceMsiv)
        }
        // The forever-stage exit button lives in the outer binding, not the video binding, so it
        // is registered separately.
        ViewUtil.setOnClickListener(this, viewBinding.flForeverExit)
    }

    /** The progress container places its own gif and flash at the divider; the fragment needs no more. */
    override fun onDividerMoved(dividerX: Long) {
    }

    /**
     * The four getters hand the current texture views to the proxy's callers; after
     * recreateTextureViews they return the new instances, or null if no context was present then.
     */
    override fun getMyTextureView(): LiveTextureView? {
        return myTextureView
    }

    override fun getOppositeAnchorTextureView(): LiveTextureView? {
        return oppositeAnchorTextureView
    }

    override fun getMyAudienceTextureView(): LiveTextureView? {
        return myAudienceTextureView
    }

    override fun getOppositeAudienceTextureView(): LiveTextureView? {
        return oppositeAudienceTextureView
    }

    /**
     * Detaches the helper from any previous view before adding this fragment as a listener, so
     * callbacks reach only this fragment from then on.
     */
    protected fun bindBizHelper(bizHelper: PkBaseBizHelper<*>) {
        bizHelper.unbindView()
        bizHelper.addListener(this)
    }

    @CallSuper
    override fun reset() {
        // Subclasses overriding reset must call super so a pending result hide is cancelled and
        // the result banner is hidden.
        clearResult()
    }

    @CallSuper
    override fun onPkBegin(
        myRoom: RoomIdentityEntity,
        oppositeRoom: RoomIdentityEntity,
        meUser: UserInfo,
        oppositeUser: UserInfo,
        duration: Int,
        pkType: PkType,
        myInfo: PkUserInfo?,
        oppositeInfo: PkUserInfo?,
        pkId: String?,
        myWinningStreak: Int,
        oppositeWinningStreak: Int,
        reconnect: Boolean
    ) {
        // The previous opponent is read before the fields are overwritten; updateOppositeAnchor
        // compares its uin with the new room to decide whether to re-open the opponent's voice.
        val oldOppositeRoom = this.oppositeRoom
        this.myRoom = myRoom
        this.oppositeRoom = oppositeRoom
        this.meUser = meUser
        this.oppositeUser = oppositeUser
        // startTime and pkDuration are the basis for every later remaining-time calculation in
        // updateTimer and progressRunnable.
        startTime = System.currentTimeMillis()
        pkDuration = duration

        // onPkStart runs first so isTeamPk and the assistants are in place before the opponent,
        // win combos and contributors are drawn.
        onPkStart(pkType, myInfo, oppositeInfo, pkId)
        updateOppositeAnchor(oldOppositeRoom)
        updateWinCombo(myWinningStreak, oppositeWinningStreak)

        contributorHelper.bindContributors(videoBinding?.pkMyContributor, videoBinding?.pkOppositeContributor)
        ViewVisibleUtils.setVisibleGone(viewBinding?.flForeverExit, false)
        viewBinding?.pkProgressContainer?.showProgress()

        // A fresh PK plays the VS overlay, resets the bar, refreshes the timer at once and checks
        // the overpass countdown after 2.5 s. A reconnect skips the animation and starts the
        // countdown directly from the given duration; showOverpassCountdown then acts only if 60 s
        // or fewer are passed.
        if (!reconnect) {
            showPkStartOverlay()
            viewBinding?.pkProgressContainer?.reset()
            handler.post(timerRunnable)
            handler.postDelayed(progressRunnable, 2500)
        } else {
            LiveTimerManager.startPkCountdown(duration, timerView = viewBinding?.pkTimerView)
            showOverpassCountdown(duration)
        }
    }

    override fun onPunishStart(
        myRoom: RoomIdentityEntity,
        roomIdentityEntity: RoomIdentityEntity,
        meUser: UserInfo,
        oppositeUser: UserInfo,
        duration: Int
    ) {
        val oldOppositeRoom = this.oppositeRoom
        // In the forever punish stage the contributor helper takes over the timer, progress and
        // contributor views and updateLayout moves score and progress below the video; otherwise a
        // normal punish countdown runs in the timer view.
        val isForeverPk = LiveRoomService.getPkBaseHelper()?.isPunishForever() == true
        if (isForeverPk) {
            contributorHelper.showForever(
                viewBinding?.pkTimerView,
                viewBinding?.pkProgressContainer,
                videoBinding?.pkMyContributor,
                videoBinding?.pkOppositeContributor
            )
            updateLayout()
        } else {
            LiveTimerManager.startPunishCountdown(duration, timerView = viewBinding?.pkTimerView)
        }
        contributorHelper.bindContributors(videoBinding?.pkMyContributor, videoBinding?.pkOppositeContributor)
        updateForeverExit()

        // The new rooms and users are assigned only after oldOppositeRoom was read, and before
        // updateOppositeAnchor, which reads both the old and the new value.
        this.myRoom = myRoom
        this.oppositeRoom = roomIdentityEntity
        this.meUser = meUser
        this.oppositeUser = oppositeUser
        updateLayoutHeight()
        updateOppositeAnchor(oldOppositeRoom)
        updateAssistantSliders()
        viewBinding?.pkProgressContainer?.reset()
    }

    /**
     * Scores are stored for updateTimer and animateOverpassLine, then pushed to both the progress
     * bar and the score row.
     */
    override fun updateScores(myScore: Long, oppositeScore: Long) {
        this.myScore = myScore
        this.oppositeScore = oppositeScore
        viewBinding?.pkProgressContainer?.updateProgress(myScore, oppositeScore)
        viewBinding?.pkScoreContainer?.setScores(myScore, oppositeScore)

        // The first-gift hint shows only while both sides are still at zero; any nonzero score,
        // including a one-sided one, hides it.
        if (myScore == 0L && oppositeScore == 0L) {
            ViewVisibleUtils.setVisibleGone(videoBinding?.llPkFirstGiftContainer, true)
        } else {
            ViewVisibleUtils.setVisibleGone(videoBinding?.llPkFirstGiftContainer, false)
        }
        animateOverpassLine()
    }

    override fun onPkStart(
        pkType: PkType,
        myInfo: PkUserInfo?,
        oppositeInfo: PkUserInfo?,
        pkId: String?
    ) {
        // The old assistants are kept so updateVoiceStreams can tell a changed assistant, whose
        // voice must be opened, from an unchanged one.
        val oldMyAssistant = myAssistant
        val oldOppositeAssistant = oppositeAssistant

        myAssistant = myInfo
        oppositeAssistant = oppositeInfo
        // isTeamPk drives the video height, result style, slider visibility, contributor size and
        // overlay margin; any pkType other than TEAM counts as a one-on-one PK.
        isTeamPk = pkType == PkType.TEAM
        updateLayoutHeight()
        videoBinding?.pkResultView?.setPkType(isTeamPk)

        updateAssistantSliders()
        videoBinding?.pkMyContributor?.adjustForSize(isTeamPk)
        videoBinding?.pkOppositeContributor?.adjustForSize(isTeamPk)
        videoBinding?.pkWinComboLeft?.setTeamPk(isTeamPk)
        videoBinding?.pkWinComboRight?.setTeamPk(isTeamPk)
        // A missing assistant is passed as uid 0, which updateFollowButton treats as already
        // followed, so the button stays hidden.
        updateFollowButton(videoBinding?.idAnchorAssistorFollowLav, myInfo?.uid ?: 0)
        updateFollowButton(videoBinding?.idOppositeAnchorAssistorFollowLav, oppositeInfo?.uid ?: 0)
        updateVoiceStreams(oldMyAssistant, oldOppositeAssistant)
    }

    override fun updatePausedState(isPaused: Boolean, isMyRoom: Boolean) {
        // The local room's state covers the right-hand container and the opponent's the left. The
        // label is written even when the cover is being hidden. Paused and connecting share one
        // cover and one label, so the later call decides the text.
        if (isMyRoom) {
            ViewVisibleUtils.setVisibleGone(
                videoBinding?.rightCoverContainer, isPaused)
            TextViewUtils.setText(videoBinding?.tvLivePkRightState, R.string.live_paused)
        } else {
            ViewVisibleUtils.setVisibleGone(
                videoBinding?.leftCoverContainer, isPaused
            )
            TextViewUtils.setText(videoBinding?.tvLivePkLeftState, R.string.live_paused)
        }
    }

    override fun updateConnectingState(isConnecting: Boolean, isMyRoom: Boolean) {
        if (isMyRoom) {
            ViewVisibleUtils.setVisibleGone(
                videoBinding?.rightCoverContainer, isConnecting)
            TextViewUtils.setText(videoBinding?.tvLivePkRightState, R.string.string_connecting)
        } else {
            ViewVisibleUtils.setVisibleGone(
                videoBinding?.leftCoverContainer, isConnecting
            )
            TextViewUtils.setText(videoBinding?.tvLivePkLeftState, R.string.string_connecting)
        }
    }

    override fun loadCover(streamId: String?, isMyRoom: Boolean) {
        // Each side's stream cover is loaded into both its foreground cover and its background
        // cover view.
        if (isMyRoom) {
            ImageLoader3.loadCover(streamId, videoBinding?.rightCover)
            ImageLoader3.loadCover(streamId, videoBinding?.bgRightCover)
        } else {
            ImageLoader3.loadCover(streamId, videoBinding?.leftCover)
            ImageLoader3.loadCover(streamId, videoBinding?.bgLeftCover)
        }
    }

    override fun onLiveRoomPrepared(fromReconnection: Boolean) {
        // Explicitly uses PkProxy's default implementation of this callback.
        super<PkProxy>.onLiveRoomPrepared(fromReconnection)
    }

    override fun onLiveRoomDestroyed() {
        super<PkProxy>.onLiveRoomDestroyed()
        LiveLogger.debug(TAG, "pkview onDestroy")
        // Teardown order: cancel the result hide, stop the progress bar, reset contributor and
        // timer state, then release the images loaded into these views.
        clearResult()
        viewBinding?.pkProgressContainer?.stopProgress()
        contributorHelper.reset(viewBinding?.pkTimerView)
        ImageLoader2.releaseImages(
            pkOverlayView,
            videoBinding?.leftCover,
            videoBinding?.rightCover,
            videoBinding?.bgFirstAudience,
            videoBinding?.bgSecondAudience,
            videoBinding?.bgFirstAudienceCover,
            videoBinding?.bgSecondAudienceCover,
            videoBinding?.btKickAudience,
            viewBinding?.bgPkRoot
        )
    }

    override fun onPkEnd(pkId: Int?, winningStreak: Int, immediately: Boolean, delayShow: Boolean) {
        // The overpass badge and line are reset first, whether or not a result is shown.
        resetOverpassViews()
        // The pkId value is passed on as the result code, which showPkResult maps as 1 win, -1
        // lose, anything else draw; a null value shows no result at all.
        pkId?.let {
            if (delayShow) {
                showPkResult(it, winningStreak)
            } else {
                // Without delayShow the result goes either to the in-view result widget or to the
                // helper's own display, depending on isShowResultInView.
                if (bizHelper?.isShowResultInView() == true) {
                    videoBinding?.pkResultView?.showResult(it, winningStreak)
                } else {
                    LiveRoomService.getPkBaseHelper()?.showResult(it, winningStreak)
                }
            }
        }
        // When the end is not immediate, the PK's participants are dropped. The audience layout is
        // collapsed while myAssistant still holds its value for the isMeInfo argument, and only
        // then are the assistants and their voice icons cleared.
        if (!immediately) {
            viewBinding?.pkProgressContainer?.hideProgress()

            myRoom = null
            oppositeRoom = null
            meUser = null
            oppositeUser = null
            updateAudienceLayout(false, myAssistant?.uid == ProfileSourceHelper.getMeUid())
            setOppositeAudienceVisible(false)

            myAssistant = null
            oppositeAssistant = null
            ViewVisibleUtils.setVisibleGone(
                false,
                videoBinding?.idAnchorAssistantVoiceMsiv,
                videoBinding?.idOppositeAnchorVoiceMsiv,
                videoBinding?.idOppositeAnchorAssistantVoiceMsiv
            )
        }
    }

    override fun onPkStateChanged(pk: Boolean, pkType: PkType?) {
        if (pk) {
            // Entering a PK shows the root and picks the mirrored background in right-to-left
            // layouts. The left background cover is shown only for viewers, and the local anchor
            // area is transparent for the anchor but filled for viewers.
            viewBinding?.rootContent?.visibility = View.VISIBLE
            ImageLoader2.setImageRes(
                viewBinding?.bgPkRoot,
                if (LayoutDirectionUtils.isRtl(context)) R.drawable.bg_pk_flip else R.drawable.bg_pk
            )
            ViewVisibleUtils.setVisibleGone(
                !LiveRoomService.isAnchor(), videoBinding?.bgLeftCover)
            videoBinding?.flMeAnchorArea?.setBackgroundColor(
                if (LiveRoomService.isAnchor()) Color.TRANSPARENT else ResourceUtils.getColor(
                    R.color.colorFF090232
                )
            )
            updateLayout()
            (videoBinding?.anchorPoint?.layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                lp.topMargin = when (pkType) {
                    // A team PK puts the anchor point at half the shorter screen side, for example
                    // 540 px on a 1080×2340 screen; otherwise it uses the helper's video height,
                    // or 0 if no helper.
                    PkType.TEAM -> min(
                        ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight()) / 2
                    else -> LiveRoomService.getPkBaseHelper()?.getPkVideoHeight() ?: 0
                }
            }
        } else {
            // Leaving the PK cancels every timed step so none fire into a hidden layout: the
            // overlay removal, the timer refresh, the overpass countdown and the overpass swap.
            handler.removeCallbacks(removeOverlayRunnable)
            handler.removeCallbacks(timerRunnable)
            handler.removeCallbacks(progressRunnable)
            handler.removeCallbacks(overpassHideRunnable)

            showMyContributors(null)
            showOppositeContributors(null)
            videoBinding?.pkResultView?.hide()
            viewBinding?.rootContent?.visibility = View.GONE
            ImageLoader2.clearImage(viewBinding?.bgPkRoot)

            contributorHelper.reset(viewBinding?.pkTimerView)

            // New texture views replace the old ones so the next PK renders into fresh surfaces.
            recreateTextureViews()

            videoBinding?.idPkStartGiftFlingContainerView1?.clearAll()
            videoBinding?.idPkStartGiftFlingContainerView2?.clearAll()
            videoBinding?.idPkEndGiftFlingContainerView1?.clearAll()
            videoBinding?.idPkEndGiftFlingContainerView2?.clearAll()
            resetOverpassViews()
        }
    }

    override fun updateWinCombo(myWinningStreak: Int, oppositeWinningStreak: Int) {
        // A streak is shown only from 2 upward; 0 or 1 hides the badge on that side.
        if (myWinningStreak > 1) {
            videoBinding?.pkWinComboLeft?.showCombo(myWinningStreak)
        } else {
            videoBinding?.pkWinComboLeft?.hide()
        }

        if (oppositeWinningStreak > 1) {
            videoBinding?.pkWinComboRight?.showCombo(oppositeWinningStreak)
        } else {
            videoBinding?.pkWinComboRight?.hide()
        }
    }

    override fun updateLayout() {
        // The progress gif shows only when score and progress sit below the video.
        viewBinding?.pkProgressContainer?.setGifVisible(!LiveRoomService.isScoreOnTop())
        val progressLp =
            viewBinding?.pkProgressContainer?.layoutParams as? RelativeLayout.LayoutParams
        val scoreLp = viewBinding?.pkScoreContainer?.layoutParams as? RelativeLayout.LayoutParams

        // The forever stage always keeps score and progress below the video area.
        if (LiveRoomService.isScoreOnTop()
            && bizHelper?.isPunishForever() != true
        ) {
            // Each branch removes the opposing rule before adding its own, because a
            // RelativeLayout keeps every rule it is given and both anchors would otherwise apply.
            scoreLp?.removeRule(RelativeLayout.BELOW)
            scoreLp?.addRule(RelativeLayout.ALIGN_TOP, R.id.pk_view_container)
            progressLp?.removeRule(RelativeLayout.ALIGN_BOTTOM)
            progressLp?.addRule(RelativeLayout.ALIGN_TOP, R.id.pk_view_container)
            // On top, score and progress share one height; at the bottom, the score sits below the
            // container and the progress bar is pinned to its bottom edge, each with its own
            // height.
            val topScoreSize = ResourceUtils.getDimensionPixelSize(R.dimen.live_pk_score_top_height)
            scoreLp?.height = topScoreSize
            progressLp?.height = topScoreSize
        } else {
            scoreLp?.removeRule(RelativeLayout.ALIGN_TOP)
            scoreLp?.addRule(RelativeLayout.BELOW, R.id.pk_view_container)
            val bottomScoreSize = ResourceUtils.getDimensionPixelSize(R.dimen.live_pk_score_bottom_height)
            scoreLp?.height = bottomScoreSize
            progressLp?.removeRule(RelativeLayout.ALIGN_TOP)
            progressLp?.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pk_view_container)
            val progressBottomSize = ResourceUtils.getDimensionPixelSize(R.dimen.live_pk_progress_bottom_height)
            progressLp?.height = progressBottomSize
        }

        // The params are reassigned so the views lay out again with the changed rules.
        viewBinding?.pkProgressContainer?.layoutParams = progressLp
        viewBinding?.pkScoreContainer?.layoutParams = scoreLp
    }

    override fun onClick(v: View) {
        // Dispatches on the view id. Taps on video areas hand the user or assistant to the PK
        // helper, and info rows and contributor rows open user cards or contribution boards.
        // Follow buttons animate and follow, voice icons toggle mute, and the exit button ends the
        // PK.
        if (v.id == R.id.fl_opposite_anchor_area) {
            oppositeUser?.run { LiveRoomService.getPkBaseHelper()?.onOppositeUserChanged(this) }
        } else if (v.id == R.id.ll_opposite_anchor_info) {
            (oppositeUser as UserInfo?)?.run { LiveRoomService.getCommonHelper()?.showUserCard(uid) }
        } else if (v.id == R.id.fl_me_anchor_area) {
            meUser?.let {
                LiveRoomService.getPkBaseHelper()?.onMeUserChanged(it)
            }
        } else if (v.id == R.id.fl_assistant_left_area) {
            myAssistant?.let {
                // isRightSide is set on the assistant object itself before it is handed to the
                // helper, so the helper reads left for the local assistant and right for the
                // opponent's.
                it.isRightSide = false
                LiveRoomService.getPkBaseHelper()?.onPkAudienceChanged(it)
            }
        } else if (v.id == R.id.fl_assistant_right_area) {
            oppositeAssistant?.let {
                it.isRightSide = true
                LiveRoomService.getPkBaseHelper()?.onPkAudienceChanged(it)
            }
        } else if (v.id == R.id.ll_my_audience_info) {
            myAssistant?.run { LiveRoomService.getCommonHelper()?.showUserCard(uid) }
        } else if (v.id == R.id.ll_opposite_audience_info) {
            oppositeAssistant?.run { LiveRoomService.getCommonHelper()?.showUserCard(uid) }
        } else if (v.id == R.id.pk_my_contributor) {
            (meUser as UserInfo?)?.uid?.let { LiveRoomService.getPkBaseHelper()?.showContributionBoard(myRoom, it) }
        } else if (v.id == R.id.pk_opposite_contributor) {
            (oppositeUser as UserInfo?)?.run {
                LiveRoomService.getPkBaseHelper()?.showContributionBoard(
                    oppositeRoom, uid
                )
            }
        } else if (v.id == R.id.id_anchor_assistor_follow_lav) {
            // The follow animation starts before the request; onRelationModify later hides or
            // resets the button from the request's result.
            playFollowAnimation(videoBinding?.idAnchorAssistorFollowLav)
            myAssistant?.uid?.let { LiveRoomService.getPkBaseHelper()?.followUser(it) }
        } else if (v.id == R.id.id_opposite_anchor_follow_lav) {
            playFollowAnimation(videoBinding?.idOppositeAnchorFollowLav)
            (oppositeUser as UserInfo?)?.uid?.let { LiveRoomService.getPkBaseHelper()?.followUser(it) }
        } else if (v.id == R.id.id_opposite_anchor_assistor_follow_lav) {
            playFollowAnimation(videoBinding?.idOppositeAnchorAssistorFollowLav)
            oppositeAssistant?.uid?.let { LiveRoomService.getPkBaseHelper()?.followUser(it) }
        } else if (v.id == R.id.ll_pk_first_gift_container) {
            ToastUtils.showToast(R.string.string_pk_first_gift_tip)
        } else if (v.id == R.id.id_opposite_anchor_voice_msiv
            || (v.id == R.id.id_anchor_assistant_voice_msiv)
            || (v.id == R.id.id_opposite_anchor_assistant_voice_msiv)
        ) {
            toggleVoiceStatus(v.id, v as MultiStatusImageView)
        } else if (v.id == R.id.fl_forever_exit) {
            // Ignore repeated taps in quick succession.
            if (ClickUtil.isFastClick(v.id)) {
                return
            }
            // Only the anchor sees this button (updateForeverExit), and the request passes a fixed
            // reason string to the anchor helper.
            LiveRoomService.getPkAnchorHelper()?.requestEndPk("Forever阶段点击Exit按钮退出PK")
        } else {
            LiveLogger.info(TAG, "unknown pk view:$v was clicked")
        }
    }

    override fun updateForeverExit() {
        // The exit button appears only for the anchor during the forever punish stage, and
        // entering that stage also hides any result banner.
        val isForeverPk = LiveRoomService.getPkBaseHelper()?.isPunishForever() == true
        ViewVisibleUtils.setVisibleGone(
            viewBinding?.flForeverExit,
            LiveRoomService.isAnchor() && isForeverPk
        )

        if (isForeverPk) {
            hideResultView()
        }
    }

    override fun hideResultView() {
        // Hides both result displays: the image banner used by showPkResult and the result widget.
        ViewVisibleUtils.setVisibleGone(viewBinding?.rootResult, false)
        videoBinding?.pkResultView?.hide()
    }

    private fun updateAssistantSliders() {
        // Team PKs show both assistant areas and all four sliders, and the invite button appears
        // only while the local seat is empty. One-on-one PKs hide them all without touching the
        // invite button.
        if (isTeamPk) {
            ViewVisibleUtils.setVisibleGone(
                true,
                videoBinding?.flAssistantLeftArea,
                videoBinding?.flAssistantRightArea
            )
            ViewVisibleUtils.setVisibleGone(
                true,
                videoBinding?.pkMySlider1,
                videoBinding?.pkMySlider2,
                videoBinding?.pkOppositeSlider1,
                videoBinding?.pkOppositeSlider2
            )
            updateInviteButton(myAssistant == null)
        } else {
            ViewVisibleUtils.setVisibleGone(
                false,
                videoBinding?.flAssistantLeftArea,
                videoBinding?.flAssistantRightArea
            )
            ViewVisibleUtils.setVisibleGone(
                false,
                videoBinding?.pkMySlider1,
                videoBinding?.pkMySlider2,
                videoBinding?.pkOppositeSlider1,
                videoBinding?.pkOppositeSlider2
            )
        }
    }

    /**
     * Applies a follow request's outcome. enabled is true while the view is disabled, which
     * playFollowAnimation sets for the length of its animation.
     */
    private fun updateFollowState(followView: LottieAnimationView?, isFollowed: Boolean) {
        if (null != followView) {
            val enabled = !followView.isEnabled
            // When followed: if no animation is running and the button is visible, it is hidden
            // and re-enabled. Only the listeners of any tagged animator are removed, so that
            // animator's end callback does not run again. A running animation is left to hide the
            // button itself when it ends.
            if (isFollowed) {
                if (!enabled) {
                    if (followView.visibility == View.VISIBLE) {
                        cancelFollowAnimator(followView, true)
                        ViewVisibleUtils.setVisibleGone(followView, false)
                        ViewUtil.setEnabled(followView, true)
                    }
                }
            } else {
                // When not followed, a running animation is cancelled and the button is restored
                // to its default visible, enabled state.
                if (enabled) {
                    cancelFollowAnimator(followView, false)
                }
                resetFollowView(followView)
            }
        }
    }

    private fun updateFollowButton(followView: LottieAnimationView?, targetUid: Long) {
        // Any animation left from a previous user is fully cancelled before the button is redrawn
        // for a new target.
        cancelFollowAnimator(followView, false)
        // A uid of 0 or below, meaning no target, is treated as FAVORITE, so the button is hidden
        // just as for a user already followed or befriended.
        val relationType = if (targetUid <= 0) RelationType.FAVORITE else RelationHelper.getRelationType(targetUid)
        if (relationType == RelationType.FRIEND || relationType == RelationType.FAVORITE) {
            ViewVisibleUtils.setVisibleGone(followView, false)
            ViewUtil.setEnabled(followView, true)
        } else {
            resetFollowView(followView)
        }
    }

    private fun toggleVoiceStatus(viewId: Int, statusIv: MultiStatusImageView) {
        // Finds the stream behind the tapped icon. If its user or room is gone, the icon is hidden
        // and an empty id is returned, so nothing below runs.
        val streamId: String? = when (viewId) {
            R.id.id_opposite_anchor_voice_msiv -> {
                if (oppositeUser != null && oppositeRoom != null) {
                    oppositeRoom!!.streamId
                } else {
                    ViewVisibleUtils.setVisibleGone(statusIv, false)
                    ""
                }
            }

            R.id.id_anchor_assistant_voice_msiv -> {
                val assistant = myAssistant
                if (assistant != null) {
                    assistant.streamId
                } else {
                    ViewVisibleUtils.setVisibleGone(statusIv, false)
                    ""
                }
            }

            R.id.id_opposite_anchor_assistant_voice_msiv -> {
                val assistant = oppositeAssistant
                if (assistant != null) {
                    assistant.streamId
                } else {
                    ViewVisibleUtils.setVisibleGone(statusIv, false)
                    ""
                }
            }

            else -> {
                // Any other id leaves the method without touching the icon or a stream.
                return
            }
        }

        if (!streamId.isNullOrBlank()) {
            // The icon status is read before toggling and used as the new voice state.
            // updateVoiceStreams pairs status false with an open stream, so a tap on a false icon
            // mutes the stream and flips the icon to true, and a tap on a true icon reopens it and
            // flips it back.
            val openVoice = statusIv.isPositiveStatus()
            statusIv.toggleImageStatus()
            LiveRoomService.setStreamVoice(streamId, openVoice)
        }
    }

    private fun updateInviteButton(show: Boolean) {
        // Invite is offered only to the anchor, only while the helper reports an active PK, and
        // only when the caller passes show as true.
        ViewVisibleUtils.setVisibleGone(
            videoBinding?.btPkInviteAudience,
            show && LiveRoomService.isAnchor() && bizHelper?.isPking() == true
        )
    }

    override fun updateAssistants(myInfo: PkUserInfo?, oppoInfo: PkUserInfo?) {
        // Old assistants are captured so only a changed assistant has its voice opened again.
        val oldMyAssistant = myAssistant
        val oldOppositeAssistant = oppositeAssistant

        myAssistant = myInfo
        oppositeAssistant = oppoInfo
        updateVoiceStreams(oldMyAssistant, oldOppositeAssistant)
    }

    override fun updateAudienceLayout(isAudiencePk: Boolean, isMeInfo: Boolean) {
        // When the local seat holds an audience member, the seat background shows. The kick button
        // appears for the anchor, or for the member when it is this user.
        if (isAudiencePk) {
            ViewVisibleUtils.setVisibleGone(
                true, videoBinding?.bgFirstAudience)
            ViewVisibleUtils.setVisibleGone(
                !isMeInfo, videoBinding?.llMyAudienceInfo)
            updateInviteButton(false)
            ViewVisibleUtils.setVisibleGone(
                LiveRoomService.isAnchor() || isMeInfo,
                videoBinding?.btKickAudience
            )

            // If this user is the seated audience member, the push preview is shown in place of
            // the remote texture and the info row is hidden; otherwise the remote texture, avatar
            // and nickname of myAssistant are shown.
            if (isMeInfo) {
                ViewVisibleUtils.setVisibleGone(
                    true, videoBinding?.pkViewForAudiencePush)
                ViewVisibleUtils.setVisibleGone(
                    false, myAudienceTextureView)
            } else {
                ViewVisibleUtils.setVisibleGone(
                    true, myAudienceTextureView)
                ViewVisibleUtils.setVisibleGone(
                    false, videoBinding?.pkViewForAudiencePush)
                ImageLoader.loadImage(
                    myAssistant?.avatar,
                    ImageSourceType.AVATAR_MID,
                    videoBinding?.ivMyAudienceAvatar
                )
                TextViewUtils.setText(videoBinding?.tvMyAudienceNick, myAssistant?.nickname)
            }
            updateFollowButton(videoBinding?.idAnchorAssistorFollowLav, myAssistant?.uid ?: 0)
        } else {
            // With no audience seat, all of that side's audience views are hidden and the invite
            // button is re-evaluated.
            ViewVisibleUtils.setVisibleGone(
                false,
                videoBinding?.llMyAudienceInfo,
                videoBinding?.btKickAudience,
                videoBinding?.pkViewForAudiencePush,
                myAudienceTextureView,
                videoBinding?.bgFirstAudience
            )
            updateInviteButton(true)
        }
    }

    private fun updateVoiceStreams(oldMyAssistant: PkUserInfo?, oldOppositeAssistant: PkUserInfo?) {
        // Each side's pending flag is cleared first, so an older pending open is dropped whenever
        // assistants are updated.
        isVoiceMyPending = false
        // The voice icon shows only for an assistant who is not this user, since this user's own
        // stream is not muted from here.
        val need2v2Style = if (myAssistant == null) false else !ProfileSourceHelper.isMe(myAssistant!!.uid)
        ViewVisibleUtils.setVisibleGone(videoBinding?.idAnchorAssistantVoiceMsiv, need2v2Style)

        if (need2v2Style) {
            // An unchanged assistant, compared by uid, keeps its current mute state. A new one
            // gets its voice opened and its icon set to status false, and is marked pending so
            // handleZegoStreamEvent can retry the open when the stream is reported.
            if (oldMyAssistant != null && myAssistant!!.uid == oldMyAssistant.uid) {
                LiveLogger.debug(
                    TAG,
                    "pk时，己方主播Assistant未改变，无操作"
                )
            } else {
                LiveLogger.debug(
                    TAG,
                    "pk时，己方主播Assistant变更，开启声音！streamId = " + myAssistant?.streamId
                )
                isVoiceMyPending = true
                videoBinding?.idAnchorAssistantVoiceMsiv?.setImageStatus(false)
                myAssistant?.let {
                    LiveRoomService.setStreamVoice(it.streamId, true)
                }
            }
        }

        // Same steps for the opponent's assistant, with its own pending flag and icon.
        isVoiceOppositePending = false
        val need2v2StyleForOpposite =
            if (oppositeAssistant == null) false else !ProfileSourceHelper.isMe(oppositeAssistant!!.uid)
        ViewVisibleUtils.setVisibleGone(videoBinding?.idOppositeAnchorAssistantVoiceMsiv, need2v2StyleForOpposite)

        if (need2v2StyleForOpposite) {
            if (oldOppositeAssistant != null && oppositeAssistant!!.uid == oldOppositeAssistant.uid) {
                LiveLogger.debug(
                    TAG,
                    "pk时，对方主播Assistant未改变，无操作"
                )
            } else {
                LiveLogger.debug(
                    TAG,
                    "pk时，对方主播Assistant变更，开启声音！streamId = " + oppositeAssistant?.streamId
                )
                isVoiceOppositePending = true
                videoBinding?.idOppositeAnchorAssistantVoiceMsiv?.setImageStatus(false)
                oppositeAssistant?.let {
                    LiveRoomService.setStreamVoice(it.streamId, true)
                }
            }
        }
    }

    override fun showOverpassCountdown(timeLeft: Int) {
        // Acts only while the helper reports an active PK and 60 s or fewer remain; the return
        // exits the whole method.
        bizHelper?.takeIf { it.isPking() }?.also {
            if (timeLeft > 60) return

            videoBinding?.mivOverpass?.also { overpassView ->
                ImageLoader2.setImageRes(
                    overpassView,
                    R.drawable.pk_overpass
                )
                ViewVisibleUtils.setVisible(overpassView)

                // The animator is stored in the view's tag so resetOverpassViews can cancel it.
                val animator = ObjectAnimator.ofFloat(overpassView, View.ALPHA, 0F, 1F)
                overpassView.tag = animator
                animator.start()

                // After 3 s the badge is swapped for the overpass line by overpassHideRunnable.
                handler.postDelayed(overpassHideRunnable, 3000)
            }
        }
    }

    override fun setOppositeAudienceVisible(
        visible: Boolean
    ) {
        // The opposite seat's texture, info row and background are shown or hidden together.
        // Avatar, nickname and follow state are loaded only when showing, from oppositeAssistant's
        // current value.
        ViewVisibleUtils.setVisibleGone(
            visible,
            oppositeAudienceTextureView,
            videoBinding?.llOppositeAudienceInfo,
            videoBinding?.bgSecondAudience
        )
        if (visible) {
            ImageLoader.loadImage(oppositeAssistant?.avatar,
                ImageSourceType.AVATAR_MID, videoBinding?.ivOppositeAudienceAvatar)
            TextViewUtils.setText(videoBinding?.tvOppositeAudienceNick, oppositeAssistant?.nickname)
            updateFollowButton(videoBinding?.idOppositeAnchorAssistorFollowLav, oppositeAssistant?.uid ?: 0)
        }
    }

    override fun showFirstGift(giftPrefix: String?) {
        // Both displays pass true as their first argument and forward the given values to their
        // widgets.
        viewBinding?.pkFirstGiftView?.showGift(true, giftPrefix)
    }

    override fun showMvp(avatar: String?, svga: String?) {
        viewBinding?.pkMvpView?.showMvp(true, avatar, svga)
    }

    private fun updateOppositeAnchor(oldOrFakeOppositeRoom: RoomIdentityEntity?) {
        // The nickname is written only when an opponent user is known; otherwise the previous text
        // stays.
        oppositeUser?.let {
            TextViewUtils.setText(videoBinding?.tvOppositeAnchorNick, it.displayName)
        }
        updateFollowButton(videoBinding?.idOppositeAnchorFollowLav, oppositeUser?.uid ?: 0)
        oppositeRoom?.let {
            ViewVisibleUtils.setVisibleGone(videoBinding?.idOppositeAnchorVoiceMsiv, true)
            // The opponent's voice is re-opened, with its icon reset to status false, only when
            // the room's uin differs from the previous one, so a repeated begin or punish call for
            // the same opponent keeps the user's mute choice.
            if (oldOrFakeOppositeRoom?.uin == it.uin) {
                LiveLogger.debug(TAG,
                    "pk时，对方主播变更未改变，无操作"
                )
            } else {
                LiveLogger.debug(TAG,
                    "pk时，对方主播变更，开启声音！streamId = " + it.streamId
                )
                videoBinding?.idOppositeAnchorVoiceMsiv?.setImageStatus(false)
                LiveRoomService.setStreamVoice(it.streamId, true)
            }
        } ?: let {
            LiveLogger.debug(TAG,
                "pk时，当前无对方主播信息，直接隐藏！"
            )
            ViewVisibleUtils.setVisibleGone(videoBinding?.idOppositeAnchorVoiceMsiv, false)
        }
    }

    open fun onContributorEvent(event: LiveCharmEvent) {
        // The first match wins, in this order: local anchor room, opposite anchor room, local
        // assistant, opposite assistant. The assistants are matched by comparing their uid with
        // the event's uin, and an assistant's contributors fill the same row as its side's anchor.
        // Events for anyone else are ignored.
        when {
            myRoom != null && myRoom?.uin == event.uin -> {
                LiveLogger.debug(TAG,
                    "onContributorEvent：本方主播贡献榜更新：$event"
                )
                showMyContributors(event.contributors)
            }

            oppositeRoom != null && oppositeRoom?.uin == event.uin -> {
                LiveLogger.debug(TAG,
                    "onContributorEvent：对方主播贡献榜更新：$event"
                )
                showOppositeContributors(event.contributors)
            }

            myAssistant != null && myAssistant?.uid == event.uin -> {
                LiveLogger.debug(TAG,
                    "onContributorEvent：本方助手贡献榜更新：$event"
                )
                showMyContributors(event.contributors)
            }

            oppositeAssistant != null && oppositeAssistant?.uid == event.uin -> {
                LiveLogger.debug(TAG,
                    "onContributorEvent：对方助手贡献榜更新：$event"
                )
                showOppositeContributors(event.contributors)
            }
        }
    }

    open fun onRelationModify(result: RelationModifyHandler.Result) {
        val targetUid = result.targetUid
        // The button counts as followed only if the request reports success and the relation is
        // now FAVORITE or FRIEND.
        val isFollowed = result.flag && RelationHelper.getRelationType(targetUid).let { it == RelationType.FAVORITE || it == RelationType.FRIEND }
        // Checked in order local assistant, opposite anchor, opposite assistant; the first uid
        // match alone is updated.
        if (myAssistant != null && targetUid == myAssistant!!.uid) {
            updateFollowState(videoBinding?.idAnchorAssistorFollowLav, isFollowed)
        } else if (oppositeUser != null && targetUid == (oppositeUser as UserInfo?)!!.uid) {
            updateFollowState(videoBinding?.idOppositeAnchorFollowLav, isFollowed)
        } else if (oppositeAssistant != null && targetUid == oppositeAssistant!!.uid) {
            updateFollowState(videoBinding?.idOppositeAnchorAssistorFollowLav, isFollowed)
        }
    }

    override fun showMyContributors(
        contributors: List<LinkMicUserInfo>?
    ) {
        videoBinding?.pkMyContributor?.showTopContributors(contributors)
    }

    override fun showOppositeContributors(
        contributors: List<LinkMicUserInfo>?
    ) {
        videoBinding?.pkOppositeContributor?.showTopContributors(contributors)
    }

    override fun handleGiftSendIndicatorShowEvent(event: LiveEvent) {
        var targetContainer: LiveGiftFlingContainerView? = null
        val senderUid = event.uid

        // Start events always go to the first start container. Other events are routed by sender
        // uid: opposite anchor to the first end container, local assistant to the second start
        // container, opposite assistant to the second end container. Unmatched senders are
        // dropped.
        if (event.isStart) {
            targetContainer = videoBinding?.idPkStartGiftFlingContainerView1
        } else {
            if (oppositeUser != null && oppositeUser!!.uid == senderUid) {
                targetContainer = videoBinding?.idPkEndGiftFlingContainerView1
            } else if (myAssistant != null && myAssistant!!.uid == senderUid) {
                targetContainer = videoBinding?.idPkStartGiftFlingContainerView2
            } else if (oppositeAssistant != null && oppositeAssistant!!.uid == senderUid) {
                targetContainer = videoBinding?.idPkEndGiftFlingContainerView2
            }
        }

        // The event is queued with a 20 dp value for its container.
        targetContainer?.enqueue(event, ResourceUtils.dpToPx(20f))
    }

    open fun handleZegoStreamEvent(event: ZegoStreamEvent) {
        // The do-while(false) block lets break skip the second check, so one event handles at most
        // one side, local assistant first.
        do {
            if (isVoiceMyPending && matchesStreamEvent(event, myAssistant)) {
                // A missing assistant counts as a failed open. On failure the pending flag stays
                // set, so the next matching stream event tries again.
                val opened = myAssistant?.let { LiveRoomService.setStreamVoice(it.streamId, true) } ?: false

                if (opened) {
                    LiveLogger.debug(
                        TAG,
                        "LivePkView#handleZegoStreamEvent, setStreamVoice for myAudienceInfo success!"
                    )
                    isVoiceMyPending = false
                } else {
                    LiveLogger.debug(
                        TAG,
                        "LivePkView#handleZegoStreamEvent, setStreamVoice for myAudienceInfo failed! streamId = " + myAssistant?.streamId
                    )
                }

                break
            }

            if (isVoiceOppositePending && matchesStreamEvent(event, oppositeAssistant)) {
                val opened = oppositeAssistant?.let { LiveRoomService.setStreamVoice(it.streamId, true) } ?: false
                if (opened) {
                    LiveLogger.debug(
                        TAG,
                        "LivePkView#handleZegoStreamEvent, setStreamVoice for oppositeAudienceInfo success!"
                    )
                    isVoiceOppositePending = false
                } else {
                    LiveLogger.debug(
                        TAG,
                        "LivePkView#handleZegoStreamEvent, setStreamVoice for oppositeAudienceInfo failed! streamId = " + oppositeAssistant?.streamId
                    )
                }

                break
            }
        } while (false)
    }

    private fun clearResult() {
        // Cancels the pending 10 s auto-hide before hiding the banner, so an older hide cannot
        // fire after a later result is shown.
        hideResultRunnable?.let { handler.removeCallbacks(it) }
        ViewVisibleUtils.setVisibleGone(viewBinding?.rootResult, false)
    }

    private fun showPkStartOverlay() {
        // Any previous overlay is removed first, so repeated starts never stack overlays.
        if (pkOverlayView != null) {
            viewBinding?.pkViewContainer?.removeView(pkOverlayView)
        }

        val overlayView = MicoImageView(context)
        // The 280×93 dp overlay is centred in the video container. Its bottom margin is larger in
        // team PKs, where the layout is taller.
        val params = FrameLayout.LayoutParams(
            ResourceUtils.dpToPx(280f),
            ResourceUtils.dpToPx(93f)
        )
        params.gravity = Gravity.CENTER
        params.bottomMargin =
            ResourceUtils.getDimensionPixelSize(if (isTeamPk) R.dimen.dimens_74_5 else R.dimen.dimens_24_5)
        overlayView.layoutParams = params

        viewBinding?.pkViewContainer?.addView(overlayView)
        LiveViewUtils.playAnimation(overlayView, "pk_vs")
        // removeOverlayRunnable hides and detaches the overlay after 2.5 s, the same delay as the
        // first overpass check.
        handler.postDelayed(removeOverlayRunnable, 2500)
        pkOverlayView = overlayView
    }

    private fun animateOverpassLine() {
        // The line moves only after showOverpass has made it visible and only during an active PK.
        val overpassView = videoBinding?.mivPkOverpassLine ?: return
        if (overpassView.visibility != View.VISIBLE
            || bizHelper?.isPking() != true
        ) return

        // Only move the line when the leading side differs from the current direction.
        when (overpassDirection) {
            -1 -> if (myScore < oppositeScore) return
            // overpassDirection records the leader last drawn: 1 local, -1 opponent, 0 level. If
            // the current scores give the same leader, the line stays where it is.
            0 -> if (myScore == oppositeScore) return
            1 -> if (myScore > oppositeScore) return
            else -> return
        }

        // The line shifts by half minus a third of the shorter screen side. On a 1080×2340 screen
        // that is 540 − 360 = 180 px: +180 when leading, −180 when trailing, 0 when level.
        // Right-to-left layouts flip the sign.
        val maxTranslate: Int = min(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight())
        var translateX = 0f

        if (myScore > oppositeScore) {
            translateX = (maxTranslate / 2f - maxTranslate / 3f)
            overpassDirection = 1
        } else if (myScore < oppositeScore) {
            translateX = (maxTranslate / 3f - maxTranslate / 2f)
            overpassDirection = -1
        } else {
            overpassDirection = 0
        }

        if (LayoutDirectionUtils.isRtl(context)) {
            translateX = -translateX
        }

        // Each animation frame moves anchorPoint2's margins opposite to the line's translation,
        // and flips them again in right-to-left layouts, so that view follows the line. The
        // animator is tagged on the line for resetOverpassViews to cancel.
        if (translateX != overpassView.translationX) {
            ObjectAnimator.ofFloat(
                overpassView, View.TRANSLATION_X,
                overpassView.translationX, translateX
            ).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(object : AnimatorListenerHelper() {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        animation?.let {
                            videoBinding?.anchorPoint2?.let { targetView ->
                                val lp = targetView.layoutParams as RelativeLayout.LayoutParams
                                lp.marginStart = (-overpassView.translationX).toInt()
                                lp.marginEnd = (overpassView.translationX).toInt()

                                if (LayoutDirectionUtils.isRtl(context)) {
                                    lp.marginStart = -lp.marginStart
                                    lp.marginEnd = -lp.marginEnd
                                }
                                targetView.layoutParams = lp
                            }
                        }
                    }
                })
                // The move takes 2 s at constant speed from the line's current offset.
                duration = 2000
                overpassView.tag = this
                start()
            }
        }
    }

    private fun updateTimer() {
        // Skipped once the fragment has no context.
        if (context == null) {
            return
        }
        // Remaining seconds are the duration minus elapsed time rounded to whole seconds. For
        // example, 300 s minus 12.4 s elapsed gives 300 − 12 = 288, which restarts the countdown
        // and redraws the stored scores. timerRunnable is posted once per fresh PK, not repeated.
        val remainingDuration =
            pkDuration - ((System.currentTimeMillis() - startTime) / 1000f).roundToInt()
        LiveTimerManager.startPkCountdown(remainingDuration, timerView = viewBinding?.pkTimerView)
        viewBinding?.pkScoreContainer?.setScores(myScore, oppositeScore)
    }

    /** A new PK's contributor rows start empty. */
    override fun resetContributionTitle() {
        showMyContributors(null)
        showOppositeContributors(null)
    }

    /** The PK's title above the countdown, with its round when it has several; none hides the line. */
    override fun showPkTitle(title: String?) {
        pkTitle = title
        showTitleLine()
    }

    override fun showPkRound(roundInfo: PkRoundInfo?) {
        pkRound = roundInfo
        showTitleLine()
    }

    private fun showTitleLine() {
        // Round text is added only when there is more than one round, and an empty title is
        // dropped. The parts are joined with two spaces. For example, title "Final" with round 2
        // of 3 becomes "Final" plus the live_pk_round text built from 2 and 3, and an empty result
        // hides the line.
        val round = pkRound?.takeIf { it.totalRounds > 1 }
            ?.let { ResourceUtils.getString(R.string.live_pk_round, it.round, it.totalRounds) }
        val line = listOfNotNull(pkTitle?.takeIf { it.isNotEmpty() }, round).joinToString("  ")
        TextViewUtils.setText(viewBinding?.tvCountdownTitle, line)
        ViewVisibleUtils.setVisibleGone(viewBinding?.tvCountdownTitle, line.isNotEmpty())
    }

    /** The gift panel's showing moves the score and progress (updateLayout). */
    override fun onGiftPanelChanged() {
        updateLayout()
    }

    /** The PK's score is the diamonds each side has been given. */
    override fun updateDiamonds(myDiamonds: Int, oppositeDiamonds: Int) {
        // Diamond counts are widened to Long and go through the same path as scores, including the
        // first-gift hint and the overpass line.
        updateScores(myDiamonds.toLong(), oppositeDiamonds.toLong())
    }

    /** state: a [PkState]'s ordinal; the PK views that follow the state hear it. */
    override fun updatePkState(state: Int) {
        // An ordinal outside PkState's range is ignored by getOrNull, so no event is posted.
        PkState.values().getOrNull(state)?.let { PkStateChangeEvent.post(it) }
    }

    /** The anchor's avatar on its side's cover (shown while its stream is paused or connecting). */
    override fun updateAnchorInfo(avatar: String?, isOpposite: Boolean) {
        // The opponent's avatar goes to the left cover and the local one to the right, the same
        // sides loadCover and the paused and connecting covers use.
        ImageLoader.loadImage(
            avatar,
            ImageSourceType.AVATAR_MID,
            if (isOpposite) videoBinding?.leftCover else videoBinding?.rightCover
        )
    }

    /** A restored PK's result in the result view; none hides it. */
    override fun showPkResult(resultInfo: PkResultInfo?) {
        if (resultInfo == null) {
            videoBinding?.pkResultView?.hide()
        } else {
            // The stored result code and win count go to the same result widget onPkEnd uses.
            videoBinding?.pkResultView?.showResult(resultInfo.result, resultInfo.winTimes)
        }
    }

    override fun updateWinStreak(pkResultStatus: Int, winStreak: Int) {
        // 1 shows the streak on the left and hides the right; -1 does the reverse; any other
        // status leaves both badges as they are.
        if (pkResultStatus == 1) {
            videoBinding?.pkWinComboLeft?.showCombo(winStreak)
            videoBinding?.pkWinComboRight?.hide()
        } else if (pkResultStatus == -1) {
            videoBinding?.pkWinComboRight?.showCombo(winStreak)
            videoBinding?.pkWinComboLeft?.hide()
        }
    }

    private fun playFollowAnimation(followView: LottieAnimationView?) {
        if (null == followView) {
            return
        }

        // The button is disabled during the 1 s animation, which updateFollowState reads as an
        // animation in progress. The animator is tagged on the view so cancelFollowAnimator can
        // find it. At the end the button is hidden and re-enabled.
        followView.progress = 0f
        ViewUtil.setEnabled(followView, false)
        val listener = object : AnimatorListenerHelper() {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Animated values 1..100 map to Lottie progress 0.01..1.0.
                val value = animation?.animatedValue as? Int ?: return
                followView.progress = value / 100f
            }

            override fun onAnimationEnd(animation: Animator) {
                ViewVisibleUtils.setVisibleGone(followView, false)
                ViewUtil.setEnabled(followView, true)
            }
        }
        val animator = ValueAnimator.ofInt(1, 100)
        ViewUtil.setTag(followView, animator)
        animator.duration = 1000
        animator.addUpdateListener(listener)
        animator.addListener(listener)
        animator.interpolator = AnimationInterpolators.DEFAULT
        animator.start()
    }

    // Replaces each texture view with a new one in the same slot, keeping its layout and visibility.
    private fun recreateTextureViews() {
        // For each of the four views, the parent, index, layout params and visibility are
        // recorded. The old view is removed and a new LiveTextureView is inserted at the same
        // index. Without a context the old view is still removed but nothing replaces it, and the
        // field becomes null.
        try {
            val mainView = myTextureView

            if (mainView != null) {
                val parent = mainView.parent as ViewGroup
                val index = parent.indexOfChild(mainView)
                val params = mainView.layoutParams
                val visibility = mainView.visibility
                LiveLogger.info(TAG,
                    "pkViewFirstAnchor-remove-index:$index"
                )
                parent.removeView(mainView)

                myTextureView = context?.let {
                    LiveTextureView(it, desc = "PK-本方主播")
                }
                myTextureView?.let {
                    it.layoutParams = params
                    parent.addView(it, index)
                    it.visibility = visibility
                }
            }

            val secondAnchorView = oppositeAnchorTextureView
            if (secondAnchorView != null) {
                val parent = secondAnchorView.parent as ViewGroup
                val index = parent.indexOfChild(secondAnchorView)
                val params = secondAnchorView.layoutParams
                val visibility = secondAnchorView.visibility
                parent.removeView(secondAnchorView)
                oppositeAnchorTextureView = context?.let {
                    LiveTextureView(it, desc = "PK-对方主播")
                }
                oppositeAnchorTextureView?.let {
                    it.layoutParams = params
                    parent.addView(it, index)
                    it.visibility = visibility
                }
            }

            val myAudienceView = myAudienceTextureView
            if (myAudienceView != null) {
                val parent = myAudienceView.parent as ViewGroup
                val index = parent.indexOfChild(myAudienceView)
                val params = myAudienceView.layoutParams
                val visibility = myAudienceView.visibility
                parent.removeView(myAudienceView)
                myAudienceTextureView = context?.let {
                    LiveTextureView(it, desc = "PK-本方观众")
                }
                myAudienceTextureView?.let {
                    it.layoutParams = params
                    parent.addView(it, index)
                    it.visibility = visibility
                }
            }

            val secondTextureView = oppositeAudienceTextureView
            if (secondTextureView != null) {
                val parent = secondTextureView.parent as ViewGroup
                val index = parent.indexOfChild(secondTextureView)
                val params = secondTextureView.layoutParams
                val visibility = secondTextureView.visibility
                parent.removeView(secondTextureView)
                oppositeAudienceTextureView = context?.let {
                    LiveTextureView(it, desc = "PK-对方观众")
                }
                oppositeAudienceTextureView?.let {
                    it.layoutParams = params
                    parent.addView(it, index)
                    it.visibility = visibility
                }
            }

        } catch (e: Throwable) {
            // Any throw, such as a view with no parent failing the cast, is logged, and the views
            // after it in the sequence keep their old instances.
            LiveLogger.error(TAG, e)
        }
    }

    private fun hideResult() {
        val resultView = viewBinding?.rootResult ?: return

        // Fades the banner out, then hides it, clears its image and restores alpha to 1 so the
        // next showPkResult fade-in starts from a visible state.
        val animator = ObjectAnimator.ofFloat(resultView, View.ALPHA, 1f, 0f)
        animator.addListener(object : AnimatorListenerHelper() {
            override fun onAnimationEnd(animation: Animator) {
                ViewVisibleUtils.setVisibleGone(resultView, false)
                ImageLoader2.clearImage(resultView)
                resultView.alpha = 1f
            }
        })
        animator.start()
    }

    private fun updateLayoutHeight() {
        videoBinding?.root?.layoutParams?.apply {
            // Falls back to the screen width, a square video area, when no PK helper is available.
            height = LiveRoomService.getPkBaseHelper()?.getPkVideoHeight() ?: ResourceUtils.getScreenWidth()
        }
    }

    private fun resetOverpassViews() {
        // Cancels the pending badge-to-line swap and both tagged fade or move animators, then
        // restores position and alpha. It hides both views, zeroes anchorPoint2's margins and
        // marks the line as level, so the next PK starts from the centre.
        handler.removeCallbacks(overpassHideRunnable)

        videoBinding?.mivOverpass?.apply {
            (tag as? ObjectAnimator)?.cancel()
            tag = null
            alpha = 1F
        }

        videoBinding?.mivPkOverpassLine?.apply {
            (tag as? ObjectAnimator)?.cancel()
            tag = null
            translationX = 0F
            alpha = 1F
        }

        ViewVisibleUtils.setGone(
            videoBinding?.mivOverpass,
            videoBinding?.mivPkOverpassLine
        )

        videoBinding?.anchorPoint2?.apply {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginStart = 0
            params.marginEnd = 0
            layoutParams = params
        }
        overpassDirection = 0
    }

    private fun showPkResult(result: Int, myWinningStreak: Int) {
        // No banner in the forever punish stage, where updateForeverExit already hides results.
        if (LiveRoomService.getPkBaseHelper()?.isPunishForever() == true) {
            return
        }

        val resId = when (result) {
            1 -> R.drawable.pk_win
            -1 -> R.drawable.pk_lose
            else -> R.drawable.pk_draw
        }

        viewBinding?.rootResult?.visibility = View.VISIBLE
        ImageLoader2.setImageRes(viewBinding?.rootResult, resId)
        // The helper is told whether this is a winning streak, meaning a win with streak above 1,
        // along with the streak count.
        LiveRoomService.getPkBaseHelper()?.onResultShown(result == 1 && myWinningStreak > 1, myWinningStreak)

        ObjectAnimator.ofFloat(viewBinding?.rootResult, View.ALPHA, 0F, 1F).start()
        // The hide runnable is stored so clearResult can cancel it; the banner fades out after 10
        // s.
        this.hideResultRunnable = Runnable { hideResult() }
        this.handler.postDelayed(this.hideResultRunnable!!, 10000)
    }

    private fun showOverpass() {
        videoBinding?.apply {
            // The badge fades out while the overpass line fades in. animateOverpassLine then moves
            // the line to the current leader's side, now that it is visible.
            val animator = ObjectAnimator.ofFloat(mivOverpass, View.ALPHA, 1F, 0F)
            mivOverpass?.tag = animator
            animator.start()

            ImageLoader2.setImageRes(
                mivPkOverpassLine,
                R.drawable.pk_overpass_line
            )
            ViewVisibleUtils.setVisible(mivPkOverpassLine)

            val lineAnimator = ObjectAnimator.ofFloat(mivPkOverpassLine, View.ALPHA, 0F, 1F)
            mivPkOverpassLine?.tag = lineAnimator
            lineAnimator.start()
            animateOverpassLine()
        }
    }

    /**
     * Readable by subclasses but assigned only in onViewBindingCreated.
     */
    protected var videoBinding: LayoutPkVideoBinding? = null
        private set
    private var myTextureView: LiveTextureView? = null
    private var oppositeAnchorTextureView: LiveTextureView? = null
    private var myAudienceTextureView: LiveTextureView? = null
    private var oppositeAudienceTextureView: LiveTextureView? = null

    /**
     * Owns the contributor rows' and timer's extra state across begin, punish, forever and
     * teardown.
     */
    private val contributorHelper = PkContributorHelper()

    /**
     * Set by onPkBegin and onPunishStart and cleared by onPkEnd; rooms are matched by uin in
     * onContributorEvent and updateOppositeAnchor.
     */
    private var myRoom: RoomIdentityEntity? = null

    private var oppositeRoom: RoomIdentityEntity? = null

    private var oppositeUser: UserInfo? = null
    /**
     * The assistant seats, replaced by onPkStart and updateAssistants and cleared at the end of a
     * non-immediate PK; their uid and streamId drive voice, follow and gift routing.
     */
    private var myAssistant: PkUserInfo? = null
    private var oppositeAssistant: PkUserInfo? = null
    private var meUser: UserInfo? = null

    private var isTeamPk = false
    /**
     * pkDuration is in seconds and startTime is wall-clock milliseconds at onPkBegin; together
     * they yield the remaining time.
     */
    private var pkDuration = 0
    private var pkTitle: String? = null
    private var pkRound: PkRoundInfo? = null
    private var startTime = 0L
    private var hideResultRunnable: Runnable? = null
    /**
     * Last scores received, kept for the timer refresh and the overpass line direction.
     */
    private var myScore = 0L
    private var oppositeScore = 0L
    /**
     * The VS overlay currently attached to the video container, if any.
     */
    private var pkOverlayView: MicoImageView? = null

    private val handler = Handler()

    private val timerRunnable = Runnable { updateTimer() }

    /**
     * Fires 2.5 s into a fresh PK with the remaining seconds, so the overpass badge appears at
     * that moment only if 60 s or fewer are left.
     */
    private val progressRunnable = Runnable {
        showOverpassCountdown(pkDuration - ((System.currentTimeMillis() - startTime) / 1000f).roundToInt())
    }

    private val removeOverlayRunnable = Runnable {
        ViewVisibleUtils.setVisibleGone(pkOverlayView, false)
        ViewUtil.removeChild(pkOverlayView)
    }

    /**
     * -1, 0 or 1 for the opponent leading, level or the local side leading, as last drawn by
     * animateOverpassLine.
     */
    private var overpassDirection = 0

    private var overpassHideRunnable = Runnable {
        showOverpass()
    }

    /**
     * Set when an assistant's voice was opened and may need repeating once its stream is reported;
     * cleared on success or by the next updateVoiceStreams.
     */
    private var isVoiceMyPending = false
    private var isVoiceOppositePending = false

    companion object {
        private const val TAG = "PK"

        fun cancelFollowAnimator(followView: LottieAnimationView?, onlyRemoveListener: Boolean) {
            // Does nothing unless a ValueAnimator is tagged on the view, and clears the tag in
            // every other case. With onlyRemoveListener the animator keeps running but its update
            // and end callbacks are removed; otherwise it is cancelled.
            val valueAnimator = ViewUtil.getViewTag(followView, ValueAnimator::class.java) ?: return
            ViewUtil.setTag(followView, null)

            if (onlyRemoveListener)
                AnimatorUtil.removeListeners(valueAnimator)
            else
                AnimatorUtil.cancelAnimator(valueAnimator, true)
        }

        private fun matchesStreamEvent(event: ZegoStreamEvent, userInfo: PkUserInfo?): Boolean {
            // Only events of type 0 with a non-blank stream id count, and the id must equal the
            // user's streamId; a null user never matches.
            return if (userInfo != null && event.type == 0) {
                val streamId = event.streamId

                if (!streamId.isNullOrBlank()) {
                    streamId == userInfo.streamId
                } else {
                    false
                }
            } else false
        }

        private fun resetFollowView(followView: LottieAnimationView?) {
            if (null != followView) {
                // Restores the button to a visible, enabled 22 dp square at the animation's first
                // frame.
                val defSize = ResourceUtils.dpToPx(22f)
                ViewUtil.setEnabled(followView, true)
                ViewVisibleUtils.setVisibleGone(followView, true)
                ViewUtil.setViewSize(followView, defSize, defSize, true)
                followView.progress = 0f
            }
        }
    }
}
