/*
 * Connects StarVedioActivity to its layout: it looks up the texture view, both buttons and the
 * label, stores them in the activity's fields, and routes clicks on the main and skip buttons to
 * starVideoCrl and starVideoSkip. unbind undoes all of this and may run only once.
 */
package com.zalmerio.android.ui.launcher;

import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class StarVedioActivity_ViewBinding<T extends StarVedioActivity> implements Unbinder {
    protected T target;

    private View buttonView;
    private View skipView;

    /**
     * Each lookup throws if the id is missing from the layout or the view has the wrong type, so
     * the activity never receives a null or mistyped view.
     */
    public StarVedioActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.surface_player_view, "field 'mTextureView'", TextureView.class);
        View view = Utils.findRequiredView(source, R.id.rl_starvedio_btn, "field 'mStarVideoBtn' and method 'starVideoCrl'");
        target.mStarVideoBtn = Utils.castView(view, R.id.rl_starvedio_btn, "field 'mStarVideoBtn'", RelativeLayout.class);
        // Kept so that unbind can detach the click listener after the target's field is cleared.
        buttonView = view;
        // The debouncing listener drops clicks that arrive in rapid succession, so a double tap
        // does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.starVideoCrl();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.rl_starvedio_skip, "field 'mStarVideoSkipBtn' and method 'starVideoSkip'");
        target.mStarVideoSkipBtn = Utils.castView(view1, R.id.rl_starvedio_skip, "field 'mStarVideoSkipBtn'", RelativeLayout.class);
        skipView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.starVideoSkip();
            }
        });
        target.mStarVideoTv = Utils.findRequiredViewAsType(source, R.id.tv_starvedio_text, "field 'mStarVideoTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextureView = null;
        target.mStarVideoBtn = null;
        target.mStarVideoSkipBtn = null;
        target.mStarVideoTv = null;

        buttonView.setOnClickListener(null);
        buttonView = null;
        skipView.setOnClickListener(null);
        skipView = null;

        this.target = null;
    }
}
