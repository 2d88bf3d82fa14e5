/*
 * Shows why a PK match failed, with an image and a reason line. In random mode a no-one icon
 * replaces the avatar, while other modes load the opponent's avatar. The reason text is then
 * chosen by failure type. Child views are looked up in onFinishInflate, so until then showFailure
 * and loadAvatar work on null fields.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.res.R
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import com.live.pk.model.PkType
import com.live.pk.model.PkFailType
import com.live.pk.model.PkMode
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class MatchFailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var avatarView: MicoImageView?= null
    private var typeView: ImageView?= null
    private var reasonView: TextView?= null

    init {
        inflate(context, R.layout.layout_pk_match_fail, this)
    }

    fun showFailure(pkMode: PkMode, type: PkType?, failType: PkFailType, avatar: String?, reason: String?) {
        if(pkMode == PkMode.RANDOM) {
            ViewVisibleUtils.setVisibleGone(typeView, true)
            ViewVisibleUtils.setVisibleGone(avatarView, false)
            ImageLoader2.setImageRes(typeView, R.drawable.ic_pk_default_nopeople)
        } else {
            ViewVisibleUtils.setVisibleGone(typeView, false)
            ViewVisibleUtils.setVisibleGone(avatarView, true)
            ImageLoader.loadAvatar(avatar, ImageSourceType.AVATAR_MID, avatarView)
        }

        when(failType) {
            PkFailType.TIME_OUT -> {
                // On a timeout, random mode says no one was found and other modes show the general
                // failure text.
                TextViewUtils.setText(reasonView, if (pkMode == PkMode.RANDOM) R.string.live_pk_fail_no_one else R.string.string_pk_fail_reason_content)
            }

            PkFailType.REFUSED -> {
                // Long names are cut to 10 characters plus an ellipsis
                val content =  if(reason != null && reason.length > 10) {
                    // A 14-character reason keeps its first 10 characters plus "…"; a reason of 10
                    // characters or fewer is used whole.
                    reason.substring(0, 10) + "…"
                } else {
                    reason
                }

                val format = ResourceUtils.resourceString(R.string.live_pk_fail_refused)
                // The shortened name fills the single argument passed to the refused format
                // string.
                TextViewUtils.setText(reasonView, String.format(format, content))
            }

            PkFailType.UNSUPPORTED -> {
                TextViewUtils.setText(reasonView, ResourceUtils.resourceString(R.string.live_pk_opposite_version_unsupported))
            }

            else -> {

            }
        }

    }

    /**
     * Only the avatar image changes; visibility, icon and reason text are left as they are.
     */
    fun loadAvatar(avatar: String?) {
        ImageLoader.loadAvatar(avatar, ImageSourceType.AVATAR_MID, avatarView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        avatarView = findViewById(R.id.iv_pk_fail_avatar)
        typeView = findViewById(R.id.iv_pk_fail_type)
        reasonView = findViewById(R.id.tv_pk_fail_reason)
    }
}
