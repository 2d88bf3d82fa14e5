/*
 * Shows the summary after a call ends, with call duration, income figures and the other user's
 * avatar and nickname, plus actions to close, like, keep matching or open the profile. onCreate
 * must run its steps in order: the extras provide svrMode, svrMode selects which stub to inflate,
 * and only after that can initView find the stub's views and bindEndData fill them. A like tap
 * sets likeSent and sends a request. The matching result event, filtered by pageTag, hides the
 * like area and records the liked uid.
 */
package com.lanvalix.av.ui.avcall

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.api.secure.biz.handler.UserLikedTargetHandler
import base.syncbox.model.av.AvEndNty
import base.sys.stat.bigdata.ProfileSourceType
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.activity.BaseMixToolbarActivity

import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.model.AvData
import com.lanvalix.av.ui.match.AvSearchActivity
import com.lanvalix.data.user.model.Gendar
import com.lanvalix.md.user.model.LikedUserStore
import com.lanvalix.model.protobuf.PbImCommon

import core.app.config.AppConfig
import lib.image.loader.ImageLoader

import event.bus.annotation.EventSubscribe

import resources.app.IdRes
import resources.app.LayoutRes

import libx.android.common.time.formatTimeToPos

import widget.nice.common.toolbar.TitleBarConfig
import widget.ui.view.utils.ViewUtil

/**
 *
 * 音视频通话结束页面
 *
 */
class AvEndActivity : BaseMixToolbarActivity(), View.OnClickListener {

    private lateinit var endNty: AvEndNty
    private lateinit var avData: AvData

    private var callDurationView: TextView? = null
    private var avatarView: MicoImageView? = null
    private var nickView: TextView? = null
    private var incomeThisTimeView: TextView? = null
    private var incomeTodayView: TextView? = null
    private var incomeTotalView: TextView? = null
    private var likeContainerView: View? = null
    /**
     * Defaults to Vs when the passed AvData carries no mode.
     */
    private var svrMode = PbImCommon.SvrMode.Vs
    /**
     * Blocks repeat like requests while one is pending. Only a successful result resets it, so
     * after a failed result further taps are ignored.
     */
    private var likeSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_av_end)
        setupToolbar()
        parseIntentExtras()
        inflateEndViewStub()
        initView()
        bindEndData()
    }

    /**
     * 解析启动参数
     *
     * */
    private fun parseIntentExtras() {
        val intent = intent ?: return

        // Both extras must be present and of these types, or these non-null casts throw.
        endNty = intent.getSerializableExtra("end") as AvEndNty
        avData = intent.getSerializableExtra("data") as AvData
        avData.svrMode?.let {
            svrMode = it
        }
    }

    private fun inflateEndViewStub() {
        val genderData = CurrentUserProvider.gender()
        when (svrMode) {
            PbImCommon.SvrMode.Vs -> {
                // In Vs mode only female users get a summary view. Any other user's page is
                // finished, but finish() does not return from onCreate, so initView and
                // bindEndData still run.
                if (genderData == Gendar.Female) {
                    findViewById<ViewStub>(IdRes.vs_av_end_vs)?.apply {
                        inflate()
                    }
                } else {
                    finish()
                }
            }
            // Both match modes inflate a summary, and the stub is chosen by gender.
            PbImCommon.SvrMode.Match_Call,
            PbImCommon.SvrMode.Match_Random -> {
                if (genderData == Gendar.Female) {
                    findViewById<ViewStub>(IdRes.vs_av_end_match_female)?.apply {
                        inflate()
                    }
                } else {
                    findViewById<ViewStub>(IdRes.vs_av_end_match_male)?.apply {
                        inflate()
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun bindEndData() {
        ImageLoader.loadImage(avData.oppositeAvatar, ImageSourceType.AVATAR_MID, avatarView)
        avData.oppositeNick?.let { nickView?.text = it }
        // Converts seconds to milliseconds for the formatter. For example, 65 secs becomes 65000
        // ms.
        callDurationView?.text = formatTimeToPos(endNty.secs * 1000L, true)
        incomeThisTimeView?.text = endNty.income.toString()
        incomeTodayView?.text = endNty.incomeDay.toString()
        incomeTotalView?.text = endNty.incomeAll.toString()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 关闭
            IdRes.iv_close_av -> {
                finish()
            }
            // 点赞
            IdRes.bt_av_end_like -> {
                // Ignores taps while a like request is still pending.
                if (likeSent) return
                // With no uid, nothing is sent and likeSent stays false.
                val uid = avData.oppositeUid ?: return
                likeSent = true
                AppConfig.likeUser(pageTag, uid)
                // The like statistic is tracked only when both callType and sessionId are present,
                // and it uses the call type's proto number.
                avData.callType?.let {
                    avData.sessionId?.let { handle ->
                        LiveStatUtil.trackLike(it.number, LiveStatUtil.LikeFrom.endPage(), handle)
                    }
                }
            }
            // 继续匹配
            IdRes.bt_av_end_continue_match -> {
                // Opens the search page for a new match and closes this one.
                AvCallRouter.start(this, AvSearchActivity.searchParam())
                finish()
            }
            // 查看主播头像点击
            IdRes.miv_av_end_avatar -> {
                avData.oppositeUid?.let {
                    // The uid is converted to Long for the profile page.
                    AppConfig.startProfile(this@AvEndActivity, it.toLong(), ProfileSourceType.NO_FLAG)
                }
            }
        }
    }

    /**
     * These lookups must run after inflateEndViewStub, because most of these ids belong to the
     * inflated stub.
     */
    private fun initView() {
        callDurationView = findViewById(IdRes.tv_av_end_call_duration)
        avatarView = findViewById(IdRes.miv_av_end_avatar)
        nickView = findViewById(IdRes.tv_av_end_nick)
        incomeThisTimeView = findViewById(IdRes.tv_av_income_this_time)
        incomeTodayView = findViewById(IdRes.tv_av_income_today)
        incomeTotalView = findViewById(IdRes.tv_av_income_total)

        // The like area is shown only when liked is exactly false. A null value leaves it at its
        // layout default.
        if (avData.liked == false) {
            likeContainerView = findViewById<View>(IdRes.ll_av_end_like_container)?.also {
                it.visibility = View.VISIBLE
            }
        }

        ViewUtil.setOnClickListener(
            this,
            findViewById(IdRes.iv_close_av),
            avatarView,
            findViewById(IdRes.bt_av_end_like),
            findViewById(IdRes.bt_av_end_continue_match)
        )
    }

    @EventSubscribe
    fun onLikeTargetResult(result: UserLikedTargetHandler.Result) {
        // Drops like results sent by other pages, matched through this page's tag.
        if (!result.isSenderEqualTo(pageTag)) {
            return
        }

        if (result.flag) {
            // INVISIBLE hides the like area but keeps its space in the layout.
            likeContainerView?.visibility = View.INVISIBLE
            avData.oppositeUid?.let {
                LikedUserStore.add(it.toLong())
            }
            likeSent = false
        }
    }

    override fun createToolbarConfig(): TitleBarConfig {
        val builder = createToolbarBuilder()
        // Uses the header mode for this page's title bar.
        builder.setMode(TitleBarConfig.MODE_HEADER)
        val config = builder.build()
        return config
    }
}
