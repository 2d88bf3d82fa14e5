/*
 * A frame that loads one background image into a cover view, spinning a refresh icon until the
 * load ends. loadBg marks the frame busy, starts the spinner and runs the load 600 ms later;
 * LoadCallback then clears the busy flag, stops the spinner and posts a BgLoadEvent with the URL
 * and outcome on the event bus. After a failure the cover stays tappable and a tap retries the
 * same URL, while success disables it. The child views are found in onFinishInflate, so loading
 * must wait until inflation.
 */
package base.biz.image.bg.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;

import com.lanvalix.event.bus.EventBus;

import core.image.loader.listener.DefaultImageLoaderListener;

import lib.image.loader.ImageLoader2;

import app.res.ColorRes;
import app.res.DrawableRes2;
import app.res.IdRes2;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 背景图容器
 */
public class BGContainerLayout extends FrameLayout implements View.OnClickListener{

    private MicoImageView coverView;
    private ImageView refreshView;
    private String url;
    private boolean loaded = false;
    private boolean loading = false;
    /**
     * One clockwise turn around the view's centre; initAnimation makes it loop forever at 800 ms
     * per turn at constant speed.
     */
    private Animation rotateAnim = new RotateAnimation(0, 359,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f);

    public LoadCallback loadCallback = new LoadCallback();

    /**
     * Runs on the UI thread through postDelayed, reading the url field current at run time.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The "DEFAULT_BG_CHAT" sentinel is not fetched; a colour resource is shown and
                // success is reported at once.
                if ("DEFAULT_BG_CHAT".equals(url)) {
                    coverView.setImageResource(ColorRes.colorEEEEEE);
                    loadCallback.onLoadSuccess();
                    return;
                }
                ImageLoader2.loadImage(url, coverView, loadCallback);
            } catch (Throwable e) {
                LoadCallback l = loadCallback;
                if (l != null) {
                    l.onLoadFailed();
                }
            }
        }
    };

    public BGContainerLayout(Context context) {
        super(context);
        initAnimation();
    }

    public BGContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public BGContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimation();
    }

    private void initAnimation() {
        this.rotateAnim.setDuration(800);
        this.rotateAnim.setRepeatMode(RotateAnimation.RESTART);
        this.rotateAnim.setRepeatCount(RotateAnimation.INFINITE);
        this.rotateAnim.setInterpolator(new LinearInterpolator());
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void startRefreshing() {
        refreshView.clearAnimation();
        refreshView.startAnimation(rotateAnim);
    }

    public void loadBg(String url) {
        // Calls during a running load are dropped, so a second URL given meanwhile is neither
        // stored nor loaded.
        if (loading) {
            return;
        }
        loading = true;
        this.url = url;
        this.startRefreshing();
        this.postDelayed(loadRunnable, 600);
    }

    /**
     * Retries with the last stored URL; the cover is enabled only after a failure, so this mainly
     * fires as a retry.
     */
    @Override
    public void onClick(View v) {
        loadBg(url);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout, because startRefreshing and the callback use
        // these views.
        coverView = (MicoImageView) findViewById(IdRes2.id_cover_iv);
        refreshView = (ImageView) findViewById(IdRes2.id_refresh_iv);
        coverView.setOnClickListener(this);
        ImageLoader2.loadBackground(this, DrawableRes2.shadow_bg_pic);
    }

    private class LoadCallback extends DefaultImageLoaderListener {
        @Override
        public void onLoadSuccess() {
            // Both views are checked before use, so a callback firing before inflation does
            // nothing, not even clear the busy flag.
            if (ObjectUtils.isAllNotNull(refreshView, coverView)) {
                loading = false;
                loaded = true;
                refreshView.clearAnimation();
                ViewVisibleUtils.setVisibleGone(refreshView, false);
                coverView.setEnabled(false);
                EventBus.post(new BgLoadEvent(url, true));
            }
        }

        @Override
        public void onLoadFailed() {
            if (ObjectUtils.isAllNotNull(refreshView, coverView)) {
                loading = false;
                loaded = false;
                refreshView.clearAnimation();
                // On failure the refresh icon stays visible as the retry hint.
                ViewVisibleUtils.setVisibleGone(refreshView, true);
                coverView.setEnabled(true);
                EventBus.post(new BgLoadEvent(url, false));
            }
        }
    }

    public static class BgLoadEvent{
        public String url;
        public boolean successful;

        public BgLoadEvent(String url, boolean successful) {
            this.url = url;
            this.successful = successful;
        }
    }

}
