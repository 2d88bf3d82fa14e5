/*
 * Renders a level badge with a number, a level icon and level backgrounds from
 * LevelDrawableFactory, switching to a single top icon from level 100 upwards. setLevel caches the
 * last applied level so repeated calls with the same value do no work.
 */
package com.live.level.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import base.common.utils.ResourceUtils;

import lib.image.loader.ImageLoader2;

import app.res.R;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

import com.live.level.utils.LevelDrawableFactory;

public class LiveLevelNewImageView extends FrameLayout {
    private View   rootView,levelBgView;
    private TextView levelText;
    /**
     * -1 marks that no level has been applied yet; setLevel stores only values of 0 or more.
     */
    private int level = -1;
    private ImageView topIconView,levelIconView;

    public LiveLevelNewImageView(Context context) {
        super(context);
        initViews(context);

    }

    public LiveLevelNewImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public LiveLevelNewImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        rootView = findViewById(R.id.root);
        levelBgView = findViewById(R.id.level_bg);
        levelIconView = findViewById(R.id.iv_level);
        topIconView = findViewById(R.id.iv_level_top);
        levelText = findViewById(R.id.tv_level);

    }

    protected int getLayoutId() {
        return R.layout.include_layout_live_level_new;
    }

    public void setLevel(int level) {
        int cacheLevel = this.level;
        this.level = Math.max(0, level);

        // The first call always applies, since the cache is -1. setLevel(-3) then setLevel(0)
        // applies level 0 once; the second call returns early because -3 was clamped to 0.
        if (cacheLevel >= 0 && this.level == cacheLevel) {
            return;
        }

        // At 100 and above only the top icon is visible; the text and icon are still updated while
        // hidden.
        if (this.level >= 100) {
            ViewVisibleUtils.setVisibleGone(topIconView, true);
            ViewVisibleUtils.setVisibleGone(false, levelText, levelIconView);
        } else {
            ViewVisibleUtils.setVisibleGone(topIconView, false);
            ViewVisibleUtils.setVisibleGone(true, levelText, levelIconView);
        }
        TextViewUtils.setText(levelText,String.valueOf(this.level));
        int levelDrawableId = LevelDrawableFactory.getLevelIconRes(this.level);
        ImageLoader2.loadImageRes(levelIconView, levelDrawableId);
        // The inner background and the root each get their own drawable built for the same level
        // and 10dp.
        ViewCompat.setBackground(levelBgView, LevelDrawableFactory.createLevelBackground(this.level, ResourceUtils.dpToPx(10.0F), null));
        ViewCompat.setBackground(rootView, LevelDrawableFactory.createLevelBackground(this.level, ResourceUtils.dpToPx(10.0F), null));

    }


}
