/*
 * Runs a full-screen search for an audio or video match partner while a strip of avatars scrolls
 * sideways without end. onCreate registers for sync notifications, reads the mode and re-search
 * flags from the intent, and copies the mode into a companion field that searchParam reuses.
 * onStart starts the search and the scroll loop, and onStop stops both. A success notification
 * hands off to the match-success screen. A kick-out, an incoming call or a confirmed close stops
 * the search through closeSearch, while shrinking only finishes the screen.
 */
package com.lanvalix.av.ui.match

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.net.minisock.handler.AvMatchHandler
import base.syncbox.model.av.AvActionSuccessNty
import base.syncbox.packet.sync.ChatSyncManager
import base.widget.activity.BaseMixToolbarActivity
import com.airbnb.lottie.LottieAnimationView
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.util.AvSearchingStateUtil
import com.lanvalix.av.util.AvCallMapper
import com.lanvalix.av.util.AvDebugLogger
import com.lanvalix.av.util.MatchAvatarUtils
import com.lanvalix.md.dialog.utils.DialogWhich
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon
import lib.image.loader.ImageLoader
import core.log.logger.AvLogger
import core.widget.adapter.BaseRecyclerAdapter
import event.bus.annotation.EventSubscribe
import app.res.R
import android.graphics.Color
import widget.nice.common.toolbar.TitleBarConfig
import widget.ui.textview.MicoTextView
import base.common.utils.ResourceUtils
import base.sys.stat.utils.live.LiveStatUtil
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.ui.AvLiveGuard
import com.lanvalix.av.ui.AvUiListener
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.av.callback.AvCallErrorCallback
import com.lanvalix.md.dialog.ConfirmDialog
import com.lanvalix.md.dialog.DialogHelper
import base.widget.fragment.LayoutDirectionUtils
import base.sys.permission.utils.PermissionUtils

class AvSearchActivity : BaseMixToolbarActivity(), ChatSyncManager.Listener,
    AvUiListener {

    private lateinit var runnable: Runnable
    /**
     * These are the notification types this screen handles. The same list goes to register and to
     * every unregister, so the calls stay paired.
     */
    private val listenedTypes = listOf(ChatSyncManager.AV_ACTION_SUCCESS_NTY, ChatSyncManager.KICK_OUT)

    /**
     * Mode from the "isVideo" extra. It picks the title, the call type reported in stats and the
     * mode passed to start and stop.
     */
    private var isVideo = false
    /**
     * 是否是重新搜索
     */
    private var isReSearch = false
    private var closeView: ImageView? = null
    private var shrinkView: ImageView? = null
    private var titleView: MicoTextView? = null
    private var recyclerView: RecyclerView? = null

    private var searchAnimView: LottieAnimationView? = null

    private var adapter: SearchResultAdapter? = null
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * scroll runnable posts back onto that thread.
     */
    private var handler = Handler()

    override fun attachContext(context: Context) {
        super.attachContext(context)
    }

    /**
     * finish is overridden so the close button and back press first show a confirmation. Only its
     * callback reaches closeSearch and the real finish.
     */
    override fun finish() {
        ConfirmDialog.show(this) {
            closeSearch()
        }
    }

    /**
     * Reports the close, clears the shrunk flag and stops a running search, then calls
     * super.finish directly to skip the dialog. The confirm callback, kick-out and incoming calls
     * all use it.
     */
    private fun closeSearch() {
        AvCallStatistics.reportSearchClose(
            pageTag,
            if (isVideo) PbImCommon.CallType.Live else PbImCommon.CallType.Audio)
        AvLiveGuard.AvUiInit.setShrinked(false)
        if (AvSearchingStateUtil.state() == AvSearchingStateUtil.SearchState.Searching) {
            AvSearchingStateUtil.stop(isVideo)
        }
        super.finish()
    }

    /**
     * Ends the screen with no dialog and no search stop. Because isFinishing is then true, onStop
     * leaves the search state alone as well.
     */
    private fun finishActivity() {
        super.finish()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_av_search)
        // Paired with the unregister calls in onDestroy and in the shrink handler.
        ChatSyncManager.getInstance().register(this, listenedTypes)
        AvLiveGuard.AvUiInit.setSearching(true)

        AvSearchingStateUtil.attach(this)

        isVideo = intent.getBooleanExtra("isVideo", false)
        isReSearch = intent.getBooleanExtra("reSearch", false)
        // The companion field outlives this activity, so searchParam can rebuild the extras for a
        // later search in the same mode.
        isVideoMode = isVideo
        AvLiveGuard.AvUiInit.setVideoMode(isVideoMode)

        closeView = findViewById(R.id.iv_close)
        shrinkView = findViewById(R.id.iv_shrink)
        titleView = findViewById(R.id.tv_title)
        recyclerView = findViewById(R.id.recyclerView)

        searchAnimView = findViewById(R.id.search_anim_view)

        recyclerView?.apply {
            // The adapter is set on the list and also kept in the activity field, so the avatar
            // ids below can be pushed to it.
            adapter = SearchResultAdapter(this@AvSearchActivity).apply {
                this@AvSearchActivity.adapter = this
            }
            layoutManager = LinearLayoutManager(
                this@AvSearchActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        // With no ids the adapter reports zero items, so the strip stays empty while the scroll
        // loop still runs.
        if (MatchAvatarUtils.getAvatarIds().isNotEmpty()){
            adapter?.updateData(MatchAvatarUtils.getAvatarIds())
        }
        titleView?.text = getTitleText(isVideo)

        closeView?.setOnClickListener {
            finish()
        }

        shrinkView?.setOnClickListener {
            // Shrinking needs a permission. Without it a dialog is shown, its answer is handled in
            // onDialogResult, and the screen stays open.
            if (!PermissionUtils.hasPermission()) {
                DialogHelper.showPermissionDialog(this)
                return@setOnClickListener
            }
            AvDebugLogger.log("avSearchActivity shrink")
            AvLiveGuard.AvUiInit.setShrinked(true)
            // Stops this finishing screen from receiving success and kick-out notifications after
            // it shrinks.
            ChatSyncManager.getInstance().unregister(this, listenedTypes)
            finishActivity()
        }

        initScrollRunnable()
        resumeSearchIfNeeded()
    }

    // Scrolls the avatar strip continuously, following the layout direction
    private fun initScrollRunnable() {
        // Each run scrolls 3 pixels and reposts itself after 10 ms, roughly 300 pixels per second.
        // The loop ends only when onStop removes the callback.
        runnable = Runnable {
            if (LayoutDirectionUtils.isRtl(this)) {
                recyclerView?.scrollBy(-3, 0)
            }else{
                recyclerView?.scrollBy(3, 0)
            }

            handler.postDelayed(runnable, 10)
        }
    }

    private fun resumeSearchIfNeeded() {
        // This only reports the repeat. onStart starts the search itself for both fresh and
        // repeated searches.
        if (isReSearch) {
            AvDebugLogger.log("聊天结束后，继续搜索")
            AvCallStatistics.reportResearch(
                pageTag,
                if (isVideo) PbImCommon.CallType.Live else PbImCommon.CallType.Audio
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs after a shrink, which has already unregistered, so the same listener may
        // be unregistered twice.
        ChatSyncManager.getInstance().unregister(this, listenedTypes)
        AvLiveGuard.AvUiInit.setSearching(false)
        AvSearchingStateUtil.attach(null)
        AvDebugLogger.log("avSearchActivity onDestroy")
    }

    override fun onChatSyncEvent(identify: Int, vararg args: Any?) {
        if (identify == ChatSyncManager.AV_ACTION_SUCCESS_NTY) {
            // The first argument is assumed to be the notification, and any other type throws
            // ClassCastException.
            val avActionSuccessNty = args[0] as AvActionSuccessNty
            AvDebugLogger.log("avSearchActivity :avActionSuccessNty $avActionSuccessNty")
            AvLiveGuard.AvUiInit.setShrinked(false)
            // Opens the success screen in countdown mode as the caller, then finishes through
            // finishActivity rather than closeSearch.
            AvCallRouter.AvEndNavigator.startMatchSuccess(
                this,
                AvMatchSuccessActivity.MatchType.MATCH_COUNTDOWN,
                AvBizType.CALLER_MATCH,
                AvCallMapper.fromSuccessNty(avActionSuccessNty)
            )
            finishActivity()
        } else if (identify == ChatSyncManager.KICK_OUT) {
            AvLogger.d("AvLog", "搜索页收到kickOut通知...")
            closeSearch()
        }
    }

    @EventSubscribe
    fun onMatchResult(result: AvMatchHandler.Result) {
        // Only results with flag set and a failed response go on to the error handler.
        if (result.flag) {
            if (result.avMatchRsp.isOk()) return
            AvCallErrorHandler.handleError(
                this,
                result.avMatchRsp.errorCode(),
                result.avMatchRsp.data,
                object : AvCallErrorCallback {
                    override fun onRecharge() {
                        // The recharge path sends a stat with the call mode, opens payment, clears
                        // the shrunk flag and finishes without the confirmation.
                        LiveStatUtil.sendEvent(
                            "k_av_recharge_call_send",
                            if (isVideo) LiveStatUtil.CallParam.video() else LiveStatUtil.CallParam.audio(),
                            LiveStatUtil.Source.value()
                        )
                        JustPay.from(15).start(this@AvSearchActivity)
                        AvLiveGuard.AvUiInit.setShrinked(false)
                        finishActivity()
                    }
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The search starts only when it is not already running, so returning from background or
        // reopening during a shrunk search does not start a second one.
        if (AvSearchingStateUtil.state() != AvSearchingStateUtil.SearchState.Searching) {
            AvSearchingStateUtil.start(isVideo)
        }
        // The scroll loop starts here and is removed in onStop, so it runs only while the screen
        // is visible.
        handler.postDelayed(runnable, 10)
    }

    override fun onStop() {
        super.onStop()
        // When stopped but not finishing, for example when sent to background, the search is
        // stopped and onStart restarts it. When finishing, the path that finished decided the
        // search state.
        if (!isFinishing) {
            if (AvSearchingStateUtil.state() == AvSearchingStateUtil.SearchState.Searching) {
                AvSearchingStateUtil.stop(isVideo)
            }
        }
        handler.removeCallbacks(runnable)
    }

    // 有来电进来，关闭search页面
    override fun onIncomingCall() {
        AvDebugLogger.log("收到来电关闭搜索页")
        closeSearch()
    }

    override fun createToolbarConfig(): TitleBarConfig {
        val builder = createToolbarBuilder()
        // dark toolbar theme
        return builder.setColor(Color.BLACK).build()
    }

    override fun onDialogResult(type: Int, which: DialogWhich?, tag: String?) {
        super.onDialogResult(type, which, tag)
        if (DialogWhich.DIALOG_DISMISS == which) {
            return
        }
        // permission dialog
        if (type == 422) {
            // A positive answer requests the permission, and dismissals have already returned
            // above.
            if (which == DialogWhich.DIALOG_POSITIVE) {
                PermissionUtils.requestPermission(this)
            }
        }
    }

    override fun onAttachHook(context: Context) {

    }


    override fun onPreBack() {

    }

    override fun onPostCreateHook() {

    }

    companion object {

        /**
         * The mode set by the most recent onCreate of any instance, or false before one has run.
         */
        val isVideoCall: Boolean
            get() {
                return isVideoMode
            }

        private var isVideoMode = false

        /** The extras of a search run again after a call, in the last search's mode. */
        @JvmStatic
        fun searchParam(): Bundle = Bundle().apply {
            // This reflects the last mode recorded, not the extras of any running instance.
            putBoolean("isVideo", isVideoMode)
            putBoolean("reSearch", true)
        }
    }

    fun getTitleText(isVideo: Boolean): String {
        return if (isVideo) ResourceUtils.resourceString(R.string.string_av_match_video)
        else ResourceUtils.resourceString(R.string.string_av_match_audio)
    }

    class SearchResultAdapter(context: Context) :
        BaseRecyclerAdapter<ImageViewHolder, String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val itemView = inflate(parent, R.layout.item_search_recyclerview_image)
            return ImageViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.loadImage(getItem(position))
        }

        /**
         * The position wraps by modulo so the ids repeat. With 3 ids, position 7 gives index 1 (7
         * % 3). With no ids it returns "", which loadImage skips.
         */
        override fun getItem(position: Int): String {
            return if (dataList.size > 0) {
                dataList[position % dataList.size]
            } else {
                ""
            }
        }

        override fun getItemCount(): Int {
            // Int.MAX_VALUE items lets the auto-scroll run without reaching an end. Zero when
            // empty means getItem never takes a modulo by zero.
            return if (dataList.size > 0) Int.MAX_VALUE else 0
        }

    }

    class ImageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private var avatarView: MicoImageView

        init {
            avatarView = itemView.findViewById<View>(R.id.image) as MicoImageView
        }

        fun loadImage(imageId: String) {
            // An empty id loads nothing into this view.
            if (imageId.isNotEmpty()) {
                ImageLoader.load(imageId, ImageSourceType.AVATAR_SMALL, avatarView)
            }

        }

    }


}
