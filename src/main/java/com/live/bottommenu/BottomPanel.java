/*
 * Hosts a bottom sheet inside a full-size overlay that slides the sheet up from below the bottom
 * edge and back down again, with subclasses supplying the sheet view. init builds and measures the
 * sheet and parks it one sheet-height below its resting spot. show brings the overlay to the
 * front, takes focus and animates the sheet to zero offset; hide, a tap above the sheet or a back
 * key press animates it out and marks it GONE. The sheet's visibility is the only shown/hidden
 * state, and isShowing reads it for touch and key handling. Each transition reports through the
 * onShow/onHide hooks and then the optional listener once its animation ends.
 */
package com.live.bottommenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import base.common.utils.ObjectUtils;

import com.live.bottommenu.beauty.BeautyPanelNew;

public abstract class BottomPanel extends FrameLayout {

    protected View mPanel;
    GestureDetector gestureDetector;
    private BottomPanelListener mListener;
    /**
     * Returning the showing state from onDown decides whether the detector gets the rest of the
     * gesture, so while hidden the overlay declines the touch and it reaches views underneath.
     */
    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent event) {
            return isShowing();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Only taps in the area above the sheet's top edge close it; taps on the sheet itself
            // are consumed without effect.
            if (event.getY() < mPanel.getY()) {
                hide();
            }
            return true;
        }
    };

    public BottomPanel(Context context) {
        super(context);
        init(context);
    }

    public BottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Adds the overlay with -1 for both width and height, i.e. MATCH_PARENT, so it covers the
     * whole container and can catch taps above the sheet.
     */
    public void attach(ViewGroup container) {
        container.addView(this, -1, -1);
    }

    public View getPanel() {
        return mPanel;
    }

    /**
     * Slides the sheet down by its own height; visibility switches to GONE only when the animation
     * ends, so isShowing stays true while the sheet is moving.
     */
    public void hide() {
        mPanel.animate().translationY(mPanel.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mPanel.setVisibility(View.GONE);
                        BottomPanel.this.clearFocus();
                        // Drops this listener so it does not fire again for later animations on
                        // the same view animator.
                        mPanel.animate().setListener(null);
                        onHide();
                        if (mListener != null) {
                            mListener.onHide(BottomPanel.this);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (BottomPanel.this instanceof BeautyPanelNew) {
                            ((BeautyPanelNew) BottomPanel.this).dissTips();
                        }
                    }

                }).start();
    }

    /**
     * Runs from the superclass constructors, so a subclass override executes before that
     * subclass's field initializers: fields assigned here must not also have initializers, and
     * fields that have initializers are not yet set here.
     */
    protected void init(Context context) {
        mPanel = onCreatePanel();

        // Copies the layout params generated when inflating against this view and changes only
        // gravity, so the sheet rests on the bottom edge.
        LayoutParams params = new LayoutParams(mPanel.getLayoutParams());
        params.gravity = Gravity.BOTTOM;
        addView(mPanel, params);

        mPanel.animate().setInterpolator(new AccelerateDecelerateInterpolator());

        setFocusable(true);
        setFocusableInTouchMode(true);
        mPanel.setVisibility(View.INVISIBLE);
        // Measuring with unspecified specs gives a height before any layout pass, so a 300px-tall
        // sheet gets translationY 300 and sits fully below the edge.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mPanel.measure(widthMeasureSpec, heightMeasureSpec);
        // start hidden below the bottom edge
        mPanel.setTranslationY(mPanel.getMeasuredHeight());
        gestureDetector = new GestureDetector(context, mGestureListener);
    }

    public boolean isShowing() {
        return mPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns 0 here, so a subclass must override this or onCreatePanel to provide a real layout.
     */
    protected int layoutRes() {
        return 0;
    }

    protected View onCreatePanel() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return inflater.inflate(layoutRes(), this, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While showing, takes touches above the sheet away from children so the tap-to-hide
        // detector sees them; touches on the sheet still go to its children.
        return isShowing() && event.getY() < mPanel.getY();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back down is tracked only on the first press while showing, so key-up can tell a real
        // press from a repeated or canceled one.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && isShowing()) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.isTracking()
                && !event.isCanceled() && isShowing()) {
            hide();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    protected void onHide() {
    }

    protected void onShow(int height) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }

    public void releaseBottomPanel() {
        mListener = null;
        mGestureListener = null;
    }

    public void setBottomPanelListener(BottomPanelListener listener) {
        mListener = listener;
    }

    /**
     * Raises the overlay above its siblings and takes focus so it receives the back key, then
     * animates the sheet to its resting position.
     */
    public void show() {
        ViewParent viewParent = getParent();
        if (ObjectUtils.isNotNull(viewParent)) {
            viewParent.bringChildToFront(this);
        }
        this.requestFocus();
        mPanel.animate().translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The hook and the listener get the sheet's height only after it is fully on
                // screen.
                onShow(mPanel.getHeight());
                if (mListener != null) {
                    mListener.onShow(BottomPanel.this, mPanel.getHeight());
                }
                if (BottomPanel.this instanceof BeautyPanelNew) {
                    ((BeautyPanelNew) BottomPanel.this).showTips();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible at animation start because init leaves the sheet INVISIBLE and hide
                // leaves it GONE.
                mPanel.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    protected void onShowFromTest() {

    }

    public interface BottomPanelListener {
        void onShow(BottomPanel bottomPanel, int panelHeight);

        void onHide(BottomPanel bottomPanel);
    }

}
