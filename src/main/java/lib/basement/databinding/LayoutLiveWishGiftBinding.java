/*
 * Binds the ten views with ids in the live wish gift layout, whose root is a
 * RoundedClipFrameLayout, into one object of final fields. Both inflate overloads inflate the
 * layout and pass the result to bind, which can also be called on a root inflated elsewhere. bind
 * checks each id in turn and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;

public final class LayoutLiveWishGiftBinding implements ViewBinding {
  /**
   * The root given to bind, cast to RoundedClipFrameLayout; it must be of that class or bind fails
   * on the cast.
   */
  @NonNull
  private final RoundedClipFrameLayout rootView;

  /**
   * Typed as TextView, so bind's assignment needs the view under this id to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btWishGiftGenerate;

  @NonNull
  public final ImageView ivWishGuardianEmpty;

  @NonNull
  public final LinearLayout llWishGiftCostTipForHost;

  @NonNull
  public final LinearLayout llWishGiftGuardianContainer;

  @NonNull
  public final FrameLayout realizedContainer;

  @NonNull
  public final TextView tvSendGiftTipForViewer;

  @NonNull
  public final TextView tvWishGiftCostForHost;

  @NonNull
  public final TextView tvWishGiftFinishedTipForHost;

  @NonNull
  public final TextView tvWishGiftTitle;

  @NonNull
  public final LinearLayout wishGiftContainer;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
   */
  private LayoutLiveWishGiftBinding(@NonNull RoundedClipFrameLayout rootView,
      @NonNull TextView btWishGiftGenerate, @NonNull ImageView ivWishGuardianEmpty,
      @NonNull LinearLayout llWishGiftCostTipForHost,
      @NonNull LinearLayout llWishGiftGuardianContainer, @NonNull FrameLayout realizedContainer,
      @NonNull TextView tvSendGiftTipForViewer, @NonNull TextView tvWishGiftCostForHost,
      @NonNull TextView tvWishGiftFinishedTipForHost, @NonNull TextView tvWishGiftTitle,
      @NonNull LinearLayout wishGiftContainer) {
    this.rootView = rootView;
    this.btWishGiftGenerate = btWishGiftGenerate;
    this.ivWishGuardianEmpty = ivWishGuardianEmpty;
    this.llWishGiftCostTipForHost = llWishGiftCostTipForHost;
    this.llWishGiftGuardianContainer = llWishGiftGuardianContainer;
    this.realizedContainer = realizedContainer;
    this.tvSendGiftTipForViewer = tvSendGiftTipForViewer;
    this.tvWishGiftCostForHost = tvWishGiftCostForHost;
    this.tvWishGiftFinishedTipForHost = tvWishGiftFinishedTipForHost;
    this.tvWishGiftTitle = tvWishGiftTitle;
    this.wishGiftContainer = wishGiftContainer;
  }

  /**
   * Narrows the ViewBinding return type to RoundedClipFrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RoundedClipFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's XML layout params are dropped and the view stays detached until
   * the caller adds it.
   */
  @NonNull
  public static LayoutLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater is always told not to attach, and
   * parent.addView does it afterward.
   */
  @NonNull
  public static LayoutLiveWishGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.layoutLiveWishGift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened here, so a missing view throws with the root left attached
    // to parent.
    return bind(root);
  }

  /**
   * Finds each view in rootView or its descendants, in the order of the checks below, and gives up
   * at the first one missing.
   */
  @NonNull
  public static LayoutLiveWishGiftBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path, with id holding the id of the view that was
    // not found.
    missingId: {
      // For example, if btWishGiftGenerate is found but ivWishGuardianEmpty is not, id is
      // IdRes.ivWishGuardianEmpty at the break and the error names that resource.
      id = IdRes.btWishGiftGenerate;
      TextView btWishGiftGenerate = rootView.findViewById(id);
      if (btWishGiftGenerate == null) {
        break missingId;
      }

      id = IdRes.ivWishGuardianEmpty;
      ImageView ivWishGuardianEmpty = rootView.findViewById(id);
      if (ivWishGuardianEmpty == null) {
        break missingId;
      }

      id = IdRes.llWishGiftCostTipForHost;
      LinearLayout llWishGiftCostTipForHost = rootView.findViewById(id);
      if (llWishGiftCostTipForHost == null) {
        break missingId;
      }

      id = IdRes.llWishGiftGuardianContainer;
      LinearLayout llWishGiftGuardianContainer = rootView.findViewById(id);
      if (llWishGiftGuardianContainer == null) {
        break missingId;
      }

      id = IdRes.realizedContainer;
      FrameLayout realizedContainer = rootView.findViewById(id);
      if (realizedContainer == null) {
        break missingId;
      }

      id = IdRes.tvSendGiftTipForViewer;
      TextView tvSendGiftTipForViewer = rootView.findViewById(id);
      if (tvSendGiftTipForViewer == null) {
        break missingId;
      }

      id = IdRes.tvWishGiftCostForHost;
      TextView tvWishGiftCostForHost = rootView.findViewById(id);
      if (tvWishGiftCostForHost == null) {
        break missingId;
      }

      id = IdRes.tvWishGiftFinishedTipForHost;
      TextView tvWishGiftFinishedTipForHost = rootView.findViewById(id);
      if (tvWishGiftFinishedTipForHost == null) {
        break missingId;
      }

      id = IdRes.tvWishGiftTitle;
      TextView tvWishGiftTitle = rootView.findViewById(id);
      if (tvWishGiftTitle == null) {
        break missingId;
      }

      id = IdRes.wishGiftContainer;
      LinearLayout wishGiftContainer = rootView.findViewById(id);
      if (wishGiftContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share TextView or
      // LinearLayout, so a swap would compile and bind the wrong view.
      return new LayoutLiveWishGiftBinding((RoundedClipFrameLayout) rootView, btWishGiftGenerate,
          ivWishGuardianEmpty, llWishGiftCostTipForHost, llWishGiftGuardianContainer, realizedContainer,
          tvSendGiftTipForViewer, tvWishGiftCostForHost, tvWishGiftFinishedTipForHost, tvWishGiftTitle,
          wishGiftContainer);
    }
    // Only reached through a break; the numeric id is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
