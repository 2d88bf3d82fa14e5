/*
 * Connects a ReplayActivity to the views of its inflated layout and sends their clicks to the
 * activity's handler methods. The constructor looks up each required view by id in the source view
 * and casts it into the matching target field. For the views that have handlers, it attaches a
 * debouncing click listener and keeps its own reference to the view. unbind reverses this: it
 * nulls every target field, removes every listener it attached and then drops the target, so it
 * can succeed only once after construction.
 */
package com.zalmerio.android.ui.chatroom;

import androidx.percentlayout.widget.PercentRelativeLayout;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.chatroom.widget.ChangeRoomLayoutReplay;
import com.zalmerio.android.ui.chatroom.widget.LoadingView;
import com.zalmerio.android.ui.chatroom.widget.ReplayUserView;
import com.zalmerio.android.ui.widget.MarkedImageView;

/**
 * The type parameter lets the same binding serve ReplayActivity or any subclass of it; target
 * stays set from construction until unbind clears it.
 */
public class ReplayActivity_ViewBinding<T extends ReplayActivity> implements Unbinder {
  protected T target;

  /**
   * The private view fields exist only so unbind can remove the click listeners later. The follow,
   * close and share views have no matching target field, so these are the only references to them
   * held here.
   */
  private View viewPlayer;

  private View viewPlayPause;

  private View viewUserNums;

  private View viewFollow;

  private View viewCloseReplay;

  private View viewShare;

  /**
   * Every lookup here is a required one, so a layout missing one of these ids, or holding a view
   * of a different type, fails during construction instead of leaving a null field.
   */
  public ReplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mChangeRoomLayout = Utils.findRequiredViewAsType(source, R.id.change_room_layout, "field 'mChangeRoomLayout'", ChangeRoomLayoutReplay.class);
    // The player view both fills a field and takes a click handler, so it is looked up once as a
    // plain View, cast for the field and kept in viewPlayer for the listener.
    view = Utils.findRequiredView(source, R.id.player_view, "field 'mMediaPlayer' and method 'onPlayerViewClick'");
    target.mMediaPlayer = Utils.castView(view, R.id.player_view, "field 'mMediaPlayer'", SurfaceView.class);
    viewPlayer = view;
    // The debouncing listener drops further clicks until its reset runs on the main thread, so a
    // quick double tap reaches onPlayerViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerViewClick(p0);
      }
    });
    target.mPlayerSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar_replay, "field 'mPlayerSeekbar'", SeekBar.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'mLoadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.img_replay_control, "field 'mPlaypause' and method 'playPause'");
    target.mPlaypause = Utils.castView(view, R.id.img_replay_control, "field 'mPlaypause'", ImageView.class);
    viewPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPause(p0);
      }
    });
    target.mPlayStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_play_status_time, "field 'mPlayStatusTime'", TextView.class);
    target.mPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_player_name, "field 'mPlayerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.room_usernums_container, "field 'mReplayUserView' and method 'clickUserNums'");
    target.mReplayUserView = Utils.castView(view, R.id.room_usernums_container, "field 'mReplayUserView'", ReplayUserView.class);
    viewUserNums = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserNums(p0);
      }
    });
    target.mPlayerAvatar = Utils.findRequiredViewAsType(source, R.id.img_replay_creator, "field 'mPlayerAvatar'", MarkedImageView.class);
    target.mFollowNums = Utils.findRequiredViewAsType(source, R.id.tv_replay_audience, "field 'mFollowNums'", TextView.class);
    target.mReplayMain = Utils.findRequiredViewAsType(source, R.id.current_room_layout, "field 'mReplayMain'", PercentRelativeLayout.class);
    target.mBottomContain = Utils.findRequiredView(source, R.id.rl_bottom_contain, "field 'mBottomContain'");
    // Follow, close and share are bound only for their click methods and have no activity field,
    // so they are found with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.tv_live_follow, "method 'followHost'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followHost(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_replay, "method 'exitReplay'");
    viewCloseReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitReplay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_replay_share, "method 'rePlayShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePlayShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChangeRoomLayout = null;
    target.mMediaPlayer = null;
    target.mPlayerSeekbar = null;
    target.mLoadingView = null;
    target.mPlaypause = null;
    target.mPlayStatusTime = null;
    target.mPlayerName = null;
    target.mReplayUserView = null;
    target.mPlayerAvatar = null;
    target.mFollowNums = null;
    target.mReplayMain = null;
    target.mBottomContain = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewPlayer.setOnClickListener(null);
    viewPlayer = null;
    viewPlayPause.setOnClickListener(null);
    viewPlayPause = null;
    viewUserNums.setOnClickListener(null);
    viewUserNums = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewCloseReplay.setOnClickListener(null);
    viewCloseReplay = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
