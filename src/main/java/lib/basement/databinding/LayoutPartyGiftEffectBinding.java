/*
 * Binds the gift-effect layout, which under a ConstraintLayout root holds an EffectAnimView, a
 * GiftSentRibbonContainer and a Guideline. inflate builds the tree and passes it to bind. bind
 * resolves the three children in that order and constructs the binding only when all exist,
 * otherwise throwing with the missing id's resource name.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalravik.gift.ui.widget.GiftSentRibbonContainer;
import com.live.gift.effect.EffectAnimView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyGiftEffectBinding implements ViewBinding {
    @NonNull
    public final EffectAnimView idEffectAnimView;
    @NonNull
    public final GiftSentRibbonContainer idGiftsentRibbonContainer;
    /**
     * A Guideline is a ConstraintLayout helper view. Holding it gives code a handle to the guide,
     * for example to move it with setGuidelineBegin or setGuidelinePercent, which shifts the views
     * constrained to it.
     */
    @NonNull
    public final Guideline idGuideline;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order follows bind's lookup order: effect view, ribbon container, guideline.
     */
    private LayoutPartyGiftEffectBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EffectAnimView effectAnimView, @NonNull GiftSentRibbonContainer giftSentRibbonContainer, @NonNull Guideline guideline) {
        this.rootView = constraintLayout;
        this.idEffectAnimView = effectAnimView;
        this.idGiftsentRibbonContainer = giftSentRibbonContainer;
        this.idGuideline = guideline;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyGiftEffectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyGiftEffectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating without attaching keeps the return value as the layout's root, which bind
        // needs.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_gift_effect, viewGroup, false);
        // The parent must be non-null when the flag is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyGiftEffectBinding bind(@NonNull View view) {
        // i tracks the current lookup, so a missing ribbon container, for example, is reported by
        // its own id and the guideline is never searched.
        int i = IdRes.pt_room_bs_right2_idEffectAnimView;
        EffectAnimView effectAnimView = (EffectAnimView) view.findViewById(i);
        if (effectAnimView != null) {
            i = IdRes.pt_room_bs_right2_idGiftsentRibbonContainer;
            GiftSentRibbonContainer giftSentRibbonContainer = (GiftSentRibbonContainer) view.findViewById(i);
            if (giftSentRibbonContainer != null) {
                i = IdRes.pt_room_bs_right2_idGuideline;
                Guideline guideline = (Guideline) view.findViewById(i);
                if (guideline != null) {
                    // The root must be a ConstraintLayout; otherwise this cast throws after all
                    // children were found.
                    return new LayoutPartyGiftEffectBinding((ConstraintLayout) view, effectAnimView, giftSentRibbonContainer, guideline);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
