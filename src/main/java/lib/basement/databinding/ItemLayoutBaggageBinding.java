/*
 * Gives typed access to the item_layout_baggage layout, whose root is an OrderMeasureFrameLayout
 * holding two MicoImageView children. inflate creates the view tree and hands it to bind. bind
 * finds both children by id and is the only place the private constructor is called.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.nice.common.OrderMeasureFrameLayout;

public final class ItemLayoutBaggageBinding implements ViewBinding {
  @NonNull
  private final OrderMeasureFrameLayout rootView;

  @NonNull
  public final MicoImageView idBackgroundImgMiv;

  @NonNull
  public final MicoImageView idSummaryImgMiv;

  private ItemLayoutBaggageBinding(@NonNull OrderMeasureFrameLayout rootView,
      @NonNull MicoImageView idBackgroundImgMiv, @NonNull MicoImageView idSummaryImgMiv) {
    this.rootView = rootView;
    this.idBackgroundImgMiv = idBackgroundImgMiv;
    this.idSummaryImgMiv = idSummaryImgMiv;
  }

  @Override
  @NonNull
  public OrderMeasureFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. A given parent only shapes the root's
    // layout params until addView runs.
    View root = inflater.inflate(LayoutRes2.item_layout_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBaggageBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the exception after this block reports the child
    // that was absent. The background image is checked before the summary image.
    missingId: {
      id = IdRes2.id_background_img_miv;
      MicoImageView idBackgroundImgMiv = rootView.findViewById(id);
      if (idBackgroundImgMiv == null) {
        break missingId;
      }

      id = IdRes2.id_summary_img_miv;
      MicoImageView idSummaryImgMiv = rootView.findViewById(id);
      if (idSummaryImgMiv == null) {
        break missingId;
      }

      return new ItemLayoutBaggageBinding((OrderMeasureFrameLayout) rootView, idBackgroundImgMiv,
          idSummaryImgMiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
