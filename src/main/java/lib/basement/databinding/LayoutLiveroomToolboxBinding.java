/*
 * Binds the layout_liveroom_toolbox layout: a FrameLayout root holding one required GridView,
 * exposed as idToolboxGv. Both inflate overloads route through bind, which finds the grid under
 * the root. It returns a binding only when the grid exists and throws a NullPointerException
 * naming the missing id otherwise.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveroomToolboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView idToolboxGv;

  private LayoutLiveroomToolboxBinding(@NonNull FrameLayout rootView,
      @NonNull GridView idToolboxGv) {
    this.rootView = rootView;
    this.idToolboxGv = idToolboxGv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveroomToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveroomToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned view is the FrameLayout root because
    // attachment is deferred.
    View root = inflater.inflate(LayoutIdRes.layout_liveroom_toolbox, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveroomToolboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_toolbox_gv;
      // A view with this id that is not a GridView makes this assignment throw ClassCastException
      // rather than take the missing-view path.
      GridView idToolboxGv = rootView.findViewById(id);
      if (idToolboxGv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new LayoutLiveroomToolboxBinding((FrameLayout) rootView, idToolboxGv);
    }
    // Reached only by the break above, with id still set to id_toolbox_gv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
