/*
 * Binds a LinearLayout root that holds an age MicoTextView and a gender ImageView, with the root
 * itself also exposed as idUserGendarAgeLv. inflate creates the view and calls bind, which finds
 * the two children by id and reuses the root object for the third field.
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

public final class IncludeUserGenderAgeColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idUserAgeTv;

  @NonNull
  public final LinearLayout idUserGendarAgeLv;

  @NonNull
  public final ImageView idUserGendarIv;

  private IncludeUserGenderAgeColorBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idUserAgeTv, @NonNull LinearLayout idUserGendarAgeLv,
      @NonNull ImageView idUserGendarIv) {
    this.rootView = rootView;
    this.idUserAgeTv = idUserAgeTv;
    this.idUserGendarAgeLv = idUserGendarAgeLv;
    this.idUserGendarIv = idUserGendarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserGenderAgeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserGenderAgeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.include_user_gender_age_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserGenderAgeColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes.id_user_age_tv;
      MicoTextView idUserAgeTv = rootView.findViewById(id);
      if (idUserAgeTv == null) {
        break missingId;
      }

      // The root itself fills this field, so no id is assigned or checked for it. The cast fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout idUserGendarAgeLv = (LinearLayout) rootView;

      // Because the root field needs no lookup, the missing-view message can name only
      // id_user_age_tv or id_user_gendar_iv.
      id = IdRes.id_user_gendar_iv;
      ImageView idUserGendarIv = rootView.findViewById(id);
      if (idUserGendarIv == null) {
        break missingId;
      }

      // idUserGendarAgeLv and getRoot return the same object, so changes made through one are
      // visible through the other.
      return new IncludeUserGenderAgeColorBinding((LinearLayout) rootView, idUserAgeTv, idUserGendarAgeLv, idUserGendarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
