/*
 * Gives typed access to the two text views of the item_exchange layout, held under a CardView
 * root. Inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * Bind looks up the coins text before the diamonds text and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MicoTextView tvExchangeCoins;

  @NonNull
  public final MicoTextView tvExchangeDiamonds;

  /**
   * Private: construction happens only in bind, after both text views were found.
   */
  private ItemExchangeBinding(@NonNull CardView rootView, @NonNull MicoTextView tvExchangeCoins,
      @NonNull MicoTextView tvExchangeDiamonds) {
    this.rootView = rootView;
    this.tvExchangeCoins = tvExchangeCoins;
    this.tvExchangeDiamonds = tvExchangeDiamonds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is returned unattached, with layout params from the
    // inflater alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. addView below attaches the card when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutIdRes.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = IdRes.tv_exchange_coins;
      MicoTextView tvExchangeCoins = rootView.findViewById(id);
      if (tvExchangeCoins == null) {
        break missingId;
      }

      id = IdRes.tv_exchange_diamonds;
      MicoTextView tvExchangeDiamonds = rootView.findViewById(id);
      if (tvExchangeDiamonds == null) {
        break missingId;
      }

      // Unlike the LinearLayout and RelativeLayout roots of other item layouts, this root must be
      // a CardView, or the cast fails.
      return new ItemExchangeBinding((CardView) rootView, tvExchangeCoins, tvExchangeDiamonds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends here, with the resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
