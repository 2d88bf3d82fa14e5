/*
 * Extends the room screen's bindings for WatchActivity: the superclass binds the shared views
 * first, and this class adds the player surface, room-switch layout, share progress, watermark and
 * related views. It also wires the close icon to exitRoom and the red-packet icon to
 * popRedPacketPanel, through debouncing listeners. unbind lets the superclass clear its part and
 * check for double use before clearing its own fields and listeners.
 */
package com.zalmerio.android.ui.chatroom;

import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayout;

public class WatchActivity_ViewBinding<T extends WatchActivity> extends RoomActivity_ViewBinding<T> {
  private View viewRoomClose;

  private View viewRedPacket;

  public WatchActivity_ViewBinding(final T target, View source) {
    // The superclass constructor sets this.target and binds the shared fields before the lookups
    // below run.
    super(target, source);

    View view;
    target.mMediaPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mMediaPlayer'", SurfaceView.class);
    target.mChangeRoomLayout = Utils.findRequiredViewAsType(source, R.id.change_room_layout, "field 'mChangeRoomLayout'", ChangeRoomLayout.class);
    target.mShareProgressBar = Utils.findRequiredViewAsType(source, R.id.watch_share_progress, "field 'mShareProgressBar'", ProgressBar.class);
    target.mCurrentRoomRl = Utils.findRequiredViewAsType(source, R.id.current_room_layout, "field 'mCurrentRoomRl'", PercentRelativeLayout.class);
    target.mTvLeaveOrCome = Utils.findRequiredViewAsType(source, R.id.tv_live_leave_or_come, "field 'mTvLeaveOrCome'", TextView.class);
    target.mImageWatermark = Utils.findRequiredViewAsType(source, R.id.img_watermark, "field 'mImageWatermark'", ImageView.class);
    // The close and red-packet views have no fields and are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.img_room_close, "method 'exitRoom'");
    viewRoomClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.exitRoom(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "method 'popRedPacketPanel'");
    viewRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.popRedPacketPanel(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind sets this.target to null; super.unbind throws on a second
    // call, so the lines below are never reached twice.
    T target = this.target;
    super.unbind();

    target.mMediaPlayer = null;
    target.mChangeRoomLayout = null;
    target.mShareProgressBar = null;
    target.mCurrentRoomRl = null;
    target.mTvLeaveOrCome = null;
    target.mImageWatermark = null;

    // Removing both listeners drops their references to the activity.
    viewRoomClose.setOnClickListener(null);
    viewRoomClose = null;
    viewRedPacket.setOnClickListener(null);
    viewRedPacket = null;
  }
}
