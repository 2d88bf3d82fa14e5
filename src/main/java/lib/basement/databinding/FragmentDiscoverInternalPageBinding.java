/*
 * Wraps the fragment_discover_internal_page layout, whose root is a MultiStatusLayout holding a
 * LoadRecyclerView. inflate builds the tree and bind finds the single child by id. bind throws
 * with its resource name if the child is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.LoadRecyclerView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.MultiStatusLayout;

public final class FragmentDiscoverInternalPageBinding implements ViewBinding {
  @NonNull
  private final MultiStatusLayout rootView;

  @NonNull
  public final LoadRecyclerView idRecyclerView;

  private FragmentDiscoverInternalPageBinding(@NonNull MultiStatusLayout rootView,
      @NonNull LoadRecyclerView idRecyclerView) {
    this.rootView = rootView;
    this.idRecyclerView = idRecyclerView;
  }

  @Override
  @NonNull
  public MultiStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverInternalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverInternalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the MultiStatusLayout root;
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutRes2.fragment_discover_internal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverInternalPageBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break can only mean id_recycler_view was not found under the root.
    missingId: {
      id = IdRes2.id_recycler_view;
      LoadRecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a MultiStatusLayout.
      return new FragmentDiscoverInternalPageBinding((MultiStatusLayout) rootView,
          idRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
