/*
 * Binds a layout whose LinearLayout root holds two MicoTextViews, exposed as idSetUpTv and
 * nopermissionTv. Both inflate overloads produce the view tree and hand it to bind. bind looks the
 * two views up in a fixed order and builds the binding only when both are found, otherwise it
 * throws.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutNopermissionImageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView idSetUpTv;

    @NonNull
    public final MicoTextView nopermissionTv;

    private LayoutNopermissionImageSelectBinding(
            @NonNull LinearLayout rootView,
            @NonNull MicoTextView idSetUpTv,
            @NonNull MicoTextView nopermissionTv
    ) {
        this.rootView = rootView;
        this.idSetUpTv = idSetUpTv;
        this.nopermissionTv = nopermissionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNopermissionImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNopermissionImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The view is attached by addView
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_nopermission_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNopermissionImageSelectBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so the exception names the first view that is
        // missing. If idSetUpTv is absent, the message names id_set_up_tv and nopermission_tv is
        // never looked up. If only nopermission_tv is absent, it is the one named.
        int id = IdRes.id_set_up_tv;
        MicoTextView idSetUpTv = rootView.findViewById(id);
        if (idSetUpTv != null) {

            id = IdRes.nopermission_tv;
            MicoTextView nopermissionTv = rootView.findViewById(id);
            if (nopermissionTv != null) {

                // The cast requires the root view to be a LinearLayout; any other root type throws
                // ClassCastException here.
                return new LayoutNopermissionImageSelectBinding((LinearLayout) rootView, idSetUpTv, nopermissionTv);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
