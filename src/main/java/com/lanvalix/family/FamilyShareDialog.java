/*
 * Shows a confirmation dialog with the chosen user and a family card. Confirming sends a
 * one-to-one family-share message to that user and finishes the host activity, while cancelling
 * only dismisses the dialog. showShareDialog writes the fields directly before showing, and
 * initViews and onClick then read them.
 */
package com.lanvalix.family;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lib.image.loader.ImageLoader;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.msg.model.ext.TalkType;
import base.syncbox.packet.sender.FamilyShareMsgSender;
import base.widget.activity.BaseActivity;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import lib.basement.R;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class FamilyShareDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {
	private UserInfo user;
	private int familyId;
	private String familyName;
	private String familyAvatar;
	private String familyIntro;

	/**
	 * Nothing is shown for a null user or a family id that ObjectUtils.isInvalidId rejects; the
	 * dialog is shown under the tag "FamilyShareTo".
	 */
	public static void showShareDialog(BaseActivity activity, UserInfo user,
	                                   int familyId, String familyName, String familyAvatar, String familyIntro) {
		if(ObjectUtils.isNotNull(user) && !ObjectUtils.isInvalidId(familyId)){
			FamilyShareDialog dialog = new FamilyShareDialog();
			dialog.user = user;
			dialog.familyId = familyId;
			dialog.familyName = familyName;
			dialog.familyAvatar = familyAvatar;
			dialog.familyIntro = familyIntro;
			dialog.show(activity,"FamilyShareTo");
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dialog_family_share;
	}

	@Override
	protected void initViews(View dialogView, @NonNull LayoutInflater layoutInflater) {
		super.initViews(dialogView, layoutInflater);
		MicoImageView avatarMiv = dialogView.findViewById(R.id.id_user_avatar_iv);
		TextView nameTv = dialogView.findViewById(R.id.id_user_name_tv);
		MicoImageView familyMiv = dialogView.findViewById(R.id.id_family_avatar_miv);
		TextView familyNameTv = dialogView.findViewById(R.id.id_family_name_tv);
		TextView familyIntroTv = dialogView.findViewById(R.id.id_family_intro_tv);
		ViewUtil.setOnClickListener(this,
				dialogView.findViewById(R.id.id_cancel_btn),
				dialogView.findViewById(R.id.id_confirm_btn)
				);

		// The user row is filled only when a user is set; the family name, intro and avatar are
		// set either way.
		if(ObjectUtils.isNotNull(user)){
			UserAvatarLoader.bindName(user, nameTv);
			ImageLoader.loadImage(user.getAvatar(), ImageSourceType.AVATAR_MID, avatarMiv);
		}
		TextViewUtils.setText(familyNameTv, familyName);
		TextViewUtils.setText(familyIntroTv, familyIntro);
		ImageLoader.loadImage(familyAvatar, ImageSourceType.AVATAR_MID, familyMiv);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.id_cancel_btn){
			dismiss();
		}else if(id == R.id.id_confirm_btn){
			if(ObjectUtils.isNotNull(user)){
				// The message goes only to a set user, using the uid and the family fields held
				// since showShareDialog.
				FamilyShareMsgSender.sendFamilyShareMsg(TalkType.C2CTalk, user.getUid(), familyId,familyName,familyAvatar,familyIntro);
			}
			// After confirming, the host activity is finished even when no message was sent, which
			// also ends the dialog with it.
			Activity activity = getActivity();
			if (ObjectUtils.isNotNull(activity)) {
				activity.finish();
			}
		}
	}
}
