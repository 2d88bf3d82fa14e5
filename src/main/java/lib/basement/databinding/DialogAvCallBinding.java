/*
 * Binds the dialog_av_call layout. bind finds seven required children under a LinearLayout root:
 * accept and hang-up image views, an image view, three text views and a LiveWaterAnim view. The
 * constructor keeps them as public final fields. Inflation only builds the tree and delegates to
 * bind, and a missing child stops binding with a NullPointerException that names its id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.image.widget.MicoImageView;

import com.live.common.widget.LiveWaterAnim;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class DialogAvCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accept;

  @NonNull
  public final MicoTextView countdownTip;

  @NonNull
  public final ImageView hangup;

  @NonNull
  public final MicoImageView image;

  @NonNull
  public final MicoTextView tips;

  @NonNull
  public final MicoTextView tvTitle;

  @NonNull
  public final LiveWaterAnim waterAnim;

  private DialogAvCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView accept,
      @NonNull MicoTextView countdownTip, @NonNull ImageView hangup, @NonNull MicoImageView image,
      @NonNull MicoTextView tips, @NonNull MicoTextView tvTitle, @NonNull LiveWaterAnim waterAnim) {
    this.rootView = rootView;
    this.accept = accept;
    this.countdownTip = countdownTip;
    this.hangup = hangup;
    this.image = image;
    this.tips = tips;
    this.tvTitle = tvTitle;
    this.waterAnim = waterAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, so the returned view is always this layout's root; the
    // optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.dialog_av_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from accept to water_anim in the order below. findViewById searches the root
      // and its descendants and returns the first match, so duplicate ids inside the layout would
      // bind whichever comes first.
      id = IdRes2.accept;
      ImageView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = IdRes2.countdown_tip;
      MicoTextView countdownTip = rootView.findViewById(id);
      if (countdownTip == null) {
        break missingId;
      }

      id = IdRes2.hangup;
      ImageView hangup = rootView.findViewById(id);
      if (hangup == null) {
        break missingId;
      }

      id = IdRes2.image;
      MicoImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = IdRes2.tips;
      MicoTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      MicoTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes2.water_anim;
      LiveWaterAnim waterAnim = rootView.findViewById(id);
      if (waterAnim == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it is applied only once every
      // child has been found.
      return new DialogAvCallBinding((LinearLayout) rootView, accept, countdownTip, hangup, image, tips, tvTitle, waterAnim);
    }
    // Reached only through a break, with id holding the last id tried. For example, a missing
    // hangup view gives its resource name even though accept and countdown_tip were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
