/*
 * Binds the live gift layout: a FrameLayout root holding a gift animation view, a special effect
 * container, a megaphone holder and an effect animation view, each exposed as a final field.
 * inflate creates the view tree detached and optionally adds it to the parent, then hands it to
 * bind, which resolves the four children in a fixed order. Any absent child aborts with a
 * NullPointerException naming that child's ID, so a constructed binding always has every field
 * set.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.megaphone.MegaphoneHolder;
import com.live.gift.effect.EffectAnimView;
import com.live.gift.ui.widget.GiftAnimationView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class LayoutLiveGiftBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final GiftAnimationView giftAnimView;

  @NonNull public final LibxFrameLayout idSpecialEffectContainer;

  @NonNull public final MegaphoneHolder liveMegaphoneHolder;

  @NonNull public final EffectAnimView specialEffectView;

  private LayoutLiveGiftBinding(@NonNull FrameLayout rootView,
      @NonNull GiftAnimationView giftAnimView,
      @NonNull LibxFrameLayout idSpecialEffectContainer,
      @NonNull MegaphoneHolder liveMegaphoneHolder,
      @NonNull EffectAnimView specialEffectView) {
    this.rootView = rootView;
    this.giftAnimView = giftAnimView;
    this.idSpecialEffectContainer = idSpecialEffectContainer;
    this.liveMegaphoneHolder = liveMegaphoneHolder;
    this.specialEffectView = specialEffectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true the view is added
    // to it afterwards.
    View root = inflater.inflate(LayoutIdRes.layout_live_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if both the gift anim view and the megaphone holder were
    // missing, id would still hold gift_anim_view when the break happens, so only the first gap is
    // reported.
    missingId: {
      id = IdRes.gift_anim_view;
      GiftAnimationView giftAnimView = rootView.findViewById(id);
      if (giftAnimView == null) {
        break missingId;
      }

      id = IdRes.id_special_effect_container;
      LibxFrameLayout idSpecialEffectContainer = rootView.findViewById(id);
      if (idSpecialEffectContainer == null) {
        break missingId;
      }

      id = IdRes.live_megaphone_holder;
      MegaphoneHolder liveMegaphoneHolder = rootView.findViewById(id);
      if (liveMegaphoneHolder == null) {
        break missingId;
      }

      id = IdRes.special_effect_view;
      EffectAnimView specialEffectView = rootView.findViewById(id);
      if (specialEffectView == null) {
        break missingId;
      }

      // The root cast, like the typed findViewById results, throws ClassCastException if the
      // layout's views are of other types.
      return new LayoutLiveGiftBinding((FrameLayout) rootView, giftAnimView,
          idSpecialEffectContainer, liveMegaphoneHolder, specialEffectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
