/*
 * Binds the unlucky-result layout, which holds two direct children and an included sub-layout that
 * gets its own binding object. bind finds the background image and the close button by id. It then
 * finds the include's root view and passes it to IncludePtroomRedpacketShowEndBinding.bind,
 * nesting that binding inside this one. Both inflate overloads end in bind, and the root must be a
 * FrameLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class FragmentRedpacketUnluckyResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idBackgroundImgIv;

  @NonNull
  public final ImageView idDialogCloseIv;

  /**
   * Nested binding for the included layout, created from the view found under
   * include_follow_anchor.
   */
  @NonNull
  public final IncludePtroomRedpacketShowEndBinding includeFollowAnchor;

  private FragmentRedpacketUnluckyResultBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idBackgroundImgIv, @NonNull ImageView idDialogCloseIv,
      @NonNull IncludePtroomRedpacketShowEndBinding includeFollowAnchor) {
    this.rootView = rootView;
    this.idBackgroundImgIv = idBackgroundImgIv;
    this.idDialogCloseIv = idDialogCloseIv;
    this.includeFollowAnchor = includeFollowAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedpacketUnluckyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedpacketUnluckyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent
    // for addView below.
    View root = inflater.inflate(LayoutIdRes.fragment_redpacket_unlucky_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedpacketUnluckyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.id_background_img_iv;
      LibxFrescoImageView idBackgroundImgIv = rootView.findViewById(id);
      if (idBackgroundImgIv == null) {
        break missingId;
      }

      id = IdRes.id_dialog_close_iv;
      ImageView idDialogCloseIv = rootView.findViewById(id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = IdRes.include_follow_anchor;
      // The include is looked up as a plain View because its typed children are resolved by the
      // nested binding, not here.
      View includeFollowAnchor = rootView.findViewById(id);
      if (includeFollowAnchor == null) {
        break missingId;
      }
      // The null check above covers only the include's root. The views inside it are left to the
      // nested bind.
      IncludePtroomRedpacketShowEndBinding binding_includeFollowAnchor = IncludePtroomRedpacketShowEndBinding.bind(includeFollowAnchor);

      return new FragmentRedpacketUnluckyResultBinding((FrameLayout) rootView, idBackgroundImgIv,
          idDialogCloseIv, binding_includeFollowAnchor);
    }
    // Reached only through a break. id then names the first missing view among the three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
