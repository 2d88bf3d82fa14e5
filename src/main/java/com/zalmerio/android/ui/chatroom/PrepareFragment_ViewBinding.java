/*
 * ButterKnife binding for the room preparation screen: it stores eleven views in the fragment's
 * fields and wires nine clickable views to the fragment's methods (start live, location, sharing,
 * tags, cover, close, camera flip). Each clickable view is also held here so unbind() can clear
 * the fields, detach every listener and then drop the target. A second unbind() throws.
 */
package com.zalmerio.android.ui.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.feed.widget.StartLiveButton;
import com.zalmerio.android.ui.widget.DeleteEditText;
import com.zalmerio.android.ui.widget.FlowLayout;
import com.zalmerio.android.ui.widget.NoNetworkView;

public class PrepareFragment_ViewBinding<T extends PrepareFragment> implements Unbinder {

  protected T target;

  /**
   * One field per clickable view, each kept solely so unbind() can remove its listener.
   */
  private View startLiveView;

  private View shareLocationView;

  private View shareFacebookView;

  private View shareTwitterView;

  private View tagInputView;

  private View prepareCoverView;

  private View closeView;

  private View flipCameraView;

  private View liveCoverView;

  public PrepareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container_keyboard_relative_layout, "field 'mContainer'", RelativeLayout.class);
    target.mRoomNameEdt = Utils.findRequiredViewAsType(source, R.id.edit_roomname, "field 'mRoomNameEdt'", DeleteEditText.class);
    target.mNoNetworkView = Utils.findRequiredViewAsType(source, R.id.error_network_view, "field 'mNoNetworkView'", NoNetworkView.class);
    // A single lookup gives both the start button field and the click target; the cast to
    // StartLiveButton fails if the layout holds another view type.
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'mStartLiveBtn' and method 'startLive'");
    target.mStartLiveBtn = Utils.castView(view, R.id.btn_start_live, "field 'mStartLiveBtn'", StartLiveButton.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startLive(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_prepare_location, "field 'mShareLocation' and method 'shareLocation'");
    target.mShareLocation = Utils.castView(view, R.id.iv_live_prepare_location, "field 'mShareLocation'", ImageView.class);
    shareLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The location, Facebook, Twitter and tag handlers take no arguments, so the clicked view
        // is not passed on.
        target.shareLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_prepare_facebook, "field 'mShareFacebook' and method 'shareLiveFromFacebook'");
    target.mShareFacebook = Utils.castView(view, R.id.iv_live_prepare_facebook, "field 'mShareFacebook'", ImageView.class);
    shareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLiveFromFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live_prepare_twitter, "field 'mShareTwitter' and method 'shareLiveFromTwitter'");
    target.mShareTwitter = Utils.castView(view, R.id.iv_live_prepare_twitter, "field 'mShareTwitter'", ImageView.class);
    shareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareLiveFromTwitter();
      }
    });
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_prepare_city, "field 'mTvCity'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_container, "field 'mFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tag_input, "field 'mTagInput' and method 'tagInput'");
    target.mTagInput = Utils.castView(view, R.id.img_tag_input, "field 'mTagInput'", ImageView.class);
    tagInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tagInput();
      }
    });
    // Both the cover preview and the live cover image lead to settingsLiveCover; only this one is
    // also stored as a field.
    view = Utils.findRequiredView(source, R.id.iv_prepare_cover, "field 'mPrepareCoverIv' and method 'settingsLiveCover'");
    target.mPrepareCoverIv = Utils.castView(view, R.id.iv_prepare_cover, "field 'mPrepareCoverIv'", ImageView.class);
    prepareCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settingsLiveCover(clicked);
      }
    });
    // Close, camera flip and live cover are bound for clicks only and have no fragment fields.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'cancelCreateRoom'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelCreateRoom(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flip_camera, "method 'switchCamera'");
    flipCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.switchCamera(clicked);
      }
    });
    // Second route to settingsLiveCover, so a tap on either cover view opens the same handler.
    view = Utils.findRequiredView(source, R.id.img_live_cover, "method 'settingsLiveCover'");
    liveCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settingsLiveCover(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the eleven fields set in the constructor are cleared; the click-only views were never
    // stored on the fragment.
    target.mContainer = null;
    target.mRoomNameEdt = null;
    target.mNoNetworkView = null;
    target.mStartLiveBtn = null;
    target.mShareLocation = null;
    target.mShareFacebook = null;
    target.mShareTwitter = null;
    target.mTvCity = null;
    target.mFlowLayout = null;
    target.mTagInput = null;
    target.mPrepareCoverIv = null;

    // All nine listeners are removed so none of these views can call back into a fragment whose
    // fields are now null.
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    shareLocationView.setOnClickListener(null);
    shareLocationView = null;
    shareFacebookView.setOnClickListener(null);
    shareFacebookView = null;
    shareTwitterView.setOnClickListener(null);
    shareTwitterView = null;
    tagInputView.setOnClickListener(null);
    tagInputView = null;
    prepareCoverView.setOnClickListener(null);
    prepareCoverView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    flipCameraView.setOnClickListener(null);
    flipCameraView = null;
    liveCoverView.setOnClickListener(null);
    liveCoverView = null;

    // Clearing the target last makes any further unbind() hit the check above.
    this.target = null;
  }
}
