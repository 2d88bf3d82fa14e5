/*
 * Binds the item_live_msg_tips layout, rooted at a LinearLayout, to a content text view, two image
 * views and the root itself. The inflate overloads pass the inflated root to bind. bind takes
 * idFuncTipsLl straight from the root, then looks up idMsgContentTv, idMsgGuideIv and
 * liveTipsMsgIcon by ID in that order. Any child not found makes bind throw a NullPointerException
 * naming its ID.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveMsgTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idFuncTipsLl;

  @NonNull
  public final MicoTextView idMsgContentTv;

  @NonNull
  public final LibxFrescoImageView idMsgGuideIv;

  @NonNull
  public final ImageView liveTipsMsgIcon;

  private ItemLiveMsgTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idFuncTipsLl, @NonNull MicoTextView idMsgContentTv,
      @NonNull LibxFrescoImageView idMsgGuideIv, @NonNull ImageView liveTipsMsgIcon) {
    this.rootView = rootView;
    this.idFuncTipsLl = idFuncTipsLl;
    this.idMsgContentTv = idMsgContentTv;
    this.idMsgGuideIv = idMsgGuideIv;
    this.liveTipsMsgIcon = liveTipsMsgIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMsgTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMsgTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.item_live_msg_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMsgTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // idFuncTipsLl is the root view, cast rather than looked up, so it and rootView refer to the
      // same LinearLayout. It cannot be missing, and id is not set for it.
      LinearLayout idFuncTipsLl = (LinearLayout) rootView;

      // From here each lookup stores its ID before searching, so a break leaves id on the missing
      // child. For example, if idMsgGuideIv is absent, liveTipsMsgIcon is skipped and the message
      // names id_msg_guide_iv.
      id = IdRes.id_msg_content_tv;
      MicoTextView idMsgContentTv = (MicoTextView) rootView.findViewById(id);
      if (idMsgContentTv == null) {
        break missingId;
      }

      id = IdRes.id_msg_guide_iv;
      LibxFrescoImageView idMsgGuideIv = (LibxFrescoImageView) rootView.findViewById(id);
      if (idMsgGuideIv == null) {
        break missingId;
      }

      id = IdRes.live_tips_msg_icon;
      ImageView liveTipsMsgIcon = (ImageView) rootView.findViewById(id);
      if (liveTipsMsgIcon == null) {
        break missingId;
      }

      return new ItemLiveMsgTipsBinding((LinearLayout) rootView, idFuncTipsLl, idMsgContentTv,
          idMsgGuideIv, liveTipsMsgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
