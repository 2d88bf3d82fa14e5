/*
 * Lets the user pick a PK duration for a friend invite and returns it through a listener. The
 * layout is inflated in init, then onFinishInflate finds the back, invite and seven duration
 * views. It selects the 15-minute view, takes the starting duration from its tag and routes every
 * click to onClick. Each duration view holds its length in seconds as a String tag, which onClick
 * parses into selectedTime. The invite click passes that value with the friend given to
 * setFriendInfo.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.res.R
import base.common.utils.ClickUtil
import base.syncbox.model.live.pk.PkFriendInfo
import base.sys.app.AppPackageUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class ChooseFriendPkTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) , View.OnClickListener {

    private var backView: View?= null
    private var inviteView: View?= null

    private var time5View: TextView?= null
    private var time15View: TextView?= null
    private var time30View: TextView?= null
    private var time60View: TextView?= null

    private var timeTestSec10View: TextView?= null
    private var timeTestSec30View: TextView?= null
    private var timeTestSec60View: TextView?= null

    private var listener: ChooseListener? = null
    private var friendInfo: PkFriendInfo?= null

    /**
     * Seconds; 15*60 = 900 only until onFinishInflate replaces it with the tag value of the
     * 15-minute view.
     */
    private var selectedTime = 15*60

    init {
        inflate(context, R.layout.layout_choose_friend_pk_time, this)
    }
    override fun onClick(v: View) {
        v.let<View, Unit> {
            if (it.id == R.id.iv_back_pk_friend_choose_time) {
                listener?.onBackClick()
            } else if (it.id == R.id.tv_pk_time_5 || it.id == R.id.tv_pk_time_15 || it.id == R.id.tv_pk_time_30 ||
                    it.id == R.id.tv_pk_time_60 || it.id == R.id.tv_pk_time_test_sec_10 ||
                    it.id == R.id.tv_pk_time_test_sec_30 || it.id == R.id.tv_pk_time_test_sec_60) {
                // Every duration view is cleared before the tapped one is selected, so at most one
                // is selected at a time.
                ViewUtil.setSelected(time5View, false)
                ViewUtil.setSelected(time15View, false)
                ViewUtil.setSelected(time30View, false)
                ViewUtil.setSelected(time60View, false)
                ViewUtil.setSelected(timeTestSec10View, false)
                ViewUtil.setSelected(timeTestSec30View, false)
                ViewUtil.setSelected(timeTestSec60View, false)
                ViewUtil.setSelected(it, true)
                // The tag must be a String holding an integer, so a missing or non-numeric tag
                // throws here; a tag of "600" gives 600 seconds.
                selectedTime = (it.tag as String).toInt()  //秒
            } else if (it.id == R.id.bt_invite_friend) {
                // A tap that ClickUtil reports as too fast returns here, so the listener is not
                // called for it.
                if(ClickUtil.isFastClick()) {
                    return
                }
                // If no friend was given through setFriendInfo, the invite tap does nothing.
                friendInfo?.let {
                    listener?.onInviteClick(it, selectedTime)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        backView = findViewById(R.id.iv_back_pk_friend_choose_time)
        inviteView = findViewById(R.id.bt_invite_friend)
        time5View = findViewById(R.id.tv_pk_time_5)
        time15View = findViewById(R.id.tv_pk_time_15)
        // The !! and the cast require the layout to contain tv_pk_time_15 with a String tag; this
        // value must match the view selected below so the highlight and the sent time agree.
        selectedTime = (time15View!!.tag as String).toInt()
        time30View = findViewById(R.id.tv_pk_time_30)
        time60View = findViewById(R.id.tv_pk_time_60)
        timeTestSec10View = findViewById(R.id.tv_pk_time_test_sec_10)
        timeTestSec30View = findViewById(R.id.tv_pk_time_test_sec_30)
        timeTestSec60View = findViewById(R.id.tv_pk_time_test_sec_60)

        // The test durations are shown only when AppPackageUtils.INSTANCE.isDebug() returns true.
        ViewVisibleUtils.setVisibleGone(findViewById(R.id.ll_pk_time_test_container),
                AppPackageUtils.INSTANCE.isDebug())

        ViewUtil.setSelected(time15View, true)
        ViewUtil.setSelected(time5View, false)
        ViewUtil.setSelected(time30View, false)
        ViewUtil.setSelected(time60View, false)
        ViewUtil.setSelected(timeTestSec10View, false)
        ViewUtil.setSelected(timeTestSec30View, false)
        ViewUtil.setSelected(timeTestSec60View, false)

        // One listener handles all these views, and onClick tells them apart by id.
        ViewUtil.setOnClickListener(this, backView, inviteView,
                time5View, time15View, time30View, time60View,
                timeTestSec10View, timeTestSec30View, timeTestSec60View)
    }

    fun setChooseFriendPkTimeListener(l: ChooseListener?) {
        listener = l
    }

    fun setFriendInfo(friendInfo: PkFriendInfo?) {
        this.friendInfo = friendInfo
    }

    /**
     * Callback for the host; onInviteClick receives the chosen friend and the duration in seconds.
     */
    interface ChooseListener {
        fun onBackClick()
        fun onInviteClick(friendInfo: PkFriendInfo, time: Int)
    }
}
