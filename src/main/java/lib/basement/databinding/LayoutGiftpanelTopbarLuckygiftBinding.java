/*
 * Inflates or binds layout_giftpanel_topbar_luckygift, exposing four plain views and a nested
 * IncludeLuckygiftMsgScrollingBinding under a FrameLayout root. bind looks the views up by id in
 * order and stops at the first one absent, throwing a NullPointerException that names it. The
 * included scrolling view is found by id and handed to its own binding's bind, so its root must be
 * a LuckyGiftMsgScrollingView. Both inflate overloads inflate unattached, optionally add the root
 * to the parent, and end in bind.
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

/** Binds layout_giftpanel_topbar_luckygift, the gift panel's lucky gift bar. */
public final class LayoutGiftpanelTopbarLuckygiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView idLuckyGiftShowIv;
  @NonNull
  public final LinearLayout idLuckyGiftTipsLl;
  /**
   * Holds the nested binding, not the view; callers get the scrolling view through its getRoot().
   */
  @NonNull
  public final IncludeLuckygiftMsgScrollingBinding idLuckygiftMsgScrollingView;
  @NonNull
  public final TextView idLuckygiftPoolCoinsNumTv;
  /**
   * Typed as plain View, so any view class under id_luckygift_topbar_click_view is accepted.
   */
  @NonNull
  public final View idLuckygiftTopbarClickView;

  private LayoutGiftpanelTopbarLuckygiftBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idLuckyGiftShowIv, @NonNull LinearLayout idLuckyGiftTipsLl,
      @NonNull IncludeLuckygiftMsgScrollingBinding idLuckygiftMsgScrollingView,
      @NonNull TextView idLuckygiftPoolCoinsNumTv, @NonNull View idLuckygiftTopbarClickView) {
    this.rootView = rootView;
    this.idLuckyGiftShowIv = idLuckyGiftShowIv;
    this.idLuckyGiftTipsLl = idLuckyGiftTipsLl;
    this.idLuckygiftMsgScrollingView = idLuckygiftMsgScrollingView;
    this.idLuckygiftPoolCoinsNumTv = idLuckygiftPoolCoinsNumTv;
    this.idLuckygiftTopbarClickView = idLuckygiftTopbarClickView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftpanelTopbarLuckygiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftpanelTopbarLuckygiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIdRes.layout_giftpanel_topbar_luckygift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftpanelTopbarLuckygiftBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // id tracks the lookup under way so a break reports the right view.
      id = IdRes.id_lucky_gift_show_iv;
      ImageView idLuckyGiftShowIv = rootView.findViewById(id);
      if (idLuckyGiftShowIv == null) {
        break missingId;
      }

      id = IdRes.id_lucky_gift_tips_ll;
      LinearLayout idLuckyGiftTipsLl = rootView.findViewById(id);
      if (idLuckyGiftTipsLl == null) {
        break missingId;
      }

      id = IdRes.id_luckygift_msg_scrolling_view;
      // Found as a plain View because its type is checked next by the nested bind's cast.
      View idLuckygiftMsgScrollingView = rootView.findViewById(id);
      if (idLuckygiftMsgScrollingView == null) {
        break missingId;
      }
      // Builds the nested binding from the found view; a wrong class here throws
      // ClassCastException from that bind, not the missing-id NullPointerException.
      IncludeLuckygiftMsgScrollingBinding binding_idLuckygiftMsgScrollingView =
          IncludeLuckygiftMsgScrollingBinding.bind(idLuckygiftMsgScrollingView);

      // Searched only after the included view was found and bound.
      id = IdRes.id_luckygift_pool_coins_num_tv;
      TextView idLuckygiftPoolCoinsNumTv = rootView.findViewById(id);
      if (idLuckygiftPoolCoinsNumTv == null) {
        break missingId;
      }

      // Final lookup; a miss here still throws even though the four earlier views were found.
      id = IdRes.id_luckygift_topbar_click_view;
      View idLuckygiftTopbarClickView = rootView.findViewById(id);
      if (idLuckygiftTopbarClickView == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root class throws ClassCastException.
      return new LayoutGiftpanelTopbarLuckygiftBinding((FrameLayout) rootView, idLuckyGiftShowIv,
          idLuckyGiftTipsLl, binding_idLuckygiftMsgScrollingView, idLuckygiftPoolCoinsNumTv,
          idLuckygiftTopbarClickView);
    }
    // Turns the int id of the missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
