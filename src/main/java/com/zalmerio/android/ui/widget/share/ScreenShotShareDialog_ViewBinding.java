/*
 * Connects the dialog's view fields to views in the inflated layout by id and routes taps on the
 * close icon to onCloseClick; unbind reverses all of it so the dialog no longer holds any view
 * references.
 */
package com.zalmerio.android.ui.widget.share;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ScreenShotShareDialog_ViewBinding<T extends ScreenShotShareDialog> implements
        Unbinder {
    protected T target;
    private View closeClickView;

    public ScreenShotShareDialog_ViewBinding(final T target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is missing from the layout,
        // instead of leaving the field null.
        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_share_bg, "field 'mBgIv'", ImageView.class);
        target.mShareIv = Utils.findRequiredViewAsType(source, R.id.iv_share_picture, "field 'mShareIv'", ImageView.class);
        target.mLightIv = Utils.findRequiredViewAsType(source, R.id.iv_share_light, "field 'mLightIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mCloseIv' and method 'onCloseClick'");
        target.mCloseIv = Utils.castView(view, R.id.iv_dialog_close, "field 'mCloseIv'", ImageView.class);
        closeClickView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, and then calls onCloseClick.
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseClick(clickedView);
            }
        });
        target.mSharePlatformRv = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'mSharePlatformRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target1 = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target1 == null) throw new IllegalStateException("Bindings already cleared.");
        target1.mContentView = null;
        target1.mBgIv = null;
        target1.mShareIv = null;
        target1.mLightIv = null;
        target1.mCloseIv = null;
        target1.mSharePlatformRv = null;

        // Removes the click listener so the close view no longer refers back to the dialog.
        closeClickView.setOnClickListener(null);
        closeClickView = null;

        this.target = null;
    }
}
