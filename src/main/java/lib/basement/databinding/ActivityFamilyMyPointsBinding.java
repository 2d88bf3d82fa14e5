/*
 * Holds typed references to the two text views tvPointsAll and tvPointsMonth of the
 * activity_family_my_points layout, whose root must be a LinearLayout. bind finds both by id, in
 * that order, and returns a holder only when both exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_my_points: the views that its screen reads. */
public final class ActivityFamilyMyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView tvPointsAll;

  @NonNull
  public final MicoTextView tvPointsMonth;

  /**
   * Private, so instances come only from bind and both text references are non-null.
   */
  private ActivityFamilyMyPointsBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView tvPointsAll, @NonNull MicoTextView tvPointsMonth) {
    this.rootView = rootView;
    this.tvPointsAll = tvPointsAll;
    this.tvPointsMonth = tvPointsMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree; attachToParent true needs a non-null parent for the
    // manual addView below.
    View root = inflater.inflate(LayoutIdRes.activity_family_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMyPointsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // If both views are absent, the first check breaks with id equal to IdRes.tv_points_all, so
    // tv_points_month is never looked up or reported.
    missingId: {
      id = IdRes.tv_points_all;
      MicoTextView tvPointsAll = rootView.findViewById(id);
      if (tvPointsAll == null) {
        break missingId;
      }

      id = IdRes.tv_points_month;
      MicoTextView tvPointsMonth = rootView.findViewById(id);
      if (tvPointsMonth == null) {
        break missingId;
      }

      return new ActivityFamilyMyPointsBinding((LinearLayout) rootView, tvPointsAll, tvPointsMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
