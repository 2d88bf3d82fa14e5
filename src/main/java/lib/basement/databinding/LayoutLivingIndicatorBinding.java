/*
 * Binds the layout_living_indicator layout: a LivingIndicatorView root with two required children,
 * idEffectIv, a LibxFrescoImageView, and idFlashIv, a plain ImageView. The inflate overloads
 * inflate the layout, optionally attach it, and pass the root to bind. bind resolves the effect
 * image first, then the flash image. It throws a NullPointerException naming the first one not
 * found, so a returned binding always holds both.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.rankingboard.view.LivingIndicatorView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutLivingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LivingIndicatorView rootView;

  @NonNull
  public final LibxFrescoImageView idEffectIv;

  @NonNull
  public final ImageView idFlashIv;

  private LayoutLivingIndicatorBinding(@NonNull LivingIndicatorView rootView,
      @NonNull LibxFrescoImageView idEffectIv, @NonNull ImageView idFlashIv) {
    this.rootView = rootView;
    this.idEffectIv = idEffectIv;
    this.idFlashIv = idFlashIv;
  }

  @Override
  @NonNull
  public LivingIndicatorView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated LivingIndicatorView root instead of the parent, which the cast in
    // bind relies on.
    View root = inflater.inflate(LayoutIdRes.layout_living_indicator, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivingIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // If idEffectIv is missing, id stays at id_effect_iv and the flash lookup is skipped; if only
    // idFlashIv is missing, id is id_flash_iv at the break.
    missingId: {
      id = IdRes.id_effect_iv;
      LibxFrescoImageView idEffectIv = rootView.findViewById(id);
      if (idEffectIv == null) {
        break missingId;
      }

      id = IdRes.id_flash_iv;
      ImageView idFlashIv = rootView.findViewById(id);
      if (idFlashIv == null) {
        break missingId;
      }

      // The root must be a LivingIndicatorView, or the cast throws ClassCastException.
      return new LayoutLivingIndicatorBinding((LivingIndicatorView) rootView, idEffectIv, idFlashIv);
    }
    // Converts the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
