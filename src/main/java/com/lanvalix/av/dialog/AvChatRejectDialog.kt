/*
 * Shows a notice after a call attempt, with a video or voice title, the current user's avatar and
 * an optional tip. It closes only through its close button.
 */
package com.lanvalix.av.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.widget.dialog.BaseFeaturedDialogFragment

import com.lanvalix.R
import com.lanvalix.core.user.store.CurrentUserProvider

import lib.image.loader.ImageLoader

class AvChatRejectDialog() : BaseFeaturedDialogFragment() {

    /** Whether the call was a video call, and the tip, are kept in the arguments and read when the views are made. */
    constructor(isVideo: Boolean, noticeTip: String?) : this() {
        arguments = Bundle().apply { putBoolean("isVideo", isVideo); putString("noticeTip", noticeTip) }
    }

    private var titleView: TextView? = null
    private var noticeTipView: TextView? = null
    private var closeButton: View? = null
    private var avatarView: MicoImageView? = null

    private var isVideo = false
    private var noticeTip: String? = null


    override fun getLayoutResId(): Int {
        return R.layout.dialog_av_chat_ban
    }

    override fun initViews(view: View?, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        // Back presses and outside taps cannot close it; only the close button can.
        isCancelable = false
        noticeTipView = view?.findViewById(R.id.tv_notice_tip)
        closeButton = view?.findViewById(R.id.iv_close)
        avatarView = view?.findViewById(R.id.iv_image)
        titleView = view?.findViewById(R.id.tv_title)
        // A missing argument bundle falls back to the voice title.
        isVideo = arguments?.getBoolean("isVideo") ?: false
        noticeTip = arguments?.getString("noticeTip")
        // The title is chosen once, by isVideo, from two string resources.
        titleView?.run {
            if (isVideo) {
                setText(ResourceUtils.getString(R.string.string_av_call_ban_dialog_video))
            } else {
                setText(ResourceUtils.getString(R.string.string_av_call_ban_dialog_audio))
            }
        }

        // The avatar is the current user's own, not the other party's.
        ImageLoader.display(CurrentUserProvider.getAvatar(), ImageSourceType.AVATAR_MID, avatarView)

        // When no tip was passed, the tip view keeps the text from the layout.
        noticeTip?.run tip@{
            noticeTipView?.run {
                text = this@tip
            }
        }

        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }
}
