/*
 * Binds the diamonds help layout, whose root is a FrameLayout, and exposes a close ImageView and a
 * description TextView. Callers inflate through the overloads, which end in bind, or call bind on
 * a tree they already have. bind finds the two children in order and throws a NullPointerException
 * naming the first missing id. Otherwise it casts the root and builds a binding whose fields are
 * non-null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutIncomeDiamondsHelpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivHelpClose;

    @NonNull
    public final TextView tvHelpDes;

    private LayoutIncomeDiamondsHelpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHelpClose, @NonNull TextView tvHelpDes) {
        this.rootView = rootView;
        this.ivHelpClose = ivHelpClose;
        this.tvHelpDes = tvHelpDes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIncomeDiamondsHelpBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup at either level leaves this block and reaches the shared throw, with id
        // still holding the id that was being searched.
        missingId:
        {
            // The close icon is looked up first. If it is missing, tv_help_des is never looked up,
            // and iv_help_close is the id that gets reported.
            id = IdRes.iv_help_close;
            ImageView ivHelpClose = (ImageView) rootView.findViewById(id);
            if (ivHelpClose != null) {
                id = IdRes.tv_help_des;
                TextView tvHelpDes = (TextView) rootView.findViewById(id);
                if (tvHelpDes != null) {
                    // Both children are found before the root is cast to FrameLayout, and a root
                    // of another type throws ClassCastException here.
                    return new LayoutIncomeDiamondsHelpBinding((FrameLayout) rootView, ivHelpClose, tvHelpDes);
                }
            }
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutIncomeDiamondsHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIncomeDiamondsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. Because the inflater does not attach the
        // view, the returned view is the layout root.
        View root = inflater.inflate(LayoutIdRes.layout_income_diamonds_help, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
