package libx.android.design.core.feature;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zalmerio.android.R;

import libx.android.design.core.feature.ratio.AspectRatioHelper;

public final class AttributeHelper {

    private AttributeHelper() {
    }

    /**
     * The shared handling of a LibxDesignView attribute: reads all of them from attrs and binds the
     * features they give, so each call binds the same.
     *
     * @return true when the attribute is one of the shared ones
     */
    public static boolean handle(@NonNull DesignView view, int attr, @NonNull AttributeSet attrs) {
        if (attr != R.attr.libx_aspectRatio && attr != R.attr.libx_borderWidth
                && attr != R.attr.libx_borderColor && attr != R.attr.libx_childRatios) {
            return false;
        }
        Context context = ((View) view).getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LibxDesignView);
        float ratio = a.getFloat(R.styleable.LibxDesignView_libx_aspectRatio, 0f);
        float borderWidth = a.getDimension(R.styleable.LibxDesignView_libx_borderWidth, 0f);
        int borderColor = a.getColor(R.styleable.LibxDesignView_libx_borderColor, 0);
        boolean childRatios = a.getBoolean(R.styleable.LibxDesignView_libx_childRatios, false);
        a.recycle();

        view.bindDesign(ratio > 0 ? new AspectRatioHelper(ratio) : null,
                childRatios && view instanceof ViewGroup ? new ChildRatioMeasureListener() : null,
                borderWidth > 0 ? new BorderDecorator(borderColor, borderWidth) : null);
        return true;
    }
}
