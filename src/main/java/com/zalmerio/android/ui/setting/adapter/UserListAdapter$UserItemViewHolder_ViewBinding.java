/*
 * Binds the views of one row in the followed-user list to UserItemViewHolder's fields. The
 * constructor finds all nine views in the row by id, each one required and checked against its
 * type. unbind sets the same nine fields back to null.
 */
package com.zalmerio.android.ui.setting.adapter;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class UserListAdapter$UserItemViewHolder_ViewBinding<T extends UserListAdapter.UserItemViewHolder> implements Unbinder {
  protected T target;

  public UserListAdapter$UserItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row or the view is of another type;
    // the quoted text names the field in that error.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.rl_setting_notification_live_item, "field 'itemLayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.user_info_container, "field 'container'", RelativeLayout.class);
    target.followSwitch = Utils.findRequiredViewAsType(source, R.id.switch_setting_notification_live_item, "field 'followSwitch'", SwitchCompat.class);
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
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemLayout = null;
    target.container = null;
    target.followSwitch = null;
    target.userPortrait = null;
    target.userType = null;
    target.userName = null;
    target.userGender = null;
    target.userLevel = null;
    target.tip = null;

    this.target = null;
  }
}
