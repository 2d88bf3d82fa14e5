package com.zalmerio.android.function.widget.flowlayout;

import android.view.View;

/** A tag of a FlowTagLayout was tapped. */
public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
