/*
 * Wraps a LinearLayout-rooted screen that has a fixed toolbar and one included password-login
 * sub-layout. The inflate overloads build the view tree and hand it to bind. Bind checks the
 * required ids in a fixed order and returns a binding holding direct references, so callers skip
 * repeated lookups. If any id cannot be found, bind throws a NullPointerException naming the first
 * missing id and builds no object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.toolbar.LiveFixedToolbar;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityAuthPhonePasswordLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveFixedToolbar idFixedToolbar;

  @NonNull
  public final IncludeAuthPasswordLoginLayoutBinding include;

  private ActivityAuthPhonePasswordLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LiveFixedToolbar idFixedToolbar,
      @NonNull IncludeAuthPasswordLoginLayoutBinding include) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root itself; attachment, if
    // requested, happens on the next lines.
    View root = inflater.inflate(LayoutRes2.activity_auth_phone_password_login_layout, parent, false);
    // A true flag requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhonePasswordLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.id_fixed_toolbar;
      // If the view with this id is not a LiveFixedToolbar, the cast throws ClassCastException
      // rather than reaching the missing-id path.
      LiveFixedToolbar idFixedToolbar = (LiveFixedToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = IdRes2.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Only the included view's root is found here; checking its own children is left to its
      // binding class.
      IncludeAuthPasswordLoginLayoutBinding binding_include = IncludeAuthPasswordLoginLayoutBinding.bind(include);

      return new ActivityAuthPhonePasswordLoginLayoutBinding((LinearLayout) rootView,
          idFixedToolbar, binding_include);
    }
    // Reached only through a break, so id holds the lookup that failed, e.g. the include id when
    // the toolbar was found but the include was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
