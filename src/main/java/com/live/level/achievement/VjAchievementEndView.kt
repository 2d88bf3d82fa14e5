/*
 * Shows a VJ's achievement progress: the level, the points still needed for the next grade, a
 * percentage bar and the number of unopened chests. bindAchievement fills the views from
 * LiveVjAchievementData and keeps that data. Tapping the chest calls ApiLiveService with this view
 * as sender. The reply arrives on the event bus, which the view joins only while it is attached to
 * a window. A successful reply hides the chest count and opens the reward dialog with the kept
 * data.
 */
package com.live.level.achievement

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.biz.handler.LiveVjAchievementBoxHandler
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.syncbox.model.live.room.LiveVjAchievementData
import com.live.level.widget.RichUserLevelView
import com.lanvalix.event.bus.EventBus
import com.squareup.otto.Subscribe
import live.app.R
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class VjAchievementEndView : LinearLayout, View.OnClickListener {

    private var scoreProgress: ProgressBar? = null
    private var progressText: TextView? = null
    private var levelView: RichUserLevelView? = null
    private var chestNumText: TextView? = null
    private var nextScoreText: TextView? = null
    private var achievementData: LiveVjAchievementData? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_vj_achievement_end, this)
        gravity = Gravity.CENTER
        clipChildren = false
        // Stays invisible until bindAchievement receives non-null data.
        visibility = INVISIBLE
    }

    /**
     * 更新宝箱数量的显示
     *
     * @param chestNum
     */
    private fun updateChestNum(chestNum: Int) {
        // A count of zero or less hides the text entirely.
        ViewVisibleUtils.setVisibleGone(chestNumText, chestNum > 0)
        chestNumText?.text = chestNum.toString()
    }

    /**
     * 绑定成就等级数据
     *
     * @param achievementData
     */
    fun bindAchievement(achievementData: LiveVjAchievementData?) {
        // Null data leaves both the view and the stored data unchanged.
        if (null != achievementData) {

            this.achievementData = achievementData
            visibility = VISIBLE
            levelView?.setLevel(achievementData.currentGrade, RichUserLevelView.Type.ACHIEVEMENT)
            //距离下一级所需的分数
            TextViewUtils.setText(
                nextScoreText,
                max(achievementData.behindNextGrade, 0).toString()
            )
            //宝箱数量
            updateChestNum(achievementData.boxNum)
            //用户当前积分
            val score = max(0, min(100, (achievementData.currentScore.toFloat() / achievementData.nextGradeScore * 100).toInt()))
            scoreProgress?.progress = score
            progressText?.text = String.format(Locale.US, "%s%%", score)
        }
    }

    @Subscribe
    fun handleLiveVjAchievementBoxResult(result: LiveVjAchievementBoxHandler.Result) {
        // Only replies to requests that this view sent are handled.
        if (!result.isSenderEqualTo(this)) {
            return
        }
        if (result.flag) {
            // A successful open leaves no chests, so the count is hidden. If no data has been
            // bound, nothing happens.
            val chestNum = 0
            val achievementData = achievementData
            if (null != achievementData) {
                updateChestNum(chestNum)
                VjAchievementRewardDialog.show(achievementData)
            }
        } else {
            ApiErrorHandler.handleError(result)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_achievement_chest, R.id.iv_achievement_chest_arrow -> ApiLiveService.onChestClick(
                this
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The children were inflated in the constructor, so they can be found here once the view
        // itself finishes inflating from XML.
        levelView = findViewById(R.id.level_view)
        scoreProgress = findViewById(R.id.pb_achievement_score)
        progressText = findViewById(R.id.tv_achievement_progress)
        chestNumText = findViewById(R.id.tv_achievement_chest_num)
        nextScoreText = findViewById(R.id.tv_achievement_next_score)
        ViewUtil.setOnClickListener(
            this,
            findViewById(R.id.fl_achievement_chest),  //宝箱打开
            findViewById(R.id.iv_achievement_chest_arrow)
        )
    }
}
