/*
 * Turns a double tap on the full-screen image into an optional like, drawn on the likes overlay.
 * After inflation it finds the likes view and the zoomable image by id. It then installs a
 * double-tap listener that first asks the registered callback whether a like may be made. If the
 * callback agrees, a like is drawn at the tap point and the tap is consumed; otherwise the default
 * double-tap handling runs. The listener reads the callback field on every tap, so the callback
 * can be set before or after inflation.
 */
package base.biz.image.browser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import com.lanvalix.md.feed.view.FeedLikesView;

import app.res.IdRes2;

import widget.photodraweeview.DefaultOnDoubleTapListener;
import widget.photodraweeview.PhotoDraweeView;

public class ImageBrowserRootLayout extends FrameLayout {
    private FeedLikesView likesView;
    private AutoLikeCallback imageDoubleTapCallback;

    public ImageBrowserRootLayout(@NonNull Context context) {
        super(context);
    }

    public ImageBrowserRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageBrowserRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Layout editor previews skip the id lookups and the listener setup.
        if (isInEditMode()) {
            return;
        }

        likesView = findViewById(IdRes2.id_feed_likes_view);
        // The image view is used without a null check, so the inflated layout must contain a view
        // with this id.
        PhotoDraweeView view = findViewById(IdRes2.item_image_pager_iv);
        view.setOnDoubleTapListener(new DefaultOnDoubleTapListener(view.getAttacher()) {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // If no callback is set, or tryAutoLike returns false, the tap falls through to
                // the default handler below.
                if (ObjectUtils.nonNull(imageDoubleTapCallback) && imageDoubleTapCallback.tryAutoLike()) {
                    if (ObjectUtils.nonNull(likesView)) {
                        // Tap coordinates are floats and are truncated here, so 120.7 becomes 120.
                        likesView.addLikeAt((int) e.getX(), (int) e.getY());
                    }
                    return true;
                } else {
                    return super.onDoubleTap(e);
                }
            }
        });

    }

    public void setImageDoubleTapCallback(AutoLikeCallback callback) {
        imageDoubleTapCallback = callback;
    }
}
