package com.live.medal.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;

import com.live.medal.MedalBinder;
import com.live.medal.utils.MedalHelper;
import com.lanvalix.data.user.model.UserMedal;

import app.res.DrawableRes2;
import app.res.IdRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * The medal card of the mini medal dialogs (layout_mini_medal_show): the title of whose medals,
 * the medal's picture, name, how it is got and what it is worth. Its back and close buttons go to
 * the listener.
 */
public class MedalCardHelper {

    private final TextView titleText;
    private final MicoImageView animateView;
    private final TextView nameText;
    private final TextView descText;
    private final TextView valueText;

    public MedalCardHelper(View card, View.OnClickListener listener) {
        titleText = card.findViewById(IdRes2.id_id_mini_medalshow_title_tv);
        animateView = card.findViewById(IdRes2.id_medal_animate_view);
        nameText = card.findViewById(IdRes2.id_medal_name_tv);
        descText = card.findViewById(IdRes2.id_medal_label_tv);
        valueText = card.findViewById(IdRes2.id_achievedby_or_value_tv);
        card.findViewById(IdRes2.id_background_image_iv).setBackground(ResourceUtils.getDrawable(DrawableRes2.background_medal_item_radius_14));
        ViewUtil.setOnClickListener(listener, card.findViewById(IdRes2.id_mini_medalshow_back_iv), card.findViewById(IdRes2.id_close_iv));
    }

    public void setTitle(String title) {
        TextViewUtils.setText(titleText, title);
    }

    /** Shows the medal on the card. */
    public void select(UserMedal medal) {
        TextViewUtils.setText(nameText, medal.getName());
        TextViewUtils.setTextOrGone(descText, medal.getDesc());
        MedalBinder.bindMedalValue(valueText, medal);
        MedalHelper.loadMedalImage(animateView, medal.getDynamicImg(), medal.getStaticImg(), false);
    }

    /**
     * The list and the card cross-fade as the pager turns between them.
     */
    public static class PageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}
