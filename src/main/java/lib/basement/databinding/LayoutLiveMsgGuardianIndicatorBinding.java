/*
 * Binds the layout_live_msg_guardian_indicator tree, a FrameLayout root holding one required
 * MicoTextView. inflate builds the root and passes it to bind, which looks up the text view and
 * either returns the holder or throws with the missing id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveMsgGuardianIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MicoTextView idGuardianGradeTv;

  private LayoutLiveMsgGuardianIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull MicoTextView idGuardianGradeTv) {
    this.rootView = rootView;
    this.idGuardianGradeTv = idGuardianGradeTv;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMsgGuardianIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMsgGuardianIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching waits for the check
    // below.
    View root = inflater.inflate(LayoutIdRes.layout_live_msg_guardian_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMsgGuardianIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = IdRes.id_guardian_grade_tv;
      MicoTextView idGuardianGradeTv = rootView.findViewById(id);
      if (idGuardianGradeTv == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the root must be a FrameLayout or the cast throws.
      return new LayoutLiveMsgGuardianIndicatorBinding((FrameLayout) rootView, idGuardianGradeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:type/entry resource name, so the missing view can be
    // identified without mapping the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
