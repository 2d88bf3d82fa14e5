/*
 * Wraps the tree inflated from LayoutIdRes.activity_user_medals and exposes an ImageView and a
 * LibxFrescoImageView. Either inflate overload ends in bind, which checks both ids in order and
 * throws for the first absent one.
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

import libx.android.image.fresco.widget.LibxFrescoImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_user_medals: the views that its screen reads. */
public final class ActivityUserMedalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as android.widget.ImageView, so any ImageView subclass in the layout satisfies bind.
   */
  @NonNull
  public final ImageView idTbActionHelp;

  @NonNull
  public final LibxFrescoImageView idUserAvatarIv;

  private ActivityUserMedalsBinding(@NonNull LinearLayout rootView, @NonNull ImageView idTbActionHelp, @NonNull LibxFrescoImageView idUserAvatarIv) {
    this.rootView = rootView;
    this.idTbActionHelp = idTbActionHelp;
    this.idUserAvatarIv = idUserAvatarIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since addView is called on it
   * directly; the inflater itself is told not to attach.
   */
  @NonNull
  public static ActivityUserMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.activity_user_medals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMedalsBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Sharing one error path after the labeled block means each lookup needs only a break, with id
    // already naming the view that failed.
    missingId: {
      id = IdRes.id_tb_action_help;
      ImageView idTbActionHelp = rootView.findViewById(id);
      if (idTbActionHelp == null) {
        break missingId;
      }

      id = IdRes.id_user_avatar_iv;
      LibxFrescoImageView idUserAvatarIv = rootView.findViewById(id);
      if (idUserAvatarIv == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast of rootView to LinearLayout is the last check that can
      // fail.
      return new ActivityUserMedalsBinding((LinearLayout) rootView, idTbActionHelp, idUserAvatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
