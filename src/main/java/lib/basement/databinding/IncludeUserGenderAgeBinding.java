/*
 * Binds a layout whose only element is a UserGenderAgeView, exposed both as the root and as
 * idUserGendarAgeLv, which refer to the same object. No id lookup is done; bind casts the given
 * view directly.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.UserGenderAgeView;

import app.resources.LayoutIdRes;

public final class IncludeUserGenderAgeBinding implements ViewBinding {
  @NonNull
  private final UserGenderAgeView rootView;

  @NonNull
  public final UserGenderAgeView idUserGendarAgeLv;

  private IncludeUserGenderAgeBinding(@NonNull UserGenderAgeView rootView,
      @NonNull UserGenderAgeView idUserGendarAgeLv) {
    this.rootView = rootView;
    this.idUserGendarAgeLv = idUserGendarAgeLv;
  }

  @Override
  @NonNull
  public UserGenderAgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserGenderAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserGenderAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment is a separate addView
    // call.
    View root = inflater.inflate(LayoutIdRes.include_user_gender_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserGenderAgeBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced at run time. A null
    // view gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting instead of calling findViewById means a root of another class fails with
    // ClassCastException, and this bind never produces a missing-id error.
    UserGenderAgeView idUserGendarAgeLv = (UserGenderAgeView) rootView;
    return new IncludeUserGenderAgeBinding((UserGenderAgeView) rootView, idUserGendarAgeLv);
  }
}
