/*
 * Gives typed access to a LinearLayout-rooted layout's pull-to-refresh container and its text
 * view. inflate builds the tree and passes its root to bind. bind finds both ids and builds the
 * binding through the private constructor, or throws NullPointerException naming the first id it
 * cannot find.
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
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds md_activity_family_image_bg_select: the views that its screen reads. */
public final class MdActivityFamilyImageBgSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshLayout idPullRefreshLayout;

  @NonNull
  public final MicoTextView idSelectComplete;

  private MdActivityFamilyImageBgSelectBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull MicoTextView idSelectComplete) {
    this.rootView = rootView;
    this.idPullRefreshLayout = idPullRefreshLayout;
    this.idSelectComplete = idSelectComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdActivityFamilyImageBgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdActivityFamilyImageBgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root gets its layout params from parent
    // but is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.md_activity_family_image_bg_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdActivityFamilyImageBgSelectBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // The refresh layout is checked first, so a root missing both views reports
      // id_pull_refresh_layout.
      id = IdRes.id_pull_refresh_layout;
      PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
      if (idPullRefreshLayout == null) {
        break missingId;
      }

      id = IdRes.id_select_complete;
      MicoTextView idSelectComplete = rootView.findViewById(id);
      if (idSelectComplete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class gets past the id checks and fails here with ClassCastException.
      return new MdActivityFamilyImageBgSelectBinding((LinearLayout) rootView, idPullRefreshLayout, idSelectComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
