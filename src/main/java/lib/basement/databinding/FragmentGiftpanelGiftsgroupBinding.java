/*
 * Holds typed references to the gift panel's views: the tab layout and view pager for the gift
 * pages, the coin balance row, the send button, the exchange entry, and the views of the send
 * bubble and its animation. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up all sixteen children by id in a fixed order and hands them to the private
 * constructor. The first lookup that returns null stops the sequence and throws with that view's
 * resource name, so a binding is only built when every view is present.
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
import com.live.bottommenu.giftpanel.gift.giftsend.widget.GiftsendAnimView;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;
import widget.ui.textview.MicoTextView;
import widget.ui.view.MultiStatusImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_giftpanel_giftsgroup: the gift pages, the coin balance and the send bubble of the gift panel. */
public final class FragmentGiftpanelGiftsgroupBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView idGiftSendBtn;

  @NonNull
  public final ImageView idGiftpanelGiftsBaggageIv;

  @NonNull
  public final LinearLayout idGiftpanelGiftsCoinLl;

  @NonNull
  public final MultiStatusImageView idGiftpanelGiftsCoinMsiv;

  @NonNull
  public final MicoTextView idGiftpanelGiftsCoinTv;

  /**
   * The tab layout under id_giftpanel_gifts_ntl. Nothing in this class connects it to idViewPager,
   * so any pairing of tabs and pages is done by the caller.
   */
  @NonNull
  public final LibxTabLayout idGiftpanelGiftsNtl;

  @NonNull
  public final MicoImageView idGiftsendAnimBobleMiv;

  /**
   * Only the reference is stored; the binding starts no animation.
   */
  @NonNull
  public final GiftsendAnimView idGiftsendAnimView;

  @NonNull
  public final LinearLayout idGiftsendContainerLl;

  @NonNull
  public final ImageView idGiftsendPopupIv;

  @NonNull
  public final LinearLayout idGiftsendPopupLl;

  @NonNull
  public final MicoTextView idGiftsendPopupTv;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final LinearLayout llGiftpannelExchange;

  @NonNull
  public final LinearLayout rlGiftBottomLeftContainer;

  @NonNull
  public final MicoTextView tvExchange;

  /**
   * Called only from bind, after all sixteen lookups have succeeded, which is what lets every
   * field keep its non-null annotation.
   */
  private FragmentGiftpanelGiftsgroupBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView idGiftSendBtn, @NonNull ImageView idGiftpanelGiftsBaggageIv, @NonNull LinearLayout idGiftpanelGiftsCoinLl, @NonNull MultiStatusImageView idGiftpanelGiftsCoinMsiv, @NonNull MicoTextView idGiftpanelGiftsCoinTv, @NonNull LibxTabLayout idGiftpanelGiftsNtl, @NonNull MicoImageView idGiftsendAnimBobleMiv, @NonNull GiftsendAnimView idGiftsendAnimView, @NonNull LinearLayout idGiftsendContainerLl, @NonNull ImageView idGiftsendPopupIv, @NonNull LinearLayout idGiftsendPopupLl, @NonNull MicoTextView idGiftsendPopupTv, @NonNull LibxViewPager idViewPager, @NonNull LinearLayout llGiftpannelExchange, @NonNull LinearLayout rlGiftBottomLeftContainer, @NonNull MicoTextView tvExchange) {
    this.rootView = rootView;
    this.idGiftSendBtn = idGiftSendBtn;
    this.idGiftpanelGiftsBaggageIv = idGiftpanelGiftsBaggageIv;
    this.idGiftpanelGiftsCoinLl = idGiftpanelGiftsCoinLl;
    this.idGiftpanelGiftsCoinMsiv = idGiftpanelGiftsCoinMsiv;
    this.idGiftpanelGiftsCoinTv = idGiftpanelGiftsCoinTv;
    this.idGiftpanelGiftsNtl = idGiftpanelGiftsNtl;
    this.idGiftsendAnimBobleMiv = idGiftsendAnimBobleMiv;
    this.idGiftsendAnimView = idGiftsendAnimView;
    this.idGiftsendContainerLl = idGiftsendContainerLl;
    this.idGiftsendPopupIv = idGiftsendPopupIv;
    this.idGiftsendPopupLl = idGiftsendPopupLl;
    this.idGiftsendPopupTv = idGiftsendPopupTv;
    this.idViewPager = idViewPager;
    this.llGiftpannelExchange = llGiftpannelExchange;
    this.rlGiftBottomLeftContainer = rlGiftBottomLeftContainer;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftpanelGiftsgroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftpanelGiftsgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root; with true inflate would return the parent,
    // and bind would search from the wrong view.
    View root = inflater.inflate(LayoutIdRes.fragment_giftpanel_giftsgroup, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftpanelGiftsgroupBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Example: if id_giftsend_popup_iv is the only view absent, the first nine lookups pass and id
    // is left holding id_giftsend_popup_iv. The thrown message carries its resource name, and the
    // six views after it are never looked up.
    missingId: {
      id = IdRes.id_gift_send_btn;
      // findViewById is generic, so each assignment casts the found view to the declared type. A
      // view of another type under this id throws ClassCastException here rather than taking the
      // missing-view path.
      MicoTextView idGiftSendBtn = rootView.findViewById(id);
      if (idGiftSendBtn == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_gifts_baggage_iv;
      ImageView idGiftpanelGiftsBaggageIv = rootView.findViewById(id);
      if (idGiftpanelGiftsBaggageIv == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_gifts_coin_ll;
      LinearLayout idGiftpanelGiftsCoinLl = rootView.findViewById(id);
      if (idGiftpanelGiftsCoinLl == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_gifts_coin_msiv;
      MultiStatusImageView idGiftpanelGiftsCoinMsiv = rootView.findViewById(id);
      if (idGiftpanelGiftsCoinMsiv == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_gifts_coin_tv;
      MicoTextView idGiftpanelGiftsCoinTv = rootView.findViewById(id);
      if (idGiftpanelGiftsCoinTv == null) {
        break missingId;
      }

      id = IdRes.id_giftpanel_gifts_ntl;
      LibxTabLayout idGiftpanelGiftsNtl = rootView.findViewById(id);
      if (idGiftpanelGiftsNtl == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_anim_boble_miv;
      MicoImageView idGiftsendAnimBobleMiv = rootView.findViewById(id);
      if (idGiftsendAnimBobleMiv == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_anim_view;
      GiftsendAnimView idGiftsendAnimView = rootView.findViewById(id);
      if (idGiftsendAnimView == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_container_ll;
      LinearLayout idGiftsendContainerLl = rootView.findViewById(id);
      if (idGiftsendContainerLl == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_iv;
      ImageView idGiftsendPopupIv = rootView.findViewById(id);
      if (idGiftsendPopupIv == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_ll;
      LinearLayout idGiftsendPopupLl = rootView.findViewById(id);
      if (idGiftsendPopupLl == null) {
        break missingId;
      }

      id = IdRes.id_giftsend_popup_tv;
      MicoTextView idGiftsendPopupTv = rootView.findViewById(id);
      if (idGiftsendPopupTv == null) {
        break missingId;
      }

      // The pager is looked up after the tab layout, so a layout missing both reports the tab
      // layout's id.
      id = IdRes.id_view_pager;
      LibxViewPager idViewPager = rootView.findViewById(id);
      if (idViewPager == null) {
        break missingId;
      }

      id = IdRes.ll_giftpannel_exchange;
      LinearLayout llGiftpannelExchange = rootView.findViewById(id);
      if (llGiftpannelExchange == null) {
        break missingId;
      }

      id = IdRes.rl_gift_bottom_left_container;
      LinearLayout rlGiftBottomLeftContainer = rootView.findViewById(id);
      if (rlGiftBottomLeftContainer == null) {
        break missingId;
      }

      id = IdRes.tv_exchange;
      MicoTextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is the last step that can fail, after every child was
      // found.
      return new FragmentGiftpanelGiftsgroupBinding((LinearLayout) rootView, idGiftSendBtn, idGiftpanelGiftsBaggageIv, idGiftpanelGiftsCoinLl, idGiftpanelGiftsCoinMsiv, idGiftpanelGiftsCoinTv, idGiftpanelGiftsNtl, idGiftsendAnimBobleMiv, idGiftsendAnimView, idGiftsendContainerLl, idGiftsendPopupIv, idGiftsendPopupLl, idGiftsendPopupTv, idViewPager, llGiftpannelExchange, rlGiftBottomLeftContainer, tvExchange);
    }
    // Turns the failing id into its package:type/name string. A null lookup does not reach the
    // constructor, so this is the only error path for missing views.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which keeps callers from ever holding a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
