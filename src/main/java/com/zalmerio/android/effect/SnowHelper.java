package com.zalmerio.android.effect;

import android.view.View;

import com.zalmerio.android.R;

import base.widget.activity.BaseActivity;
import widget.ui.view.SnowView;

/**
 * The snow that falls over a main page: the page's own snow view, found in its layout.
 */
public class SnowHelper {

    /** The page's snow view; null when the page has none or its screen is going. */
    public static SnowView attachSnowView(BaseActivity activity, View pageRoot) {
        if (activity == null || activity.isFinishing() || pageRoot == null) {
            return null;
        }
        return pageRoot.findViewById(R.id.snow_view);
    }
}
