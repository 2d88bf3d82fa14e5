/*
 * ButterKnife binding for the user row holder: the constructor looks up each view by id and stores
 * it in the holder's fields, and unbind() clears those fields. A binding can be unbound only once.
 */
package com.zalmerio.android.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class UserItemViewHolder_ViewBinding<T extends UserItemViewHolder> implements Unbinder {

  protected T target;

  public UserItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws, with a message
    // naming the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'container'", RelativeLayout.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.iv_follow_added, "field 'followIv'", ImageView.class);
    target.userPortrait = Utils.findRequiredViewAsType(source, R.id.user_portrait, "field 'userPortrait'", MarkedImageView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.img_user_type, "field 'userType'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'userName'", TextView.class);
    target.userGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'userGender'", ImageView.class);
    target.userLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'userLevel'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'tip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.followIv = null;
    target.userPortrait = null;
    target.userType = null;
    target.userName = null;
    target.userGender = null;
    target.userLevel = null;
    target.tip = null;

    // Dropping the holder reference marks this binding as cleared for the check above.
    this.target = null;
  }
}
