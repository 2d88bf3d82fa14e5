/*
 * Binds four views of a notification panel from a layout root into RoomNotificationFragment's
 * fields, with no click handlers. Each lookup requires the id to exist with the stated type, and
 * unbind nulls the fields and target, so it can run once only.
 */
package com.zalmerio.android.ui.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.notification.view.SwipeMenuRecyclerView;
import com.zalmerio.android.ui.widget.EmptyView;

public class RoomNotificationFragment_ViewBinding<T extends RoomNotificationFragment> implements Unbinder {
  protected T target;

  public RoomNotificationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mNotificationLayout = Utils.findRequiredViewAsType(source, R.id.layout_room_notification, "field 'mNotificationLayout'", LinearLayout.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_room_notification_close, "field 'mCloseIv'", ImageView.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mMessageRv'", SwipeMenuRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNotificationLayout = null;
    target.mCloseIv = null;
    target.mMessageRv = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
