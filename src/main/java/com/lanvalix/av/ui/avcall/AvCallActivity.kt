/*
 * Runs a call screen. It builds an AvService from the intent, finishes at once if that fails, and
 * otherwise lets the service follow the activity lifecycle. The service drives the screen through
 * the AvCallView methods, which swap R.id.root between a call fragment shown while the call is set
 * up and a calling fragment shown once a stream starts. onAvEnd shows the end page and finishes
 * the activity. The activity also opens a report on the peer and requests the permissions the call
 * needs.
 */
package com.lanvalix.av.ui.avcall

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import base.biz.report.ReportHandler
import base.biz.report.model.ReportParams
import base.biz.report.model.ReportType
import base.biz.report.ui.ReportChooseActivity
import core.log.logger.AvLogger
import base.syncbox.model.av.AvEndNty
import base.syncbox.model.av.AvTimeNty
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback
import base.widget.activity.BaseMixToolbarActivity
import com.lanvalix.R
import com.lanvalix.av.AvService
import com.lanvalix.av.listener.AvCallView
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.AvCallRouter.AvEndNavigator
import com.lanvalix.av.util.AvCallMapper
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.model.protobuf.PbImCommon
import ixdevik.service.api.resumeIxdevik
import widget.nice.common.toolbar.TitleBarConfig

/**
 * 通话Activity
 */
class AvCallActivity : BaseMixToolbarActivity(), AvCallView {

    /**
     * Created with this activity and shared with the fragments through provideAvService.
     */
    private val avService = AvService(this)

    // 语音/视频界面
    private var callFragment: AvCallFragment? = null

    // 通话中界面
    private var callingFragment: AvCallingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AvLogger.d("AvLog", "onCreate:meUin=${ProfileSourceHelper.getMeUid()}")
        setContentView(R.layout.activity_av_call)
        setupToolbar()

        //添加Service生命周期
        if (!avService.initFromIntent(intent)) {
            finish()
        } else {
            lifecycle.addObserver(avService)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both fragments after the base teardown; either one may already be null.
        callingFragment?.release()
        callFragment?.release()
    }

    override fun onResume() {
        super.onResume()
        resumeIxdevik()
    }

    /**
     * Does not call super, so the back key does nothing on this screen.
     */
    override fun onBackPressed() {
    }

    @Synchronized
    override fun startCalling(streamId: String) {
        // This guard and @Synchronized together make the switch to the calling fragment happen
        // only once, even if several paths ask for it.
        if (callingFragment != null) return
        // Sets the speaker flag to true only for Live calls, then reapplies the service's current
        // speaker state.
        avService.setSpeakerFlag(avService.getCallType() == PbImCommon.CallType.Live)
        avService.setSpeakerOn(avService.isSpeakerOn())
        // The pending call fragment's timeout is cancelled and its reference dropped before the
        // calling fragment replaces it.
        callFragment?.cancelTimeOutTask()
        callFragment = null
        //通话中
        callingFragment = AvCallingFragment()
        supportFragmentManager.beginTransaction().replace(R.id.root, callingFragment!!)
            .commitAllowingStateLoss()
        avService.setStreamIdAndLogin(streamId)
    }

    override fun refreshCallingState() {
        callingFragment?.refreshCallingState()
    }

    override fun refreshCallingInfo() {
        callingFragment?.refreshCallingInfo()
    }

    override fun showCallView() {
        // 1v1 calls show the call fragment. Match calls skip it and go straight to calling, but
        // only when a stream id is already known. Any other type shows nothing.
        when (avService.avBizType) {
            //普通视频语音
            AvBizType.CALLED_1V1, AvBizType.CALLER_1V1->{
                //界面创建
                callFragment = AvCallFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.root,callFragment!!)
                    .commitAllowingStateLoss()
            }
            //直播
            AvBizType.CALLED_MATCH, AvBizType.CALLER_MATCH->{
                val streamId = avService.getStreamId()
                if (null != streamId) {
                    startCalling(streamId)
                }
            }
            else -> return
        }
    }

    override fun updateCallingView(value: Int, isPopupWindow: Boolean) {
        callingFragment?.updateCallingView(value, isPopupWindow)
    }

    override fun onAvEnd(avEndNty: AvEndNty) {
        AvEndNavigator.showAvEndPage(
            this, avEndNty, AvCallMapper.buildAvEndInfo(
                avService.getOppositeUid(), avService.getSessionId(),
                avService.getSvrMode(), avService.getCallType(),
                avService.getOppositeAvatar(), avService.getOppositeNick(),
                avService.isLiked()
            )
        )
        // Finishes only after the end page has been started.
        closePage()
    }

    override fun onAvTimeNty(avTimeNty: AvTimeNty) {
        callingFragment?.onAvTimeNty(avTimeNty)
    }

    override fun closePage() {
        finish()
    }

    override fun onAvCallInvite(avCallInviteTimestamp: String) {

    }

    override fun onPassiveHangUp() {
        // The reason text is passed to endCall as it stands.
        callFragment?.endCall("被动挂断")
    }

    override fun cancelCallTimeout() {
        callFragment?.cancelTimeOutTask()
    }

    override fun onPageBack() {
    }

    override fun openReport() {
        // Reporting needs both the peer uid and the call type; if either is null, nothing opens.
        avService.avData.oppositeUid?.let { uid ->
            avService.avData.callType?.let { callType ->
                val builder = ReportParams.Builder(ReportType.MediaChat.value())
                builder.setUid(uid)
                builder.setCallType(callType.number)
                builder.setShouldResult(true)
                ReportChooseActivity.start(this, builder.build())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 291 is handled only with RESULT_OK. Request 819 is handled with any result code,
        // but only on API 21 or later.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            ReportHandler.onReportResult(this, data)
        } else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 819) {
                ReportHandler.onReportResultCode(this, data, resultCode)
            }
        }
    }

    override fun requestAvPermission(callback: () -> Unit) {
        // Audio calls ask for the AUDIO source and every other call type asks for AV_CALL. A
        // denial finishes the activity instead of running the callback.
        PermissionRequester.request(this,
            if (avService.getCallType() == PbImCommon.CallType.Audio) PermissionSource.AUDIO else PermissionSource.AV_CALL,
            object : PermissionCallback(this) {
                override fun onResult(
                    weakActivity: Activity,
                    allPermissionsGranted: Boolean,
                    fromSystemDialog: Boolean,
                    permSource: PermissionSource
                ) {
                    if (allPermissionsGranted) {
                        callback.invoke()
                    } else {
                        weakActivity.finish()
                    }
                }
            })
    }

    override fun provideAvService(): AvService {
        return avService
    }

    override fun createToolbarConfig(): TitleBarConfig {
        return  createToolbarBuilder()
            .setMode(TitleBarConfig.MODE_HEADER)
            .build()
    }
}
