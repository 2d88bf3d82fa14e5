/*
 * Fills ChangeRoomLayoutReplay's three view fields by looking up required ids in the source view,
 * and unbind sets them back to null. The target reference is cleared on the first unbind, so a
 * second unbind throws IllegalStateException instead of clearing again.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ChangeRoomLayoutReplay_ViewBinding<T extends ChangeRoomLayoutReplay> implements Unbinder {
  protected T target;

  public ChangeRoomLayoutReplay_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field, and that name appears in the error raised when the id is
    // missing from the inflated layout.
    target.mCurrentRoomLayout = Utils.findRequiredViewAsType(source, R.id.current_room_layout, "field 'mCurrentRoomLayout'", ViewGroup.class);
    target.mPlayerView = Utils.findRequiredView(source, R.id.player_view, "field 'mPlayerView'");
    target.mLoadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLoadingView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCurrentRoomLayout = null;
    target.mPlayerView = null;
    target.mLoadingView = null;

    this.target = null;
  }
}
