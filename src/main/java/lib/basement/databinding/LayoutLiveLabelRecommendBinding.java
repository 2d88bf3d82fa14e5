/*
 * Binds the recommended live label layout, whose root must be a LiveLabelTypeRecommendView holding
 * a Fresco image view, a LibxImageView and a MicoTextView. The inflate overloads build the tree
 * detached, add it to parent on request and pass it to bind, which requires all three children and
 * throws naming the first one absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveLabelTypeRecommendView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveLabelRecommendBinding implements ViewBinding {
  @NonNull private final LiveLabelTypeRecommendView rootView;

  @NonNull public final LibxFrescoImageView idLiveLabelImgIv;

  @NonNull public final LibxImageView idLiveLabelIv;

  @NonNull public final MicoTextView idLiveLabelTv;

  private LayoutLiveLabelRecommendBinding(@NonNull LiveLabelTypeRecommendView rootView,
      @NonNull LibxFrescoImageView idLiveLabelImgIv, @NonNull LibxImageView idLiveLabelIv,
      @NonNull MicoTextView idLiveLabelTv) {
    this.rootView = rootView;
    this.idLiveLabelImgIv = idLiveLabelImgIv;
    this.idLiveLabelIv = idLiveLabelIv;
    this.idLiveLabelTv = idLiveLabelTv;
  }

  @Override
  @NonNull
  public LiveLabelTypeRecommendView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLabelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLabelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, possibly null, only shapes layout parameters; attaching
    // happens in the next step.
    View root = inflater.inflate(LayoutIdRes.layout_live_label_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLabelRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order id_live_label_img_iv, id_live_label_iv, id_live_label_tv;
    // with id holding the current lookup, a break reports the first missing one, e.g. only the
    // text view missing gives id_live_label_tv.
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

      // A root of any type other than LiveLabelTypeRecommendView makes this cast throw
      // ClassCastException, even when all children are found.
      return new LayoutLiveLabelRecommendBinding((LiveLabelTypeRecommendView) rootView,
          idLiveLabelImgIv, idLiveLabelIv, idLiveLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
