/*
 * Holds typed references to a LinearLayout-rooted screen made of a fixed toolbar and one included
 * verification sub-layout. Both inflate overloads inflate the layout and pass its root to bind.
 * Bind finds the toolbar first, then the include, and wraps the include in its own binding class.
 * A missing id stops the lookup and bind throws a NullPointerException that names the failing
 * resource.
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

public final class ActivityAuthPhoneVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LiveFixedToolbar idFixedToolbar;

  @NonNull
  public final IncludeAuthPhoneVerificationLayoutBinding include;

  private ActivityAuthPhoneVerificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LiveFixedToolbar idFixedToolbar,
      @NonNull IncludeAuthPhoneVerificationLayoutBinding include) {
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
  public static ActivityAuthPhoneVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneVerificationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root itself; the parent, if given,
    // supplies layout parameters only.
    View root = inflater.inflate(LayoutRes2.activity_auth_phone_verification_layout, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneVerificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.id_fixed_toolbar;
      // A view with this id of another type makes the cast throw ClassCastException.
      LiveFixedToolbar idFixedToolbar = (LiveFixedToolbar) rootView.findViewById(id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // Reusing id for each lookup lets the error path report whichever lookup failed last, which
      // is the first missing one.
      id = IdRes2.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      IncludeAuthPhoneVerificationLayoutBinding binding_include = IncludeAuthPhoneVerificationLayoutBinding.bind(include);

      // The cast assumes the root is a LinearLayout; otherwise ClassCastException is thrown.
      return new ActivityAuthPhoneVerificationLayoutBinding((LinearLayout) rootView,
          idFixedToolbar, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
