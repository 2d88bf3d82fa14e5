/*
 * Gives typed access to the views of the dialogPkUsageTip layout, rooted in a
 * RoundedClipRelativeLayout. The root has seven required children: two LibxFrescoImageView
 * avatars, two ImageViews, a LinearLayout and two MicoTextViews. Inflation goes through bind,
 * which finds each child by id in field order. It constructs the binding only if none is missing;
 * otherwise it throws, naming the first absent id.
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

import libx.android.design.core.clipping.RoundedClipRelativeLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogPkUsageTipBinding implements ViewBinding {
  /**
   * bind casts the root to RoundedClipRelativeLayout only after all seven lookups succeed. A
   * missing child is therefore reported before a wrong root type, which fails with
   * ClassCastException.
   */
  @NonNull
  private final RoundedClipRelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivAnchor;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LibxFrescoImageView ivOther;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final MicoTextView tvContent;

  @NonNull
  public final MicoTextView tvToPk;

  /**
   * Private; only bind calls it, with views it has already checked.
   */
  private DialogPkUsageTipBinding(@NonNull RoundedClipRelativeLayout rootView,
      @NonNull LibxFrescoImageView ivAnchor, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LibxFrescoImageView ivOther, @NonNull LinearLayout llAvatar,
      @NonNull MicoTextView tvContent, @NonNull MicoTextView tvToPk) {
    this.rootView = rootView;
    this.ivAnchor = ivAnchor;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivOther = ivOther;
    this.llAvatar = llAvatar;
    this.tvContent = tvContent;
    this.tvToPk = tvToPk;
  }

  @Override
  @NonNull
  public RoundedClipRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkUsageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkUsageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. The manual
    // addView then needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.dialogPkUsageTip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkUsageTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With ivAnchor and ivBg found but ivClose absent, id is IdRes.ivClose at the break, and
    // ivOther, llAvatar, tvContent and tvToPk are never looked up.
    missingId: {
      id = IdRes.ivAnchor;
      LibxFrescoImageView ivAnchor = rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = IdRes.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = IdRes.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ivOther;
      LibxFrescoImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = IdRes.llAvatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = IdRes.tvContent;
      MicoTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tvToPk;
      MicoTextView tvToPk = rootView.findViewById(id);
      if (tvToPk == null) {
        break missingId;
      }

      return new DialogPkUsageTipBinding((RoundedClipRelativeLayout) rootView, ivAnchor, ivBg,
          ivClose, ivOther, llAvatar, tvContent, tvToPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
