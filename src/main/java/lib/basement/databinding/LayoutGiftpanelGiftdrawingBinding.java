/*
 * Inflates or binds layout_giftpanel_giftdrawing and exposes seven views under its FrameLayout
 * root: the GiftDrawingView, a MultiStatusImageView, two ImageViews, a LinearLayout and two
 * TextViews. bind looks them up by id in the same order as the fields and stops at the first one
 * absent, throwing a NullPointerException that names it. Both inflate overloads inflate
 * unattached, add the root to the parent when asked, and finish in bind. Every public field is
 * final and set once in the private constructor.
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
import com.live.bottommenu.giftpanel.gift.widget.GiftDrawingView;
import widget.ui.view.MultiStatusImageView;

/** Binds layout_giftpanel_giftdrawing, the gift panel's board for a drawn gift. */
public final class LayoutGiftpanelGiftdrawingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * First view looked up; if it is missing none of the others are searched.
   */
  @NonNull
  public final GiftDrawingView idGiftdrawingDrawView;
  /**
   * A MultiStatusImageView, so the view under id_giftdrawing_clear_msiv must be that class or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final MultiStatusImageView idGiftdrawingClearMsiv;
  @NonNull
  public final ImageView idGiftdrawingCloseIv;
  /**
   * A LinearLayout container, found by id_giftdrawing_empty_ll.
   */
  @NonNull
  public final LinearLayout idGiftdrawingEmptyLl;
  /**
   * Typed as a plain ImageView, so any ImageView subclass in the layout fits.
   */
  @NonNull
  public final ImageView idGiftdrawingEmptyMiv;
  @NonNull
  public final TextView idGiftdrawingAtleastTv;
  /**
   * Last lookup; bind reaches it only when all six earlier views were found.
   */
  @NonNull
  public final TextView idGiftdrawingConsumedTv;

  private LayoutGiftpanelGiftdrawingBinding(@NonNull FrameLayout rootView,
      @NonNull GiftDrawingView idGiftdrawingDrawView,
      @NonNull MultiStatusImageView idGiftdrawingClearMsiv,
      @NonNull ImageView idGiftdrawingCloseIv,
      @NonNull LinearLayout idGiftdrawingEmptyLl,
      @NonNull ImageView idGiftdrawingEmptyMiv,
      @NonNull TextView idGiftdrawingAtleastTv,
      @NonNull TextView idGiftdrawingConsumedTv) {
    this.rootView = rootView;
    this.idGiftdrawingDrawView = idGiftdrawingDrawView;
    this.idGiftdrawingClearMsiv = idGiftdrawingClearMsiv;
    this.idGiftdrawingCloseIv = idGiftdrawingCloseIv;
    this.idGiftdrawingEmptyLl = idGiftdrawingEmptyLl;
    this.idGiftdrawingEmptyMiv = idGiftdrawingEmptyMiv;
    this.idGiftdrawingAtleastTv = idGiftdrawingAtleastTv;
    this.idGiftdrawingConsumedTv = idGiftdrawingConsumedTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftpanelGiftdrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attach: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftpanelGiftdrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is asked, then adds by hand; parent must be non-null
    // in that case.
    View root = inflater.inflate(LayoutIdRes.layout_giftpanel_giftdrawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftpanelGiftdrawingBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id carries the current lookup's resource id so the error path can name the one that
      // failed.
      id = IdRes.id_giftdrawing_draw_view;
      GiftDrawingView idGiftdrawingDrawView = rootView.findViewById(id);
      if (idGiftdrawingDrawView == null) {
        break missingId;
      }

      id = IdRes.id_giftdrawing_clear_msiv;
      MultiStatusImageView idGiftdrawingClearMsiv = rootView.findViewById(id);
      if (idGiftdrawingClearMsiv == null) {
        break missingId;
      }

      id = IdRes.id_giftdrawing_close_iv;
      ImageView idGiftdrawingCloseIv = rootView.findViewById(id);
      if (idGiftdrawingCloseIv == null) {
        break missingId;
      }

      // Worked case: the three views above found but this one absent; the break runs with id equal
      // to id_giftdrawing_empty_ll, the message names it, and the last three lookups are skipped.
      id = IdRes.id_giftdrawing_empty_ll;
      LinearLayout idGiftdrawingEmptyLl = rootView.findViewById(id);
      if (idGiftdrawingEmptyLl == null) {
        break missingId;
      }

      id = IdRes.id_giftdrawing_empty_miv;
      ImageView idGiftdrawingEmptyMiv = rootView.findViewById(id);
      if (idGiftdrawingEmptyMiv == null) {
        break missingId;
      }

      id = IdRes.id_giftdrawing_atleast_tv;
      TextView idGiftdrawingAtleastTv = rootView.findViewById(id);
      if (idGiftdrawingAtleastTv == null) {
        break missingId;
      }

      // Only a layout with all seven ids passes this last check; one missing view is enough to
      // fail the whole bind.
      id = IdRes.id_giftdrawing_consumed_tv;
      TextView idGiftdrawingConsumedTv = rootView.findViewById(id);
      if (idGiftdrawingConsumedTv == null) {
        break missingId;
      }

      // Needs a FrameLayout root, else the cast throws ClassCastException.
      return new LayoutGiftpanelGiftdrawingBinding((FrameLayout) rootView, idGiftdrawingDrawView, idGiftdrawingClearMsiv, idGiftdrawingCloseIv, idGiftdrawingEmptyLl, idGiftdrawingEmptyMiv, idGiftdrawingAtleastTv, idGiftdrawingConsumedTv);
    }
    // Translates the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
