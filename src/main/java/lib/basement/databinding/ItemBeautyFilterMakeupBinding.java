/*
 * Gives typed access to the five child views of the item_beauty_filter_makeup layout: a download
 * image, a second image view, a progress bar, a plain view and a text view, all under a
 * LinearLayout root. Inflate creates the layout, optionally adds the root to a parent, and hands
 * it to bind. Bind resolves the children in declaration order and constructs the binding only when
 * all five exist. The first id that cannot be found is reported by name in a NullPointerException.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemBeautyFilterMakeupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final LibxFrescoImageView micoImageBeauty;

  @NonNull
  public final ProgressBar progress;

  /**
   * Kept as a plain View, so bind accepts any view type registered under the selected id.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final MicoTextView textViewName;

  /**
   * Private: construction goes through bind, which guarantees every argument is non-null.
   */
  private ItemBeautyFilterMakeupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView download, @NonNull LibxFrescoImageView micoImageBeauty,
      @NonNull ProgressBar progress, @NonNull View selected,
      @NonNull MicoTextView textViewName) {
    this.rootView = rootView;
    this.download = download;
    this.micoImageBeauty = micoImageBeauty;
    this.progress = progress;
    this.selected = selected;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyFilterMakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyFilterMakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_beauty_filter_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyFilterMakeupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = IdRes.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = IdRes.mico_image_beauty;
      LibxFrescoImageView micoImageBeauty = rootView.findViewById(id);
      if (micoImageBeauty == null) {
        break missingId;
      }

      id = IdRes.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = IdRes.selected;
      // With View as the target type no narrowing is involved, so this check fails only when no
      // view has the id.
      View selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      id = IdRes.text_view_name;
      MicoTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a LinearLayout, matching the root type returned by
      // getRoot.
      return new ItemBeautyFilterMakeupBinding((LinearLayout) rootView, download, micoImageBeauty,
          progress, selected, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the resource name
    // of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
