/*
 * Fills the ten view fields of a recommended-user row from the row view, with one required lookup
 * per id. Unbind nulls all of them, so the holder no longer refers to the views. If any id is
 * missing from the layout, the constructor throws and names the field in the message.
 */
package com.zalmerio.android.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class RecommendBroadcasterAdapter$RecommendItemViewHolder_ViewBinding<T extends RecommendBroadcasterAdapter.RecommendItemViewHolder> implements Unbinder {
    protected T target;

    public RecommendBroadcasterAdapter$RecommendItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup casts to the given class, so a view whose type does not match its field
        // makes the lookup fail.
        target.container = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field \'container\'", RelativeLayout.class);
        target.followIv = Utils.findRequiredViewAsType(source, R.id.iv_follow_added, "field \'followIv\'", ImageView.class);
        target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field \'userPortrait\'", MarkedImageView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field \'userType\'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field \'userName\'", TextView.class);
        target.userGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field \'userGender\'", ImageView.class);
        target.userLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field \'userLevel\'", ImageView.class);
        target.tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field \'tip\'", TextView.class);
        target.followers = Utils.findRequiredViewAsType(source, R.id.tv_recommend_followers, "field \'followers\'", TextView.class);
        target.counts = Utils.findRequiredViewAsType(source, R.id.tv_recommend_followers_counts, "field \'counts\'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // This guards against a second unbind, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is cleared here, so a field added there needs a
        // matching line here.
        target.container = null;
        target.followIv = null;
        target.userPortrait = null;
        target.userType = null;
        target.userName = null;
        target.userGender = null;
        target.userLevel = null;
        target.tip = null;
        target.followers = null;
        target.counts = null;

        // Dropping the target makes the binding single-use.
        this.target = null;
    }
}
