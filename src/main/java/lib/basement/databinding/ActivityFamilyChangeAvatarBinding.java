/*
 * Collects four views of activity_family_change_avatar under its LinearLayout root: a plain View,
 * two MicoTextViews and a LibxFrescoImageView. Both inflate overloads load the layout detached and
 * end in bind. bind resolves each id in turn and either constructs the binding or throws, naming
 * the first absent id. The constructor is private, so bind is the only route to an instance and
 * every field is checked before it is set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_family_change_avatar: the views that its screen reads. */
public final class ActivityFamilyChangeAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View methods unless they cast.
   */
  @NonNull
  public final View idUploadFailed;

  @NonNull
  public final MicoTextView idUploadProgress;

  @NonNull
  public final LibxFrescoImageView ivAvatar;

  @NonNull
  public final MicoTextView tvChange;

  private ActivityFamilyChangeAvatarBinding(@NonNull LinearLayout rootView, @NonNull View idUploadFailed, @NonNull MicoTextView idUploadProgress, @NonNull LibxFrescoImageView ivAvatar, @NonNull MicoTextView tvChange) {
    this.rootView = rootView;
    this.idUploadFailed = idUploadFailed;
    this.idUploadProgress = idUploadProgress;
    this.ivAvatar = ivAvatar;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(LayoutIdRes.activity_family_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyChangeAvatarBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_upload_failed;
      // findViewById searches rootView and its descendants. Assigning the result to View accepts
      // any view class that carries this id.
      View idUploadFailed = rootView.findViewById(id);
      if (idUploadFailed == null) {
        break missingId;
      }

      id = IdRes.id_upload_progress;
      MicoTextView idUploadProgress = rootView.findViewById(id);
      if (idUploadProgress == null) {
        break missingId;
      }

      id = IdRes.iv_avatar;
      LibxFrescoImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.tv_change;
      MicoTextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a layout whose root is not a LinearLayout throws
      // ClassCastException.
      return new ActivityFamilyChangeAvatarBinding((LinearLayout) rootView, idUploadFailed, idUploadProgress, ivAvatar, tvChange);
    }
    // For example, if only tv_change is missing, id was last set to IdRes.tv_change, so the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
