/*
 * Adds no behaviour of its own: it passes the inflater's context and attributes straight to
 * ActivitiesGuideView.
 */
package com.live.operation.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.live.common.widget.ActivitiesGuideView;

/** The room's activity banners (layout_activities_guide): an ActivitiesGuideView. */
public class LiveOperationView extends ActivitiesGuideView {

    public LiveOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
