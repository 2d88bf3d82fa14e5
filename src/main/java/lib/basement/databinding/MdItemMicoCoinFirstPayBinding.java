/*
 * Binds the views of the first-pay coin item layout. inflate builds the layout and hands its root
 * to bind, which looks up each required child by ID and wraps them with the root in an immutable
 * holder. The root must be a ShadowFixLayout, and a missing child stops binding with an exception
 * that names its ID.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import generated.res.IdRes2;
import generated.res.LayoutRes2;

import widget.md.view.layout.ShadowFixLayout;
import widget.ui.textview.MicoTextView;

public final class MdItemMicoCoinFirstPayBinding implements ViewBinding {

    @NonNull
    private final ShadowFixLayout rootView;

    @NonNull
    public final ImageView ivCoinBonusTag;

    @NonNull
    public final MicoTextView tvCoinPrice;

    @NonNull
    public final MicoTextView tvMicoCoinTitle;

    private MdItemMicoCoinFirstPayBinding(@NonNull ShadowFixLayout rootView,
                                          @NonNull ImageView ivCoinBonusTag, @NonNull MicoTextView tvCoinPrice,
                                          @NonNull MicoTextView tvMicoCoinTitle) {
        this.rootView = rootView;
        this.ivCoinBonusTag = ivCoinBonusTag;
        this.tvCoinPrice = tvCoinPrice;
        this.tvMicoCoinTitle = tvMicoCoinTitle;
    }

    @Override
    @NonNull
    public ShadowFixLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MdItemMicoCoinFirstPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent so its layout params come from that parent, but the
     * inflater never attaches it. It is added afterwards only when attachToParent is true, so that
     * case needs a non-null parent.
     */
    @NonNull
    public static MdItemMicoCoinFirstPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes2.md_item_mico_coin_first_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemMicoCoinFirstPayBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so after a break it names the view
        // that was not found. For example, a missing tv_coin_price reaches the throw with id still
        // set to that ID.
        int id;
        missingId: {
            id = IdRes2.iv_coin_bonus_tag;
            ImageView ivCoinBonusTag = rootView.findViewById(id);
            if (ivCoinBonusTag == null) {
                break missingId;
            }

            id = IdRes2.tv_coin_price;
            MicoTextView tvCoinPrice = rootView.findViewById(id);
            if (tvCoinPrice == null) {
                break missingId;
            }

            id = IdRes2.tv_mico_coin_title;
            MicoTextView tvMicoCoinTitle = rootView.findViewById(id);
            if (tvMicoCoinTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a ShadowFixLayout; any other root type fails
            // here with a ClassCastException.
            return new MdItemMicoCoinFirstPayBinding((ShadowFixLayout) rootView, ivCoinBonusTag,
                                                     tvCoinPrice, tvMicoCoinTitle);
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
