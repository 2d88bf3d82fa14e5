/*
 * Wraps the inflated fans-avatar layout, whose root is itself the container view, so callers get
 * it already typed through getRoot.
 */
package com.zalmerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.widget.FansAvatarContainerView;

/**
 * The layout is a single FansAvatarContainerView holding the three fan avatars; no children are
 * looked up.
 */
public final class LayoutFansAvatarContainerBinding implements ViewBinding {
  @NonNull
  private final FansAvatarContainerView rootView;

  private LayoutFansAvatarContainerBinding(@NonNull FansAvatarContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FansAvatarContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansAvatarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansAvatarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so layout params still come from the parent, then adds the
    // view itself; attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_fans_avatar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansAvatarContainerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null view fails here, with the message
    // rootView, rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other view type throws ClassCastException.
    return new LayoutFansAvatarContainerBinding((FansAvatarContainerView) rootView);
  }
}
