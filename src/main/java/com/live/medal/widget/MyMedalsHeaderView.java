/*
 * Shows up to three medal slots, each made of an image, a framed background and an edit button.
 * onFinishInflate() binds the slot views by id into three parallel arrays and makes this view the
 * click listener of the edit buttons, so it must run before setupViews(). setupViews() fills slot
 * i from the i-th medal in the list and tags that slot's edit button with its position and medal.
 * onClick() reads the tag back and forwards it to the OnMedalClickListener.
 */
package com.live.medal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;

import com.live.medal.utils.image.MedalImageHelper;
import com.live.util.LiveLogger;
import com.lanvalix.data.user.model.UserMedal;

import app.res.DrawableRes2;
import app.res.IdRes2;

import java.util.List;

import widget.ui.view.SquareFrameLayout;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class MyMedalsHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * Pairs a slot index with the medal it shows. It is stored as the edit button's tag so that a
     * click can report both without a lookup.
     */
    private static class MedalTag {
        UserMedal medal;
        final int position;

        MedalTag(int position, UserMedal medal) {
            this.position = position;
            this.medal = medal;
        }
    }

    private OnMedalClickListener medalClickListener;
    /**
     * Index i in each of the three arrays belongs to the same slot. All three arrays hold nulls
     * until onFinishInflate() runs.
     */
    private MicoImageView[] medalImageViews = new MicoImageView[3];
    private SquareFrameLayout[] frameLayouts = new SquareFrameLayout[3];
    private View[] editViews = new View[3];

    public MyMedalsHeaderView(Context context) {
        super(context);
    }

    public MyMedalsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMedalsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupViews(List<UserMedal> medals, int type) {
        refreshMedals(medals, type);
    }

    // 刷新勋章
    private void refreshMedals(List<UserMedal> medals, int type) {
        // Only the first three medals are shown: with five medals, slots 0 to 2 take medals 0 to 2
        // and the rest are ignored. With two medals and type 2, slots 0 and 1 get the filled
        // background, a visible edit button and an image. Slot 2 gets the empty background, a
        // hidden button with no tag and a cleared image.
        int showing = ObjectUtils.getSize(medals);
        UserMedal userMedal;
        for (int i = 0; i < 3; i++) {
            MicoImageView imageView = medalImageViews[i];
            View editView = editViews[i];
            SquareFrameLayout squareFrameLayout = frameLayouts[i];

            userMedal = null;
            if (i < showing) {
                userMedal = medals.get(i);
                userMedal.getStaticImg();
                ViewUtil.setTag(editView, new MedalTag(i, userMedal));
                // edit buttons only show when type is greater than 1
                ViewVisibleUtils.setVisibleGone(editView, type > 1);
                squareFrameLayout.setBackground(ResourceUtils.getDrawable(DrawableRes2.head_have_medal_bg));
            } else {
                // The tag is cleared so that a click on a vacant slot's button finds no MedalTag
                // and cannot report a medal left over from an earlier call.
                ViewUtil.setTag(editView, null);
                ViewVisibleUtils.setVisibleGone(editView, false);
                squareFrameLayout.setBackground(ResourceUtils.getDrawable(DrawableRes2.icon_me_medal_bg));
            }
            // Only filled slots load an image. Empty slots have their image cleared.
            if (   userMedal != null) {
                MedalImageHelper.loadImage(imageView, "", userMedal.getStaticImg(), false);
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        MedalTag medalTag = ViewUtil.getViewTag(v, MedalTag.class);
        // Both the tag and the listener must be present. A click on a vacant slot, or one made
        // while no listener is set, is only logged.
        if (ObjectUtils.isNotNull(medalTag, medalClickListener)) {
            // 点击勋章
            medalClickListener.onMedalClick(medalTag.medal, medalTag.position);
        } else {
            LiveLogger.INSTANCE.d("MyMedalsHeaderView #onClick error! medalTag = " + medalTag + ", medalClickListener = " + medalClickListener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        medalImageViews[0] = findViewById(IdRes2.id_medal_first_miv);
        medalImageViews[1] = findViewById(IdRes2.id_medal_second_miv);
        medalImageViews[2] = findViewById(IdRes2.id_medal_third_miv);

        frameLayouts[0] = findViewById(IdRes2.frame_layout_medal_1);
        frameLayouts[1] = findViewById(IdRes2.frame_layout_medal_2);
        frameLayouts[2] = findViewById(IdRes2.frame_layout_medal_3);


        editViews[0] = findViewById(IdRes2.id_medal_edit_first_iv);
        editViews[1] = findViewById(IdRes2.id_medal_edit_second_iv);
        editViews[2] = findViewById(IdRes2.id_medal_edit_third_iv);
        ViewUtil.setOnClickListener(this, editViews[0], editViews[1], editViews[2]);
    }

    public void setMedalClickListener(OnMedalClickListener l) {
        this.medalClickListener = l;
    }

    public interface OnMedalClickListener {
        void onMedalClick(UserMedal userMedal, int position);
    }
}
