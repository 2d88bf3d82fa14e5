/*
 * Butter Knife binding for the tag lives screen. The base binding attaches the list's views first,
 * and then the toolbar is looked up as a required view.
 */
package com.zalmerio.android.ui.feed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.injection.BaseListActivity_ViewBinding;

/** Binds the tag lives' toolbar over the list's views. */
public class TagLiveActivity_ViewBinding<T extends TagLiveActivity> extends BaseListActivity_ViewBinding<T> {
    public TagLiveActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Read before the base unbinds so that the toolbar can still be cleared afterwards.
        T target = this.target;
        super.unbind();
        target.mToolbar = null;
    }
}
