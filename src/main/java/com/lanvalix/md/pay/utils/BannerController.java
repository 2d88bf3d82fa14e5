/*
 * Shows banner items one at a time in an image view it creates and adds to the container. The
 * rotate runnable advances index, shows that item and schedules itself again. schedule always
 * removes any pending rotation first, so at most one is queued. It only queues one when not paused
 * and there are two or more items.
 */
package com.lanvalix.md.pay.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.opt.LiveOpBannerItem;
import lib.image.loader.ImageLoader3;

/**
 * The coin page's banner: one image at a time from the list, the next every few seconds unless
 * paused. The image carries its item as its tag for the click listener; with no items the banner
 * is hidden.
 */
public class BannerController {

    static final long ROTATE_MILLIS = 4000;

    private final View container;
    private final MicoImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LiveOpBannerItem> items = new ArrayList<>();
    private int index;
    /**
     * Starts true, so setBannerList alone shows the first item but nothing rotates until
     * setPaused(false).
     */
    private boolean paused = true;

    private final Runnable rotate = new Runnable() {
        @Override
        public void run() {
            index++;
            show();
            schedule();
        }
    };

    public BannerController(View container, View.OnClickListener clickListener) {
        this.container = container;
        this.imageView = new MicoImageView(container.getContext());
        imageView.setOnClickListener(clickListener);
        ((android.view.ViewGroup) container).addView(imageView, -1, -1);
        container.setVisibility(View.GONE);
    }

    public void setBannerList(@Nullable List<LiveOpBannerItem> bannerList) {
        items.clear();
        if (bannerList != null) {
            items.addAll(bannerList);
        }
        // A new list always starts from its first item.
        index = 0;
        container.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        show();
        schedule();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        schedule();
    }

    private void show() {
        if (items.isEmpty()) {
            return;
        }
        // index only grows and the modulo wraps it: with 3 items, index 4 shows item 1.
        LiveOpBannerItem item = items.get(index % items.size());
        imageView.setTag(item);
        ImageLoader3.loadFid(item.imageFid, ImageSourceType.ORIGIN_IMAGE, imageView);
    }

    private void schedule() {
        // Clearing first stops repeated pause, resume or list calls from stacking a second
        // rotation.
        handler.removeCallbacks(rotate);
        // A single item has nothing to rotate to, so it stays shown without a timer.
        if (!paused && items.size() > 1) {
            handler.postDelayed(rotate, ROTATE_MILLIS);
        }
    }
}
