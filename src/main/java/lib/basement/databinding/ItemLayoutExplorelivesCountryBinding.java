/*
 * Binds a country entry row with a LibxLinearLayout root, a Fresco-backed image view and a name
 * text view. inflate loads the layout detached, optionally adds it to the parent, and passes the
 * root to bind. bind looks up the image first and the name second, then constructs the binding. If
 * either id is absent, it throws a NullPointerException naming that id instead of returning.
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

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutExplorelivesCountryBinding implements ViewBinding {

  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView idItemImgIv;

  @NonNull
  public final LibxTextView idItemNameTv;

  private ItemLayoutExplorelivesCountryBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxFrescoImageView idItemImgIv, @NonNull LibxTextView idItemNameTv) {
    this.rootView = rootView;
    this.idItemImgIv = idItemImgIv;
    this.idItemNameTv = idItemNameTv;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutExplorelivesCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutExplorelivesCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params during inflation, and attaches afterwards if asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(LayoutIdRes.item_layout_explorelives_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutExplorelivesCountryBinding bind(@NonNull View rootView) {
    // Holds the id last looked up; after a break it is the missing view's id.
    int id;
    missingId: {
      // The image is checked before the name, so if both are absent the message names
      // id_item_img_iv.
      id = IdRes.id_item_img_iv;
      LibxFrescoImageView idItemImgIv = rootView.findViewById(id);
      if (idItemImgIv == null) {
        break missingId;
      }

      id = IdRes.id_item_name_tv;
      LibxTextView idItemNameTv = rootView.findViewById(id);
      if (idItemNameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LibxLinearLayout.
      return new ItemLayoutExplorelivesCountryBinding((LibxLinearLayout) rootView, idItemImgIv,
          idItemNameTv);
    }
    // getResourceName throws Resources.NotFoundException instead if the id itself is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
