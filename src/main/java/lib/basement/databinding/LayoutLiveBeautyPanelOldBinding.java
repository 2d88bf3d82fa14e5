/*
 * Binds the older beauty panel layout, rooted in a LinearLayout, to nineteen typed child views.
 * These are a restore button, left and right text views, three row containers, a BeautySwitchView,
 * six seek bars and six matching text views. The inflate overloads inflate the layout and pass its
 * root to bind. bind finds every child by ID in one fixed order and builds the binding only if all
 * are present; otherwise it throws, naming the first missing view. Callers therefore get either a
 * complete binding or an exception, never a partly filled one.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.BeautySwitchView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveBeautyPanelOldBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the incoming view to LinearLayout only
     * once every child lookup has succeeded, so a root of another type fails at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the first ID bind checks, so a layout lacking this button is reported before any
     * other missing view.
     */
    @NonNull
    public final ImageButton ibBeautyRestore;

    @NonNull
    public final MicoTextView idTvBeautyLeft;

    @NonNull
    public final MicoTextView idTvBeautyRight;

    /**
     * The three row containers are declared in the order one, three, two, and the constructor
     * parameters and the call in bind follow that same order. All three are LinearLayout, so
     * reordering one list without the others still compiles and silently swaps rows.
     */
    @NonNull
    public final LinearLayout llBeautyOne;

    @NonNull
    public final LinearLayout llBeautyThree;

    @NonNull
    public final LinearLayout llBeautyTwo;

    @NonNull
    public final BeautySwitchView scBeauty;

    /**
     * The six seek bars pair by name with the six text views below: enlarge eye, redden, shrink
     * face, shrink jaw, smooth and whiten. Each view is looked up on its own, and nothing in this
     * binding ties a seek bar to its text view.
     */
    @NonNull
    public final SeekBar seekbarEnlargeEyeRatio;

    @NonNull
    public final SeekBar seekbarReddenStrength;

    @NonNull
    public final SeekBar seekbarShrinkFaceRatio;

    @NonNull
    public final SeekBar seekbarShrinkJawRatio;

    @NonNull
    public final SeekBar seekbarSmoothStrength;

    @NonNull
    public final SeekBar seekbarWhitenStrength;

    /**
     * These text views are found under camelCase IDs, while the seek bars above use snake_case
     * IDs. When editing the layout, match each field against its own ID form.
     */
    @NonNull
    public final MicoTextView tvEnlargeEyeRatio;

    @NonNull
    public final MicoTextView tvReddenStrength;

    @NonNull
    public final MicoTextView tvShrinkFaceRatio;

    @NonNull
    public final MicoTextView tvShrinkJawRatio;

    @NonNull
    public final MicoTextView tvSmoothStrength;

    @NonNull
    public final MicoTextView tvWhitenStrength;

    /**
     * Private, so instances come only from bind, which passes views already checked for null. Many
     * parameters share a type, so the argument order in bind must match this list exactly.
     */
    private LayoutLiveBeautyPanelOldBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageButton ibBeautyRestore,
                                            @NonNull MicoTextView idTvBeautyLeft,
                                            @NonNull MicoTextView idTvBeautyRight,
                                            @NonNull LinearLayout llBeautyOne,
                                            @NonNull LinearLayout llBeautyThree,
                                            @NonNull LinearLayout llBeautyTwo,
                                            @NonNull BeautySwitchView scBeauty,
                                            @NonNull SeekBar seekbarEnlargeEyeRatio,
                                            @NonNull SeekBar seekbarReddenStrength,
                                            @NonNull SeekBar seekbarShrinkFaceRatio,
                                            @NonNull SeekBar seekbarShrinkJawRatio,
                                            @NonNull SeekBar seekbarSmoothStrength,
                                            @NonNull SeekBar seekbarWhitenStrength,
                                            @NonNull MicoTextView tvEnlargeEyeRatio,
                                            @NonNull MicoTextView tvReddenStrength,
                                            @NonNull MicoTextView tvShrinkFaceRatio,
                                            @NonNull MicoTextView tvShrinkJawRatio,
                                            @NonNull MicoTextView tvSmoothStrength,
                                            @NonNull MicoTextView tvWhitenStrength) {
        this.rootView = rootView;
        this.ibBeautyRestore = ibBeautyRestore;
        this.idTvBeautyLeft = idTvBeautyLeft;
        this.idTvBeautyRight = idTvBeautyRight;
        this.llBeautyOne = llBeautyOne;
        this.llBeautyThree = llBeautyThree;
        this.llBeautyTwo = llBeautyTwo;
        this.scBeauty = scBeauty;
        this.seekbarEnlargeEyeRatio = seekbarEnlargeEyeRatio;
        this.seekbarReddenStrength = seekbarReddenStrength;
        this.seekbarShrinkFaceRatio = seekbarShrinkFaceRatio;
        this.seekbarShrinkJawRatio = seekbarShrinkJawRatio;
        this.seekbarSmoothStrength = seekbarSmoothStrength;
        this.seekbarWhitenStrength = seekbarWhitenStrength;
        this.tvEnlargeEyeRatio = tvEnlargeEyeRatio;
        this.tvReddenStrength = tvReddenStrength;
        this.tvShrinkFaceRatio = tvShrinkFaceRatio;
        this.tvShrinkJawRatio = tvShrinkJawRatio;
        this.tvSmoothStrength = tvSmoothStrength;
        this.tvWhitenStrength = tvWhitenStrength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and has no parent to derive layout
     * params from.
     */
    @NonNull
    public static LayoutLiveBeautyPanelOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveBeautyPanelOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's LinearLayout root rather than
        // parent, while parent, if given, still supplies layout params for it.
        View root = inflater.inflate(LayoutIdRes.layout_live_beauty_panel_old, parent, false);
        // With attachToParent true, parent must be non-null or addView throws. With false, the
        // caller is left to attach the root later.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveBeautyPanelOldBinding bind(@NonNull View rootView) {
        // Each step first stores the ID it is about to look up. When a lookup returns null, every
        // enclosing if is skipped and id still holds that view's ID.
        int id = IdRes.ibBeautyRestore;
        ImageButton ibBeautyRestore = rootView.findViewById(id);
        if (ibBeautyRestore != null) {
            id = IdRes.id_tv_beauty_left;
            MicoTextView idTvBeautyLeft = rootView.findViewById(id);
            if (idTvBeautyLeft != null) {
                id = IdRes.id_tv_beauty_right;
                MicoTextView idTvBeautyRight = rootView.findViewById(id);
                if (idTvBeautyRight != null) {
                    id = IdRes.ll_beauty_one;
                    LinearLayout llBeautyOne = rootView.findViewById(id);
                    if (llBeautyOne != null) {
                        id = IdRes.ll_beauty_three;
                        LinearLayout llBeautyThree = rootView.findViewById(id);
                        if (llBeautyThree != null) {
                            id = IdRes.ll_beauty_two;
                            LinearLayout llBeautyTwo = rootView.findViewById(id);
                            if (llBeautyTwo != null) {
                                id = IdRes.scBeauty;
                                BeautySwitchView scBeauty = rootView.findViewById(id);
                                if (scBeauty != null) {
                                    // From here the six seek bars are checked, then the six text
                                    // views. For example, if seekbar_redden_strength is absent,
                                    // findViewById returns null there, no later lookup runs, and
                                    // the message names seekbar_redden_strength.
                                    id = IdRes.seekbar_enlarge_eye_ratio;
                                    SeekBar seekbarEnlargeEyeRatio = rootView.findViewById(id);
                                    if (seekbarEnlargeEyeRatio != null) {
                                        id = IdRes.seekbar_redden_strength;
                                        SeekBar seekbarReddenStrength = rootView.findViewById(id);
                                        if (seekbarReddenStrength != null) {
                                            id = IdRes.seekbar_shrink_face_ratio;
                                            SeekBar seekbarShrinkFaceRatio = rootView.findViewById(id);
                                            if (seekbarShrinkFaceRatio != null) {
                                                id = IdRes.seekbar_shrink_jaw_ratio;
                                                SeekBar seekbarShrinkJawRatio = rootView.findViewById(id);
                                                if (seekbarShrinkJawRatio != null) {
                                                    id = IdRes.seekbar_smooth_strength;
                                                    SeekBar seekbarSmoothStrength = rootView.findViewById(id);
                                                    if (seekbarSmoothStrength != null) {
                                                        id = IdRes.seekbar_whiten_strength;
                                                        SeekBar seekbarWhitenStrength = rootView.findViewById(id);
                                                        if (seekbarWhitenStrength != null) {
                                                            id = IdRes.tvEnlargeEyeRatio;
                                                            MicoTextView tvEnlargeEyeRatio = rootView.findViewById(id);
                                                            if (tvEnlargeEyeRatio != null) {
                                                                id = IdRes.tvReddenStrength;
                                                                MicoTextView tvReddenStrength = rootView.findViewById(id);
                                                                if (tvReddenStrength != null) {
                                                                    id = IdRes.tvShrinkFaceRatio;
                                                                    MicoTextView tvShrinkFaceRatio = rootView.findViewById(id);
                                                                    if (tvShrinkFaceRatio != null) {
                                                                        id = IdRes.tvShrinkJawRatio;
                                                                        MicoTextView tvShrinkJawRatio = rootView.findViewById(id);
                                                                        if (tvShrinkJawRatio != null) {
                                                                            id = IdRes.tvSmoothStrength;
                                                                            MicoTextView tvSmoothStrength = rootView.findViewById(id);
                                                                            if (tvSmoothStrength != null) {
                                                                                id = IdRes.tvWhitenStrength;
                                                                                MicoTextView tvWhitenStrength = rootView.findViewById(id);
                                                                                if (tvWhitenStrength != null) {
                                                                                    // Reached only when all nineteen lookups have
                                                                                    // returned non-null views. The arguments must follow
                                                                                    // the constructor's parameter order, not the order
                                                                                    // of the lookups.
                                                                                    return new LayoutLiveBeautyPanelOldBinding((LinearLayout) rootView, ibBeautyRestore, idTvBeautyLeft, idTvBeautyRight, llBeautyOne, llBeautyThree, llBeautyTwo, scBeauty, seekbarEnlargeEyeRatio, seekbarReddenStrength, seekbarShrinkFaceRatio, seekbarShrinkJawRatio, seekbarSmoothStrength, seekbarWhitenStrength, tvEnlargeEyeRatio, tvReddenStrength, tvShrinkFaceRatio, tvShrinkJawRatio, tvSmoothStrength, tvWhitenStrength);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored ID into its full resource name for the message.
        // The failure surfaces as NullPointerException, so code catching that type also catches a
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
