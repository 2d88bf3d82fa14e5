/*
 * Shows one of three entrance previews for a user: a privilege-join card when the given privilege
 * info passes isPrivilegeJoinValid, otherwise a noble layout when the user's noble title counts as
 * noble, otherwise a grade layout with the Civilians title. setUserInfo must be called before
 * bindPrivilege or refresh, which return without doing anything while no user is held. Each layout
 * is inflated once per type and kept in a cache; the child view is swapped only when the chosen
 * type differs from the last one, while the cached view is re-bound every time.
 * PrivilegeViewHolder, stored as the tag of the privilege layout, loads the header, body and stars
 * images and sizes them once loaded.
 */
package com.live.common.ui.decoration.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.okhttp.download.service.isPrivilegeJoinValid
import base.sys.app.AppInfoUtils
import base.sys.media.MediaDecodeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.live.common.widget.levelprivilege.PowerUserInnerView
import com.live.common.widget.levelprivilege.PowerUserNobleInnerView
import com.live.level.widget.LiveLevelImageView
import com.live.util.LevelUtils
import com.live.util.ninepatch.NinePatchChunk
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.data.user.model.Title
import com.lanvalix.data.user.model.UserInfo
import lib.image.loader.AnimationUtils2
import lib.image.loader.ImageLoader2
import core.common.log.Logger
import base.widget.adapter.BaseViewHolder
import resource.values.DrawableRes2
import resource.values.IdRes2
import resource.values.LayoutRes2
import java.io.FileInputStream
import widget.nice.common.abs.AbstractLinearLayout
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

class RoomInPreviewView : AbstractLinearLayout {

    /**
     * Type of the layout now attached; it starts at 0, which matches no type, so the first bind
     * that finds a user always attaches a view.
     */
    private var currentType = 0
    private var userInfo: UserInfo? = null

    /**
     * Inflated layouts keyed by type, so switching back and forth reuses views instead of
     * inflating again.
     */
    private val viewCache = ArrayMap<Int, View>()
    private val inflater: LayoutInflater

    constructor(context: Context) : super(context) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflater = LayoutInflater.from(context)
    }

    // Types: 1 = grade, 2 = noble, 3 = privilege join
    private fun inflateView(type: Int): View? {
        // A type other than 1, 2 or 3 that is not cached yields null.
        var v = viewCache[type]
        if (ObjectUtils.isNull(v)) {
            when (type) {
                1 -> {
                    v = inflater.inflate(LayoutRes2.layout_poweruser_grade, this, false)
                    viewCache.put(type, v)
                }
                2 -> {
                    v = inflater.inflate(LayoutRes2.layout_poweruser_noble, this, false)
                    viewCache.put(type, v)
                }
                3 -> {
                    v = inflater.inflate(LayoutRes2.layout_poweruser_privilegejoin, this, false)
                    viewCache.put(type, v)
                    // The holder is stored as the view's tag here, once, so bindPrivilege can
                    // fetch it on every later bind.
                    ViewUtil.setTag(v, PrivilegeViewHolder(v))
                }
            }
        }
        return v
    }

    fun refresh() {
        // Re-runs the layout choice with no privilege info, using the user already held.
        bindPrivilege(null)
    }

    fun bindPrivilege(privilegeJoinInfo: PrivilegeJoinInfo?) {
        val userInfo = userInfo ?: return
        val previousType = currentType
        // Defaults to 2 so the noble branch, which does not set newType, records the noble type.
        var newType = 2
        var v: View? = null
        if (isPrivilegeJoinValid(privilegeJoinInfo)) {
            newType = 3
            v = inflateView(newType)
            // When no holder is found the card is still attached, just not bound.
            val holder = ViewUtil.getViewTag(v, PrivilegeViewHolder::class.java)
            if (holder != null) {
                holder.bindUser(userInfo)
                holder.bind(privilegeJoinInfo)
            }
        } else if (LevelUtils.isNobleTitle(userInfo.nobleTitle)) {
            v = inflateView(2)
            // The cast assumes the noble layout's root view is a PowerUserNobleInnerView, and the
            // grade branch below assumes a PowerUserInnerView; a different root throws
            // ClassCastException.
            val powerUserNobleInnerView = v as PowerUserNobleInnerView
            powerUserNobleInnerView.setupViews(userInfo.displayName, userInfo.userGrade, userInfo.nobleTitle)
        } else {
            v = inflateView(1)
            newType = 1
            val userInnerView = v as PowerUserInnerView
            userInnerView.setupViews(userInfo.displayName, userInfo.userGrade, Title.Civilians)
        }
        // When the type is unchanged the cached view is already attached and has just been
        // re-bound, so it is neither removed nor added again.
        if (previousType != newType) {
            currentType = newType
            // removeAllViewsInLayout, and addViewInLayout with true, skip the usual layout
            // request, so the requestLayout and invalidate below are needed to show the new child.
            removeAllViewsInLayout()
            if (ObjectUtils.isNotNull(v)) {
                // In a right-to-left layout the child is forced left-to-right, so its content
                // keeps the same order in either direction.
                if (isCurrentRtl) {
                    ViewCompat.setLayoutDirection(v!!, ViewCompat.LAYOUT_DIRECTION_LTR)
                }
                addViewInLayout(v, -1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), true)
            }
            requestLayout()
            invalidate()
        }
    }

    fun setUserInfo(userInfo: UserInfo?) {
        // The user can be set only once: later calls, including ones passing null, are ignored
        // while a user is held.
        if (ObjectUtils.isNull(this.userInfo) && ObjectUtils.isNotNull(userInfo)) {
            this.userInfo = userInfo
        }
    }

    /**
     * Binds the privilege-join layout: name and level come from the user through bindUser, and
     * three images come from the privilege info through bind.
     */
    class PrivilegeViewHolder(itemView: View) : BaseViewHolder<PrivilegeJoinInfo?>(itemView) {
        private val nameView: TextView? = itemView.findViewById(IdRes2.txt_name)
        private val levelView: LiveLevelImageView? = itemView.findViewById(IdRes2.img_level)
        private val headerView: MicoImageView? = itemView.findViewById(IdRes2.sdv_header_bg)
        private val bodyBgView: ImageView? = itemView.findViewById(IdRes2.iv_body_bg)
        private val starsView: MicoImageView? = itemView.findViewById(IdRes2.sdv_join_stars)

        private fun setBodyBackground(uri: Uri?) {
            if (bodyBgView != null) {
                if (uri == null) {
                    ImageLoader2.setBackgroundRes(bodyBgView, DrawableRes2.transparent)
                } else {
                    bodyBgView.run {
                        run {
                            // Above density level 3 the file is read as a stream and the
                            // nine-patch is built for that fixed density; otherwise the file is
                            // decoded to a bitmap first. A failure in the stream path is logged
                            // and leaves the background unchanged.
                            if (ResourceUtils.getDensityLevel() > 3) {
                                var `is`: FileInputStream? = null
                                try {
                                    `is` = FileInputStream(uri.path)
                                    // 480 is DisplayMetrics.DENSITY_XXHIGH
                                    val drawable = NinePatchChunk.create9PatchDrawable(AppInfoUtils.getAppContext(), `is`, 480, "")
                                    ViewCompat.setBackground(this, drawable)
                                } catch (e: Throwable) {
                                    Logger.e(e)
                                } finally {
                                    // Closing is guarded on its own, so a close failure is logged
                                    // instead of thrown.
                                    try {
                                        `is`?.close()
                                    } catch (e: Throwable) {
                                        Logger.e(e)
                                    }
                                }
                            } else {
                                val bitmap = MediaDecodeUtils.decodeFile(uri.path)
                                val drawable = NinePatchChunk.create9PatchDrawable(AppInfoUtils.getAppContext(), bitmap, "")
                                ViewCompat.setBackground(this, drawable)
                            }
                        }
                    }
                }
            }
        }

        private fun setStarsImage(uri: Uri?) {
            if (starsView != null) {
                if (uri == null) {
                    AnimationUtils2.setDrawable(DrawableRes2.transparent, starsView)
                } else {
                    // The listener resizes the view once the final image arrives, and animated
                    // images start playing by themselves.
                    starsView.setController(Fresco.newDraweeControllerBuilder()
                            .setControllerListener(StarsImageSizeListener(starsView))
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build())
                }
            }
        }

        private fun setHeaderImage(uri: Uri?) {
            if (headerView != null) {
                if (uri == null) {
                    AnimationUtils2.setDrawable(DrawableRes2.transparent, headerView)
                } else {
                    headerView.setController(Fresco.newDraweeControllerBuilder()
                            .setControllerListener(HeaderImageSizeListener(headerView))
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build())
                }
            }
        }

        /**
         * A null info changes nothing, so images from an earlier bind stay in place; a null uri
         * inside the info clears that one image to transparent.
         */
        override fun bind(data: PrivilegeJoinInfo?) {
            if (data != null) {
                setHeaderImage(data.headerImageUri())
                setBodyBackground(data.bodyImageUri())
                setStarsImage(data.footerImageUri())
            }
        }

        fun bindUser(userInfo: UserInfo) {
            if (levelView != null) {
                // The level type is reset to 0 before LevelUtils.showLevel draws the grade.
                levelView.setLevelType(0)
            }
            LevelUtils.showLevel(userInfo.userGrade, levelView)
            TextViewUtils.setText(nameView, userInfo.displayName)
        }

        class StarsImageSizeListener(private val imageView: MicoImageView) : BaseControllerListener<ImageInfo>() {

            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                if (ObjectUtils.isNull(imageInfo)) {
                    return
                }
                // The cast requires the view to sit in a RelativeLayout. Height is fixed at 48dp
                // and width follows the image's aspect ratio: 48dp in pixels divided by the image
                // height, then multiplied by its width.
                val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
                val bodyImageHeight = ResourceUtils.dpToPx(48f)
                val bodyImageWidth = bodyImageHeight / imageInfo!!.height * imageInfo.width
                layoutParams.width = bodyImageWidth.toInt()
                layoutParams.height = bodyImageHeight.toInt()
                imageView.setLayoutParams(layoutParams)
            }
        }

        class HeaderImageSizeListener(private val imageView: MicoImageView) : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
                if (ObjectUtils.isNull(imageInfo)) {
                    return
                }
                val layoutParams = imageView.layoutParams as RelativeLayout.LayoutParams
                val headImageHeight = ResourceUtils.dpToPx(48f)
                // Same sizing as the stars: 48dp tall, with the width scaled by the header image's
                // width-to-height ratio.
                val headImageWidth = headImageHeight / imageInfo!!.height * imageInfo.width
                layoutParams.width = headImageWidth.toInt()
                layoutParams.height = headImageHeight.toInt()
                imageView.setLayoutParams(layoutParams)
            }
        }
    }
}
