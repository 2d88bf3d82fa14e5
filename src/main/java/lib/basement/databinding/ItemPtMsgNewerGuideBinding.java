/*
 * Gives typed access to the item_pt_msg_newer_guide layout: a message text and an icon inside a
 * LinearLayout root. bind checks the two children by id, and the root is stored twice, once as the
 * root and once as newerGuideLl.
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

public final class ItemPtMsgNewerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idMsgContentTv;

  @NonNull
  public final ImageView liveTipsMsgIcon;

  @NonNull
  public final LinearLayout newerGuideLl;

  private ItemPtMsgNewerGuideBinding(@NonNull LinearLayout rootView,
      @NonNull MicoTextView idMsgContentTv, @NonNull ImageView liveTipsMsgIcon,
      @NonNull LinearLayout newerGuideLl) {
    this.rootView = rootView;
    this.idMsgContentTv = idMsgContentTv;
    this.liveTipsMsgIcon = liveTipsMsgIcon;
    this.newerGuideLl = newerGuideLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPtMsgNewerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPtMsgNewerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, so bind always gets the layout's own root
    // view.
    View root = inflater.inflate(LayoutIdRes.item_pt_msg_newer_guide, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPtMsgNewerGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only these two ids are looked up; newerGuideLl needs no lookup.
      id = IdRes.id_msg_content_tv;
      MicoTextView idMsgContentTv = (MicoTextView) rootView.findViewById(id);
      if (idMsgContentTv == null) {
        break missingId;
      }

      id = IdRes.live_tips_msg_icon;
      ImageView liveTipsMsgIcon = (ImageView) rootView.findViewById(id);
      if (liveTipsMsgIcon == null) {
        break missingId;
      }

      // The root layout itself is the newer-guide container.
      LinearLayout newerGuideLl = (LinearLayout) rootView;

      // rootView and newerGuideLl refer to the same object, so changes through either one affect
      // the same view.
      return new ItemPtMsgNewerGuideBinding((LinearLayout) rootView, idMsgContentTv,
          liveTipsMsgIcon, newerGuideLl);
    }
    // If the id has no resource entry, getResourceName itself throws Resources.NotFoundException
    // before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
