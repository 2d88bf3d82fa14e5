/*
 * Binds the fragment_pay_silver_coin layout: a LinearLayout root with a recycler list, two
 * ShadowFixLayout sections, an invite-code row, two image views and several text views, thirteen
 * children in all. The inflate overloads create the layout and hand its root to bind. bind finds
 * each child by id in declaration order and returns a binding only when every one is present.
 * Otherwise it throws with the resource name of the first missing id. None of the children are
 * includes, so every field holds a view found directly in the root.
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

import widget.md.view.layout.ShadowFixLayout;
import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_pay_silver_coin: the views that its screen reads. */
public final class FragmentPaySilverCoinBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MicoTextView btnEnterInviteCode;

  @NonNull
  public final FeaturedRecyclerView giftPayList;

  @NonNull
  public final MicoTextView idBalanceTv;

  @NonNull
  public final ImageView ivGsCopy;

  @NonNull
  public final ImageView ivGsRefresh;

  @NonNull
  public final LinearLayout llInviteCodeInfo;

  @NonNull
  public final ShadowFixLayout sflGs;

  @NonNull
  public final ShadowFixLayout sflNormal;

  @NonNull
  public final MicoTextView tvBalanceSilverExchange;

  @NonNull
  public final MicoTextView tvGameCoinTransfer;

  @NonNull
  public final MicoTextView tvGsCode;

  @NonNull
  public final MicoTextView tvInviteCodeDiscount;

  @NonNull
  public final MicoTextView tvInviteCodeExpiration;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentPaySilverCoinBinding(@NonNull LinearLayout rootView, @NonNull MicoTextView btnEnterInviteCode, @NonNull FeaturedRecyclerView giftPayList, @NonNull MicoTextView idBalanceTv, @NonNull ImageView ivGsCopy, @NonNull ImageView ivGsRefresh, @NonNull LinearLayout llInviteCodeInfo, @NonNull ShadowFixLayout sflGs, @NonNull ShadowFixLayout sflNormal, @NonNull MicoTextView tvBalanceSilverExchange, @NonNull MicoTextView tvGameCoinTransfer, @NonNull MicoTextView tvGsCode, @NonNull MicoTextView tvInviteCodeDiscount, @NonNull MicoTextView tvInviteCodeExpiration) {
    this.rootView = rootView;
    this.btnEnterInviteCode = btnEnterInviteCode;
    this.giftPayList = giftPayList;
    this.idBalanceTv = idBalanceTv;
    this.ivGsCopy = ivGsCopy;
    this.ivGsRefresh = ivGsRefresh;
    this.llInviteCodeInfo = llInviteCodeInfo;
    this.sflGs = sflGs;
    this.sflNormal = sflNormal;
    this.tvBalanceSilverExchange = tvBalanceSilverExchange;
    this.tvGameCoinTransfer = tvGameCoinTransfer;
    this.tvGsCode = tvGsCode;
    this.tvInviteCodeDiscount = tvInviteCodeDiscount;
    this.tvInviteCodeExpiration = tvInviteCodeExpiration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySilverCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySilverCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. The false flag keeps the returned view the
    // root itself, so bind searches the right tree.
    View root = inflater.inflate(LayoutIdRes.fragment_pay_silver_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySilverCoinBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Thirteen lookups run in order. If only tv_invite_code_expiration is missing, twelve succeed,
    // the last returns null, and the error names tv_invite_code_expiration.
    missingId: {
      // id is assigned before each lookup, so after a break leaves the block it still names the
      // view just searched for.
      id = IdRes.btn_enter_invite_code;
      MicoTextView btnEnterInviteCode = rootView.findViewById(id);
      if (btnEnterInviteCode == null) {
        break missingId;
      }

      id = IdRes.gift_pay_list;
      FeaturedRecyclerView giftPayList = rootView.findViewById(id);
      if (giftPayList == null) {
        break missingId;
      }

      id = IdRes.id_balance_tv;
      MicoTextView idBalanceTv = rootView.findViewById(id);
      if (idBalanceTv == null) {
        break missingId;
      }

      id = IdRes.iv_gs_copy;
      ImageView ivGsCopy = rootView.findViewById(id);
      if (ivGsCopy == null) {
        break missingId;
      }

      id = IdRes.iv_gs_refresh;
      ImageView ivGsRefresh = rootView.findViewById(id);
      if (ivGsRefresh == null) {
        break missingId;
      }

      id = IdRes.ll_invite_code_info;
      LinearLayout llInviteCodeInfo = rootView.findViewById(id);
      if (llInviteCodeInfo == null) {
        break missingId;
      }

      // Both ShadowFixLayout sections are required; a layout lacking either one makes bind throw.
      id = IdRes.sfl_gs;
      ShadowFixLayout sflGs = rootView.findViewById(id);
      if (sflGs == null) {
        break missingId;
      }

      id = IdRes.sfl_normal;
      ShadowFixLayout sflNormal = rootView.findViewById(id);
      if (sflNormal == null) {
        break missingId;
      }

      id = IdRes.tv_balance_silver_exchange;
      MicoTextView tvBalanceSilverExchange = rootView.findViewById(id);
      if (tvBalanceSilverExchange == null) {
        break missingId;
      }

      id = IdRes.tv_game_coin_transfer;
      MicoTextView tvGameCoinTransfer = rootView.findViewById(id);
      if (tvGameCoinTransfer == null) {
        break missingId;
      }

      id = IdRes.tv_gs_code;
      MicoTextView tvGsCode = rootView.findViewById(id);
      if (tvGsCode == null) {
        break missingId;
      }

      id = IdRes.tv_invite_code_discount;
      MicoTextView tvInviteCodeDiscount = rootView.findViewById(id);
      if (tvInviteCodeDiscount == null) {
        break missingId;
      }

      id = IdRes.tv_invite_code_expiration;
      MicoTextView tvInviteCodeExpiration = rootView.findViewById(id);
      if (tvInviteCodeExpiration == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root. The lookups above do not check the root's type, so a
      // different root throws ClassCastException here.
      return new FragmentPaySilverCoinBinding((LinearLayout) rootView, btnEnterInviteCode, giftPayList, idBalanceTv, ivGsCopy, ivGsRefresh, llInviteCodeInfo, sflGs, sflNormal, tvBalanceSilverExchange, tvGameCoinTransfer, tvGsCode, tvInviteCodeDiscount, tvInviteCodeExpiration);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
