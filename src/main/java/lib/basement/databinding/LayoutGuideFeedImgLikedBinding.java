/*
 * Binds the layout_guide_feed_img_liked layout, whose only required child is one ImageView, to a
 * typed field beside its LinearLayout root.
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

public final class LayoutGuideFeedImgLikedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idGuideSummaryIv;

  private LayoutGuideFeedImgLikedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idGuideSummaryIv) {
    this.rootView = rootView;
    this.idGuideSummaryIv = idGuideSummaryIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFeedImgLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFeedImgLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so the layout root is returned; addView below attaches it when asked
    // and then needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.layout_guide_feed_img_liked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideFeedImgLikedBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block: the missing case throws straight away, naming
    // id_guide_summary_iv by its resource name.
    int id = IdRes.id_guide_summary_iv;
    ImageView idGuideSummaryIv = (ImageView) rootView.findViewById(id);
    if (idGuideSummaryIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast after the lookup, so a root that is not a LinearLayout gives
    // ClassCastException only once the image view has been found.
    return new LayoutGuideFeedImgLikedBinding((LinearLayout) rootView, idGuideSummaryIv);
  }
}
