/*
 * Holds typed references to the views of the item_live_game_coin_exchange layout, so callers can
 * reach them without looking them up again. Callers either pass an already inflated view to bind
 * or call one of the two inflate methods, both of which end in bind. bind finds each required
 * child once and throws if one is absent, so every public field of a returned instance is
 * non-null. The ShadowFixLayout root is reached only through getRoot.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.md.view.layout.ShadowFixLayout;
import widget.ui.textview.MicoTextView;

public final class ItemLiveGameCoinExchangeBinding implements ViewBinding {

    @NonNull
    private final ShadowFixLayout rootView;

    @NonNull
    public final FrameLayout flExtra;

    @NonNull
    public final LinearLayout llCoinPrice;

    @NonNull
    public final MicoTextView tvCoinPrice;

    @NonNull
    public final MicoTextView tvExtra;

    @NonNull
    public final MicoTextView tvGameCoin;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ItemLiveGameCoinExchangeBinding(@NonNull ShadowFixLayout rootView,
                                            @NonNull FrameLayout flExtra,
                                            @NonNull LinearLayout llCoinPrice,
                                            @NonNull MicoTextView tvCoinPrice,
                                            @NonNull MicoTextView tvExtra,
                                            @NonNull MicoTextView tvGameCoin) {
        this.rootView = rootView;
        this.flExtra = flExtra;
        this.llCoinPrice = llCoinPrice;
        this.tvCoinPrice = tvCoinPrice;
        this.tvExtra = tvExtra;
        this.tvGameCoin = tvGameCoin;
    }

    @Override
    @NonNull
    public ShadowFixLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit that parent, while false
        // leaves attachment to the next step. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIdRes.item_live_game_coin_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGameCoinExchangeBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Lookups run in a fixed order and stop at the first absent id, so only that one is
        // reported even if later ones are absent too. A view that has the id but is of another
        // type fails with ClassCastException at its assignment.
        missingId: {
            id = IdRes.fl_extra;
            FrameLayout flExtra = rootView.findViewById(id);
            if (flExtra == null) {
                break missingId;
            }

            id = IdRes.ll_coin_price;
            LinearLayout llCoinPrice = rootView.findViewById(id);
            if (llCoinPrice == null) {
                break missingId;
            }

            id = IdRes.tv_coin_price;
            MicoTextView tvCoinPrice = rootView.findViewById(id);
            if (tvCoinPrice == null) {
                break missingId;
            }

            id = IdRes.tv_extra;
            MicoTextView tvExtra = rootView.findViewById(id);
            if (tvExtra == null) {
                break missingId;
            }

            id = IdRes.tv_game_coin;
            MicoTextView tvGameCoin = rootView.findViewById(id);
            if (tvGameCoin == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ShadowFixLayout, even when all five children were found.
            return new ItemLiveGameCoinExchangeBinding((ShadowFixLayout) rootView, flExtra,
                    llCoinPrice, tvCoinPrice, tvExtra, tvGameCoin);
        }
        // This line is reached only through a break, so id still holds the child that was not
        // found. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
