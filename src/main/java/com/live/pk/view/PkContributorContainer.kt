/*
 * Shows up to three top contributor avatars for one side of a PK, blue for the opposite side and
 * red for the own side. onFinishInflate sets the side from the view's id, finds the children,
 * rounds the avatars and picks the side's rank, background and border drawables.
 * showTopContributors maps list ranks to avatar slots and passes each URL to
 * loadContributorAvatar. That method keeps the shown URL in the view tag and skips reloading it.
 * The container is visible only while the PK helper reports a PK or punishment phase; this is
 * checked on each showTopContributors call and on a PUNISH_FOREVER event while attached.
 */
package com.live.pk.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.res.R
import base.common.utils.DimenUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.user.LinkMicUserInfo
import com.facebook.drawee.generic.RoundingParams
import com.live.pk.event.PkStateChangeEvent
import com.live.pk.model.PkState
import com.live.service.LiveRoomService
import com.live.util.LiveLogger
import com.lanvalix.event.bus.EventBus
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class PkContributorContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var firstContainer: View?= null
    private var secondContainer: View?= null
    private var thirdContainer: View?= null

    private var contributorOne: MicoImageView?= null
    private var contributorTwo: MicoImageView?= null
    private var contributorThree: MicoImageView?= null

    private var avatarBg1: ImageView?= null
    private var avatarBg2: ImageView?= null
    private var avatarBg3: ImageView?= null

    private var containerView: View ?= null

    /**
     * True when this view's id is pk_opposite_contributor; it sets both the slot order and the
     * colours.
     */
    private var isOpposite = false

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.layout_pk_contributor_container, this)
    }

    /**
     * The view tag holds the URL currently shown, and this method compares against it.
     */
    private fun loadContributorAvatar(avatarView: MicoImageView?, avatar: String) {
        if(avatarView == null) {
            return
        }
        // A blank URL means no contributor for this rank: the image is cleared and the view
        // hidden. The tag is reset so a later non-blank URL loads again.
        if(avatar.isBlank()) {
            ImageLoader2.clearImage(avatarView)
            avatarView.tag = null
            ViewVisibleUtils.setVisibleGone(avatarView, false)
        } else if ((avatarView.tag == null) || (null != avatarView.tag && avatarView.tag != avatar)) {
            ViewVisibleUtils.setVisibleGone(avatarView, true)
            ImageLoader.loadAvatar(avatar, ImageSourceType.AVATAR_SMALL, avatarView)
            avatarView.tag = avatar
        }
    }

    /**
     * Clearing the tags makes the next showTopContributors load every avatar afresh, even the same
     * URLs.
     */
    fun resetAvatars() {
        contributorOne?.tag = null
        contributorTwo?.tag = null
        contributorThree?.tag = null
        ViewVisibleUtils.setVisibleGone(false, contributorOne, contributorTwo, contributorThree)
        ImageLoader2.releaseImages(contributorOne, contributorTwo, contributorThree)
    }

    fun adjustForSize(isFullScreen: Boolean) {
        // 24dp in full screen and 30dp otherwise; the backgrounds get the same size as the avatars
        // they sit behind.
        val size = if(isFullScreen) 24 else 30
        val layoutSize = DimenUtils.dpToPx(size)
        ViewUtil.setViewSize(contributorOne, layoutSize, layoutSize, true)
        ViewUtil.setViewSize(contributorTwo, layoutSize, layoutSize, true)
        ViewUtil.setViewSize(contributorThree, layoutSize, layoutSize, true)

        ViewUtil.setViewSize(avatarBg1, layoutSize, layoutSize, true)
        ViewUtil.setViewSize(avatarBg2, layoutSize, layoutSize, true)
        ViewUtil.setViewSize(avatarBg3, layoutSize, layoutSize, true)

        // The cast requires the parent to be a RelativeLayout; any other parent throws here.
        val params = (layoutParams as RelativeLayout.LayoutParams)
        if(isFullScreen) {
            // Full screen centres the row vertically. The other branch places it above bottom_line
            // and does not add ALIGN_PARENT_BOTTOM back.
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.removeRule(RelativeLayout.ABOVE)
            params.addRule(RelativeLayout.CENTER_VERTICAL)
        } else {
            params.removeRule(RelativeLayout.CENTER_VERTICAL)
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_line)
        }
        // Assigning layoutParams again applies the changed rules.
        layoutParams = params

        requestLayout()
    }

    fun showTopContributors(infoList:List<LinkMicUserInfo>?) {
        // Visibility is refreshed first, so it is updated even when the list is empty.
        updateVisibility()

        LiveLogger.log("PK", "PK贡献榜前三名:${infoList}")

        // A null or empty list hides all three avatars and clears their tags.
        if (infoList == null || infoList.isEmpty()) {
            resetAvatars()
            return
        }

        // The opposite side is ranked left to right, the own side right to left
        for (i in 0..2) {
            // Opposite side: rank 0, 1, 2 go to one, two, three. Own side: rank 0 goes to three,
            // rank 1 to two, and rank 2 keeps this default, one.
            var avatarView: MicoImageView? = contributorOne
            if (isOpposite) {
                if (i == 0) {
                    avatarView = contributorOne
                } else if (i == 1) {
                    avatarView = contributorTwo
                } else if (i == 2) {
                    avatarView = contributorThree
                }
            } else {
                if (i == 0) {
                    avatarView = contributorThree
                } else if (i == 1) {
                    avatarView = contributorTwo
                }
            }

            // With two entries, rank 2 gets "" and its slot is cleared and hidden by
            // loadContributorAvatar.
            val avatar = if (infoList.size > i) {
                infoList[i].avatar
            } else {
                ""
            }

            loadContributorAvatar(avatarView, avatar)
        }
    }

    /**
     * If LiveRoomService returns no PK helper, the container is hidden.
     */
    fun updateVisibility() {
        val helper = LiveRoomService.getPkBaseHelper()
        var isShowing = false
        if(helper != null) {
            isShowing = helper.isInPkOrPunish()
        }

        containerView?.run {
            visibility = if (isShowing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Events reach onPkStateChangeEvent only between this register and the unregister on
        // detach.
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Must be set before the drawables below are chosen from it.
        isOpposite = id == R.id.pk_opposite_contributor
        containerView = findViewById(R.id.container)

        firstContainer = findViewById(R.id.fl_container_1)
        secondContainer = findViewById(R.id.fl_container_2)
        thirdContainer = findViewById(R.id.fl_container_3)

        avatarBg1 = findViewById(R.id.iv_avatar_bg_1)
        avatarBg2 = findViewById(R.id.iv_avatar_bg_2)
        avatarBg3 = findViewById(R.id.iv_avatar_bg_3)

        val imageFirstAvatarBorder = findViewById<ImageView>(R.id.iv_avatar_border_1)
        val imageSecondAvatarBorder = findViewById<ImageView>(R.id.iv_avatar_border_2)
        val imageThirdAvatarBorder = findViewById<ImageView>(R.id.iv_avatar_border_3)

        val imageFirst = findViewById<ImageView>(R.id.iv_pk_contributor_rank_1)
        val imageSecond = findViewById<ImageView>(R.id.iv_pk_contributor_rank_2)
        val imageThird = findViewById<ImageView>(R.id.iv_pk_contributor_rank_3)

        // One RoundingParams object is shared by all three avatars to draw them as circles.
        val params = RoundingParams()
        params.setRoundAsCircle(true)

        contributorOne = findViewById(R.id.iv_contributor_one)
        contributorOne!!.setRoundParams(params)

        contributorTwo = findViewById(R.id.iv_contributor_two)
        contributorTwo!!.setRoundParams(params)

        contributorThree = findViewById(R.id.iv_contributor_three)
        contributorThree!!.setRoundParams(params)

        // The own side uses the red ranks in reverse, red_3 on the first view and red_1 on the
        // third, matching its slot order where rank 0 sits in slot three.
        ImageLoader2.setImageRes(imageFirst, if (isOpposite) R.drawable.ic_pk_contributor_blue_1 else R.drawable.ic_pk_contributor_red_3)
        ImageLoader2.setImageRes(imageSecond, if (isOpposite) R.drawable.ic_pk_contributor_blue_2 else R.drawable.ic_pk_contributor_red_2)
        ImageLoader2.setImageRes(imageThird, if (isOpposite) R.drawable.ic_pk_contributor_blue_3 else R.drawable.ic_pk_contributor_red_1)

        ImageLoader2.setImageRes(avatarBg1, if (isOpposite) R.drawable.ic_contribution_bg_blue else R.drawable.ic_contribution_bg_red)
        ImageLoader2.setImageRes(avatarBg2, if (isOpposite) R.drawable.ic_contribution_bg_blue else R.drawable.ic_contribution_bg_red)
        ImageLoader2.setImageRes(avatarBg3, if (isOpposite) R.drawable.ic_contribution_bg_blue else R.drawable.ic_contribution_bg_red)

        ImageLoader2.setImageRes(imageFirstAvatarBorder,
                if (isOpposite) R.drawable.ic_contribution_border_blue else R.drawable.ic_contribution_border_red)
        ImageLoader2.setImageRes(imageSecondAvatarBorder,
                if (isOpposite) R.drawable.ic_contribution_border_blue else R.drawable.ic_contribution_border_red)
        ImageLoader2.setImageRes(imageThirdAvatarBorder,
                if (isOpposite) R.drawable.ic_contribution_border_blue else R.drawable.ic_contribution_border_red)
    }

    /**
     * Only PUNISH_FOREVER causes a recheck; other states leave visibility until the next
     * showTopContributors call.
     */
    @com.squareup.otto.Subscribe
    fun onPkStateChangeEvent(event: PkStateChangeEvent) {
        if(event.pkState == PkState.PUNISH_FOREVER) {
            updateVisibility()
        }
    }
}
