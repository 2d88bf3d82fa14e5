/*
 * Binds the fragment_pay_coin layout: a LinearLayout root holding a list, two included layouts, a
 * service row and three text views. Inflating goes through bind, which searches the root for each
 * child by id in a fixed order. It either returns a binding holding all of them or throws naming
 * the first id it could not find. The two included layouts are kept as their own binding objects
 * rather than raw views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds fragment_pay_coin: the views that its screen reads. */
public final class FragmentPayCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeaturedRecyclerView giftPayList;

  /**
   * Binding returned by IncludePayBalanceHeaderBinding.bind for the included header, not the
   * included View itself.
   */
  @NonNull
  public final IncludePayBalanceHeaderBinding idBalanceLl;

  @NonNull
  public final IncludePayFlexibleCoinBinding idFlexibleCoinCv;

  @NonNull
  public final LinearLayout idPayCustomServiceLl;

  @NonNull
  public final MicoTextView paymentIssueTv;

  @NonNull
  public final MicoTextView textLawDisplay;

  @NonNull
  public final MicoTextView textLawNotation;

  private FragmentPayCoinBinding(@NonNull LinearLayout rootView, @NonNull FeaturedRecyclerView giftPayList, @NonNull IncludePayBalanceHeaderBinding idBalanceLl, @NonNull IncludePayFlexibleCoinBinding idFlexibleCoinCv, @NonNull LinearLayout idPayCustomServiceLl, @NonNull MicoTextView paymentIssueTv, @NonNull MicoTextView textLawDisplay, @NonNull MicoTextView textLawNotation) {
    this.rootView = rootView;
    this.giftPayList = giftPayList;
    this.idBalanceLl = idBalanceLl;
    this.idFlexibleCoinCv = idFlexibleCoinCv;
    this.idPayCustomServiceLl = idPayCustomServiceLl;
    this.paymentIssueTv = paymentIssueTv;
    this.textLawDisplay = textLawDisplay;
    this.textLawNotation = textLawNotation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIdRes.fragment_pay_coin, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it here after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCoinBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    // Lookups run in field order. If gift_pay_list and payment_issue_tv are both absent, id is
    // gift_pay_list when the block ends, so only that name is reported.
    missingId: {
      id = IdRes.gift_pay_list;
      FeaturedRecyclerView giftPayList = rootView.findViewById(id);
      if (giftPayList == null) {
        break missingId;
      }

      id = IdRes.id_balance_ll;
      // Typed as plain View because it only feeds the nested bind below.
      View idBalanceLl = rootView.findViewById(id);
      if (idBalanceLl == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws comes before
      // id_flexible_coin_cv and the rest are checked.
      IncludePayBalanceHeaderBinding binding_idBalanceLl = IncludePayBalanceHeaderBinding.bind(idBalanceLl);

      id = IdRes.id_flexible_coin_cv;
      View idFlexibleCoinCv = rootView.findViewById(id);
      if (idFlexibleCoinCv == null) {
        break missingId;
      }
      IncludePayFlexibleCoinBinding binding_idFlexibleCoinCv = IncludePayFlexibleCoinBinding.bind(idFlexibleCoinCv);

      id = IdRes.id_pay_custom_service_ll;
      LinearLayout idPayCustomServiceLl = rootView.findViewById(id);
      if (idPayCustomServiceLl == null) {
        break missingId;
      }

      id = IdRes.payment_issue_tv;
      MicoTextView paymentIssueTv = rootView.findViewById(id);
      if (paymentIssueTv == null) {
        break missingId;
      }

      id = IdRes.text_law_display;
      MicoTextView textLawDisplay = rootView.findViewById(id);
      if (textLawDisplay == null) {
        break missingId;
      }

      id = IdRes.text_law_notation;
      MicoTextView textLawNotation = rootView.findViewById(id);
      if (textLawNotation == null) {
        break missingId;
      }

      return new FragmentPayCoinBinding((LinearLayout) rootView, giftPayList, binding_idBalanceLl, binding_idFlexibleCoinCv, idPayCustomServiceLl, paymentIssueTv, textLawDisplay, textLawNotation);
    }
    // Reached only through a break, since the success path returns inside the block; id still
    // holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
