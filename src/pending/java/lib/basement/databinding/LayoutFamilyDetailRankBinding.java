package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds layout_family_detail_rank: the top three members of a family. */
public final class LayoutFamilyDetailRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flImage1;

  @NonNull
  public final FrameLayout flImage2;

  @NonNull
  public final FrameLayout flImage3;

  @NonNull
  public final MicoImageView image1;

  @NonNull
  public final MicoImageView image2;

  @NonNull
  public final MicoImageView image3;

  @NonNull
  public final RelativeLayout rlFamilyDetailRank;

  private LayoutFamilyDetailRankBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flImage1, @NonNull FrameLayout flImage2, @NonNull FrameLayout flImage3, @NonNull MicoImageView image1, @NonNull MicoImageView image2, @NonNull MicoImageView image3, @NonNull RelativeLayout rlFamilyDetailRank) {
    this.rootView = rootView;
    this.flImage1 = flImage1;
    this.flImage2 = flImage2;
    this.flImage3 = flImage3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.rlFamilyDetailRank = rlFamilyDetailRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyDetailRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyDetailRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layout_family_detail_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyDetailRankBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      id = IdRes.fl_image1;
      FrameLayout flImage1 = rootView.findViewById(id);
      if (flImage1 == null) {
        break missingId;
      }

      id = IdRes.fl_image2;
      FrameLayout flImage2 = rootView.findViewById(id);
      if (flImage2 == null) {
        break missingId;
      }

      id = IdRes.fl_image3;
      FrameLayout flImage3 = rootView.findViewById(id);
      if (flImage3 == null) {
        break missingId;
      }

      id = IdRes.image1;
      MicoImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = IdRes.image2;
      MicoImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = IdRes.image3;
      MicoImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      RelativeLayout rlFamilyDetailRank = (RelativeLayout) rootView;

      return new LayoutFamilyDetailRankBinding((RelativeLayout) rootView, flImage1, flImage2, flImage3, image1, image2, image3, rlFamilyDetailRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
