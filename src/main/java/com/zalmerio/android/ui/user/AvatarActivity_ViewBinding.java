/*
 * Binds AvatarActivity to its layout. The constructor stores the avatar image view in mAvatarIV
 * and sends taps on one other view to closeAvatar; unbind clears both and may run only once.
 */
package com.zalmerio.android.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import base.image.widget.MicoImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  private View closeAvatarView;

  @UiThread
  public AvatarActivity_ViewBinding(final AvatarActivity target, View source) {
    this.target = target;

    target.mAvatarIV = Utils.findRequiredViewAsType(source, 2131298453, "field 'mAvatarIV'", MicoImageView.class);
    // This view has no activity field, so closeAvatarView is the only reference unbind can use to
    // detach it.
    closeAvatarView = Utils.findRequiredView(source, 2131296695, "method 'closeAvatar'");
    closeAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeAvatar(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // Throws on a second call, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIV = null;

    closeAvatarView.setOnClickListener(null);
    closeAvatarView = null;
  }
}
