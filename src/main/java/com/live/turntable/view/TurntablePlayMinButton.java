/*
 * Shows a small turntable entry button whose third light image fades in and out while it is shown,
 * plus an optional player count. showButton and hideButton switch between VISIBLE and GONE and
 * start or cancel the looping alpha animation. blinkLight cancels that animation, and it also runs
 * on detach. onFinishInflate binds the child views and loads the three light drawables.
 * setPlayerNumActive controls whether setPlayerNum writes to the count text, and it shows or hides
 * the count's container.
 */
package com.live.turntable.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import lib.image.loader.ImageLoader2;

import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <p>Turntable play mini button for turntable
 *
 */
public class TurntablePlayMinButton extends FrameLayout {
    public TurntablePlayMinButton(Context context) {
        super(context);
        init(context, null);
    }

    public TurntablePlayMinButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TurntablePlayMinButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Bound in onFinishInflate; while it is null, setOnClickListener attaches the listener to this
     * frame instead.
     */
    private View miniClickView;
    private ViewGroup playerContainer;
    private TextView playerNumText;

    private ImageView light3;
    private ObjectAnimator blinkAnimator;

    /**
     * Cancels and drops the current blink animator; the null field it leaves is what lets
     * showButton start a new one.
     */
    private void blinkLight() {
        AnimatorUtil.cancelAnimator(blinkAnimator);
        blinkAnimator = null;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflates the layout into this frame; the child views are looked up later in
        // onFinishInflate, not here.
        inflate(context, LayoutRes2.layout_turntable_min_button, this);
    }

    public void hideButton() {
        blinkLight();
        ViewVisibleUtils.setVisibleGone(this, false);
    }

    public void showButton() {
        // Already visible with a blink running: the blink is left as is rather than restarted.
        if (getVisibility() == VISIBLE && blinkAnimator != null) {
            return;
        }
        blinkLight();
        ViewVisibleUtils.setVisibleGone(this, true);
        // Alpha keyframes 0 → 1 → 0, so each 2000 ms cycle fades light3 in over roughly the first
        // second and out over the next, repeating until cancelled.
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA.getName(), 0.0f, 1.0f, 0.0f);
        blinkAnimator = ObjectAnimator.ofPropertyValuesHolder(light3, alphaHolder).setDuration(2000L);
        blinkAnimator.setRepeatMode(ValueAnimator.RESTART);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.start();
    }


    /**
     * Starts false, so setPlayerNum is ignored and the container keeps its layout visibility until
     * setPlayerNumActive(true) is called.
     */
    private boolean playerNumActive;

    public void setPlayerNum(int num) {
        if (!playerNumActive) {
            return;
        }

        // Negative counts are shown as zero, e.g. -3 displays "0".
        num = Math.max(0, num);
        TextViewUtils.setText(playerNumText, String.valueOf(num));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Cancelling on detach stops the infinite blink while the view is off-window; the null
        // field also means the next showButton restarts it.
        blinkLight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        miniClickView = findViewById(IdRes2.id_turntable_mini_click_view);
        playerContainer = findViewById(IdRes2.id_super_winner_player_container_ll);
        light3 = findViewById(IdRes2.iv_turntable_light_3);
        playerNumText = findViewById(IdRes2.id_super_winner_player_num_tv);

        ImageView light1 = findViewById(IdRes2.iv_turntable_light_1);
        ImageView light2 = findViewById(IdRes2.iv_turntable_light_2);

        // Lights 1 and 2 are static images; only light3 is animated by showButton.
        ImageLoader2.loadImageRes(light1, DrawableRes2.ic_turntable_for_audience_1);
        ImageLoader2.loadImageRes(light2, DrawableRes2.ic_turntable_for_audience_2);
        ImageLoader2.loadImageRes(light3, DrawableRes2.ic_turntable_for_audience_3);
    }

    // Clicks go to the inner click area when it exists
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (ObjectUtils.isNotNull(miniClickView) && miniClickView != this) {
            ViewUtil.setOnClickListener(l, miniClickView);
        } else {
            super.setOnClickListener(l);
        }
    }

    public void setPlayerNumActive(boolean active) {
        boolean oldActive = playerNumActive;
        playerNumActive = active;
        // Only a change of state touches visibility; inactive makes the container INVISIBLE,
        // keeping its layout space, rather than GONE.
        if (oldActive == active) {
            return;
        }
        ViewVisibleUtils.setVisibleInvisible(playerContainer, active);
    }
}
