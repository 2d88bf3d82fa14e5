/*
 * Assigns the two guide image views found under source to the target's fields, failing with the
 * quoted description if either id is missing. unbind sets those fields back to null.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ActivitiesGuideView_ViewBinding <T extends ActivitiesGuideView> implements Unbinder {
    protected T target;

    public ActivitiesGuideView_ViewBinding(final T target, View source) {
        this.target = target;

        target.mActivitiesGuideIv = Utils.findRequiredViewAsType(source, R.id.iv_activities_guide, "field 'mActivitiesGuideIv'", ImageView.class);
        target.mKittyGuideIv = Utils.findRequiredViewAsType(source, R.id.iv_kitty_guide, "field 'mKittyGuideIv'", ImageView.class);
    }
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mActivitiesGuideIv = null;
        target.mKittyGuideIv = null;

        this.target = null;
    }
}
