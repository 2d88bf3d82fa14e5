/*
 * Binds the dialog_test_layout layout, whose root must be a LinearLayout, to a nested LinearLayout
 * and a TextView found by id. Both inflate overloads go through bind, which returns a binding only
 * if both views are found and otherwise throws naming the first missing one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById checks the root itself before its children, so if the root carried id_test_lv
   * this field would be the same view as the root.
   */
  @NonNull
  public final LinearLayout idTestLv;

  @NonNull
  public final TextView mCloseTextView;

  private DialogTestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idTestLv, @NonNull TextView mCloseTextView) {
    this.rootView = rootView;
    this.idTestLv = idTestLv;
    this.mCloseTextView = mCloseTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.dialog_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // id_test_lv is looked up first, so if both ids are missing the error names it rather than
    // m_close_text_view.
    missingId: {
      id = IdRes.id_test_lv;
      LinearLayout idTestLv = rootView.findViewById(id);
      if (idTestLv == null) {
        break missingId;
      }

      id = IdRes.m_close_text_view;
      TextView mCloseTextView = rootView.findViewById(id);
      if (mCloseTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new DialogTestLayoutBinding((LinearLayout) rootView, idTestLv, mCloseTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
