/*
 * Shows the details of a single medal for a user in a standalone dialog. showMedalDetail places
 * the medal and user into the arguments, and onAttach reads them back. initViews binds the views,
 * hides the back button and wires the close button. updateContent then fills in the title, name,
 * description, value and image, or dismisses when data is missing.
 */
package com.live.medal.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.medal.MedalBinder;
import com.live.medal.utils.MedalHelper;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedal;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class MiniMedalDetailDialog extends BaseFeaturedDialogFragment {
    private UserMedal medal = null;
    private UserInfo userInfo;
    private MicoImageView backgroundImage;
    private TextView titleText;
    private MicoImageView animateView;
    private MicoTextView nameText;
    private MicoTextView descText;
    private MicoTextView valueText;


    public static void showMedalDetail(FragmentActivity activity, UserMedal medal, UserInfo userInfo) {
        // Returns when the activity or the medal is null; a null userInfo still gets through here
        // and is caught later in updateContent.
        if (!ObjectUtils.isNotNull(activity, medal)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("medalInfo", medal);
        bundle.putSerializable("userInfo", userInfo);
        MiniMedalDetailDialog detailDialog = new MiniMedalDetailDialog();
        detailDialog.setArguments(bundle);
        detailDialog.show(activity, "MiniMedalDetailDialog");
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.layout_mini_medal_show;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // These keys must match the ones written in showMedalDetail, or the fields stay null
            // and updateContent dismisses the dialog.
            medal = (UserMedal) bundle.getSerializable("medalInfo");
            userInfo = (UserInfo) bundle.getSerializable("userInfo");
        }
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        backgroundImage = rootView.findViewById(IdRes2.id_background_image_iv);
        titleText = rootView.findViewById(IdRes2.id_id_mini_medalshow_title_tv);
        animateView = rootView.findViewById(IdRes2.id_medal_animate_view);
        nameText = rootView.findViewById(IdRes2.id_medal_name_tv);
        descText = rootView.findViewById(IdRes2.id_medal_label_tv);
        valueText = rootView.findViewById(IdRes2.id_achievedby_or_value_tv);
        ImageView backIv = rootView.findViewById(IdRes2.id_mini_medalshow_back_iv);
        ImageView closeIv = rootView.findViewById(IdRes2.id_close_iv);

        // The same layout serves as the detail page inside MiniUserMedalsDialog, which uses this
        // back button to return to its list; here there is no list, so only close is shown.
        ViewVisibleUtils.setVisibleGone(backIv, false);
        ViewVisibleUtils.setVisibleGone(closeIv, true);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        updateContent();
    }

    private void updateContent() {
        // Dismisses when there is no medal, no user, or a zero uid, because the title is derived
        // from that uid.
        if (medal == null || userInfo == null || ObjectUtils.isZero(userInfo.getUid())) {
            dismiss();
            return;
        }
        Gendar gendar = userInfo.getGendar();
        // A null gender falls back to UNKNOWN, then round-trips through its int value to form the
        // argument for the title lookup.
        gendar = ObjectUtils.isNotNull(gendar) ? gendar : Gendar.UNKNOWN;
        String titleStr = MedalBinder.getMedalTitle(userInfo.getUid(), Gendar.valueOf(gendar.value()));
        TextViewUtils.setText(titleText, titleStr);
        backgroundImage.setBackground(ResourceUtils.getDrawable(DrawableRes2.background_medal_item_radius_14));
        TextViewUtils.setText(nameText, medal.getName());
        TextViewUtils.setTextOrGone(descText, medal.getDesc());
        MedalBinder.bindMedalValue(valueText, medal);
        // The dynamic image is passed alongside the static one.
        MedalHelper.INSTANCE.loadMedalImage(animateView, medal.getDynamicImg(),
                medal.getStaticImg(), false);
    }


}
