/*
 * Binds a layout whose root is a SquareFrameLayout holding one required image view. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the image by id, casts the
 * root and builds the binding, or throws naming the id when the image is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.view.SquareFrameLayout;

public final class ItemLayoutFeedshowUserBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView idAvatarIv;

  private ItemLayoutFeedshowUserBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LibxFrescoImageView idAvatarIv) {
    this.rootView = rootView;
    this.idAvatarIv = idAvatarIv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedshowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedshowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with false while passing the parent gives the root parent-derived layout params.
    // If attachToParent is true with a null parent, the call throws at addView.
    View root = inflater.inflate(LayoutIdRes.item_layout_feedshow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedshowUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.id_avatar_iv;
      LibxFrescoImageView idAvatarIv = rootView.findViewById(id);
      if (idAvatarIv == null) {
        break missingId;
      }

      // A root of any other class passes the lookup but fails this cast with a ClassCastException.
      return new ItemLayoutFeedshowUserBinding((SquareFrameLayout) rootView, idAvatarIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
