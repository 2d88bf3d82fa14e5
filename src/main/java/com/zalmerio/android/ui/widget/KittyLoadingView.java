/*
 * Wraps a Fresco SimpleDraweeView, inflated from a layout, that shows one animated resource. With
 * autoPlay (an XML attribute, default true) the controller plays the animation as soon as it
 * loads. Otherwise a controller listener grabs the Animatable when the final image is set, and
 * start and stop drive it. loadingState stores the state that was asked for, so a start() called
 * before the image is ready takes effect once the Animatable arrives.
 */
package com.zalmerio.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.zalmerio.android.R;

/**
 * Kitty loading 封装
 * 1、孟加拉猫静态创建时显示第一帧，那么开关走gif的播放和停止，不加载；
 * 2、孟加拉猫在屏幕上直接显示，就让其自动播放
 */

public class KittyLoadingView extends FrameLayout {

    @BindView(R.id.sdv_loading)
    SimpleDraweeView mLoadingSDV;

    private Animatable animatable;
    private boolean autoPlay; // 是否自动播放动画
    /**
     * Only 0 and 1 are ever assigned.
     */
    private int loadingState = 0; // 播放状态; 1 -> 播放; 0 -> 停止

    /**
     * This constructor does not call applyAttributes, so it inflates no child and binds no views.
     */
    public KittyLoadingView(Context context) {
        super(context);
    }

    public KittyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public KittyLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KittyLoadingView);
        // Index 0 of the KittyLoadingView styleable; true is used when the attribute is absent.
        autoPlay = ta.getBoolean(0, true);
        ta.recycle();

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_kitty_loading, this, true);
        // Must come after the inflate so that R.id.sdv_loading exists when the field is bound.
        ButterKnife.bind(this, this);

        if(autoPlay) {
            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res://com.zalmerio.android/2130837848"))
                    .setAutoPlayAnimations(true)
                    .build();
            mLoadingSDV.setController(draweeController);
        }else {
            // This listener is set only in the non-autoPlay case, so only then is animatable
            // filled in and start/stop have any effect.
            BaseControllerListener controllerListener = new BaseControllerListener() {
                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
                    onAnimatableReady(id, (ImageInfo) imageInfo, anim);
                }

                public void onAnimatableReady(String id, final ImageInfo imageInfo, final Animatable anim) {
                    // anim is null for a non-animated image, and animatable then stays null.
                    if (anim != null){
                        animatable = anim;
                        // Applies a start() that was called before loading finished.
                        if(loadingState == 1) start();
                    }
                }
            };

            AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res://com.zalmerio.android/2130837848"))
                    .setControllerListener(controllerListener)
                    .build();
            mLoadingSDV.setController(draweeController);
        }
    }

    public void setSmallSize() {
        // The cast relies on the child's parent being this FrameLayout.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mLoadingSDV.getLayoutParams();
        // getDimension returns pixels as a float; the cast truncates them.
        layoutParams.width = (int)getContext().getResources().getDimension(R.dimen.kitty_loading_small_wh);
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.kitty_loading_small_wh);
        mLoadingSDV.setLayoutParams(layoutParams);
    }

    public void start(){
        loadingState = 1;
        // Checking isRunning keeps a repeated start from restarting the animation.
        if(animatable != null && !animatable.isRunning()){
            animatable.start();
        }
    }

    public void stop(){
        loadingState = 0;
        if(animatable != null && animatable.isRunning()){
            animatable.stop();
        }
    }

    public boolean isLoading() {
        // Returns the requested state, which can be 1 while the animation has not loaded or cannot
        // play.
        return loadingState ==1 ? true:false;
    }
}
