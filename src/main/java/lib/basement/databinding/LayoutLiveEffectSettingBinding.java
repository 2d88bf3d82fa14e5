/*
 * Binds the effect setting layout, rooted in a LinearLayout, to four LiveSwitchCompat switches and
 * four LinearLayout containers whose names match: big horn, entry effects, gift effects and hour
 * board. The inflate overloads inflate the layout and pass its root to bind, which looks up all
 * eight children by ID in a fixed order. A binding is built only when every lookup succeeds.
 * Otherwise bind throws with the resource name of the first missing view.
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

public final class LayoutLiveEffectSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Switches are declared before containers, and the constructor and bind use the same order.
     * The four switches share one type and the four containers another, so swapping two arguments
     * of the same type would still compile.
     */
    @NonNull
    public final LiveSwitchCompat idSwitchBigHorn;

    @NonNull
    public final LiveSwitchCompat idSwitchEntryEffects;

    @NonNull
    public final LiveSwitchCompat idSwitchGiftEffects;

    @NonNull
    public final LiveSwitchCompat idSwitchHourBoard;

    /**
     * Each container is held independently of its same-named switch; nothing in this binding links
     * a switch to a container.
     */
    @NonNull
    public final LinearLayout llBigHornContainer;

    @NonNull
    public final LinearLayout llEntryEffectContainer;

    @NonNull
    public final LinearLayout llGiftEffectContainer;

    @NonNull
    public final LinearLayout llHourBoardContainer;

    /**
     * Private, so bind is the only place instances are made, and every argument has already passed
     * its null check there.
     */
    private LayoutLiveEffectSettingBinding(@NonNull LinearLayout rootView,
                                           @NonNull LiveSwitchCompat idSwitchBigHorn,
                                           @NonNull LiveSwitchCompat idSwitchEntryEffects,
                                           @NonNull LiveSwitchCompat idSwitchGiftEffects,
                                           @NonNull LiveSwitchCompat idSwitchHourBoard,
                                           @NonNull LinearLayout llBigHornContainer,
                                           @NonNull LinearLayout llEntryEffectContainer,
                                           @NonNull LinearLayout llGiftEffectContainer,
                                           @NonNull LinearLayout llHourBoardContainer) {
        this.rootView = rootView;
        this.idSwitchBigHorn = idSwitchBigHorn;
        this.idSwitchEntryEffects = idSwitchEntryEffects;
        this.idSwitchGiftEffects = idSwitchGiftEffects;
        this.idSwitchHourBoard = idSwitchHourBoard;
        this.llBigHornContainer = llBigHornContainer;
        this.llEntryEffectContainer = llEntryEffectContainer;
        this.llGiftEffectContainer = llGiftEffectContainer;
        this.llHourBoardContainer = llHourBoardContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveEffectSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root rather than parent,
        // with parent still used for layout params. The root is added by hand only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_live_effect_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveEffectSettingBinding bind(@NonNull View rootView) {
        // Lookups run switches first, then containers, and id is reassigned before each one. For
        // example, if ll_gift_effect_container is missing, the first six lookups pass, the seventh
        // returns null, and the message names ll_gift_effect_container.
        int id = IdRes.id_switch_big_horn;
        LiveSwitchCompat idSwitchBigHorn = rootView.findViewById(id);
        if (idSwitchBigHorn != null) {
            id = IdRes.id_switch_entry_effects;
            LiveSwitchCompat idSwitchEntryEffects = rootView.findViewById(id);
            if (idSwitchEntryEffects != null) {
                id = IdRes.id_switch_gift_effects;
                LiveSwitchCompat idSwitchGiftEffects = rootView.findViewById(id);
                if (idSwitchGiftEffects != null) {
                    id = IdRes.id_switch_hour_board;
                    LiveSwitchCompat idSwitchHourBoard = rootView.findViewById(id);
                    if (idSwitchHourBoard != null) {
                        id = IdRes.ll_big_horn_container;
                        LinearLayout llBigHornContainer = rootView.findViewById(id);
                        if (llBigHornContainer != null) {
                            id = IdRes.ll_entry_effect_container;
                            LinearLayout llEntryEffectContainer = rootView.findViewById(id);
                            if (llEntryEffectContainer != null) {
                                id = IdRes.ll_gift_effect_container;
                                LinearLayout llGiftEffectContainer = rootView.findViewById(id);
                                if (llGiftEffectContainer != null) {
                                    id = IdRes.ll_hour_board_container;
                                    LinearLayout llHourBoardContainer = rootView.findViewById(id);
                                    if (llHourBoardContainer != null) {
                                        // The LinearLayout cast happens only after all eight
                                        // lookups succeed, so a root of another type fails here
                                        // rather than earlier.
                                        return new LayoutLiveEffectSettingBinding((LinearLayout) rootView, idSwitchBigHorn, idSwitchEntryEffects, idSwitchGiftEffects, idSwitchHourBoard, llBigHornContainer, llEntryEffectContainer, llGiftEffectContainer, llHourBoardContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName converts the stored ID for
        // the message, and the failure surfaces as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
