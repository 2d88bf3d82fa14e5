/*
 * Binds activity_avatar_decoration, exposing a DecorateAvatarImageView and a LibxFrescoImageView
 * from a LinearLayout root. Both inflate overloads end in bind, which requires both ids under the
 * root and otherwise throws, naming the first one absent. The binding itself only holds the
 * references it was given.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds activity_avatar_decoration: the views that its screen reads. */
public final class ActivityAvatarDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecorateAvatarImageView idDecorationIv;

  @NonNull
  public final LibxFrescoImageView idTopBgView;

  private ActivityAvatarDecorationBinding(@NonNull LinearLayout rootView, @NonNull DecorateAvatarImageView idDecorationIv, @NonNull LibxFrescoImageView idTopBgView) {
    this.rootView = rootView;
    this.idDecorationIv = idDecorationIv;
    this.idTopBgView = idTopBgView;
  }

  /**
   * The ViewBinding root, narrowed to LinearLayout because bind casts to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout root; parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(LayoutIdRes.activity_avatar_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarDecorationBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.id_decoration_iv;
      // The generic findViewById takes its type from this declaration, so a view of another class
      // under this id throws ClassCastException rather than reaching the null check.
      DecorateAvatarImageView idDecorationIv = rootView.findViewById(id);
      if (idDecorationIv == null) {
        break missingId;
      }

      id = IdRes.id_top_bg_view;
      LibxFrescoImageView idTopBgView = rootView.findViewById(id);
      if (idTopBgView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new ActivityAvatarDecorationBinding((LinearLayout) rootView, idDecorationIv, idTopBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
