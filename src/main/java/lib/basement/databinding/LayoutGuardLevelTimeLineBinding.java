/*
 * Holds the views of a layout whose root is a NestedScrollView and which contains a RecyclerView
 * with id rv_guard_level_line. Callers either inflate through one of the two overloads or bind an
 * existing view, and both routes end in bind, which resolves the list once and stores it in a
 * final field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class LayoutGuardLevelTimeLineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvGuardLevelLine;

  private LayoutGuardLevelTimeLineBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvGuardLevelLine) {
    this.rootView = rootView;
    this.rvGuardLevelLine = rvGuardLevelLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardLevelTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params in the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardLevelTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching happens below only when requested, and
    // parent must then be non-null.
    View view = inflater.inflate(LayoutRes2.layout_guard_level_time_line, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LayoutGuardLevelTimeLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes2.rv_guard_level_line;
      RecyclerView rvGuardLevelLine = rootView.findViewById(id);
      if (rvGuardLevelLine == null) {
        break missingId;
      }

      // Reached only after the lookup succeeded; the cast fails if the root is not a
      // NestedScrollView.
      return new LayoutGuardLevelTimeLineBinding((NestedScrollView) rootView,
          rvGuardLevelLine);
    }
    // getResourceName turns the failed id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
