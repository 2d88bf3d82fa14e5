/*
 * Wraps a layout whose root is a LinearLayout holding one included sub-layout, and gives typed
 * access to both. Callers either inflate the layout or bind views that already exist; inflate
 * always ends in bind. Bind looks up the included view by id, wraps it in its own binding class
 * and stores it next to the root, or throws if the id is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

public final class ActivityAuthPhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeAuthPhoneLayoutBinding include;

  private ActivityAuthPhoneNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeAuthPhoneLayoutBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is the layout's own root rather
    // than the parent, which bind needs. Passing the parent still lets the root's layout
    // parameters be built for that parent type.
    View root = inflater.inflate(LayoutRes2.activity_auth_phone_number_layout, parent, false);
    // Attaching is done by hand here, so a true flag with a null parent fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdRes2.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      IncludeAuthPhoneLayoutBinding binding_include = IncludeAuthPhoneLayoutBinding.bind(include);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAuthPhoneNumberLayoutBinding((LinearLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
