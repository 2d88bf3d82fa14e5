/*
 * Generated ButterKnife binder that fills LoadingView's package-visible view fields from the
 * source view and clears them again on unbind. Each lookup is required, so a layout missing one of
 * these ids makes construction throw instead of leaving a null field.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class LoadingView_ViewBinding<T extends LoadingView> implements Unbinder {
    protected T target;

    public LoadingView_ViewBinding(T target, View source) {
        this.target = target;

        // The description string names the field in the error raised when an id is absent or has
        // the wrong type.
        target.mHostBgIv = Utils.findRequiredViewAsType(source, R.id.iv_host_bg, "field 'mHostBgIv'", ImageView.class);
        target.mLoadingLeftIv = Utils.findRequiredViewAsType(source, R.id.iv_loading_left, "field 'mLoadingLeftIv'", ImageView.class);
        target.mLoadingRightIv = Utils.findRequiredViewAsType(source, R.id.iv_loading_right, "field 'mLoadingRightIv'", ImageView.class);
        target.mAnimContainerView = Utils.findRequiredView(source, R.id.loading_anim_container, "field 'mAnimContainerView'");
        target.mCountDownOneTv = Utils.findRequiredViewAsType(source, R.id.tv_count_down_1, "field 'mCountDownOneTv'", TextView.class);
        target.mCountDownTwoTv = Utils.findRequiredViewAsType(source, R.id.tv_count_down_2, "field 'mCountDownTwoTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHostBgIv = null;
        target.mLoadingLeftIv = null;
        target.mLoadingRightIv = null;
        target.mAnimContainerView = null;
        target.mCountDownOneTv = null;
        target.mCountDownTwoTv = null;

        this.target = null;
    }
}
