/*
 * Wraps the fragment_self_medals layout, a LinearLayout root holding one PullRefreshLayout found
 * by id. inflate builds the view tree and hands it to bind, which either returns a binding with
 * the container set or throws naming the missing id.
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

public final class FragmentSelfMedalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idRefreshLayout;

  private FragmentSelfMedalsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSelfMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.fragment_self_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfMedalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = IdRes.id_refresh_layout;
      PullRefreshLayout idRefreshLayout = rootView.findViewById(id);
      if (idRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSelfMedalsBinding((LinearLayout) rootView, idRefreshLayout);
    }
    // Reached only through the break, so id holds the single lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
