/*
 * Shows up to three top-contributor avatars for a link-mic session. setContributors compares the
 * new list with the last one it applied, using uid order alone, and redraws only when they differ.
 * With fewer than three entries the slots fill from the third one backwards, and unused slots are
 * gone. loadAvatar keeps the URL it last loaded in each view's tag and skips a reload of the same
 * URL; clearAvatars and the empty-URL path reset that tag so a later load is not skipped.
 */
package com.live.linkmic.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.resource.ResId
import app.resource.ResLayout
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.user.LinkMicUserInfo
import com.live.util.LiveLogger
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 这是连麦直播间的贡献最大的3人容器
 */
class LinkContributorContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The avatars may be null if the layout lacks an id, so every use is null-guarded.
     */
    private var avatarOneView: MicoImageView?
    private var avatarTwoView: MicoImageView?
    private var avatarThreeView: MicoImageView?
    private var contributors: List<LinkMicUserInfo>? = null

    init {
        val view = View.inflate(context, ResLayout.layout_link_contributor_container, this)
        avatarOneView = view.findViewById(ResId.iv_contributor_one)
        avatarTwoView = view.findViewById(ResId.iv_contributor_two)
        avatarThreeView = view.findViewById(ResId.iv_contributor_three)
    }

    private fun clearAvatars() {
        // Tags are cleared along with the images; otherwise loadAvatar would treat a released view
        // as still showing its old URL and skip reloading it.
        ImageLoader2.releaseImages(avatarOneView, avatarTwoView, avatarThreeView)
        avatarOneView?.tag = null
        avatarTwoView?.tag = null
        avatarThreeView?.tag = null
        ViewVisibleUtils.setVisibleGone(false, avatarOneView, avatarTwoView, avatarThreeView)
    }

    private fun loadAvatar(imageView: MicoImageView?, avatarUrl: String) {
        if (imageView == null) {
            return
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            ImageLoader2.clearImage(imageView)
            imageView.tag = null
            return
        }
        // The tag holds the URL last requested for this view; if it matches, the image is already
        // there or loading.
        if (imageView.tag != null && imageView.tag == avatarUrl) {
            return
        }
        ImageLoader.loadImage(avatarUrl, ImageSourceType.AVATAR_SMALL, imageView)
        imageView.tag = avatarUrl
    }

    fun setContributors(contributors: List<LinkMicUserInfo>?) {
        val originContributors = this.contributors
        // Both null means nothing was shown and nothing is to be shown.
        if (originContributors == null && contributors == null) {
            return
        }

        // Stays true when exactly one side is null, so a change from or to null always redraws.
        var needResetContributors = true
        if (originContributors != null && contributors != null) {
            // Same content means same size and the same uid at every position. Example: [a, b]
            // followed by [a, b] with a new avatar URL for a is skipped, because only uids are
            // compared.
            var sameContent = originContributors.size == contributors.size
            if (originContributors.size == contributors.size) {
                for ((index, info) in originContributors.withIndex()) {
                    if (info.uid != contributors[index].uid) {
                        sameContent = false
                        break
                    }
                }
            }
            needResetContributors = !sameContent
        }
        if (!needResetContributors) {
            return
        }
        this.contributors = contributors
        // Logs the new list only when it was actually applied.
        LiveLogger.log("SytaTo", "多人连麦贡献榜前三名更新:$contributors")
        // Both null and empty lists hide all three slots.
        if (contributors.isNullOrEmpty()) {
            clearAvatars()
        } else {
            val size = contributors.size
            // Example: one contributor uses only the third slot, two use the second and third, and
            // three or more fill all slots from the first three entries.
            when (size) {
                2 -> {
                    ViewVisibleUtils.setVisibleGone(false, avatarOneView)
                    ViewVisibleUtils.setVisibleGone(true, avatarTwoView, avatarThreeView)
                    loadAvatar(avatarTwoView, contributors[0].avatar)
                    loadAvatar(avatarThreeView, contributors[1].avatar)
                }

                1 -> {
                    ViewVisibleUtils.setVisibleGone(false, avatarOneView, avatarTwoView)
                    ViewVisibleUtils.setVisibleGone(true, avatarThreeView)
                    loadAvatar(avatarThreeView, contributors[0].avatar)
                }

                else -> {
                    ViewVisibleUtils.setVisibleGone(true, avatarOneView, avatarTwoView, avatarThreeView)
                    loadAvatar(avatarOneView, contributors[0].avatar)
                    loadAvatar(avatarTwoView, contributors[1].avatar)
                    loadAvatar(avatarThreeView, contributors[2].avatar)
                }
            }
        }
    }
}
