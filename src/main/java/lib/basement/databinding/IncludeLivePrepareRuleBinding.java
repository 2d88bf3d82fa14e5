/*
 * Binds the rule layout, a LinearLayout root holding an intro image and a rule text, to typed
 * fields. inflate loads the layout and always ends in bind. bind checks the image first and then
 * the text, and throws as soon as one is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLivePrepareRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGameIntr;

    /**
     * The root view itself, the same object that getRoot returns, not a nested layout.
     */
    @NonNull
    public final LinearLayout llLivePrepareRule;

    @NonNull
    public final MicoTextView tvRule;

    private IncludeLivePrepareRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIntr, @NonNull LinearLayout llLivePrepareRule, @NonNull MicoTextView tvRule) {
        this.rootView = rootView;
        this.ivGameIntr = ivGameIntr;
        this.llLivePrepareRule = llLivePrepareRule;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareRuleBinding bind(@NonNull View view) {
        // Set only on failure; tv_rule is looked up only after iv_game_intr was found, so a layout
        // missing both reports iv_game_intr.
        int id;
        ImageView ivGameIntr = view.findViewById(IdRes.iv_game_intr);
        if (ivGameIntr != null) {
            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            LinearLayout llLivePrepareRule = (LinearLayout) view;
            MicoTextView tvRule = view.findViewById(IdRes.tv_rule);
            if (tvRule != null) {
                return new IncludeLivePrepareRuleBinding((LinearLayout) view, ivGameIntr, llLivePrepareRule, tvRule);
            }
            id = IdRes.tv_rule;
        } else {
            id = IdRes.iv_game_intr;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static IncludeLivePrepareRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareRuleBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; attachToParent
        // alone decides whether the view is added, and it needs a non-null parent when true.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_rule, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareRuleBinding.bind(view);
    }
}
