/*
 * Binds a layout whose LinearLayout root contains an ImageView and a MicoTextView, both required
 * and looked up by ID. The inflate methods inflate the layout and pass its root to bind, which
 * fills the fields or throws, naming the first ID it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutEmptyFriendPkNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MicoTextView idNorankEmptyTv;

  private LayoutEmptyFriendPkNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView icon,
      @NonNull MicoTextView idNorankEmptyTv) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.idNorankEmptyTv = idNorankEmptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyFriendPkNoDataBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    missingId: {
      // emptyLayout is not looked up; it is the root itself, so emptyLayout and getRoot return the
      // same view.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // Lookups run in order, so if both views are missing the error names only the icon ID.
      id = IdRes.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.id_norank_empty_tv;
      MicoTextView idNorankEmptyTv = rootView.findViewById(id);
      if (idNorankEmptyTv == null) {
        break missingId;
      }

      return new LayoutEmptyFriendPkNoDataBinding((LinearLayout) rootView, emptyLayout, icon,
          idNorankEmptyTv);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyFriendPkNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFriendPkNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; the root is attached below
    // only on request.
    View root = inflater.inflate(LayoutIdRes.layout_empty_friend_pk_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
