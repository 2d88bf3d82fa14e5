package com.zalmerio.android.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** A thin line between the notification rows. */
public class NotificationDividerDecoration extends DividerItemDecoration {
    public NotificationDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
