/*
 * Binds the item_family_live_member layout, a FrameLayout root with a cover image, an icon and two
 * text views. inflate creates the view tree and hands it to bind. bind resolves the four children
 * in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

import widget.ui.textview.MicoTextView;

public final class ItemFamilyLiveMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MicoTextView tvLiveNumbers;

  @NonNull
  public final MicoTextView tvName;

  private ItemFamilyLiveMemberBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView ivCover, @NonNull ImageView ivIcon,
      @NonNull MicoTextView tvLiveNumbers, @NonNull MicoTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.tvLiveNumbers = tvLiveNumbers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyLiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyLiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater.
    View root = inflater.inflate(LayoutIdRes.item_family_live_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyLiveMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = IdRes.iv_cover;
      LibxFrescoImageView ivCover = (LibxFrescoImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = IdRes.iv_icon;
      // ivIcon is typed as a plain ImageView, while the cover is a LibxFrescoImageView; each cast
      // must match the layout's element for that id.
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = IdRes.tv_live_numbers;
      MicoTextView tvLiveNumbers = (MicoTextView) rootView.findViewById(id);
      if (tvLiveNumbers == null) {
        break missingId;
      }

      // tv_name is also looked up in other item bindings; the search covers only this root and its
      // descendants, so the same id in another item never resolves here.
      id = IdRes.tv_name;
      MicoTextView tvName = (MicoTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFamilyLiveMemberBinding((FrameLayout) rootView, ivCover, ivIcon,
          tvLiveNumbers, tvName);
    }
    // The name is resolved only on failure, so the success path performs no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
