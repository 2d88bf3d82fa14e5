/*
 * Gives typed access to a settings layout made of three LiveSwitchCompat toggles and three
 * LinearLayout containers under a LinearLayout root. inflate creates the tree from the layout
 * resource and hands it to bind, which resolves the six children in a fixed order and builds the
 * binding only if all of them exist. The fields are final and set once, so a binding keeps
 * referring to the same view objects the tree held when it was bound.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.LiveSwitchCompat;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutPartyEffectSettingBinding implements ViewBinding {
    @NonNull
    public final LiveSwitchCompat idSwitchEntryEffects;
    @NonNull
    public final LiveSwitchCompat idSwitchGiftEffects;
    @NonNull
    public final LiveSwitchCompat idSwitchSound;
    @NonNull
    public final LinearLayout llEntryEffectContainer;
    @NonNull
    public final LinearLayout llEntrySoundsContainer;
    @NonNull
    public final LinearLayout llGiftEffectContainer;
    /**
     * Private and reached only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three LiveSwitchCompat parameters come first, in the same order bind finds them: entry
     * effects, gift effects, sound. The containers follow in the order entry effect, entry sounds,
     * gift effect.
     */
    private LayoutPartyEffectSettingBinding(@NonNull LinearLayout linearLayout, @NonNull LiveSwitchCompat liveSwitchCompat, @NonNull LiveSwitchCompat liveSwitchCompat2, @NonNull LiveSwitchCompat liveSwitchCompat3, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4) {
        this.rootView = linearLayout;
        this.idSwitchEntryEffects = liveSwitchCompat;
        this.idSwitchGiftEffects = liveSwitchCompat2;
        this.idSwitchSound = liveSwitchCompat3;
        this.llEntryEffectContainer = linearLayout2;
        this.llEntrySoundsContainer = linearLayout3;
        this.llGiftEffectContainer = linearLayout4;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPartyEffectSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyEffectSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Because attachToRoot is false, inflate returns the inflated root itself rather than the
        // parent; attaching, if requested, is done by the next step.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_effect_setting, viewGroup, false);
        // addView puts the root after any existing children of the parent; the parent must be
        // non-null when the flag is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyEffectSettingBinding bind(@NonNull View view) {
        // findViewById checks the root and then its descendants, so a child is found at any depth.
        // The lookups stop at the first null, and the later ones never run.
        int i = IdRes.pt_id_switch_entry_effects;
        LiveSwitchCompat liveSwitchCompat = (LiveSwitchCompat) view.findViewById(i);
        if (liveSwitchCompat != null) {
            i = IdRes.pt_id_switch_gift_effects;
            LiveSwitchCompat liveSwitchCompat2 = (LiveSwitchCompat) view.findViewById(i);
            if (liveSwitchCompat2 != null) {
                i = IdRes.pt_id_switch_sound;
                LiveSwitchCompat liveSwitchCompat3 = (LiveSwitchCompat) view.findViewById(i);
                if (liveSwitchCompat3 != null) {
                    i = IdRes.pt_ll_entry_effect_container;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
                    if (linearLayout != null) {
                        i = IdRes.pt_ll_entry_sounds_container;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                        if (linearLayout2 != null) {
                            i = IdRes.pt_ll_gift_effect_container;
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                            if (linearLayout3 != null) {
                                // The binding is built only in the innermost branch, so no partly
                                // filled instance is ever created.
                                return new LayoutPartyEffectSettingBinding((LinearLayout) view, liveSwitchCompat, liveSwitchCompat2, liveSwitchCompat3, linearLayout, linearLayout2, linearLayout3);
                            }
                        }
                    }
                }
            }
        }
        // i is the id of the first missing child. For example, if the first four lookups succeed
        // and the entry sounds container is absent, the message names
        // pt_ll_entry_sounds_container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
