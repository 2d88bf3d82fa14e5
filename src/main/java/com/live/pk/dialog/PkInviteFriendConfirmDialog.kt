/*
 * Confirms a PK invite to a friend's room before it is sent. newInstance copies the friend, target
 * room, duration, PK type and theme into fields. initViews shows the friend's avatar and name with
 * the duration, and the accept click starts the PK through the helper from LiveRoomService. Every
 * click ends in dismiss.
 */
package com.live.pk.dialog

import android.view.LayoutInflater
import android.view.View
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.syncbox.model.live.RoomIdentityEntity
import com.lanvalix.data.user.model.UserInfo
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.pk.model.PkType
import com.live.service.LiveRoomService
import lib.basement.R
import lib.basement.databinding.DialogPkInviteFriendConfirmBinding
import lib.image.loader.ImageLoader
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

/**
 * Asks the presenter to confirm the PK invite to a followed presenter's room, with its length in
 * minutes; confirmed, the invite goes out as a team PK or a normal one with the punishment chosen.
 */
class PkInviteFriendConfirmDialog : LivingLifecycleDialogFragment(), View.OnClickListener {

    private var friend: UserInfo? = null
    private var room: RoomIdentityEntity? = null
    /**
     * Shown in the text as given and passed unchanged to the PK start call.
     */
    private var duration = 0
    /**
     * Only TEAM picks the team PK; NORMAL or null starts a normal one.
     */
    private var pkType: PkType? = null
    /**
     * Sent only with a normal PK; the team PK call takes the friend's name instead.
     */
    private var theme: String? = null

    override fun getLayoutResId(): Int = R.layout.dialog_pk_invite_friend_confirm

    override fun initViews(view: View, inflater: LayoutInflater) {
        DialogPkInviteFriendConfirmBinding.bind(view).apply {
            ImageLoader.loadImage(friend?.avatar, ImageSourceType.AVATAR_MID, ivOppositeAvatar)
            TextViewUtils.setText(tvContent, ResourceUtils.formatString(R.string.string_pk_invite_friend_confirm,
                friend?.displayName ?: "", duration))
            TextViewUtils.setText(btPkAccept, R.string.string_pk_invite_accept)
            TextViewUtils.setText(btPkRefuse, R.string.string_pk_invite_refuse)
            ViewUtil.setOnClickListener(this@PkInviteFriendConfirmDialog, btPkAccept, btPkRefuse, ivCloseInviteFriend)
        }
    }

    override fun onClick(v: View) {
        val target = room
        // With no target room, accept does nothing but dismiss, like refuse and close.
        if (v.id == R.id.btPkAccept && target != null) {
            val helper = LiveRoomService.getPkAnchorHelper()
            if (pkType == PkType.TEAM) {
                helper?.startTeamPkRoom(target, duration, friend?.displayName, friend?.avatar)
            } else {
                helper?.startNormalPk(target, duration, theme, friend?.avatar)
            }
        }
        dismiss()
    }

    companion object {
        /**
         * The fields are set directly on the new instance, not through arguments; the nullable
         * ones may arrive null.
         */
        fun newInstance(friend: UserInfo?, room: RoomIdentityEntity?, duration: Int, pkType: PkType?, theme: String?) =
            PkInviteFriendConfirmDialog().also {
                it.friend = friend
                it.room = room
                it.duration = duration
                it.pkType = pkType
                it.theme = theme
            }
    }
}
