/*
 * Gives typed access to the views of the dialogOfficialPkTip layout: a RelativeLayout root, two
 * LibxFrescoImageView avatars, a close ImageView, a LinearLayout and two TextViews. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child by id and passes
 * them all to the private constructor. bind can also wrap a tree that was inflated elsewhere. A
 * binding holds only final references, so it stays tied to the one tree it was built from.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogOfficialPkTipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btPkAccept;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LibxFrescoImageView ivMeAvatar;

  @NonNull
  public final LibxFrescoImageView ivOppositeAvatar;

  @NonNull
  public final LinearLayout llPkContainer;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so only bind creates instances, and only after it has checked each child for null.
   */
  private DialogOfficialPkTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btPkAccept, @NonNull ImageView ivClose,
      @NonNull LibxFrescoImageView ivMeAvatar, @NonNull LibxFrescoImageView ivOppositeAvatar,
      @NonNull LinearLayout llPkContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btPkAccept = btPkAccept;
    this.ivClose = ivClose;
    this.ivMeAvatar = ivMeAvatar;
    this.ivOppositeAvatar = ivOppositeAvatar;
    this.llPkContainer = llPkContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialPkTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialPkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for parent
    // while still returning the inflated root. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(LayoutIdRes.dialogOfficialPkTip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialPkTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If btPkAccept is found but ivClose is not, id still holds IdRes.ivClose at the break, so the
    // message names that id and the later lookups never run.
    missingId: {
      id = IdRes.btPkAccept;
      TextView btPkAccept = rootView.findViewById(id);
      if (btPkAccept == null) {
        break missingId;
      }

      id = IdRes.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes.ivMeAvatar;
      LibxFrescoImageView ivMeAvatar = rootView.findViewById(id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = IdRes.ivOppositeAvatar;
      LibxFrescoImageView ivOppositeAvatar = rootView.findViewById(id);
      if (ivOppositeAvatar == null) {
        break missingId;
      }

      id = IdRes.llPkContainer;
      LinearLayout llPkContainer = rootView.findViewById(id);
      if (llPkContainer == null) {
        break missingId;
      }

      id = IdRes.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogOfficialPkTipBinding((RelativeLayout) rootView, btPkAccept, ivClose,
          ivMeAvatar, ivOppositeAvatar, llPkContainer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
