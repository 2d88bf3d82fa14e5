/*
 * Shows a dialog where the user accepts or refuses a link-mic invite, with the inviter's avatar
 * and a 30-second countdown on the agree button. showDialog stores the avatar URL and a pending
 * action, then shows the fragment. Once the dialog is on screen, a main-thread coroutine rewrites
 * the agree label every second. At zero it sends a refusal and dismisses. Tapping either button
 * stops the countdown, sends the matching answer and dismisses. The pending action runs once, on
 * whichever comes first of dismiss or detach.
 */
package com.live.linkmic.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.res.R
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.widget.dialog.utils.DialogUtils
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.LiveRoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.image.loader.ImageLoader
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

/**
 * 邀请用户连麦回应对话框
 */
class LiveInviteUserJoinRespondDialog : LivingLifecycleDialogFragment(), View.OnClickListener,
    DialogInterface.OnDismissListener {
    /**
     * Bound in initViews; countDownView is the agree button itself, so its text doubles as the
     * countdown display.
     */
    private var avatarView: MicoImageView? = null
    private var countDownView: MicoTextView? = null

    /**
     * Holds the running countdown coroutine; it is null when none is running, so cancelCountDown
     * can be called repeatedly without effect.
     */
    private var countDownJob: Job? = null

    private var avatarUrl: String? = null
    /**
     * Set by showDialog; it is cleared after running, so when both onDismiss and onDetach fire
     * only the first one runs it.
     */
    private var pendingAction: Runnable? = null

    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    private fun runPendingAction() {
        pendingAction?.let {
            it.run()
            pendingAction = null
        }
    }

    private fun sendResponse(accept: Boolean) {
        // Every answer from this dialog passes false as the second argument; nothing is sent when
        // linkAudienceHelper is null.
        LiveRoomService.linkAudienceHelper?.respondLinkInvite(accept, false)
    }

    private fun startCountDown() {
        val btnTips = ResourceUtils.getString(R.string.string_live_link_agree)
        countDownJob = GlobalScope.launch(Dispatchers.Main) {
            // Runs 31 passes (30 down to 0) with a one-second delay between them, so the label
            // reads "agree 30" first and reaches "agree 0" about 30 seconds after the dialog is
            // shown.
            for (i in 30 downTo 0) {
                TextViewUtils.setText(countDownView, "$btnTips $i")
                if (i == 0) {
                    // Cleared before dismissing so the cancelCountDown call from onDestroyView
                    // finds no job and does not cancel this coroutine while it finishes.
                    countDownJob = null

                    // Letting the timer run out counts as a refusal.
                    sendResponse(false)
                    DialogUtils.dismissSafely(this@LiveInviteUserJoinRespondDialog)
                    break
                }
                // Cancelling during this suspension ends the loop, so no timeout refusal is sent
                // after a button tap.
                delay(1000L)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_live_invite_user_join_respond

    override fun initViews(view: View, inflater: LayoutInflater) {
        avatarView = view.findViewById(R.id.iv_invite_respond_avatar)
        countDownView = view.findViewById(R.id.btn_agree)

        ViewUtil.setOnClickListener(
            this,
            countDownView,
            view.findViewById(R.id.btn_refuse)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The countdown starts when the dialog is actually shown, not when the fragment is
        // created.
        DialogUtils.setOnShowListener(dialog, DialogInterface.OnShowListener {
            startCountDown()
        })
    }

    override fun onClick(v: View) {
        // Stopped first so the timer cannot send a second answer after the user's choice.
        cancelCountDown()
        when (v.id) {
            R.id.btn_agree -> {
                sendResponse(true)
            }
            R.id.btn_refuse -> {
                sendResponse(false)
            }
            else -> {
            }
        }
        // Dismissing triggers onDismiss, which runs the pending action.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog; only the two buttons or the timeout
        // end it.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer once the view is gone, so it never writes to a destroyed label.
        cancelCountDown()
    }

    override fun onDetach() {
        super.onDetach()
        cancelCountDown()
        // Covers the case where the fragment is detached without a dismiss callback.
        runPendingAction()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        runPendingAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageLoader.loadImage(avatarUrl, ImageSourceType.AVATAR_MID, avatarView)
    }

    companion object {
        fun showDialog(
            activity: FragmentActivity,
            avatarUrl: String?,
            pendingAction: Runnable?
        ): LiveInviteUserJoinRespondDialog {
            val dialog = LiveInviteUserJoinRespondDialog()
            dialog.avatarUrl = avatarUrl
            // Both fields are assigned before show, so they are set by the time initViews and
            // onViewCreated read them.
            dialog.pendingAction = pendingAction
            dialog.show(activity.supportFragmentManager, "LiveInviteUserJoinRespondDialog")
            return dialog
        }
    }
}
