/*
 * Inflates or binds layout_guard_privilege_fragment and exposes its RecyclerView,
 * rvGuardPrivilege, next to the LinearLayout root. bind looks the list up by id under the root and
 * throws a NullPointerException naming the id when it is absent. Both inflate overloads inflate
 * unattached, optionally add the root to the parent, and then call bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds layout_guard_privilege_fragment: the views that its screen reads. */
public final class LayoutGuardPrivilegeFragmentBinding implements ViewBinding {
  /**
   * Kept private; getRoot() returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by IdRes.rv_guard_privilege; public so callers can set its adapter and layout manager
   * directly.
   */
  @NonNull
  public final RecyclerView rvGuardPrivilege;

  private LayoutGuardPrivilegeFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGuardPrivilege) {
    this.rootView = rootView;
    this.rvGuardPrivilege = rvGuardPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardPrivilegeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attach off, so the root is returned detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardPrivilegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; that step needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_guard_privilege_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardPrivilegeFragmentBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id is stored first so the error path below can name this view if the lookup fails.
      id = IdRes.rv_guard_privilege;
      RecyclerView rvGuardPrivilege = rootView.findViewById(id);
      if (rvGuardPrivilege == null) {
        break missingId;
      }

      // Reached only with the list found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutGuardPrivilegeFragmentBinding((LinearLayout) rootView, rvGuardPrivilege);
    }
    // Converts the int id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
