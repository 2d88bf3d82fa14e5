/*
 * Gives typed access to the five child views of the item_decoration_avatar layout: two image views
 * of the same class, a nested LinearLayout, a text view and a plain ImageView, under a
 * LinearLayout root. Creation always runs inflate then bind. Inflate may add the root to a parent
 * itself. Bind resolves the five ids in order and constructs the binding only when every one is
 * found, so every field is non-null. The first missing id is reported by its resource name in a
 * NullPointerException.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemDecorationAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its class with idDecoAvatarIv, so the two are told apart only by id.
   */
  @NonNull
  public final LibxFrescoImageView idAvatarIv;

  @NonNull
  public final LinearLayout idContentLl;

  @NonNull
  public final LibxFrescoImageView idDecoAvatarIv;

  @NonNull
  public final MicoTextView idLevelTv;

  @NonNull
  public final ImageView idStatusIv;

  /**
   * Private: only bind constructs this, with arguments it has null-checked.
   */
  private ItemDecorationAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView idAvatarIv, @NonNull LinearLayout idContentLl,
      @NonNull LibxFrescoImageView idDecoAvatarIv, @NonNull MicoTextView idLevelTv,
      @NonNull ImageView idStatusIv) {
    this.rootView = rootView;
    this.idAvatarIv = idAvatarIv;
    this.idContentLl = idContentLl;
    this.idDecoAvatarIv = idDecoAvatarIv;
    this.idLevelTv = idLevelTv;
    this.idStatusIv = idStatusIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent. addView attaches it only when requested.
    View root = inflater.inflate(LayoutIdRes.item_decoration_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationAvatarBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      // If both avatar ids were missing, id_avatar_iv is checked first, so it is the one reported.
      id = IdRes.id_avatar_iv;
      LibxFrescoImageView idAvatarIv = rootView.findViewById(id);
      if (idAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_content_ll;
      LinearLayout idContentLl = rootView.findViewById(id);
      if (idContentLl == null) {
        break missingId;
      }

      id = IdRes.id_deco_avatar_iv;
      LibxFrescoImageView idDecoAvatarIv = rootView.findViewById(id);
      if (idDecoAvatarIv == null) {
        break missingId;
      }

      id = IdRes.id_level_tv;
      MicoTextView idLevelTv = rootView.findViewById(id);
      if (idLevelTv == null) {
        break missingId;
      }

      id = IdRes.id_status_iv;
      ImageView idStatusIv = rootView.findViewById(id);
      if (idStatusIv == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout, the type getRoot exposes.
      return new ItemDecorationAvatarBinding((LinearLayout) rootView, idAvatarIv, idContentLl,
          idDecoAvatarIv, idLevelTv, idStatusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the resource name of the missing id through a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
