/*
 * Fills ChangeRoomLayout's three view fields from required ids in the source view, and unbind sets
 * them back to null. After the first unbind the target is null, so any later call throws
 * IllegalStateException, which makes the binding single-use.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class ChangeRoomLayout_ViewBinding<T extends ChangeRoomLayout> implements Unbinder {
  protected T target;

  public ChangeRoomLayout_ViewBinding(T target, View source) {
    this.target = target;

    // The current room layout is checked as a ViewGroup, while the player and loading views are
    // taken as plain Views.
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
