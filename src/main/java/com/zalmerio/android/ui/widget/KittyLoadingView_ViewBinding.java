/*
 * ButterKnife binding for KittyLoadingView: the constructor finds R.id.sdv_loading in source and
 * assigns it to mLoadingSDV; unbind clears the field and the target.
 */
package com.zalmerio.android.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalmerio.android.R;

public class KittyLoadingView_ViewBinding<T extends KittyLoadingView> implements Unbinder {

    protected T target;

    public KittyLoadingView_ViewBinding(T target, View source) {
        this.target = target;

        target.mLoadingSDV = Utils.findRequiredViewAsType(source, R.id.sdv_loading, "field 'mLoadingSDV'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Because target is nulled below, a second unbind always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLoadingSDV = null;

        this.target = null;
    }
}
