/*
 * Draws at most one badge over the lower-right corner of the circular image, after the parent has
 * drawn. Three flags and a custom drawable choose the badge; each setter leaves at most one flag
 * true, and onDraw checks official, then verified, then custom. setUserBadge maps a user model
 * onto these setters, and the medal case fetches a bitmap through ImageLoader whose callback
 * stores the drawable and redraws.
 */
package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.user.SimpleUserModel;

/**
 * 带标识的ImageView，可以设置badgeDrawable
 */

public class MarkedImageView extends CircleImageView {

    private Drawable officialBadgeDrawable;
    private Drawable verifiedBadgeDrawable; // 主播认证标识
    private boolean officialAccount;
    private boolean verifiedAccount;
    private boolean customBadge;
    private Drawable customBadgeDrawable;

    public MarkedImageView(Context context) {
        this(context, null);
    }

    public MarkedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBadgeDrawables();
    }

    private void loadBadgeDrawables() {
        officialBadgeDrawable = getResources().getDrawable(R.drawable.ic_official_account);
        verifiedBadgeDrawable = getResources().getDrawable(R.drawable.ic_broadcaster_authenticated);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (officialAccount) {
            // Example: a 90x90 view gets bounds (60,60,90,90), the bottom-right third in each
            // direction.
            officialBadgeDrawable.setBounds(2 * getWidth() / 3, 2 * getHeight() / 3, getWidth(), getHeight());
            officialBadgeDrawable.draw(canvas);
        } else if (verifiedAccount) {
            verifiedBadgeDrawable.setBounds(2 * getWidth() / 3, 2 * getHeight() / 3, getWidth(), getHeight());
            verifiedBadgeDrawable.draw(canvas);
        } else if(customBadge && customBadgeDrawable != null) {
            customBadgeDrawable.setBounds(2 * getWidth() / 3, 2 * getHeight() / 3, getWidth(), getHeight());
            customBadgeDrawable.draw(canvas);
        }
    }

    /**
     * Priority is official, then verified, then medal; the context is only used to start the medal
     * load.
     */
    public void setUserBadge(Context context, SimpleUserModel simpleUserModel) {
        if(simpleUserModel.isOfficialAccount()) {
            setOfficialBadge();
        }else if(simpleUserModel.isVerifiedAccount()) {
            setVerifiedBadge();
        }else if(simpleUserModel.isAwardMedal()) {
            loadMedalBadge(context, simpleUserModel);
        }else {
            clearBadge();
        }
    }

    /**
     * Only the flags change here; the badge shows up the next time the view is drawn.
     */
    public void setOfficialBadge() {
        officialAccount = true;
        verifiedAccount = false;
        customBadge = false;
    }

    public void setVerifiedBadge() {
        verifiedAccount = true;
        officialAccount = false;
        customBadge = false;
    }

    public void setCustomBadge(Drawable customBadgeDrawable) {
        customBadge = true;
        verifiedAccount = false;
        officialAccount = false;
        this.customBadgeDrawable = customBadgeDrawable;
        // Asks for a redraw right away so the new drawable appears.
        invalidate();
    }

    /**
     * 加载用户勋章图片作为标识
     */
    public void loadMedalBadge(Context context, SimpleUserModel simpleUserModel) {
        // The flags are set before the load, so until the callback runs, any earlier
        // customBadgeDrawable is drawn.
        customBadge = true;
        verifiedAccount = false;
        officialAccount = false;
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                Drawable drawable = new BitmapDrawable((Bitmap) resource);
                customBadgeDrawable = drawable;
                // The callback can come later, so it must ask for a redraw itself.
                invalidate();
            }
        };
        ImageLoader.with(context).load(simpleUserModel.getMedal()).asBitmap().into(simpleTarget);
    }

    /**
     * customBadgeDrawable is kept; setting customBadge back to true shows it again.
     */
    public void clearBadge() {
        this.officialAccount = false;
        this.verifiedAccount = false;
        this.customBadge = false;
    }
}
