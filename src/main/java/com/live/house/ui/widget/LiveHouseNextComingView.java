/*
 * Shows an upcoming live house over a blurred copy of its cover. The layout order is fixed: child
 * 0 is the cover image, child 1 the blur image and child 2 the info content. loadCover displays
 * the cover, then fetches it again as a bitmap, shrinks and blurs it on an AsyncTask, and posts
 * the result into the blur image. hide, showWithCover and bindInfo only toggle the content and
 * blur children. Detaching cancels any pending blur and drops the blur view, which is looked up
 * again on reattach.
 */
package com.live.house.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.BlurUtils;
import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.live.util.LiveLogger;

import lib.image.fetch.AppPushInit;
import core.image.loader.listener.ImageLoaderListener;
import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageLoader2;

import res.main.DrawableRes2;
import res.main.IdRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class LiveHouseNextComingView extends FrameLayout {
    private MicoImageView coverImage;
    private ImageView blurImage;
    private View contentView;
    private MicoImageView avatarImage;
    private TextView nameText;

    public LiveHouseNextComingView(@NonNull Context context) {
        super(context);
    }

    public LiveHouseNextComingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveHouseNextComingView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the most recent task is held. applyBlur overwrites it, and only loadCover and detach
     * cancel it.
     */
    private AsyncTask<Bitmap, Void, Bitmap> blurTask;

    /**
     * After cancel, AsyncTask does not call onPostExecute, so a stale blur never reaches
     * blurImage.
     */
    private void cancelBlurTask(){
        if(blurTask!=null){
            blurTask.cancel(true);
            blurTask = null;
        }
    }

    private void applyBlur(Bitmap srcBitmap, int width, int height){
        if(srcBitmap==null)return;
        blurTask = new AsyncTask<Bitmap, Void, Bitmap>(){
            @Override
            protected Bitmap doInBackground(Bitmap... bitmaps) {
                Bitmap source = bitmaps[0];
                if(source!=null) {
                    long time = System.currentTimeMillis();
                    // The bitmap is scaled to 40% of the reported size before blurring, with the
                    // casts truncating. For example, 1000x801 becomes 400x320.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, (int) (width * 0.4), (int) (height * 0.4), true);
                    Bitmap blurBitmap = BlurUtils.blur(scaledBitmap, 20, true);
                    // Logs the elapsed scale-and-blur time in milliseconds.
                    LiveLogger.logger.info("LiveHouse", "模糊耗时：" + (System.currentTimeMillis() - time) + "ms");
                    return blurBitmap;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // blurImage is null after detach, so a late result is dropped.
                if(ObjectUtils. isNotNull(blurImage)){
                    blurImage.setImageBitmap(bitmap);
                }
            }
        };
        blurTask.execute(srcBitmap);
    }

    /**
     * Fetches the cover as a bitmap so applyBlur can work on raw pixels.
     */
    private void loadBlurredCover(String coverUrl){
        AppPushInit.loadPostprocessed(coverUrl, new AppPushInit.ImageLoadListener() {
            @Override
            public void onImageResult(Bitmap source, int width, int height, String imageUrl) {
                super.onImageResult(source, width, height, imageUrl);
                applyBlur(source, width, height);
            }
        });
    }

    public void loadCover(String url){
        // Cancelling first and clearing the old blur prevents the previous cover's blur from
        // showing under the new cover.
        cancelBlurTask();
        if(blurImage!=null){
            blurImage.setImageDrawable(null);
        }
        ImageLoader2.loadImage(url, coverImage, new ImageLoaderListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, boolean needToDisplay, @Nullable Animatable animatable, View callerContext) {
                // The id reported by the listener is passed on as the cover URL. The blur only
                // starts after the cover has displayed, and a failed load produces no blur.
                loadBlurredCover(id);
            }

            @Override
            public void onFailure(String id, @Nullable Throwable throwable, View callerContext) {

            }
        });
    }

    /**
     * The cover child is left as it is, and only the content and blur are hidden.
     */
    public void hide(){
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(blurImage, false);
    }

    /**
     * The blurred cover is shown without the info content.
     */
    public void showWithCover(String url){
        ViewVisibleUtils.setVisibleGone(contentView, false);
        ViewVisibleUtils.setVisibleGone(blurImage, true);
        loadCover(url);
    }

    public void bindInfo(String houseName, String avatarUrl){
        ViewVisibleUtils.setVisibleGone(contentView, true);
        ViewVisibleUtils.setVisibleGone(blurImage, true);
        TextViewUtils.setText(nameText, houseName);
        // An empty avatar URL falls back to the default avatar drawable.
        if(ObjectUtils.isNotEmpty(avatarUrl)){
            ImageLoader.loadImage(avatarUrl, ImageSourceType.AVATAR_SMALL,avatarImage);
        }else{
            AnimationUtils2.setDrawable(DrawableRes2.avatar_default_user_shadow, avatarImage);
        }
    }

    /**
     * Outside visibility changes are dropped, so the frame itself never changes state through this
     * method.
     */
    @Override
    public void setVisibility(int visibility) {
        //self管理可见性
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restores the reference cleared in onDetachedFromWindow, provided child 1 is still
        // an ImageView.
        if(blurImage == null && getChildAt(1) instanceof ImageView){
            blurImage = (ImageView) getChildAt(1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelBlurTask();
        blurImage = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(isInEditMode()){
            return;
        }
        // These casts throw if the layout's first two children are not a MicoImageView and an
        // ImageView.
        coverImage = (MicoImageView) getChildAt(0);
        blurImage = (ImageView) getChildAt(1);
        contentView = getChildAt(2);
        avatarImage = findViewById(IdRes2.id_live_house_avatar_iv);
        nameText =findViewById(IdRes2.id_live_house_name_tv);
    }
}
