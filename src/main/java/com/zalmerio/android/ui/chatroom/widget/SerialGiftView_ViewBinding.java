/*
 * Binds a SerialGiftView's fields to views found in a source view and wires the whole-container
 * click to showSenderInfo, following the ButterKnife binding pattern. The constructor does all the
 * binding. unbind nulls every bound field and the click listener, and it may be called only once
 * per instance.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.widget.MarkedImageView;

public class SerialGiftView_ViewBinding<T extends SerialGiftView> implements Unbinder {
  protected T target;

  private View wholeContainerView;

  public SerialGiftView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.mSerialGiftBar = Utils.findRequiredViewAsType(source, R.id.serial_gift_bar, "field 'mSerialGiftBar'", LinearLayout.class);
    target.mGiftSenderTv = Utils.findRequiredViewAsType(source, R.id.txt_gift_sender, "field 'mGiftSenderTv'", TextView.class);
    target.mSerialTimesContainer = Utils.findRequiredViewAsType(source, R.id.serial_times_container, "field 'mSerialTimesContainer'", LinearLayout.class);
    target.mTimesTv = Utils.findRequiredViewAsType(source, R.id.txt_serial_times, "field 'mTimesTv'", StrokeTextView.class);
    target.mTimesTvX = Utils.findRequiredViewAsType(source, R.id.txt_serial_times_x, "field 'mTimesTvX'", StrokeTextView.class);
    target.mGiftGlareIv = Utils.findRequiredViewAsType(source, R.id.iv_serial_gift_glare, "field 'mGiftGlareIv'", ImageView.class);
    target.mSenderIv = Utils.findRequiredViewAsType(source, R.id.iv_gift_sender, "field 'mSenderIv'", MarkedImageView.class);
    target.mGiftIcon = Utils.findRequiredViewAsType(source, R.id.iv_gift_icon, "field 'mGiftIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_serial_whole_container, "method 'showSenderInfo'");
    // Kept so unbind can remove the listener later.
    wholeContainerView = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so a fast
    // double tap opens the sender info once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSenderInfo();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSerialGiftBar = null;
    target.mGiftSenderTv = null;
    target.mSerialTimesContainer = null;
    target.mTimesTv = null;
    target.mTimesTvX = null;
    target.mGiftGlareIv = null;
    target.mSenderIv = null;
    target.mGiftIcon = null;

    // Removing the listener drops the click handler's reference to the target.
    wholeContainerView.setOnClickListener(null);
    wholeContainerView = null;

    this.target = null;
  }
}
