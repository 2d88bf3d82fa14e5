/*
 * Gives typed access to the item_beauty_panel layout: a SeekBar and two text views under a
 * LinearLayout root. The inflate overloads create the layout, add it to a parent only on request,
 * and pass the root to bind. Bind resolves the seek bar first, then the label, then the progress
 * text, returning a binding only if all three exist. Otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemBeautyPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbBeauty;

  @NonNull
  public final MicoTextView tvBeautyLabel;

  @NonNull
  public final MicoTextView tvBeautyProgress;

  /**
   * Private: instances are made only by bind, after each child has been found.
   */
  private ItemBeautyPanelBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbBeauty,
      @NonNull MicoTextView tvBeautyLabel, @NonNull MicoTextView tvBeautyProgress) {
    this.rootView = rootView;
    this.sbBeauty = sbBeauty;
    this.tvBeautyLabel = tvBeautyLabel;
    this.tvBeautyProgress = tvBeautyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asks, so the root is added at most once, by addView
    // below.
    View root = inflater.inflate(LayoutIdRes.item_beauty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyPanelBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = IdRes.sb_beauty;
      SeekBar sbBeauty = rootView.findViewById(id);
      if (sbBeauty == null) {
        break missingId;
      }

      id = IdRes.tv_beauty_label;
      MicoTextView tvBeautyLabel = rootView.findViewById(id);
      if (tvBeautyLabel == null) {
        break missingId;
      }

      id = IdRes.tv_beauty_progress;
      MicoTextView tvBeautyProgress = rootView.findViewById(id);
      if (tvBeautyProgress == null) {
        break missingId;
      }

      // Needs the view given to bind to be a LinearLayout, as the layout root is.
      return new ItemBeautyPanelBinding((LinearLayout) rootView, sbBeauty, tvBeautyLabel,
          tvBeautyProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null result, so callers never receive a partly bound
    // panel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
