/*
 * Gives typed access to a LinearLayout-rooted layout with a close view, a view stub and a
 * ViewPager. inflate builds the tree and hands the root to bind, which checks the three ids in
 * order. bind either builds the binding or throws NullPointerException naming the first missing
 * id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds md_activity_image_browers: the views that its screen reads. */
public final class MdActivityImageBrowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View idCloseView;

  /**
   * Holds the ViewStub itself; a stub removes itself from its parent when inflated, so after that
   * this field refers to a view no longer in the tree, and a later bind on the same root can fail
   * to find this id.
   */
  @NonNull
  public final ViewStub idImageBrowserBottomVs;

  @NonNull
  public final ViewPager idImageVp;

  private MdActivityImageBrowersBinding(@NonNull LinearLayout rootView, @NonNull View idCloseView, @NonNull ViewStub idImageBrowserBottomVs, @NonNull ViewPager idImageVp) {
    this.rootView = rootView;
    this.idCloseView = idCloseView;
    this.idImageBrowserBottomVs = idImageBrowserBottomVs;
    this.idImageVp = idImageVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityImageBrowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityImageBrowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.md_activity_image_browers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityImageBrowersBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_close_view;
      View idCloseView = rootView.findViewById(id);
      if (idCloseView == null) {
        break missingId;
      }

      id = IdRes.id_image_browser_bottom_vs;
      ViewStub idImageBrowserBottomVs = rootView.findViewById(id);
      if (idImageBrowserBottomVs == null) {
        break missingId;
      }

      id = IdRes.id_image_vp;
      ViewPager idImageVp = rootView.findViewById(id);
      if (idImageVp == null) {
        break missingId;
      }

      return new MdActivityImageBrowersBinding((LinearLayout) rootView, idCloseView, idImageBrowserBottomVs, idImageVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
