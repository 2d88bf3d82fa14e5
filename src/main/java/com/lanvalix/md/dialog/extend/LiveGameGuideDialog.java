/*
 * Runs a two-step first-time guide over the live room's game entry as a full-screen dialog. Step
 * one dims the screen with a rounded-rect hole at the bottom left; a tap on it, or a 10-second
 * timer, switches to step two. Step two dims with a round hole around the anchor view passed to
 * showGuide and moves the animated hand beside it. Tapping the id_touch view then dismisses the
 * dialog and asks the live-room helper to show daily tasks. If the anchor, step-two view or hand
 * image is missing when step two starts, the dialog just closes.
 */
package com.lanvalix.md.dialog.extend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.res.ColorRes;
import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

import base.common.utils.DimenUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.service.LiveRoomService;
import com.live.service.arc.CommonBizHelper;

import lib.image.loader.AnimationUtils2;

import java.lang.ref.WeakReference;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 直播间-游戏的第一次新手引导
 */
public class LiveGameGuideDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {

    /**
     * showGuide adds the dialog under this tag and dismissExistingGuide looks it up by the same
     * tag, so both must keep using this one constant.
     */
    private static final String FRAGMENT_TAG = "LiveAnnouncementDialog";

    private View guideStepOne;
    private View guideStepTwo;
    private MicoImageView handImage;
    /**
     * Set only by showGuide. The weak reference does not keep the anchor alive, so step two checks
     * both the reference and its target before using it.
     */
    private WeakReference<View> anchorView;
    /**
     * Posted with a 10-second delay in initViews. It does not close the dialog; it moves the guide
     * to step two, the same as a tap on step one.
     */
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            showStepTwo();
        }
    };

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_live_game_guide;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        guideStepOne = rootView.findViewById(IdRes2.live_game_guide_step_1);
        if (guideStepOne != null) {
            // The no-argument mask draws the bottom-left rounded-rect hole, which is step one's
            // cutout.
            guideStepOne.setBackground(new GuideMaskDrawable());
            guideStepOne.setOnClickListener(this);
            // 10 * 1000L is 10000 ms. It is posted on this view so that onClick can cancel it
            // through the same view.
            guideStepOne.postDelayed(autoDismissTask, 10 * 1000L);
        }
        guideStepTwo = rootView.findViewById(IdRes2.live_game_guide_step_2);
        handImage = rootView.findViewById(IdRes2.iv_live_game_guide_hand);
        AnimationUtils2.loadAnimatedImage(DrawableRes2.src_novice_huide_anim_up, handImage);

        // Step two's tap target. Its click closes the guide and opens the daily tasks.
        View view = rootView.findViewById(IdRes2.id_touch);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes2.live_game_guide_step_1) {
            // Cancels the pending timer so it cannot call showStepTwo a second time after the tap
            // has already done so.
            guideStepOne.removeCallbacks(autoDismissTask);
            showStepTwo();
        } else if (id == IdRes2.id_touch) {
            dismiss();
            CommonBizHelper helper = LiveRoomService.INSTANCE.getCommonHelper();
            if (helper != null) {
                // The argument 3 is passed through to the helper unchanged. Nothing happens if no
                // helper is registered.
                helper.showDailyTask(3);
            }
        }
    }

    /**
     * Hides step one, shows step two, then places the round hole and the hand from the anchor's
     * window position. For example, with the anchor at (300, 1500) on a 3x screen (20dp = 60px,
     * 4dp = 12px), the hole centre is (360, 1488) with radius 60. The hand's margins become left
     * 240 and top 1500.
     */
    private void showStepTwo() {
        ViewVisibleUtils.setVisibleGone(guideStepOne, false);
        ViewVisibleUtils.setVisibleGone(guideStepTwo, true);
        if (guideStepTwo != null && anchorView != null && anchorView.get() != null) {
            int[] point = new int[2];
            // Window coordinates are used as-is for both the drawable and the hand margins.
            anchorView.get().getLocationInWindow(point);
            guideStepTwo.setBackground(new GuideMaskDrawable(point[0], point[1]));
            if (handImage != null) {
                // Edits the hand's existing layout params object in place, giving it new left and
                // top margins.
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) handImage.getLayoutParams();
                layoutParams.leftMargin = point[0] - DimenUtils.dpToPx(20);
                layoutParams.topMargin = point[1];
                return;
            }
        }
        // Reached when step two, the anchor or the hand image is missing. The guide then closes
        // instead of showing a step with nothing to point at.
        dismiss();
    }

    /**
     * Does nothing for a null activity or when no fragment is under the tag. The instanceof check
     * also ignores any other fragment type using that tag.
     */
    public static void dismissExistingGuide(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof LiveGameGuideDialog) {
            ((LiveGameGuideDialog) fragment).dismiss();
        }
    }

    /**
     * The activity must be non-null because its fragment manager is used directly. The anchor is
     * held only weakly.
     */
    public static void showGuide(FragmentActivity activity, View view) {
        LiveGameGuideDialog dialog = new LiveGameGuideDialog();
        dialog.anchorView = new WeakReference<>(view);
        dialog.show(activity.getSupportFragmentManager(), FRAGMENT_TAG);
    }

    /**
     * Paints the dim layer, then erases one hole from it. Mode 0 is the rounded-rect hole used by
     * step one; mode 1 is the circle used by step two.
     */
    public static class GuideMaskDrawable extends Drawable {

        // 0: rounded-rect hole at the bottom left, 1: circular hole around the anchor
        private int mode = 0;
        /**
         * A single Paint is reused across draws and reset at the start of each draw, which clears
         * the previous draw's xfermode before the dim fill.
         */
        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int circleX = 0;
        private int circleY = 0;

        public GuideMaskDrawable() {
            mode = 0;
        }

        /**
         * Shifts the centre 20dp right and 4dp up from the given point. The same 20dp is the
         * radius in draw and the hand offset in showStepTwo.
         */
        public GuideMaskDrawable(int x, int y) {
            mode = 1;
            circleX = x + DimenUtils.dpToPx(20);
            circleY = y - DimenUtils.dpToPx(4);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect rect = getBounds();
            int color = ResourceUtils.getColor(ColorRes.black50);
            paint.reset();
            paint.setColor(color);
            // Fills the whole bounds with the 50% black color before the hole is cut.
            canvas.drawRect(rect, paint);

            if (mode == 0) {
                int w = DimenUtils.dpToPx(100);
                int h = DimenUtils.dpToPx(36);
                int corner = DimenUtils.dpToPx(8);
                // The hole sits flush with the bottom-left corner. On a 3x screen with bounds
                // 1080x2340 it is RectF(0, 2232, 300, 2340) with 24px corners.
                RectF rectF = new RectF(rect.left, rect.bottom - h, rect.left + w, rect.bottom);
                paint.setColor(ResourceUtils.getColor(ColorRes.white));
                // DST_OUT keeps destination pixels only where the source is transparent. Drawing
                // an opaque shape therefore removes the dim fill under it, and the color's hue
                // does not matter.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawRoundRect(rectF, corner, corner, paint);
            } else {
                int radius = DimenUtils.dpToPx(20);
                paint.setColor(ResourceUtils.getColor(ColorRes.white));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                canvas.drawCircle(circleX, circleY, radius, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the drawable is half-transparent with fully clear
            // holes.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
