/*
 * Binds the layout_empty_medal_wall resource: a LinearLayout root with a required icon ImageView
 * and a required MicoTextView. inflate loads the layout, and bind finds the icon first and then
 * the text, throwing on the first one that is absent. The private constructor is only reached
 * after both lookups succeed, so the public fields are never null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyMedalWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idEmptyIconIv;

  @NonNull
  public final MicoTextView idEmptyTxtTv;

  private LayoutEmptyMedalWallBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idEmptyIconIv, @NonNull MicoTextView idEmptyTxtTv) {
    this.rootView = rootView;
    this.idEmptyIconIv = idEmptyIconIv;
    this.idEmptyTxtTv = idEmptyTxtTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_empty_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyMedalWallBinding bind(@NonNull View rootView) {
    // Any missing required view ends in an exception naming its resource ID.
    int id;
    missingId: {
      // The icon is checked before the text view; that order decides which ID the exception names
      // when both are absent.
      id = IdRes.id_empty_icon_iv;
      ImageView idEmptyIconIv = rootView.findViewById(id);
      if (idEmptyIconIv == null) {
        break missingId;
      }

      // id is reassigned only after the icon lookup has succeeded, so a failure from here on names
      // id_empty_txt_tv.
      id = IdRes.id_empty_txt_tv;
      MicoTextView idEmptyTxtTv = rootView.findViewById(id);
      if (idEmptyTxtTv == null) {
        break missingId;
      }

      return new LayoutEmptyMedalWallBinding((LinearLayout) rootView, idEmptyIconIv, idEmptyTxtTv);
    }
    // For example, a layout with neither view stops at the first check and reports
    // id_empty_icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
