/*
 * Inflates or binds include_pay_flexible_coin, a CardView root holding two text views,
 * flexibleDescTv and flexiblePriceTv. bind looks both up under the root in a fixed order and stops
 * at the first one absent, throwing a NullPointerException that names its id. Both inflate
 * overloads defer to bind after inflating unattached and optionally adding the root to the parent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import widget.ui.textview.MicoTextView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

/** Binds include_pay_flexible_coin: the card of the flexible coin amount. */
public final class IncludePayFlexibleCoinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * First lookup in bind; if it is absent the price view is never searched.
   */
  @NonNull
  public final MicoTextView flexibleDescTv;

  /**
   * Second lookup, reached only after the description view was found.
   */
  @NonNull
  public final MicoTextView flexiblePriceTv;

  private IncludePayFlexibleCoinBinding(@NonNull CardView rootView, @NonNull MicoTextView flexibleDescTv, @NonNull MicoTextView flexiblePriceTv) {
    this.rootView = rootView;
    this.flexibleDescTv = flexibleDescTv;
    this.flexiblePriceTv = flexiblePriceTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePayFlexibleCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePayFlexibleCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; adding happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIdRes.include_pay_flexible_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePayFlexibleCoinBinding bind(@NonNull View rootView) {
    // The first view that is missing ends the block with its id.
    int id;
    missingId: {
      // Worked case: description present, price absent; id is then flexible_price_tv when the
      // break runs, and the message names that id, not the description's.
      id = IdRes.flexible_desc_tv;
      MicoTextView flexibleDescTv = rootView.findViewById(id);
      if (flexibleDescTv == null) {
        break missingId;
      }

      id = IdRes.flexible_price_tv;
      MicoTextView flexiblePriceTv = rootView.findViewById(id);
      if (flexiblePriceTv == null) {
        break missingId;
      }

      // Requires the root to be a CardView; any other root type throws ClassCastException here.
      return new IncludePayFlexibleCoinBinding((CardView) rootView, flexibleDescTv, flexiblePriceTv);
    }
    // Converts the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
