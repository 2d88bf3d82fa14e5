/*
 * Binds the layout_live_load_error tree, a LinearLayout root whose single required child is a
 * FailedImageView. Both inflate paths finish in bind, which either returns a holder with that
 * child set or throws naming its id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.md.view.main.FailedImageView;

public final class LayoutLiveLoadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedImageView idLoadRefresh;

  private LayoutLiveLoadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull FailedImageView idLoadRefresh) {
    this.rootView = rootView;
    this.idLoadRefresh = idLoadRefresh;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLoadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLoadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it inform the root's layout params without
    // attaching it. As a result the root, not the parent, is what bind receives.
    View root = inflater.inflate(LayoutIdRes.layout_live_load_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLoadErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = IdRes.id_load_refresh;
      // findViewById searches the root and its descendants and yields null when nothing has this
      // id, which is the only failure this block handles.
      FailedImageView idLoadRefresh = rootView.findViewById(id);
      if (idLoadRefresh == null) {
        break missingId;
      }

      return new LayoutLiveLoadErrorBinding((LinearLayout) rootView, idLoadRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
