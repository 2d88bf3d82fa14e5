/*
 * Binds the dialog_special_effect_playing layout, with a FrameLayout root, to a close icon and an
 * EffectAnimView found by id. Both inflate overloads end in bind, which returns a binding only
 * when both views are present and otherwise throws naming the first missing one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.gift.effect.EffectAnimView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogSpecialEffectPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView idDialogCloseIv;

  /**
   * A view of class EffectAnimView under id_effect_anim_view; bind requires it to be present.
   */
  @NonNull
  public final EffectAnimView idEffectAnimView;

  private DialogSpecialEffectPlayingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idDialogCloseIv, @NonNull EffectAnimView idEffectAnimView) {
    this.rootView = rootView;
    this.idDialogCloseIv = idDialogCloseIv;
    this.idEffectAnimView = idEffectAnimView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialEffectPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialEffectPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIdRes.dialog_special_effect_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialEffectPlayingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing id is reported.
    int id;
    // The close icon is checked first, so if both views are missing the message names
    // id_dialog_close_iv and the effect view lookup never runs.
    missingId: {
      id = IdRes.id_dialog_close_iv;
      ImageView idDialogCloseIv = rootView.findViewById(id);
      if (idDialogCloseIv == null) {
        break missingId;
      }

      id = IdRes.id_effect_anim_view;
      EffectAnimView idEffectAnimView = rootView.findViewById(id);
      if (idEffectAnimView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogSpecialEffectPlayingBinding((FrameLayout) rootView, idDialogCloseIv,
          idEffectAnimView);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
