/*
 * Wraps a small option layout whose root is a LibxFrameLayout, together with three children found
 * by id. One field is the root itself rather than a looked-up child, so idFeedOptFl and getRoot()
 * return the same object. bind fills all four, or throws naming the first child id it cannot find.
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

import libx.android.design.core.featuring.LibxFrameLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.featuring.LibxView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class ItemLayoutFeedOptBinding implements ViewBinding {
  @NonNull
  private final LibxFrameLayout rootView;

  /**
   * Never looked up. bind fills it with the root view, so it is identical to rootView.
   */
  @NonNull
  public final LibxFrameLayout idFeedOptFl;

  @NonNull
  public final LibxFrescoImageView idFeedOptIv;

  @NonNull
  public final LibxView idFeedOptShade;

  @NonNull
  public final LibxTextView idFeedOptTv;

  private ItemLayoutFeedOptBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrameLayout idFeedOptFl, @NonNull LibxFrescoImageView idFeedOptIv,
      @NonNull LibxView idFeedOptShade, @NonNull LibxTextView idFeedOptTv) {
    this.rootView = rootView;
    this.idFeedOptFl = idFeedOptFl;
    this.idFeedOptIv = idFeedOptIv;
    this.idFeedOptShade = idFeedOptShade;
    this.idFeedOptTv = idFeedOptTv;
  }

  @Override
  @NonNull
  public LibxFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutFeedOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutFeedOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params. If attachToParent is
    // true with a null parent, the call throws at addView.
    View root = inflater.inflate(LayoutIdRes.item_layout_feed_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutFeedOptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root without a lookup, so this cast runs first. A root of another type
      // throws a ClassCastException before any id is checked, and the same cast at the end can no
      // longer fail.
      LibxFrameLayout idFeedOptFl = (LibxFrameLayout) rootView;

      id = IdRes.id_feed_opt_iv;
      LibxFrescoImageView idFeedOptIv = rootView.findViewById(id);
      if (idFeedOptIv == null) {
        break missingId;
      }

      id = IdRes.id_feed_opt_shade;
      LibxView idFeedOptShade = rootView.findViewById(id);
      if (idFeedOptShade == null) {
        break missingId;
      }

      id = IdRes.id_feed_opt_tv;
      LibxTextView idFeedOptTv = rootView.findViewById(id);
      if (idFeedOptTv == null) {
        break missingId;
      }

      return new ItemLayoutFeedOptBinding((LibxFrameLayout) rootView, idFeedOptFl, idFeedOptIv,
          idFeedOptShade, idFeedOptTv);
    }
    // id holds the lookup that returned null, for example id_feed_opt_shade when the image view
    // exists but the shade does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
