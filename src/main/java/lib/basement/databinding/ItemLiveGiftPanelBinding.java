/*
 * Binds the item_live_gift_panel layout. A FrameLayout root holds a GiftIndicatorsView, a level
 * requirement text, a gift icon, a price icon with its price text, an experience text and two
 * ProgressBars, pbLiveGiftDownload and pbLiveGiftDownloadCircle. Instances come only from bind,
 * either on an existing view or through the inflate overloads, which inflate the layout first.
 * bind checks eight ids in field order and throws on the first missing one, so all eight public
 * fields are non-null in a returned instance.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.bottommenu.giftpanel.gift.widget.GiftIndicatorsView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class ItemLiveGiftPanelBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The only child of a custom type from the gift panel package. A view with this id but of
     * another class fails with ClassCastException when it is assigned in bind.
     */
    @NonNull
    public final GiftIndicatorsView idGiftIndicatorsView;

    @NonNull
    public final MicoTextView idGiftLevelRequireTv;

    @NonNull
    public final LibxFrescoImageView ivGiftIcon;

    @NonNull
    public final ImageView ivGiftPriceIcon;

    /**
     * The two ProgressBar fields are separate views, each found by its own id, and bind requires
     * both to be present.
     */
    @NonNull
    public final ProgressBar pbLiveGiftDownload;

    @NonNull
    public final ProgressBar pbLiveGiftDownloadCircle;

    @NonNull
    public final MicoTextView tvGiftExp;

    @NonNull
    public final MicoTextView tvGiftPrice;

    /**
     * Private; reached only from bind after every argument has been checked for null.
     */
    private ItemLiveGiftPanelBinding(@NonNull FrameLayout rootView,
                                     @NonNull GiftIndicatorsView idGiftIndicatorsView,
                                     @NonNull MicoTextView idGiftLevelRequireTv,
                                     @NonNull LibxFrescoImageView ivGiftIcon,
                                     @NonNull ImageView ivGiftPriceIcon,
                                     @NonNull ProgressBar pbLiveGiftDownload,
                                     @NonNull ProgressBar pbLiveGiftDownloadCircle,
                                     @NonNull MicoTextView tvGiftExp,
                                     @NonNull MicoTextView tvGiftPrice) {
        this.rootView = rootView;
        this.idGiftIndicatorsView = idGiftIndicatorsView;
        this.idGiftLevelRequireTv = idGiftLevelRequireTv;
        this.ivGiftIcon = ivGiftIcon;
        this.ivGiftPriceIcon = ivGiftPriceIcon;
        this.pbLiveGiftDownload = pbLiveGiftDownload;
        this.pbLiveGiftDownloadCircle = pbLiveGiftDownloadCircle;
        this.tvGiftExp = tvGiftExp;
        this.tvGiftPrice = tvGiftPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLiveGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching. The addView below attaches it when requested,
        // and throws NullPointerException if parent is null.
        View root = inflater.inflate(LayoutIdRes.item_live_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGiftPanelBinding bind(@NonNull View rootView) {
        // A missing required child breaks out with its id, which is then reported.
        int id;
        // Eight lookups in a fixed order. For example, if both pb_live_gift_download_circle and
        // tv_gift_price are absent, only the circle bar is reported, and fixing it reveals the
        // price text next.
        missingId: {
            id = IdRes.id_gift_indicators_view;
            GiftIndicatorsView idGiftIndicatorsView = rootView.findViewById(id);
            if (idGiftIndicatorsView == null) {
                break missingId;
            }

            id = IdRes.id_gift_level_require_tv;
            MicoTextView idGiftLevelRequireTv = rootView.findViewById(id);
            if (idGiftLevelRequireTv == null) {
                break missingId;
            }

            id = IdRes.iv_gift_icon;
            LibxFrescoImageView ivGiftIcon = rootView.findViewById(id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = IdRes.iv_gift_price_icon;
            ImageView ivGiftPriceIcon = rootView.findViewById(id);
            if (ivGiftPriceIcon == null) {
                break missingId;
            }

            id = IdRes.pb_live_gift_download;
            ProgressBar pbLiveGiftDownload = rootView.findViewById(id);
            if (pbLiveGiftDownload == null) {
                break missingId;
            }

            id = IdRes.pb_live_gift_download_circle;
            ProgressBar pbLiveGiftDownloadCircle = rootView.findViewById(id);
            if (pbLiveGiftDownloadCircle == null) {
                break missingId;
            }

            id = IdRes.tv_gift_exp;
            MicoTextView tvGiftExp = rootView.findViewById(id);
            if (tvGiftExp == null) {
                break missingId;
            }

            id = IdRes.tv_gift_price;
            MicoTextView tvGiftPrice = rootView.findViewById(id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even after all
            // eight children were found.
            return new ItemLiveGiftPanelBinding((FrameLayout) rootView, idGiftIndicatorsView,
                    idGiftLevelRequireTv, ivGiftIcon, ivGiftPriceIcon, pbLiveGiftDownload,
                    pbLiveGiftDownloadCircle, tvGiftExp, tvGiftPrice);
        }
        // Reached only through a break, so id names the first absent child. The result is a
        // NullPointerException that carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
