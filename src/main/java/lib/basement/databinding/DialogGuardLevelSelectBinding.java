/*
 * Wraps the views of the dialog_guard_level_select layout so callers reach them as typed fields
 * instead of looking each one up. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up eight child views by id in a fixed order, stops at the first one that is absent and throws,
 * so a returned binding has every field non-null. The instance cannot change once built and shares
 * no state with anything else.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import com.live.guardian.GuardLevelSelectView;

import widget.md.view.layout.ShadowFixLayout;

/**
 * The constructor is private, so bind is the only way to obtain an instance.
 */
public final class DialogGuardLevelSelectBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GuardLevelSelectView gvLevelSelect;

    @NonNull
    public final ShadowFixLayout shadowBtnCancel;

    @NonNull
    public final ShadowFixLayout shadowBtnConfirm;

    @NonNull
    public final TextView tvBtnCancel;

    @NonNull
    public final TextView tvBtnConfirm;

    @NonNull
    public final TextView tvCostName;

    @NonNull
    public final TextView tvLevelName;

    @NonNull
    public final TextView tvLevelUpCost;

    /**
     * Only called from bind after every lookup has succeeded, so no argument reaching here is
     * null.
     */
    private DialogGuardLevelSelectBinding(@NonNull ConstraintLayout rootView,
           @NonNull GuardLevelSelectView gvLevelSelect, @NonNull ShadowFixLayout shadowBtnCancel,
           @NonNull ShadowFixLayout shadowBtnConfirm, @NonNull TextView tvBtnCancel,
           @NonNull TextView tvBtnConfirm, @NonNull TextView tvCostName,
           @NonNull TextView tvLevelName, @NonNull TextView tvLevelUpCost
   ) {
       this.rootView = rootView;
       this.gvLevelSelect = gvLevelSelect;
       this.shadowBtnCancel = shadowBtnCancel;
       this.shadowBtnConfirm = shadowBtnConfirm;
       this.tvBtnCancel = tvBtnCancel;
       this.tvBtnConfirm = tvBtnConfirm;
       this.tvCostName = tvCostName;
       this.tvLevelName = tvLevelName;
       this.tvLevelUpCost = tvLevelUpCost;
   }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuardLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
            // Passes a null parent and false, so the root gets no layout params from a parent and
            // is left detached for the caller to place.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogGuardLevelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // attachToRoot is always false here, so the inflater uses parent only to build layout
            // params. Attaching is done by addView below, so bind receives the same root either
            // way. When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            View root = inflater.inflate(LayoutIdRes.dialog_guard_level_select, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogGuardLevelSelectBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            // Each lookup sets id before the search, so after a break id still names the absent
            // view. For example, if gv_level_select is missing, id is left at
            // IdRes.gv_level_select.
            missingId: {
                id = IdRes.gv_level_select;
                GuardLevelSelectView gvLevelSelect = rootView.findViewById(id);
                if (gvLevelSelect == null) {
                    break missingId;
                }

                id = IdRes.shadow_btn_cancel;
                ShadowFixLayout shadowBtnCancel = rootView.findViewById(id);
                if (shadowBtnCancel == null) {
                    break missingId;
                }

                id = IdRes.shadow_btn_confirm;
                ShadowFixLayout shadowBtnConfirm = rootView.findViewById(id);
                if (shadowBtnConfirm == null) {
                    break missingId;
                }

                id = IdRes.tv_btn_cancel;
                TextView tvBtnCancel = rootView.findViewById(id);
                if (tvBtnCancel == null) {
                    break missingId;
                }

                id = IdRes.tv_btn_confirm;
                TextView tvBtnConfirm = rootView.findViewById(id);
                if (tvBtnConfirm == null) {
                    break missingId;
                }

                id = IdRes.tv_cost_name;
                TextView tvCostName = rootView.findViewById(id);
                if (tvCostName == null) {
                    break missingId;
                }

                id = IdRes.tv_level_name;
                TextView tvLevelName = rootView.findViewById(id);
                if (tvLevelName == null) {
                    break missingId;
                }

                id = IdRes.tv_level_up_cost;
                TextView tvLevelUpCost = rootView.findViewById(id);
                if (tvLevelUpCost == null) {
                    break missingId;
                }

                // The cast requires the layout's root to be a ConstraintLayout; any other root
                // type throws ClassCastException here.
                return new DialogGuardLevelSelectBinding((ConstraintLayout) rootView, gvLevelSelect,
                        shadowBtnCancel, shadowBtnConfirm, tvBtnCancel, tvBtnConfirm, tvCostName,
                        tvLevelName, tvLevelUpCost);
            }
            // Reached only through a break; getResourceName turns the numeric id into its full
            // resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
