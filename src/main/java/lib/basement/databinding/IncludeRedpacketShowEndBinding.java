/*
 * Binds a layout with a LinearLayout root and three required children: a LinearLayout container, a
 * MultiStatusImageView and a MicoTextView. It has the same fields and lookup order as
 * IncludePtroomRedpacketShowEndBinding but inflates include_redpacket_show_end. Each of the two
 * layouts must therefore provide those ids with those view types for its binding to succeed.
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

import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

public final class IncludeRedpacketShowEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAllowFollowContainerLl;

  @NonNull
  public final MultiStatusImageView idAllowFollowMsiv;

  @NonNull
  public final MicoTextView idConfirmBtn;

  private IncludeRedpacketShowEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAllowFollowContainerLl,
      @NonNull MultiStatusImageView idAllowFollowMsiv, @NonNull MicoTextView idConfirmBtn) {
    this.rootView = rootView;
    this.idAllowFollowContainerLl = idAllowFollowContainerLl;
    this.idAllowFollowMsiv = idAllowFollowMsiv;
    this.idConfirmBtn = idConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRedpacketShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRedpacketShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is not attached during inflation. When attachToParent is true, it is added to
    // parent afterwards and then bound, and in that case parent must be non-null.
    View root = inflater.inflate(LayoutIdRes.include_redpacket_show_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRedpacketShowEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing, the message names the
    // earliest one, here the container.
    missingId: {
      id = IdRes.id_allow_follow_container_ll;
      LinearLayout idAllowFollowContainerLl = rootView.findViewById(id);
      if (idAllowFollowContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_allow_follow_msiv;
      MultiStatusImageView idAllowFollowMsiv = rootView.findViewById(id);
      if (idAllowFollowMsiv == null) {
        break missingId;
      }

      id = IdRes.id_confirm_btn;
      MicoTextView idConfirmBtn = rootView.findViewById(id);
      if (idConfirmBtn == null) {
        break missingId;
      }

      // The root is cast, not searched. A layout whose top element is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      return new IncludeRedpacketShowEndBinding((LinearLayout) rootView, idAllowFollowContainerLl,
          idAllowFollowMsiv, idConfirmBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // it is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
