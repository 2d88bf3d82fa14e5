/*
 * Binds the live label layout, whose root must be a LiveLabelTypeView containing a Fresco image
 * view, a LibxImageView and a text view. Both inflate overloads create the tree detached,
 * optionally add it to the parent and pass it to bind, which resolves the three children by ID and
 * fails on the first missing one. LayoutLiveLabelRecommendBinding reuses the same three IDs and
 * child types with a different root type.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveLabelTypeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveLabelBinding implements ViewBinding {
  @NonNull private final LiveLabelTypeView rootView;

  @NonNull public final LibxFrescoImageView idLiveLabelImgIv;

  @NonNull public final LibxImageView idLiveLabelIv;

  @NonNull public final MicoTextView idLiveLabelTv;

  private LayoutLiveLabelBinding(@NonNull LiveLabelTypeView rootView,
      @NonNull LibxFrescoImageView idLiveLabelImgIv, @NonNull LibxImageView idLiveLabelIv,
      @NonNull MicoTextView idLiveLabelTv) {
    this.rootView = rootView;
    this.idLiveLabelImgIv = idLiveLabelImgIv;
    this.idLiveLabelIv = idLiveLabelIv;
    this.idLiveLabelTv = idLiveLabelTv;
  }

  @Override
  @NonNull
  public LiveLabelTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_live_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById so the exception after the block reports exactly the
    // view that was absent.
    missingId: {
      id = IdRes.id_live_label_img_iv;
      LibxFrescoImageView idLiveLabelImgIv = rootView.findViewById(id);
      if (idLiveLabelImgIv == null) {
        break missingId;
      }

      id = IdRes.id_live_label_iv;
      LibxImageView idLiveLabelIv = rootView.findViewById(id);
      if (idLiveLabelIv == null) {
        break missingId;
      }

      id = IdRes.id_live_label_tv;
      MicoTextView idLiveLabelTv = rootView.findViewById(id);
      if (idLiveLabelTv == null) {
        break missingId;
      }

      // Casting to LiveLabelTypeView throws ClassCastException if bind is given a view of another
      // type.
      return new LayoutLiveLabelBinding((LiveLabelTypeView) rootView, idLiveLabelImgIv,
          idLiveLabelIv, idLiveLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
