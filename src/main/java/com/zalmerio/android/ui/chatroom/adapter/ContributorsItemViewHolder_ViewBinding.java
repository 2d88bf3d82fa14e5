/*
 * Fills and clears the nine view fields of a contributor row holder. The constructor looks each
 * one up in the source view by id and type. unbind nulls every field and drops the target, so it
 * can be called only once per binding.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class ContributorsItemViewHolder_ViewBinding<T extends ContributorsItemViewHolder> implements Unbinder {
    protected T target;

    public ContributorsItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws with the quoted
        // field name in the message, so the layout and the holder must stay in step.
        target.container = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'container'", RelativeLayout.class);
        target.followIv = Utils.findRequiredViewAsType(source, R.id.iv_follow_added, "field 'followIv'", ImageView.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'userPortrait'", MarkedImageView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'userType'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'userName'", TextView.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'userGender'", ImageView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'userLevel'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tip'", TextView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'rankTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared at the end
        // of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.followIv = null;
        target.userPortrait = null;
        target.userType = null;
        target.userName = null;
        target.userGender = null;
        target.userLevel = null;
        target.tip = null;
        target.rankTv = null;

        this.target = null;
    }
}
