/*
 * Draws a horizontal progress bar from two images: a background track and a foreground image whose
 * width is set to a percentage of the track. The gray flag switches both images between a gray and
 * a gold set before the width is applied.
 */
package com.live.level.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.common.utils.ResourceUtils;
import base.image.widget.MicoImageView;

import lib.image.loader.AnimationUtils2;

import app.res.R;

public class GuardianProgressView extends RelativeLayout {
    private MicoImageView progressImage;
    private ImageView progressBgImage;

    public GuardianProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public GuardianProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuardianProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, getLayoutId(), this);
        progressImage = findViewById(R.id.iv_progress);
        progressBgImage = findViewById(R.id.iv_progress_bg);

    }

    private void updateImages(boolean isGray){
        if(isGray){
            AnimationUtils2.loadImage(R.drawable.bg_guardian_progress_gray, progressImage);
            progressBgImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bg_guardian_progress_gray_bg));
        }else{
            AnimationUtils2.loadImage(R.drawable.bg_guardian_progress, progressImage);
            progressBgImage.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bg_guardian_progress_gold));
        }
    }

    private int progress = 0;

    /**
     * progress is a percentage, 0 to 100; the width is computed in a posted runnable because the
     * track's width is only known after layout. With a 300px track and progress 40, ratio is 0.4,
     * (1 - 0.4) * 300 is 180, and the foreground becomes 120px wide.
     */
    public void setProgress(final int progress, boolean isGray){
        updateImages(isGray);
        this.progress = progress;
        final float ratio = (float) progress/100f;
        progressBgImage.post(new Runnable() {
            @Override
            public void run() {
                int bgWidth = progressBgImage.getWidth();
                // The cast requires the foreground to be a direct RelativeLayout child in the
                // inflated layout.
                LayoutParams params = (LayoutParams) progressImage.getLayoutParams();
                int imageWidth = bgWidth - (int) ((1 - ratio) * bgWidth);
                params.width = imageWidth;
                progressImage.setLayoutParams(params);
            }
        });

    }

    protected int getLayoutId() {
        return R.layout.include_layout_guardian_level_progress;
    }
}
