/*
 * Draws one falling treasure chest: a bubble image, the chest image loaded from the chest's image
 * URL on attach, and a number overlay. The containing TreasureChestView stores the drop animator
 * in this view's tag. A tap or the end of that animation each switch the bubble image, fade the
 * chest out and notify the listener. The clicked flag lets only the first of the two run, so a
 * chest reports either clicked or ended, never both.
 */
package com.live.treasurechest;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.treasure.TreasureChest;
import base.sys.config.api.ApiImageConstants;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;

import app.res.DrawableRes2;
import app.res.IdRes2;
import app.res.LayoutRes2;

public class ChestView extends FrameLayout implements View.OnClickListener {

    private MicoImageView bubbleView;
    private MicoImageView chestView;
    private MicoImageView numberView;

    private TreasureChest chest;
    private TreasureChestListener listener;
    /**
     * Set by whichever of onClick or markEnded runs first; both return early once it is true.
     */
    private boolean clicked;

    public ChestView(Context context, TreasureChest chest, TreasureChestListener listener) {
        super(context);
        this.chest = chest;
        this.listener = listener;
        initViews(context);
    }

    private void initViews(Context context) {
        final View view = LayoutInflater.from(context).inflate(LayoutRes2.layout_chest, this, true);
        bubbleView = view.findViewById(IdRes2.miv_bubble);
        chestView = view.findViewById(IdRes2.miv_chest);
        numberView = view.findViewById(IdRes2.miv_number);
        ImageLoader2.loadImageRes(bubbleView, DrawableRes2.ic_treasure_chest_bubble);
        setOnClickListener(this);
    }

    /**
     * Called when the drop animation ends; a chest that was already tapped skips this, because
     * cancelling its running animator in onClick also delivers onAnimationEnd.
     */
    public void markEnded() {
        if (clicked) {
            return;
        }
        clicked = true;
        ImageLoader2.loadImageRes(bubbleView, DrawableRes2.treasure_chest_bubble_ended);
        chestView.animate().alpha(0).start();
        if (ObjectUtils.isNotNull(listener)) {
            listener.onChestEnded(chest);
        }
    }

    public void showNumber() {
        ImageLoader2.loadImageRes(numberView, DrawableRes2.treasure_chest_number);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on each attach, so re-attaching the view loads the chest image again.
        ImageLoader3.loadImage(
                Uri.parse(ApiImageConstants.buildImageUrl(
                        chest.image,
                        ImageSourceType.ORIGIN_IMAGE
                )).toString(),
                chestView
        );
    }

    @Override
    public void onClick(View view) {
        if (clicked) {
            return;
        }
        clicked = true;
        // The tag holds the ObjectAnimator stored when the chest was dropped; a chest with no tag
        // skips the cancel.
        final ObjectAnimator animator = (ObjectAnimator) getTag();
        if (ObjectUtils.isNotNull(animator)) {
            animator.cancel();
        }
        ImageLoader2.loadImageRes(bubbleView, DrawableRes2.treasure_chest_bubble_clicked);
        chestView.animate().alpha(0).start();
        // Only a tapped chest shows the number overlay; a chest that ends by falling does not.
        showNumber();
        if (ObjectUtils.isNotNull(listener)) {
            listener.onChestClicked(chest);
        }
    }
}
