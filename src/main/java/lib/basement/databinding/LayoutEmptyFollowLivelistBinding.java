/*
 * Binds a layout whose LinearLayout root holds one required MicoTextView, found by ID and kept as
 * a public field. The inflate methods inflate the layout and pass its root to bind, which either
 * builds the wrapper or throws.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyFollowLivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idGofollowBtn;

  private LayoutEmptyFollowLivelistBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idGofollowBtn) {
    this.rootView = rootView;
    this.idGofollowBtn = idGofollowBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFollowLivelistBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still naming the view that was missing.
    missingId: {
      id = IdRes.id_gofollow_btn;
      MicoTextView idGofollowBtn = rootView.findViewById(id);
      if (idGofollowBtn == null) {
        break missingId;
      }

      return new LayoutEmptyFollowLivelistBinding((LinearLayout) rootView, idGofollowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyFollowLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFollowLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params. The view is added below,
    // and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_follow_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
