/*
 * Binds a layout whose root FrameLayout is itself the only exposed view. It offers the same
 * inflate-then-bind path as the other bindings here, but bind does no child lookups.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class FragmentRedpacketShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idFragmentContentFl;

  private FragmentRedpacketShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idFragmentContentFl) {
    this.rootView = rootView;
    this.idFragmentContentFl = idFragmentContentFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedpacketShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketShowBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message "rootView"
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content field and the root are the same object, so getRoot and idFragmentContentFl refer
    // to one view. A root of any other type fails this cast with ClassCastException.
    FrameLayout idFragmentContentFl = (FrameLayout) rootView;

    return new FragmentRedpacketShowBinding((FrameLayout) rootView, idFragmentContentFl);
  }
}
