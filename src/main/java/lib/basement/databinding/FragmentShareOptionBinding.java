/*
 * Binds the fragment_share_option layout: a LinearLayout root with an ImageView, a MicoTextView,
 * an inner LinearLayout and a RecyclerView. Either inflate overload inflates the layout and calls
 * bind. bind resolves the four views in order and throws on the first one that is absent, so the
 * returned binding never holds a null field.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class FragmentShareOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idHelpIv;

  @NonNull
  public final MicoTextView idTitleTv;

  @NonNull
  public final LinearLayout llShareTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentShareOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView idHelpIv,
      @NonNull MicoTextView idTitleTv, @NonNull LinearLayout llShareTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.idHelpIv = idHelpIv;
    this.idTitleTv = idTitleTv;
    this.llShareTitle = llShareTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned View is the layout root; the manual
    // addView below needs parent to be non-null.
    View root = inflater.inflate(LayoutIdRes.fragment_share_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // For example, if recycler_view is absent, id ends as IdRes.recycler_view and the exception
    // names that resource, even though the three earlier views were found.
    missingId: {
      id = IdRes.id_help_iv;
      ImageView idHelpIv = rootView.findViewById(id);
      if (idHelpIv == null) {
        break missingId;
      }

      id = IdRes.id_title_tv;
      MicoTextView idTitleTv = rootView.findViewById(id);
      if (idTitleTv == null) {
        break missingId;
      }

      id = IdRes.ll_share_title;
      LinearLayout llShareTitle = rootView.findViewById(id);
      if (llShareTitle == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentShareOptionBinding((LinearLayout) rootView, idHelpIv, idTitleTv,
          llShareTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
