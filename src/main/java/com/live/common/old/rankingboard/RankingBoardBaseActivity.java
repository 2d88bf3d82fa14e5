package com.live.common.old.rankingboard;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.res.AppIds;

import base.image.loader.options.ImageSourceType;
import base.widget.activity.BaseActivity;

import core.image.loader.fetcher.ImageFetcher;

import lib.image.loader.ImageLoader;

/**
 * A ranking board screen: its pages (pageTypes, one a page) each show the board's background in
 * their own gradient (fillGradientColors), under the title bar.
 */
public abstract class RankingBoardBaseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    protected Toolbar toolbar;
    protected final List<Integer> pageTypes = new ArrayList<>();
    private final List<int[]> gradients = new ArrayList<>();
    private ImageView bgView;

    /** The gradients of the pages, in their order (two colours each). */
    protected abstract void fillGradientColors(List<int[]> result);

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        toolbar = findViewById(AppIds.id_fixed_toolbar);
        if (gradients.isEmpty()) {
            fillGradientColors(gradients);
            for (int i = 0; i < gradients.size(); i++) {
                pageTypes.add(i);
            }
        }
    }

    /** The board's background: the page's gradient, with the effect image (a file id) over it when there is one. */
    protected void showBgEffect(ImageView view, String effect) {
        bgView = view;
        showPageType(pageTypes.isEmpty() ? 0 : pageTypes.get(0));
        if (effect != null && view instanceof ImageFetcher) {
            ImageLoader.loadImage(effect, ImageSourceType.ORIGIN_IMAGE, (ImageFetcher) view);
        }
    }

    /** Shows the gradient of the page type. */
    protected void showPageType(int pageType) {
        if (bgView != null && pageType >= 0 && pageType < gradients.size()) {
            bgView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradients.get(pageType)));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
