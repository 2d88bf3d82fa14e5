/*
 * Binds the dialog_share_options layout, whose root must be a LibxFrameLayout, to the one
 * LibxRecyclerView child it needs. Both inflate overloads go through bind, which either returns a
 * complete binding or throws an exception naming the missing view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class DialogShareOptionsBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  @NonNull
  public final LibxRecyclerView idRecyclerView;

  /**
   * Reached only from bind, after the recycler view lookup has returned non-null.
   */
  private DialogShareOptionsBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxRecyclerView idRecyclerView) {
    this.rootView = rootView;
    this.idRecyclerView = idRecyclerView;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added to parent afterwards, so
    // parent must not be null.
    View root = inflater.inflate(LayoutIdRes.dialog_share_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    missingId: {
      id = IdRes.id_recycler_view;
      LibxRecyclerView idRecyclerView = rootView.findViewById(id);
      // With a single lookup, a break here always reports id_recycler_view.
      if (idRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LibxFrameLayout.
      return new DialogShareOptionsBinding((LibxFrameLayout) rootView, idRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
