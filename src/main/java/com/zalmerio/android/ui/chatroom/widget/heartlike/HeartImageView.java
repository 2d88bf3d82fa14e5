/*
 * Shows one like as a heart. It uses the bitmap cached in HeartLikeCache under the like's image
 * id, or else a tinted copy of ic_heart.
 */
package com.zalmerio.android.ui.chatroom.widget.heartlike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.chatroom.LikeChatModel;

/**
 * One like's heart: the liked image when the room has loaded it, else the heart in the like's
 * colour.
 */
public class HeartImageView extends AppCompatImageView {
    public HeartImageView(Context context) {
        super(context);
    }

    public HeartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeartImage(LikeChatModel like) {
        // Image id 0 means there is no liked image. A nonzero id that is not cached also falls
        // back to the tinted heart.
        Bitmap liked = like.getLikedImageId() != 0 ? HeartLikeCache.getInstance().get(like.getLikedImageId()) : null;
        if (liked != null) {
            setImageDrawable(new BitmapDrawable(getResources(), liked));
            return;
        }
        // mutate gives this view its own drawable state, so the colour filter does not tint other
        // uses of ic_heart.
        Drawable heart = getResources().getDrawable(R.drawable.ic_heart).mutate();
        int color = getResources().getColor(R.color.primary);
        if (!TextUtils.isEmpty(like.getColor())) {
            try {
                // A colour given without '#', such as "ff3366", gets one added in front; a value
                // that parseColor rejects keeps the primary colour.
                color = Color.parseColor(like.getColor().startsWith("#") ? like.getColor() : "#" + like.getColor());
            } catch (IllegalArgumentException ignored) {
                // an unknown colour keeps the app's own
            }
        }
        // SRC_IN paints the colour only where the heart's pixels are, keeping its shape.
        heart.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setImageDrawable(heart);
    }
}
