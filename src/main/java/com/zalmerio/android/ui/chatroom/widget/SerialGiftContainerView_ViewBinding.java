/*
 * Assigns the two SerialGiftView slots of SerialGiftContainerView by id. unbind nulls them and
 * rejects a second call.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmerio.android.R;

public class SerialGiftContainerView_ViewBinding<T extends SerialGiftContainerView> implements Unbinder {
  protected T target;

  public SerialGiftContainerView_ViewBinding(T target, View source) {
    this.target = target;

    // Both slots are required; a missing or mistyped view fails with the field name in the
    // message.
    target.mGiftViewOne = Utils.findRequiredViewAsType(source, R.id.serial_gift_one, "field 'mGiftViewOne'", SerialGiftView.class);
    target.mGiftViewTwo = Utils.findRequiredViewAsType(source, R.id.serial_gift_two, "field 'mGiftViewTwo'", SerialGiftView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGiftViewOne = null;
    target.mGiftViewTwo = null;

    this.target = null;
  }
}
