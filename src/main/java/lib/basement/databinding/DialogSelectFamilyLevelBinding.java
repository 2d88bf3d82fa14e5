/*
 * Binds the dialog_select_family_level layout: its FrameLayout root, exposed both as the root and
 * as selectLevelRoot, plus a confirm text view and a WheelView found by id. inflate feeds its root
 * to bind, which casts the root first, then looks up tv_confirm and wheel_view_select_level and
 * throws naming the first one absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.wheelview.WheelView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogSelectFamilyLevelBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Points at the same object as rootView.
     */
    @NonNull
    public final FrameLayout selectLevelRoot;

    @NonNull
    public final MicoTextView tvConfirm;

    @NonNull
    public final WheelView wheelViewSelectLevel;

    private DialogSelectFamilyLevelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout selectLevelRoot,
      @NonNull MicoTextView tvConfirm,
      @NonNull WheelView wheelViewSelectLevel) {
        this.rootView = rootView;
        this.selectLevelRoot = selectLevelRoot;
        this.tvConfirm = tvConfirm;
        this.wheelViewSelectLevel = wheelViewSelectLevel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectFamilyLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectFamilyLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; with attachToParent true a null
        // parent fails in addView.
        View root = inflater.inflate(LayoutIdRes.dialog_select_family_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectFamilyLevelBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a wrong root type throws ClassCastException even
        // when both children exist.
        FrameLayout selectLevelRoot = (FrameLayout) rootView;

        int id;
        // id tracks the current lookup so that the shared throw after the block names the view
        // that was missing.
        missingId: {
            id = IdRes.tv_confirm;
            MicoTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = IdRes.wheel_view_select_level;
            WheelView wheelViewSelectLevel = rootView.findViewById(id);
            if (wheelViewSelectLevel == null) {
                break missingId;
            }

            // Passes rootView twice, once as the root and once as selectLevelRoot.
            return new DialogSelectFamilyLevelBinding((FrameLayout) rootView, selectLevelRoot,
                tvConfirm, wheelViewSelectLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
