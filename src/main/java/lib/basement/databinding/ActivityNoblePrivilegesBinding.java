/*
 * Binds a layout with a LinearLayout root that holds a RecyclerTabLayout and a LibxViewPager.
 * inflate builds the tree and passes it to bind, which resolves both views by ID and returns a
 * holder with them and the root. It throws if either view is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.noble.widget.RecyclerTabLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.viewpager.LibxViewPager;

public final class ActivityNoblePrivilegesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  private ActivityNoblePrivilegesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerTabLayout idTabLayout, @NonNull LibxViewPager idViewPager) {
    this.rootView = rootView;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoblePrivilegesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoblePrivilegesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; bind casts
    // that root.
    View root = inflater.inflate(LayoutIdRes.activity_noble_privileges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoblePrivilegesBinding bind(@NonNull View rootView) {
    // Every required view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = IdRes.id_tab_layout;
      // The assignment casts the found view to RecyclerTabLayout, so a view with this ID but
      // another type throws ClassCastException instead of reaching the null check.
      RecyclerTabLayout idTabLayout = rootView.findViewById(id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityNoblePrivilegesBinding((LinearLayout) rootView, idTabLayout, idViewPager);
    }
    // id names the failed lookup. If the tab layout exists but the pager does not, the message
    // names id_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
