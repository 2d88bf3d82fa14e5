/*
 * Connects the five views of the top contributor card to its holder. The constructor finds each
 * view by id and expected type in the source view, and unbind releases the views and the holder so
 * no references to them remain after teardown.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class DialogContributionAdapter$ContributionFirstViewHolder_ViewBinding<T extends DialogContributionAdapter.ContributionFirstViewHolder> implements Unbinder {
    protected T target;

    public DialogContributionAdapter$ContributionFirstViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The field names quoted in these calls appear in the exception if a view is missing, so
        // they must match the holder's fields.
        target.firstHeader = Utils.findRequiredViewAsType(source, R.id.img_contribution_header_first, "field 'firstHeader'", MarkedImageView.class);
        target.firstGender = Utils.findRequiredViewAsType(source, R.id.img_contribution_first_gender, "field 'firstGender'", ImageView.class);
        target.firstLevel = Utils.findRequiredViewAsType(source, R.id.img_contribution_first_level, "field 'firstLevel'", ImageView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.tv_contribution_first_name, "field 'firstName'", TextView.class);
        target.firstCount = Utils.findRequiredViewAsType(source, R.id.tv_contribution_first_count, "field 'firstCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; target becomes null only after the first call has
        // cleared every field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.firstHeader = null;
        target.firstGender = null;
        target.firstLevel = null;
        target.firstName = null;
        target.firstCount = null;

        this.target = null;
    }
}
