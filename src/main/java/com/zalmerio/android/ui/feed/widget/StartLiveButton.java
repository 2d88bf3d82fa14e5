/*
 * Button whose setText(String) fades the current text out and the new text in, by animating the
 * alpha of a color span over the whole text. A fade-out animator's end listener starts the
 * fade-in, so each setText call runs the two in sequence. Separately, onLayout compares the
 * button's top with the first top it recorded and reports keyboard open or close as a state code
 * through KeyboardStateListener.
 */
package com.zalmerio.android.ui.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button that fades its text out and in when the text changes, and reports
 * keyboard open/close based on changes of its top position during layout.
 */
public class StartLiveButton extends Button {

    private static final String TAG = StartLiveButton.class.getSimpleName();
    private ValueAnimator fadeInAnimator;
    private ValueAnimator fadeOutAnimator;
    private String text;
    private TextColorSpan colorSpan; //做一个渐变消失的效果;
    private boolean fadeInActive;
    private SpannableString spannableText;
    /**
     * Durations are in milliseconds, as ValueAnimator.setDuration takes them.
     */
    private final long fadeInDuration = 500;
    private final long fadeOutDuration = 400;
    /**
     * Holds the first top seen on a changed layout, not a height. -1 means it is not yet set, and
     * after that it is never updated, so every later top is compared with the first one.
     */
    private int lastHeight = -1;
    private boolean keyboardShown = false;
    private KeyboardStateListener keyboardStateListener;

    public StartLiveButton(Context context) {
        super(context);
        initAnimators();
    }

    public StartLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimators();
    }

    public StartLiveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimators();
    }

    public void setOnKeyboardStateChangedListener(KeyboardStateListener listener) {
        keyboardStateListener = listener;
    }

    /**
     * For example, if the first top is 1800 and the next is 1100, the button moved up and "opened"
     * is reported once. A later top of 1800 reports "closed". keyboardShown stops the same state
     * from being sent twice.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            if (lastHeight < 0) {
                lastHeight = top;
                return;
            }

            if (top < lastHeight) {
                if (!keyboardShown) {
                    notifyKeyboardOpened();
                    keyboardShown = true;
                }
            } else {
                if (keyboardShown) {
                    notifyKeyboardClosed();
                    keyboardShown = false;
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private void initAnimators() {
        fadeInActive = false;
        // Fade-out runs alpha from 1 to 0 and fade-in from 0 to 1. Both call updateColorAlpha on
        // each frame, and that needs colorSpan, which createSpan makes before either animator
        // starts.
        fadeOutAnimator = ValueAnimator.ofFloat(1, 0);
        fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float aFloat = (Float) valueAnimator.getAnimatedValue();
                updateColorAlpha(aFloat);
            }
        });

        fadeInAnimator = ValueAnimator.ofFloat(0, 1);
        fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float aFloat = (Float) valueAnimator.getAnimatedValue();
                updateColorAlpha(aFloat);
            }
        });
    }

    private void showText(long duration) {
        // Puts the new string in place before the span is rebuilt, so the fade-in animates the new
        // text starting at alpha 0.
        super.setText(text);
        createSpan();
        fadeInActive = true;
        fadeInAnimator.setDuration(duration);
        fadeInAnimator.start();
    }

    private void hideText(long duration) {
        createSpan();
        fadeInActive = false;
        // Clearing the listeners first keeps only one end listener, so a repeated setText still
        // starts a single fade-in.
        fadeOutAnimator.removeAllListeners();
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                showText(fadeInDuration);
            }
        });
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.start();
    }

    /**
     * Passing a SpannableString resolves to TextView.setText(CharSequence), not the String
     * overload below. This way each frame redraws without starting a new fade.
     */
    private void updateColorAlpha(double alpha) {
        int color = getCurrentTextColor();
        colorSpan.setColor(Color.argb(toAlpha(alpha), Color.red(color), Color.green(color), Color.blue(color)));
        setText(spannableText);
    }

    private void createSpan() {
        // Takes the current text as plain characters and covers all of it with one new span that
        // carries the animated color.
        spannableText = new SpannableString(getText().toString());
        colorSpan = new TextColorSpan();
        spannableText.setSpan(colorSpan, 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Only String arguments come through here. The text is kept for showText, then it fades out
     * for 400 ms and fades in for 500 ms.
     */
    public void setText(String text) {
        this.text = text;
        hideText(fadeOutDuration);
    }

    /**
     * Maps a 0 to 1 ratio onto 0 to 255, cutting off fractions; for example, 0.5 gives 127.
     */
    private int toAlpha(double ratio) {
        return (int) (255 * ratio);
    }

    private void notifyKeyboardClosed() {

        if (keyboardStateListener != null) {
            // -2 is the state code sent for a closed keyboard.
            keyboardStateListener.onKeyboardStateChanged(-2);
        }
    }

    private void notifyKeyboardOpened() {

        if (keyboardStateListener != null) {
            // -3 is the state code sent for an opened keyboard.
            keyboardStateListener.onKeyboardStateChanged(-3);
        }
    }


    public interface KeyboardStateListener {

        void onKeyboardStateChanged(int state);
    }
}
