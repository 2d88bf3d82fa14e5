/*
 * Plays a one-shot effect animation inside this frame and hides itself when it finishes. show()
 * ignores null data and any call made while a run is in progress, records the effect file, then
 * startAnimation() builds an AnimatorSet through GiftAnimHelper over this view and starts it. The
 * playing flag is shared by show(), the end callback and stop(). It is cleared when the set ends,
 * when building or starting fails, and on stop(), and only after one of these is a new show()
 * accepted.
 */
package com.live.medal.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import com.live.common.old.bean.gift.GiftBitmapData;
import com.live.gift.anim.GiftAnimHelper;

import core.common.log.Logger;

import java.io.File;

public class MedalCarAnimationView extends FrameLayout {
    private OnAnimEndListener onAnimEndListener;
    private AnimatorSet animatorSet;
    private File file;
    private String tag = "MedalCarAnimationView";
    /**
     * Declared volatile so that a write made on one thread is seen by a show() call on another.
     */
    private volatile boolean playing;

    public MedalCarAnimationView(@NonNull Context context) {
        super(context);
    }

    public MedalCarAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalCarAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any exception while building or starting the set falls back to stop(), which resets playing
     * so that later show() calls are not blocked forever.
     */
    private void startAnimation(GiftBitmapData giftBitmapData) {
        try {
            setVisibility(VISIBLE);
            clearAnimation();
            animatorSet = GiftAnimHelper.createAnimatorSet(file, giftBitmapData, this, false);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.d(tag, "onAnimationEnd: ");
                    // Clearing playing before notifying the listener lets it start the next
                    // animation with show() from inside onAnimEnd().
                    playing = false;
                    setVisibility(GONE);
                    removeAllViews();
                    onAnimEndListener.onAnimEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();


        } catch (Exception e) {
            Logger.e(e);
            stop();
        }
    }



    public void show(GiftBitmapData giftBitmapData) {
        if (ObjectUtils.isNotNull(giftBitmapData)) {
            if (playing)
                return;
            playing = true;
            file = giftBitmapData.effectFile;
            startAnimation(giftBitmapData);
        }
    }




    public void stop() {
        Log.d(tag, "stopShowAnim: ");
        if (animatorSet != null) {
            // Listeners are removed before cancel() because AnimatorSet.cancel() also dispatches
            // onAnimationEnd. Without this step, stopping would run the end handler and notify
            // onAnimEndListener.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
        playing = false;
        removeAllViews();
        setVisibility(GONE);
    }

    public void setOnAnimEnd(OnAnimEndListener onAnimEndListener) {
        this.onAnimEndListener = onAnimEndListener;
    }

    public interface OnAnimEndListener {
        void onAnimEnd();
    }
}
