/*
 * ButterKnife binding for the live room screen, built on the room binding it extends. The parent
 * constructor binds the shared room views first; this one adds the live container, GL surface,
 * watermark, mask and network-error views and routes the close button to exitRoom. unbind() lets
 * the parent clear its part, then clears these fields and the close listener.
 */
package com.zalmerio.android.ui.chatroom;

import android.opengl.GLSurfaceView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class LiveActivity_ViewBinding<T extends LiveActivity> extends RoomActivity_ViewBinding<T> {
  private View roomCloseView;

  public LiveActivity_ViewBinding(final T target, View source) {
    // The parent constructor sets this.target and binds the shared room views before the
    // live-specific ones below.
    super(target, source);

    View view;
    // Stored as a plain View, so no type check is made beyond the view being present.
    target.mLiveContainerView = Utils.findRequiredView(source, R.id.fl_live_container, "field 'mLiveContainerView'");
    target.rlMainContainer = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rlMainContainer'", PercentRelativeLayout.class);
    target.mGLSurfaceView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'mGLSurfaceView'", GLSurfaceView.class);
    target.mCurrentRoomRl = Utils.findRequiredViewAsType(source, R.id.current_room_layout, "field 'mCurrentRoomRl'", PercentRelativeLayout.class);
    target.mImageWatermark = Utils.findRequiredViewAsType(source, R.id.img_watermark, "field 'mImageWatermark'", ImageView.class);
    target.mMaiMaskIv = Utils.findRequiredViewAsType(source, R.id.img_mai_mask, "field 'mMaiMaskIv'", ImageView.class);
    target.mLiveNetworkView = Utils.findRequiredViewAsType(source, R.id.tv_network_error, "field 'mLiveNetworkView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_room_close, "method 'exitRoom'");
    roomCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exitRoom(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() because the parent clears this.target, and the
    // fields below still need it.
    T target = this.target;
    super.unbind();

    target.mLiveContainerView = null;
    target.rlMainContainer = null;
    target.mGLSurfaceView = null;
    target.mCurrentRoomRl = null;
    target.mImageWatermark = null;
    target.mMaiMaskIv = null;
    target.mLiveNetworkView = null;

    // Removing the listener keeps the close button from calling exitRoom on the unbound activity.
    roomCloseView.setOnClickListener(null);
    roomCloseView = null;
  }
}
