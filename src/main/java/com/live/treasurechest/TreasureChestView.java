/*
 * Runs a treasure chest event on screen in two phases, driven by messages on one handler.
 * Construction shows a notice banner: MSG_SHOW_NOTICE plays the enter animation, its end posts
 * MSG_NOTICE_OUT after 1500 ms, and the out animation's end posts MSG_NOTICE_FINISH. finishNotice
 * then removes the banner, reveals the row of chest slots and posts one MSG_DROP_CHEST per chest,
 * 500 ms apart. Each drop adds a ChestView to its slot and animates it falling. The listener comes
 * from the hosting context on attach and is cleared on detach.
 */
package com.live.treasurechest;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;
import base.okhttp.download.service.DownloadNetImageResKt;
import base.syncbox.model.live.treasure.TreasureChest;
import base.syncbox.model.live.treasure.TreasureChestInfo;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.widget.anim.AnimationListenerAdapter;

import lib.image.loader.ImageLoader;

import app.res.AnimRes;
import app.res.DimenRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import java.lang.ref.WeakReference;
import java.util.List;

import widget.ui.view.utils.ViewVisibleUtils;

public class TreasureChestView extends FrameLayout {

    /**
     * Holds this view only weakly, so queued messages do not keep the view alive; once the view is
     * collected, the messages are ignored.
     */
    private final WeakViewHandler handler;
    private TreasureChestListener listener;
    private ViewGroup chestContainer;
    /**
     * Filled from the container's children in order; a chest's index selects its slot.
     */
    private FrameLayout[] chestSlots;
    private TreasureChestInfo model;
    private View noticeContainer;
    private MicoImageView noticeBg;
    private MicoImageView noticeBgStatic;

    public TreasureChestView(Context context, TreasureChestInfo model) {
        super(context);
        this.model = model;
        this.handler = new WeakViewHandler(this);
        initView(context);
    }

    private void initView(Context context) {
        final View view = LayoutInflater.from(context).inflate(LayoutRes2.layout_treasure_chest, this, true);
        chestContainer = view.findViewById(IdRes2.treasure_chest_container);
        noticeContainer = view.findViewById(IdRes2.treasure_chest_notice_container);
        noticeBg = view.findViewById(IdRes2.bg_treasure_chest_notice);
        noticeBgStatic = view.findViewById(IdRes2.bg_treasure_chest_notice_static);
        // Seven slots match the seven columns used for containerWidth in dropChest; each child of
        // the container must be a FrameLayout or the cast throws.
        chestSlots = new FrameLayout[7];
        for (int i = 0; i < chestContainer.getChildCount(); i++) {
            chestSlots[i] = (FrameLayout)chestContainer.getChildAt(i);
        }
        // Lets children draw outside their bounds, which chests starting above the view and slots
        // with negative margins rely on.
        setClipChildren(false);
        FrameLayout.LayoutParams noticeContainerLp = (LayoutParams) noticeContainer.getLayoutParams();
        // The banner's top offset comes from TreasureChestService rather than from the layout.
        noticeContainerLp.topMargin = TreasureChestService.INSTANCE.getTreasureChestNoticeTopMargin();
        // Right-to-left layouts use the mirrored background image, loaded from the downloaded
        // image resource path.
        String bgName = LayoutDirectionUtils.isRtl(getContext()) ? "treasure_chest_bg_flip" : "treasure_chest_bg";
        ImageLoader.loadLocalImage(noticeBg, DownloadNetImageResKt.getNetImageResPath(bgName, false));
        // showNotice runs on a later turn of the handler's looper, after the constructor has
        // returned.
        handler.sendEmptyMessage(MSG_SHOW_NOTICE);
    }

    private void finishNotice() {
        // Runs after the out animation; chests are scheduled only from here, so no chest falls
        // while the banner is up.
        removeView(noticeContainer);
        ViewVisibleUtils.setVisibleGone(this.chestContainer, true);
        scheduleChestDrops();
    }

    private void dropChest(TreasureChest chest) {
        // Uses the listener as it is at drop time; a chest dropped while no listener is set gets
        // null.
        final ChestView chestView = new ChestView(getContext(), chest, listener);
        final int size = ResourceUtils.getDimensionPixelSize(DimenRes.treasure_chest_size);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chestSlots[chest.index].addView(chestView, params);
        // Measure specs of 0 mean UNSPECIFIED, giving the chest's natural size for the comparison
        // below.
        chestView.measure(0, 0);
        // Width of one of seven columns: on a 1080 px screen with a 15 px side margin, (1080 - 30)
        // / 7 = 150 px.
        final int containerWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(DimenRes.treasure_chest_container_horizontal_margin) * 2) / 7;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // A chest wider than its column gets equal negative margins, so it stays centered and
        // overhangs both sides: a 170 px chest in a 150 px column gets (150 - 170) / 2 = -10 px on
        // each side.
        if (chestView.getMeasuredWidth() > containerWidth) {
            final int margin = (containerWidth - chestView.getMeasuredWidth()) / 2;
            params.rightMargin = margin;
            params.leftMargin = margin;
            // Start and end margins exist from API 17 and are set too, so the centering also holds
            // in right-to-left layouts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginStart(margin);
                params.setMarginEnd(params.rightMargin);
            }
        }
        bringChildToFront(chestSlots[chest.index]);
        // Falls from one chest height above the slot to one chest height above this view's bottom:
        // with size 60 and height 800, translationY goes from -60 to 740.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(
                chestView,
                TRANSLATION_Y,
                -size,
                getMeasuredHeight() - size
        );
        // ChestView.onClick reads this tag to cancel the fall when the chest is tapped.
        chestView.setTag(animator);
        // chest.duration is in seconds, so 2.5 becomes 2500 ms, and the linear interpolator keeps
        // the speed constant.
        animator.setDuration((long) (chest.duration * 1000));
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Also reached after a cancel; ChestView ignores it if the chest was already
                // tapped.
                chestView.markEnded();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private void scheduleChestDrops() {
        List<TreasureChest> chests = model.chests;
        // Delays depend on list position, not loop order: the chest at index 0 drops at once and
        // the one at index 3 after 1500 ms.
        for (int i = chests.size() - 1; i >= 0; i--) {
            final TreasureChest chest = chests.get(i);
            final Message msg = handler.obtainMessage();
            msg.what = MSG_DROP_CHEST;
            msg.obj = chest;
            handler.sendMessageDelayed(msg, i * 500);
        }
    }

    /**
     * Start the notice show animation.
     */
    private void showNotice() {
        if (ObjectUtils.isNull(getContext())) {
            return;
        }
        final Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.anim_treasure_chest_notice_enter);
        // Fill-after keeps the banner at the animation's end position until the out animation
        // replaces it.
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // The banner stays on screen for 1500 ms before the out animation starts.
                handler.sendEmptyMessageDelayed(MSG_NOTICE_OUT, 1500);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                ViewVisibleUtils.setVisibleInvisible(noticeContainer, true);
            }
        });
        noticeContainer.startAnimation(animation);
    }

    /**
     * Start the notice hide animation.
     */
    private void animateNoticeOut() {
        if (ObjectUtils.isNull(getContext())) {
            return;
        }
        final Animation animation = AnimationUtils.loadAnimation(getContext(), AnimRes.anim_treasure_chest_notice_out);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // finishNotice runs from the handler, after this animation callback has returned.
                handler.sendEmptyMessage(MSG_NOTICE_FINISH);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                super.onAnimationStart(animation);
                ViewVisibleUtils.setVisibleInvisible(noticeContainer, true);
            }
        });
        noticeContainer.startAnimation(animation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Context context = getContext();
        // Only a host context implementing TreasureChestListener becomes the listener; otherwise
        // the field keeps its current value.
        if (ObjectUtils.isNotNull(context) && context instanceof TreasureChestListener) {
            listener = (TreasureChestListener) context;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Chests dropped after this get no listener; ChestViews that already exist keep the one
        // they were given.
        listener = null;
        super.onDetachedFromWindow();
    }

    /**
     * Message codes handled by WeakViewHandler; any other code is ignored.
     */
    private static final int MSG_SHOW_NOTICE = 100;
    private static final int MSG_NOTICE_OUT = 101;
    private static final int MSG_NOTICE_FINISH = 102;
    private static final int MSG_DROP_CHEST = 103;

    private static class WeakViewHandler extends Handler {
        WeakReference<TreasureChestView> viewRef;

        WeakViewHandler(TreasureChestView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the view has been collected, the message is dropped, which ends the notice and
            // drop sequence.
            final TreasureChestView view = viewRef.get();
            if (ObjectUtils.isNull(view)) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_NOTICE: {
                    view.showNotice();
                    break;
                }
                case MSG_NOTICE_OUT: {
                    view.animateNoticeOut();
                    break;
                }
                case MSG_NOTICE_FINISH: {
                    view.finishNotice();
                    break;
                }
                case MSG_DROP_CHEST: {
                    view.dropChest((TreasureChest) msg.obj);
                    break;
                }
            }
        }
    }
}
