/*
 * Binds the fragment_user_medals layout: a LinearLayout root and a single PullRefreshLayout
 * reached by id. inflate builds the tree and calls bind, which returns a binding only when the
 * container is present and otherwise throws with the id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class FragmentUserMedalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  private FragmentUserMedalsBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshLayout idRefreshLayout) {
    this.rootView = rootView;
    this.idRefreshLayout = idRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, so the return value is always the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.fragment_user_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMedalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentUserMedalsBinding((LinearLayout) rootView, idRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
