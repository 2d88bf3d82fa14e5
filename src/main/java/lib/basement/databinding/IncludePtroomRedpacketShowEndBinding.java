/*
 * Binds a layout whose LinearLayout root holds three required children found by id: a LinearLayout
 * container, a MultiStatusImageView and a MicoTextView. Callers can go through inflate, which
 * creates the view and hands it to bind, or they can pass an already inflated view to bind. Either
 * way, bind resolves each child once and stores it in a final field, and the binding never looks
 * the children up again.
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

public final class IncludePtroomRedpacketShowEndBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind casts the passed view to LinearLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAllowFollowContainerLl;

  @NonNull
  public final MultiStatusImageView idAllowFollowMsiv;

  @NonNull
  public final MicoTextView idConfirmBtn;

  private IncludePtroomRedpacketShowEndBinding(@NonNull LinearLayout rootView,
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
  public static IncludePtroomRedpacketShowEndBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePtroomRedpacketShowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params for the root.
    // Attaching is done separately with addView, so the view is bound after it has been added.
    View root = inflater.inflate(LayoutIdRes.include_ptroom_redpacket_show_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePtroomRedpacketShowEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // Reached only when all three lookups returned non-null views.
      return new IncludePtroomRedpacketShowEndBinding((LinearLayout) rootView,
          idAllowFollowContainerLl, idAllowFollowMsiv, idConfirmBtn);
    }
    // id still holds the last value assigned before the break. For example, if the container is
    // found but the image is not, this names the resource for id_allow_follow_msiv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
