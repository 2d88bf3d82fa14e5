package widget.ui.view.utils;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Null-safe view helpers: each call on a null view does nothing.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void setOnLongClickListener(View.OnLongClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }

    public static void setEnabled(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public static void setClickable(View view, boolean clickable) {
        if (view != null) {
            view.setClickable(clickable);
        }
    }

    public static void setTag(View view, Object tag) {
        if (view != null) {
            view.setTag(tag);
        }
    }

    /** Keeps the tag under the key (an id resource). */
    public static void setTag(View view, Object tag, int key) {
        if (view != null) {
            view.setTag(key, tag);
        }
    }

    /** The view's tag when it is of the given type, else null. */
    public static <T> T getViewTag(View view, Class<T> type) {
        if (view == null || type == null) {
            return null;
        }
        Object tag = view.getTag();
        return type.isInstance(tag) ? type.cast(tag) : null;
    }

    /** The tag kept under the key when it is of the given type, else null. */
    public static <T> T getViewTag(View view, int key, Class<T> type) {
        if (view == null || type == null) {
            return null;
        }
        Object tag = view.getTag(key);
        return type.isInstance(tag) ? type.cast(tag) : null;
    }

    public static void setTranslationY(View view, float translationY) {
        if (view != null) {
            view.setTranslationY(translationY);
        }
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /** Cancels a running animator; with removeListeners its listeners are dropped first, so none runs. */
    public static void cancelAnimator(Animator animator, boolean removeListeners) {
        if (animator == null) {
            return;
        }
        if (removeListeners) {
            animator.removeAllListeners();
        }
        animator.cancel();
    }

    public static void cancelAnimator(ViewPropertyAnimatorCompat animator, boolean removeListeners) {
        if (animator == null) {
            return;
        }
        if (removeListeners) {
            animator.setListener(null);
        }
        animator.cancel();
    }

    /** Sets the layout size; with apply, the params are set again so the new size takes effect. */
    public static void setViewSize(View view, int width, int height, boolean apply) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        if (apply || view.getLayoutParams() == null) {
            view.setLayoutParams(params);
        }
    }

    public static void setViewWidth(View view, int width, boolean apply) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            setViewSize(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            return;
        }
        params.width = width;
        if (apply) {
            view.setLayoutParams(params);
        }
    }

    /** Removes the view from its parent, if it has one. */
    public static void removeChild(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Measures the view at its wanted size, with no bounds. */
    public static void measureView(View view) {
        if (view != null) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
        }
    }

    /** A view that takes part in layout: present and not gone. */
    public static boolean isValid(View view) {
        return view != null && view.getVisibility() != View.GONE;
    }
}
