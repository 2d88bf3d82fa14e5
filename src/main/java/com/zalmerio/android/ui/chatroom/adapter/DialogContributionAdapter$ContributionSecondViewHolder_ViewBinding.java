/*
 * Binds the seven views of a second- or third-place card to its holder, including the two rank
 * images used with the avatar. The constructor resolves each view from the source by id and class,
 * and unbind nulls them and the target.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class DialogContributionAdapter$ContributionSecondViewHolder_ViewBinding<T extends DialogContributionAdapter.ContributionSecondViewHolder> implements Unbinder {
    protected T target;

    public DialogContributionAdapter$ContributionSecondViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.secondCount = Utils.findRequiredViewAsType(source, R.id.txt_contribution_second_count, "field 'secondCount'", TextView.class);
        target.secondName = Utils.findRequiredViewAsType(source, R.id.tv_contribution_second_name, "field 'secondName'", TextView.class);
        target.secondHeader = Utils.findRequiredViewAsType(source, R.id.img_contribution_header_second, "field 'secondHeader'", MarkedImageView.class);
        target.secondGender = Utils.findRequiredViewAsType(source, R.id.img_contribution_second_gender, "field 'secondGender'", ImageView.class);
        target.secondLevel = Utils.findRequiredViewAsType(source, R.id.img_contribution_second_level, "field 'secondLevel'", ImageView.class);
        // secondHeaderTop and secondHeaderBottom are required like the rest, because the adapter
        // writes a crown image and a rank image into them for ranks 2 and 3.
        target.secondHeaderTop = Utils.findRequiredViewAsType(source, R.id.img_second_header_top, "field 'secondHeaderTop'", ImageView.class);
        target.secondHeaderBottom = Utils.findRequiredViewAsType(source, R.id.img_second_header_bottom, "field 'secondHeaderBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run once; a repeated call sees the null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.secondCount = null;
        target.secondName = null;
        target.secondHeader = null;
        target.secondGender = null;
        target.secondLevel = null;
        target.secondHeaderTop = null;
        target.secondHeaderBottom = null;

        // Clearing target last lets the check above detect a repeated call.
        this.target = null;
    }
}
