package libx.android.design.core.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmerio.android.R;

import libx.android.design.core.feature.ratio.AspectRatioHelper;

/**
 * A view with the libx design features: an aspect ratio, measure hooks and a decorator, set from
 * its LibxDesignView attributes.
 */
public interface DesignView {

    /**
     * Replaces all three features; null turns one off.
     */
    void bindDesign(@Nullable AspectRatioHelper arHelper, @Nullable MeasureListener measureListener, @Nullable Decorator decorator);

    /**
     * Called by Util.init once for each LibxDesignView attribute set in XML, with that attribute's id.
     *
     * @return true when the view took it
     */
    boolean handleAttribute(int attr, AttributeSet attrs);

    final class Util {

        private Util() {
        }

        public static void init(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull DesignView view) {
            if (attrs == null) {
                return;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LibxDesignView);
            int[] present = new int[a.getIndexCount()];
            for (int i = 0; i < present.length; i++) {
                present[i] = R.styleable.LibxDesignView[a.getIndex(i)];
            }
            a.recycle();
            for (int attr : present) {
                view.handleAttribute(attr, attrs);
            }
        }
    }
}
