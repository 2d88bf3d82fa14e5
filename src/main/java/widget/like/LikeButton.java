package widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A like button: a tap turns it liked (or back), showing the liked or unliked drawable with a
 * short pop whose length is scaled by the animation time factor. It shows as selected while liked.
 */
public class LikeButton extends AppCompatImageView {

    private static final long POP_DURATION = 400;

    private float animateTimeFactor = 1f;
    private boolean likedEnabled = true;
    @DrawableRes
    private int likedDrawable;
    @DrawableRes
    private int unlikedDrawable;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnClickListener(this::onTap);
    }

    private void onTap(View view) {
        if (likedEnabled) {
            setLikedStatus(!isSelected(), true);
        }
    }

    public void setAnimateTimeFactor(float factor) {
        animateTimeFactor = factor;
    }

    /** Whether a tap changes the liked state. */
    public void setLikedEnabled(boolean enabled) {
        likedEnabled = enabled;
    }

    public void setLikedStatus(boolean liked, boolean animate) {
        setSelected(liked);
        int drawable = liked ? likedDrawable : unlikedDrawable;
        if (drawable != 0) {
            setImageResource(drawable);
        }
        if (animate && liked) {
            long duration = (long) (POP_DURATION * animateTimeFactor);
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
        }
    }

    /** The drawables of both states; the current state shows its own at once, popping when animate. */
    public void setDrawables(@DrawableRes int liked, @DrawableRes int unliked, boolean animate) {
        likedDrawable = liked;
        unlikedDrawable = unliked;
        setLikedStatus(isSelected(), animate);
    }
}
