/*
 * Shows a family recruitment invite as a dialog: the avatar and a formatted name line come from
 * the invite, and the join button sends an apply-to-join request tagged with the live room's page
 * tag. The answer arrives later as an event, and only answers carrying that same tag are handled,
 * so the button and status text change only in reply to a request sent from this page. Success and
 * an already-applied error both lock the button and show the applied text, while other known
 * errors only show a toast.
 */
package com.live.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.api.secure.RestApiError
import base.okhttp.api.secure.biz.handler.FamilyApplyJoinHandler
import base.okhttp.api.secure.biz.service.ApiFamilyService
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.LiveRoomService
import com.lanvalix.md.dialog.ToastUtils
import lib.image.loader.ImageLoader
import resource.values.IdRes2
import resource.values.LayoutRes2
import resource.values.StringRes
import event.bus.annotation.EventSubscribe
import shared.data.model.family.FamilyRecruitInvite
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

class LiveRecruitFamilyInviteFragment() :
        LivingLifecycleDialogFragment(),
        View.OnClickListener {

    // The invite is kept in the arguments, so the fragment the system re-creates still has it.
    constructor(invite: FamilyRecruitInvite) : this() {
        arguments = Bundle().apply { putSerializable("invite", invite) }
    }

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * with the no-argument constructor alone, and the cast fails if the "invite" key is absent.
     */
    private val invite get() = requireArguments().getSerializable("invite") as FamilyRecruitInvite

    /**
     * Looked up in initViews and null until then.
     */
    private var joinButton: View? = null
    private var avatarView: MicoImageView? = null
    private var nameView: TextView? = null
    private var joinStatusView: TextView? = null

    override fun getLayoutResId(): Int {
        return LayoutRes2.layout_live_recruit_family_invite
    }

    override fun initViews(view: View, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        joinButton = view.findViewById(IdRes2.bt_join_family)
        avatarView = view.findViewById(IdRes2.miv_recruit_family_avatar)
        nameView = view.findViewById(IdRes2.tv_recruit_family_name)
        joinStatusView = view.findViewById(IdRes2.text_join_family)

        ImageLoader.display(invite.avatarUrl(), ImageSourceType.AVATAR_MID, avatarView)
        TextViewUtils.setText(nameView, ResourceUtils.formatString(StringRes.string_recruit_family_invite_desc, invite.familyName()))
        // Root, family_avatar and content get this listener too, yet onClick acts only on the
        // button and root; a click listener makes a view clickable, so taps on the avatar or
        // content are taken there and do not fall through to root, which closes the dialog.
        ViewUtil.setOnClickListener(
                this,
                joinButton,
                view.findViewById(IdRes2.root),
                view.findViewById(IdRes2.family_avatar),
                view.findViewById(IdRes2.content))
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes2.bt_join_family -> {
                // Only sends the request; the outcome comes back through
                // onFamilyApplyJoinFamilyResult, matched by this same page tag.
                ApiFamilyService.applyJoinFamily(LiveRoomService.getPageTag(), invite.familyId(), invite.targetUserId())
            }
            IdRes2.root -> {
                dismiss()
            }
        }
    }

    @EventSubscribe
    fun onFamilyApplyJoinFamilyResult(result: FamilyApplyJoinHandler.Result) {
        // Results from requests sent under another page tag are skipped.
        if (!result.isSenderEqualTo(LiveRoomService.getPageTag())) {
            return
        }
        if (result.flag) {
            ViewUtil.setEnabled(joinButton, false)
            TextViewUtils.setText(joinStatusView, ResourceUtils.resourceString(StringRes.string_new_user_house_applied))
        } else {
            val errorCode: Int = result.errorCode
            // Having applied already is treated like success: a toast, then the same locked button
            // and applied text.
            if (errorCode == RestApiError.FAMILY_HAS_APPLY_JOIN.errorCode) {
                ToastUtils.show(StringRes.string_family_has_apply_join)
                ViewUtil.setEnabled(joinButton, false)
                TextViewUtils.setText(joinStatusView, ResourceUtils.resourceString(StringRes.string_new_user_house_applied))
            } else if (errorCode == RestApiError.FAMILY_LEVEL_LIMIT.errorCode) {
                ToastUtils.show(StringRes.string_family_join_level_limit)
            } else if (errorCode == RestApiError.FAMILY_ALREADY_JOIN_OTHER.errorCode) {
                ToastUtils.show(StringRes.string_family_error_has_joined_other_family_for_me)
            } else if (errorCode == RestApiError.FAMILY_ALREADY_JOIN_THIS.errorCode) {
                ToastUtils.show(StringRes.string_family_error_has_joined_for_me)
            }
        }
    }
}
