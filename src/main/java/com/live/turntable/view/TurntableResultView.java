/*
 * Displays a turntable round's outcome for one SuperWinnerInfo, either as an elimination card or
 * as a winner card with a spinning background and a star animation, and then hides itself. init
 * inflates the layout, sizes the result area, loads the fixed drawables and starts the view GONE.
 * showEliminate and showWinner swap which container is visible, fill in the avatar and text, and
 * schedule an automatic hide through the shared Handler. reset and onDetachedFromWindow cancel
 * that pending hide and stop the stars.
 */
package com.live.turntable.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import base.widget.fragment.LayoutDirectionUtils;

import com.lanvalix.md.task.widget.SignInStarAnimView;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;
import app.res.StringRes;

import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <p>Turntable result view for winner or eliminate
 */
public class TurntableResultView extends FrameLayout {

    public TurntableResultView(Context context) {
        super(context);
        init(context);
    }

    public TurntableResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TurntableResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private View rootView;
    private View resultContainer;
    private View eliminateContainer;
    private MicoImageView eliminateAvatar;
    private ImageView eliminateCry;
    private TextView eliminateNick;
    private TextView eliminateContent;

    private View winnerContainer;
    private MicoImageView winAvatar;
    private ImageView winLabel;
    private TextView winNick;
    private ImageView winCoinIcon;
    private TextView winCoinText;
    private ImageView winBg1, winBg2;
    private ImageView winCrown;

    private SignInStarAnimView starAnimView;

    /**
     * The no-argument Handler posts to the Looper of the thread that builds this view; its
     * callbacks are the pending auto-hide runnables.
     */
    private Handler handler = new Handler();

    private void init(Context ctx) {
        rootView = LayoutInflater.from(ctx).inflate(LayoutRes2.layout_turntable_result, this, true);

        eliminateContainer = rootView.findViewById(IdRes2.ll_eliminate_container);

        resultContainer = rootView.findViewById(IdRes2.fl_result_container);
        // Makes the result area a square whose side equals the screen width, e.g. 1080 × 1080 px
        // on a 1080 px wide screen.
        ViewUtil.setViewSize(resultContainer, ResourceUtils.getScreenWidth(), ResourceUtils.getScreenWidth(), true);

        winnerContainer = rootView.findViewById(IdRes2.fl_winner_container);
        eliminateAvatar = rootView.findViewById(IdRes2.iv_eliminate_avatar);
        eliminateCry = rootView.findViewById(IdRes2.iv_eliminate_cry);
        eliminateNick = rootView.findViewById(IdRes2.tv_eliminate_nick);
        eliminateContent = rootView.findViewById(IdRes2.tv_eliminate_content);

        winBg1 = rootView.findViewById(IdRes2.iv_win_bg_1);
        winBg2 = rootView.findViewById(IdRes2.iv_win_bg_2);
        winCrown = rootView.findViewById(IdRes2.iv_win_crown);
        winAvatar = rootView.findViewById(IdRes2.iv_win_avatar);
        winLabel = rootView.findViewById(IdRes2.iv_win_label);
        winNick = rootView.findViewById(IdRes2.tv_win_nick);
        winCoinIcon = rootView.findViewById(IdRes2.iv_win_coin);
        winCoinText = rootView.findViewById(IdRes2.tv_win_coin);
        starAnimView = rootView.findViewById(IdRes2.turntable_star_anim);

        ImageLoader2.loadImageRes(eliminateCry, DrawableRes2.superwinner_loser_cry);
        ImageLoader2.loadImageRes(winBg1, DrawableRes2.ic_turntable_winner_bg_1);
        ImageLoader2.loadImageRes(winBg2, DrawableRes2.ic_turntable_winner_bg_2);
        ImageLoader2.loadImageRes(winCrown, DrawableRes2.superwinner_win_crown);
        ImageLoader2.loadImageRes(winLabel, DrawableRes2.superwinner_win_label);
        ImageLoader2.loadImageRes(winCoinIcon, DrawableRes2.ic_coin_32dp);
        LayoutDirectionUtils.applyLayoutDirection(getContext(), winCrown);

        // Hidden until one of the show methods makes it visible.
        setVisibility(GONE);
    }

    /**
     * Removes every pending message, not only the hide, stops the stars and hides at once; the
     * winner background spin is a local animator and is not stopped here.
     */
    public void reset() {
        if (ObjectUtils.isNotNull(handler)) {
            handler.removeCallbacksAndMessages(null);
        }
        if (ObjectUtils.isNotNull(starAnimView)) {
            starAnimView.stop();
        }
        ViewVisibleUtils.setGone(this);
    }

    /**
     * Earlier pending hides are removed here, so only the latest show's delay applies.
     */
    private void hideAfterDelay(long delay) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view is set to GONE first, and then the star animation is stopped so it does
                // not keep running behind a hidden view.
                ViewVisibleUtils.setGone(TurntableResultView.this);
                if (ObjectUtils.isNotNull(starAnimView)) {
                    starAnimView.stop();
                }
            }
        }, delay);
    }

    public void showEliminate(SuperWinnerInfo winnerInfo) {
        ViewVisibleUtils.setVisibleGone(winnerContainer, false);
        // Hides the winner card before showing this view and the elimination card, so only one
        // card is visible after a switch.
        ViewVisibleUtils.setVisibleGone(true, this, eliminateContainer);

        ImageLoader.loadImage(winnerInfo.getAvatar(), ImageSourceType.AVATAR_MID_ORIGIN, eliminateAvatar);
        TextViewUtils.setText(eliminateNick, winnerInfo.getNickname());
        // The tip is formatted with an empty argument and then trimmed of leading and trailing
        // whitespace.
        TextViewUtils.setText(eliminateContent, ResourceUtils.getString(StringRes.string_super_winner_eliminate_tip, "").trim());

        // The elimination card stays for 3 s; a later show call replaces this pending hide with
        // its own delay.
        hideAfterDelay(3000);
    }

    public void showWinner(SuperWinnerInfo winnerInfo) {
        ViewVisibleUtils.setVisibleGone(eliminateContainer, false);
        ViewVisibleUtils.setVisibleGone(true, this, winnerContainer);

        ImageLoader.loadImage(winnerInfo.getAvatar(), ImageSourceType.AVATAR_MID_ORIGIN, winAvatar);
        TextViewUtils.setText(winNick, winnerInfo.getNickname());
        // coins is shown as its plain decimal value with no grouping, e.g. 12000 appears as
        // "12000".
        TextViewUtils.setText(winCoinText, String.valueOf(winnerInfo.coins));

        // Starts from the current rotation and adds 1080°, which is three full turns over 9 s, so
        // a repeated win keeps turning from where it stopped instead of snapping back; the spin
        // outlasts the 5 s hide delay.
        ObjectAnimator startAnimator = ObjectAnimator.ofFloat(winBg1, View.ROTATION.getName(), winBg1.getRotation(), winBg1.getRotation() + 1080);
        startAnimator.setDuration(9000).start();

        // The stars run until the hideAfterDelay runnable, reset or detach stops them.
        starAnimView.start();

        hideAfterDelay(5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the stars and drops the pending hide, so a view detached while showing
        // keeps its current visibility and is not hidden later by the handler.
        if (ObjectUtils.isNotNull(starAnimView)) {
            starAnimView.stop();
        }
        if (ObjectUtils.isNotNull(handler)) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
