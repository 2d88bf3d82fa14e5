/*
 * Routes clicks on the two dialog buttons to the fragment's onUseOldClick and onTryNewClick. No
 * views are stored in the fragment's fields, so unbind only detaches the listeners and clears its
 * references, and it may run only once.
 */
package com.zalmerio.android.ui.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class MaiThemeGuideFragment_ViewBinding<T extends MaiThemeGuideFragment> implements Unbinder {
    protected T target;

    private View useOldView;
    private View tryNewView;

    public MaiThemeGuideFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the dialog layout; the view is kept so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_mai_theme_guide_dialog_use_old, "method 'onUseOldClick'");
        useOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through because the fragment's handlers take it as
                // their parameter.
                target.onUseOldClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mai_theme_guide_dialog_try_new, "method 'onTryNewClick'");
        tryNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryNewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        useOldView.setOnClickListener(null);
        useOldView = null;
        tryNewView.setOnClickListener(null);
        tryNewView = null;

        this.target = null;
    }
}
