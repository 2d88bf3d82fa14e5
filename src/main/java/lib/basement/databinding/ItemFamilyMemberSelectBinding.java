/*
 * Gives typed access to item_family_member_select, whose LinearLayout root holds a content
 * LinearLayout and a line view. Both lookups in bind must succeed before the private constructor
 * runs, so the fields are always non-null.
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

public final class ItemFamilyMemberSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idContentLl;

  @NonNull
  public final View idLineView;

  private ItemFamilyMemberSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idContentLl, @NonNull View idLineView) {
    this.rootView = rootView;
    this.idContentLl = idContentLl;
    this.idLineView = idLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params at this point; adding to it happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIdRes.item_family_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.id_content_ll;
      LinearLayout idContentLl = (LinearLayout) rootView.findViewById(id);
      if (idContentLl == null) {
        break missingId;
      }

      id = IdRes.id_line_view;
      // Typed as View, so this step fails only when the id is absent, never because of the widget
      // class.
      View idLineView = rootView.findViewById(id);
      if (idLineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; calling bind on a root of another type throws
      // ClassCastException instead of the NullPointerException below.
      return new ItemFamilyMemberSelectBinding((LinearLayout) rootView, idContentLl, idLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
