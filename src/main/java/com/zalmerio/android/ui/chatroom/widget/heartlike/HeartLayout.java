/*
 * A container for floating hearts. Each addHeart builds a HeartImageView for a like and hands it,
 * together with this layout, to a HeartAnimator that animates it. The animator is built from the
 * HeartLayout styled attributes at construction and can be replaced; replacing it first clears
 * every child. Hearts are limited by wall-clock time to one per 50 ms.
 */
package com.zalmerio.android.ui.chatroom.widget.heartlike;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.chatroom.LikeChatModel;

public class HeartLayout extends RelativeLayout {

    public HeartLayout(Context context) {
        super(context);
        initAnimator(null, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator(attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(attrs, defStyleAttr);
    }

    private HeartAnimator animator;



    private void initAnimator(AttributeSet attrs, int defStyle) {
        // attrs may be null; obtainStyledAttributes then falls back to the theme and defStyle
        // values.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HeartLayout, defStyle, 0);
        // The array is parsed here, before recycle, because it must not be read afterwards.
        animator = new DefaultHeartAnimator(HeartAnimator.HeartAnimatorParser.parse(a));
        a.recycle();
    }

    public HeartAnimator getAnimator() {
        return animator;
    }

    private long lastHeartTime = 0L ;  //  上一次添加爱心的时间
    /**
     * Set animator for heart layout.
     *
     * @param animator animator, can not be null.
     */
    public void setAnimator(HeartAnimator animator) {
        // The hearts started by the old animator are removed before the new one takes over.
        clearAnimation();
        this.animator = animator;
    }

    @Override
    public void clearAnimation() {
        // Each child's view animation is cancelled before all children are removed.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    /**
     * Adds an animated heart for the given like, at most one every 50 ms.
     *
     * @param model the like whose heart image is shown.
     */
    public void addHeart(LikeChatModel model) {
        // Calls within 50 ms of the last accepted heart are dropped. For example, likes at 0, 30
        // and 60 ms give hearts at 0 and 60.
        if(System.currentTimeMillis() - lastHeartTime > 50L){
            // The time is read again rather than reusing the value from the test, so the two
            // readings can differ slightly.
            lastHeartTime = System.currentTimeMillis() ;
            HeartImageView heart = new HeartImageView(getContext());
            heart.setHeartImage(model);
            animator.animate(heart, this);
        }

    }

}
