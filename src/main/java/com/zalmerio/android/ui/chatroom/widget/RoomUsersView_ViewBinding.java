/*
 * Connects RoomUsersView's @BindView fields to the views in its inflated layout and disconnects
 * them again. The constructor does all lookups, and unbind nulls the fields and drops the target,
 * so a binder can be cleared only once.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class RoomUsersView_ViewBinding<T extends RoomUsersView> implements Unbinder {
  protected T target;

  public RoomUsersView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent or the
    // view has another type, so the layout must hold all seven views.
    target.mRoomNumsTv = Utils.findRequiredViewAsType(source, R.id.tv_usernums, "field 'mRoomNumsTv'", TextView.class);
    target.mCoinsNumsTv = Utils.findRequiredViewAsType(source, R.id.txt_coins_num, "field 'mCoinsNumsTv'", TextView.class);
    target.mFollowView = Utils.findRequiredViewAsType(source, R.id.tv_live_follow, "field 'mFollowView'", FollowView.class);
    target.mHostNameTv = Utils.findRequiredViewAsType(source, R.id.tv_hostname, "field 'mHostNameTv'", TextView.class);
    target.mSpaceView = Utils.findRequiredView(source, R.id.space_margin, "field 'mSpaceView'");
    target.mHostHeadView = Utils.findRequiredViewAsType(source, R.id.img_room_creator, "field 'mHostHeadView'", MarkedImageView.class);
    target.mHostNameContainer = Utils.findRequiredViewAsType(source, R.id.ll_hostname_container, "field 'mHostNameContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoomNumsTv = null;
    target.mCoinsNumsTv = null;
    target.mFollowView = null;
    target.mHostNameTv = null;
    target.mSpaceView = null;
    target.mHostHeadView = null;
    target.mHostNameContainer = null;

    this.target = null;
  }
}
