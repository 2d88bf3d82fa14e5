/*
 * Shows one presenter PK tip, chosen by an int type kept in the fragment's arguments: the type
 * picks the layout, the binding that fills it and what accept does. showChallenge and showNotice
 * store their data in a field before showing, and initViews reads it back. Every click ends by
 * dismissing, and accept or refuse reach the PK helper from LiveRoomService only when it exists.
 */
package com.live.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.pk.PKChallengeNty
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.pk.model.PkNotice
import com.live.pk.model.PkType
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import lib.basement.R
import lib.basement.databinding.DialogOfficialPkTipBinding
import lib.basement.databinding.DialogPkInviteBinding
import lib.basement.databinding.DialogPkInviteConfirmBinding
import lib.image.loader.ImageLoader
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

/**
 * The presenter's PK tips, one kind each (newInstance's type): 1 another room's challenge, taken or
 * refused here; 2 a challenge that came while the room is linked with viewers; 5 a booked PK.
 */
class LivePkTipDialog : LivingLifecycleDialogFragment(), View.OnClickListener {

    /**
     * Set by showChallenge; read by initViews for the texts and by onClick for the pkType and
     * punishMakeupId sent back.
     */
    private var challenge: PKChallengeNty? = null
    private var notice: PkNotice? = null

    /**
     * Read from the arguments on each access; with no arguments it falls back to 1, the challenge
     * tip.
     */
    private val type: Int
        get() = arguments?.getInt(KEY_TYPE) ?: TYPE_CHALLENGE

    /**
     * Any type but 1 or 5 gets the confirm layout, and initViews and onClick take that same else
     * path.
     */
    override fun getLayoutResId(): Int = when (type) {
        TYPE_CHALLENGE -> R.layout.dialog_pk_invite
        TYPE_NOTICE -> R.layout.dialog_official_pk_tip
        else -> R.layout.dialog_pk_invite_confirm
    }

    override fun initViews(view: View, inflater: LayoutInflater) {
        when (type) {
            TYPE_CHALLENGE -> DialogPkInviteBinding.bind(view).apply {
                ImageLoader.loadImage(challenge?.avatar, ImageSourceType.AVATAR_MID, ivOppositeAvatar)
                TextViewUtils.setText(tvOppositeNickname, ResourceUtils.formatString(R.string.string_pk_invite_tip,
                    challenge?.nickname ?: "", (challenge?.duration ?: 0) / 60))
                TextViewUtils.setText(btPkAccept, R.string.string_pk_invite_accept)
                TextViewUtils.setText(btPkRefuse, R.string.string_pk_invite_refuse)
                TextViewUtils.setText(btPkRefuseCurLive, R.string.string_pk_invite_refuse_live)
                ViewUtil.setOnClickListener(this@LivePkTipDialog, btPkAccept, btPkRefuse, btPkRefuseCurLive, ivCloseInviteFriend)
            }
            TYPE_NOTICE -> DialogOfficialPkTipBinding.bind(view).apply {
                // Falls back to the current presenter's avatar when the notice has none.
                ImageLoader.loadImage(notice?.meAvatar ?: LiveLinkState.getAnchorAvatar(), ImageSourceType.AVATAR_MID, ivMeAvatar)
                ImageLoader.loadImage(notice?.oppositeAvatar, ImageSourceType.AVATAR_MID, ivOppositeAvatar)
                TextViewUtils.setText(tvContent, notice?.content)
                TextViewUtils.setText(btPkAccept, R.string.string_pk_go)
                ViewUtil.setOnClickListener(this@LivePkTipDialog, btPkAccept, ivClose)
            }
            else -> DialogPkInviteConfirmBinding.bind(view).apply {
                TextViewUtils.setText(tvContent, R.string.string_pk_config_tip)
                TextViewUtils.setText(btPkAccept, R.string.string_pk_ok)
                ViewUtil.setOnClickListener(this@LivePkTipDialog, btPkAccept, btPkRefuse, ivCloseInviteFriend)
            }
        }
    }

    override fun onClick(v: View) {
        // Copied to a local so the null checks below can smart-cast it.
        val nty = challenge
        when (v.id) {
            R.id.btPkAccept -> when (type) {
                TYPE_CHALLENGE -> if (nty != null) {
                    // A null punishMakeupId is sent as an empty string.
                    LiveRoomService.getPkAnchorHelper()?.acceptPkChallenge(true, nty.pkType, nty.punishMakeupId ?: "")
                }
                // The confirm tip's accept matches no branch and only dismisses.
                TYPE_NOTICE -> LiveRoomService.getPkAnchorHelper()?.checkPkStateAndReport()
            }
            // Refuse acts only on the challenge tip; the close icons match no branch and just
            // dismiss.
            R.id.btPkRefuse, R.id.btPkRefuseCurLive -> if (type == TYPE_CHALLENGE && nty != null) {
                LiveRoomService.getPkAnchorHelper()?.rejectPkChallenge(true, nty.pkType, nty.punishMakeupId ?: "")
            }
        }
        dismiss()
    }

    fun showChallenge(activity: FragmentActivity, nty: PKChallengeNty) {
        challenge = nty
        show(activity, "LivePkTipDialog")
    }

    @Suppress("UNUSED_PARAMETER")
    fun showPkConfig(activity: FragmentActivity, pkType: PkType) {
        // Stores nothing, because the confirm layout reads no fields.
        show(activity, "LivePkTipDialog")
    }

    fun showNotice(activity: FragmentActivity, notice: PkNotice) {
        this.notice = notice
        show(activity, "LivePkTipDialog")
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val TYPE_CHALLENGE = 1
        private const val TYPE_NOTICE = 5

        /**
         * The type is put in the arguments bundle, where the type getter reads it.
         */
        fun newInstance(type: Int): LivePkTipDialog {
            return LivePkTipDialog().apply {
                arguments = Bundle().apply { putInt(KEY_TYPE, type) }
            }
        }
    }
}
