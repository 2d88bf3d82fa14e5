/*
 * Binds a layout with a LinearLayout root that holds a required ImageView and MicoTextView; the
 * root is also exposed as emptyLayout. Callers inflate through the inflate methods or pass an
 * existing root to bind, which finds both children by ID or throws.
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

public final class LayoutEmptyLiveHoursRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MicoTextView idNorankEmptyTv;

  private LayoutEmptyLiveHoursRankBinding(@NonNull LinearLayout rootView,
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
  public static LayoutEmptyLiveHoursRankBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be reported.
    int id;
    missingId: {
      // emptyLayout is the root view itself, so it needs no lookup and never sets id.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = IdRes.icon;
      ImageView icon = rootView.findViewById(id);
      // A null result breaks out of the block and skips the second lookup, so the error reports
      // the icon ID.
      if (icon == null) {
        break missingId;
      }

      id = IdRes.id_norank_empty_tv;
      MicoTextView idNorankEmptyTv = rootView.findViewById(id);
      if (idNorankEmptyTv == null) {
        break missingId;
      }

      return new LayoutEmptyLiveHoursRankBinding((LinearLayout) rootView, emptyLayout, icon,
          idNorankEmptyTv);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutEmptyLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyLiveHoursRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when not attaching; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIdRes.layout_empty_live_hours_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
