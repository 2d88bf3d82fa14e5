/*
 * A rating dialog whose star row works like a rating bar: tapping a star selects it and every star
 * before it. Picking the last star switches the main button to a rate-us label and shows a share
 * hint; any other star labels the button as feedback. Submitting then either marks the app rated
 * and opens the store, or opens feedback, and closes the dialog.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.Ids;
import app.res.Layouts;
import app.res.Strings;

import base.common.utils.ResourceUtils;
import base.sys.link.StoreLinkUtils;
import base.sys.utils.RateUsUtils;
import base.widget.activity.BaseAsDialogActivity;

import core.app.config.AppConfig;
import core.app.stat.live.LiveStatUtil;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class AlertDialogRateAppActivity extends BaseAsDialogActivity implements View.OnClickListener {

    protected LinearLayout ratingStarLayout;
    protected View shareUsHintView;
    protected TextView ratingButton;
    protected TextView laterButton;
    protected TextView ratingTitleView;

    /**
     * Index of the currently chosen star, -1 until the first tap.
     */
    private int selectedIndex = -1;
    private int starCount;

    private void submitRating() {
        // Only the highest star leads to the store. With five stars, index 4 opens the store,
        // while indices 0 to 3, or -1 when no star is chosen, open feedback.
        if (selectedIndex == starCount - 1) {
            RateUsUtils.markRated();
            StoreLinkUtils.openStore();
        } else {
            AppConfig.openFeedback(this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // The button is enabled on every star tap, before the check below, so even a repeated tap
        // on the same star leaves it enabled.
        ratingButton.setEnabled(true);
        int clickIndex = ratingStarLayout.indexOfChild(v);
        if (selectedIndex == clickIndex) {
            return;
        }

        for (int i = 0; i < starCount; i++) {
            View childAt = ratingStarLayout.getChildAt(i);
            // For example, tapping index 2 of five stars selects indices 0, 1 and 2 and clears 3
            // and 4.
            if (i <= clickIndex) {
                childAt.setSelected(true);
            } else {
                childAt.setSelected(false);
            }
        }

        if (clickIndex == starCount - 1) {
            TextViewUtils.setText(ratingButton, Strings.string_rate_us);
            shareUsHintView.setVisibility(View.VISIBLE);
        } else {
            TextViewUtils.setText(ratingButton, Strings.app_feedback);
            shareUsHintView.setVisibility(View.GONE);
        }
        selectedIndex = clickIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_dialog_rate_app);

        // view inject
        ratingStarLayout = (LinearLayout) findViewById(Ids.rate_star_layout);
        shareUsHintView = findViewById(Ids.tv_remind_share_us);
        ratingButton = (TextView) findViewById(Ids.btn_rating);
        laterButton = (TextView) findViewById(Ids.btn_later);
        ratingTitleView = (TextView) findViewById(Ids.id_rating_title_tv);

        // listener..
        ratingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRating();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every child of the star layout counts as a star, so starCount and the index checks
        // follow the layout's child count.
        starCount = ratingStarLayout.getChildCount();
        for (int i = 0; i < starCount; i++) {
            ViewUtil.setOnClickListener(this, ratingStarLayout.getChildAt(i));
        }

        TextViewUtils.setText(ratingTitleView, ResourceUtils.getFormattedString(Strings.string_rating_title, AppConfig.getAppName()));
        LiveStatUtil.report("ON_RATE_US_SHOW");
    }

}
