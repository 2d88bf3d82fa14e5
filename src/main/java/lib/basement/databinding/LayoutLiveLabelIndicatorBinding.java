/*
 * Binds the live label indicator views, a Fresco icon, a plain ImageView and a LibxTextView,
 * inside a caller-supplied parent. inflate attaches the layout to that parent and binds the
 * parent, so getRoot returns the caller's ViewGroup rather than a new view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutLiveLabelIndicatorBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final LibxFrescoImageView idLiveLabelIconIv;

  @NonNull public final ImageView idLiveLabelImgIv;

  @NonNull public final LibxTextView idLiveLabelTv;

  private LayoutLiveLabelIndicatorBinding(@NonNull View rootView,
      @NonNull LibxFrescoImageView idLiveLabelIconIv, @NonNull ImageView idLiveLabelImgIv,
      @NonNull LibxTextView idLiveLabelTv) {
    this.rootView = rootView;
    this.idLiveLabelIconIv = idLiveLabelIconIv;
    this.idLiveLabelImgIv = idLiveLabelImgIv;
    this.idLiveLabelTv = idLiveLabelTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLabelIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent receives the inflated views and becomes the root, so null is rejected up front
    // with its name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIdRes.layout_live_label_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveLabelIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Shares id_live_label_img_iv and id_live_label_tv with the label bindings, but here they are
    // typed ImageView and LibxTextView; the generic findViewById result throws ClassCastException
    // if the actual view types differ.
    missingId: {
      id = IdRes.id_live_label_icon_iv;
      LibxFrescoImageView idLiveLabelIconIv = rootView.findViewById(id);
      if (idLiveLabelIconIv == null) {
        break missingId;
      }

      id = IdRes.id_live_label_img_iv;
      ImageView idLiveLabelImgIv = rootView.findViewById(id);
      if (idLiveLabelImgIv == null) {
        break missingId;
      }

      id = IdRes.id_live_label_tv;
      LibxTextView idLiveLabelTv = rootView.findViewById(id);
      if (idLiveLabelTv == null) {
        break missingId;
      }

      return new LayoutLiveLabelIndicatorBinding(rootView, idLiveLabelIconIv, idLiveLabelImgIv,
          idLiveLabelTv);
    }
    // Reached only via a break; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
