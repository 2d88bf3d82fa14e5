/*
 * Binds the two views with ids in the live wish gift complete layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds ivTitleCenter and then tvTip
 * and either returns the binding or throws a NullPointerException naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveWishGiftCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleCenter;

  @NonNull
  public final MicoTextView tvTip;

  private LayoutLiveWishGiftCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleCenter, @NonNull MicoTextView tvTip) {
    this.rootView = rootView;
    this.ivTitleCenter = ivTitleCenter;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveWishGiftCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; parent otherwise only supplies layout params, and
   * attaching happens before bind runs.
   */
  @NonNull
  public static LayoutLiveWishGiftCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layoutLiveWishGiftComplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because of the cast in the return; each view is searched
   * for in rootView and its descendants.
   */
  @NonNull
  public static LayoutLiveWishGiftCompleteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes.ivTitleCenter;
      ImageView ivTitleCenter = rootView.findViewById(id);
      if (ivTitleCenter == null) {
        break missingId;
      }

      // If ivTitleCenter was found but tvTip is not, id is IdRes.tvTip at the break, so the error
      // names tvTip.
      id = IdRes.tvTip;
      MicoTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new LayoutLiveWishGiftCompleteBinding((ConstraintLayout) rootView, ivTitleCenter,
          tvTip);
    }
    // Reached only by a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
