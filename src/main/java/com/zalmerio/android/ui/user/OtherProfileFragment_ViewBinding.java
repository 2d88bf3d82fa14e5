/*
 * Finds the five views that OtherProfileFragment fills in and stores them in its fields: the id,
 * gender, level and description texts and the description row. unbind sets them back to null so
 * the fragment keeps no views once its layout is gone. Each lookup throws if the id is absent or
 * the view is of another type.
 */
package com.zalmerio.android.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class OtherProfileFragment_ViewBinding<T extends OtherProfileFragment> implements Unbinder {
    protected T target;

    public OtherProfileFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used only to label the exception thrown when this lookup fails.
        target.mUserID = Utils.findRequiredViewAsType(source, R.id
                .tv_other_profile_userid_content, 
                "field 'mUserID'", TextView.class);
        target.mUserGender = Utils.findRequiredViewAsType(source, R.id
                .tv_other_profile_gender_content, "field 'mUserGender'",
                TextView.class);
        target.mUserLeve = Utils.findRequiredViewAsType(source, R.id.tv_other_profile_leve_content,
                 "field 'mUserLeve'", TextView.class);
        target.mUserDescription = Utils.findRequiredViewAsType(source, R.id
                .tv_other_profile_description_content, "field 'mUserDescription'",
                 TextView.class);
        target.mDescriptionRl = Utils.findRequiredViewAsType(source, R.id
                .re_other_profile_description, "field 'mDescriptionRl'",
                 RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mUserID = null;
        target.mUserGender = null;
        target.mUserLeve = null;
        target.mUserDescription = null;
        target.mDescriptionRl = null;

        this.target = null;
    }
}
