/*
 * Binds the base activity loading layout, whose views are inflated directly into a required parent
 * that then becomes the binding's root. Bind looks up a ViewStub, a skip text view and a skip
 * FrameLayout, and throws on the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import widget.ui.textview.MicoTextView;

public final class LayoutBaseActivityLoadBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Holds the stub object itself. Inflating a ViewStub removes it from the hierarchy, so bind
     * expects to find the stub by this id before that inflation happens.
     */
    @NonNull
    public final ViewStub idLoadOptVs;

    @NonNull
    public final MicoTextView idLoadingSkipTv;

    @NonNull
    public final FrameLayout idLoadingSkipView;

    private LayoutBaseActivityLoadBinding(@NonNull View rootView, @NonNull ViewStub idLoadOptVs, @NonNull MicoTextView idLoadingSkipTv, @NonNull FrameLayout idLoadingSkipView) {
        this.rootView = rootView;
        this.idLoadOptVs = idLoadOptVs;
        this.idLoadingSkipTv = idLoadingSkipTv;
        this.idLoadingSkipView = idLoadingSkipView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires a parent, because the layout's views are attached to it as they are inflated. A
     * null parent fails with the message "parent" before any inflation.
     */
    @NonNull
    public static LayoutBaseActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIdRes.layout_base_activity_load, parent);
        // Binds the parent, so the lookups cover its entire subtree.
        return bind(parent);
    }

    /**
     * Order of checks: stub, then skip text, then skip view. The id variable always names the view
     * currently being checked.
     */
    @NonNull
    public static LayoutBaseActivityLoadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.id_load_opt_vs;
            ViewStub idLoadOptVs = rootView.findViewById(id);
            if (idLoadOptVs == null) {
                break missingId;
            }

            id = IdRes.id_loading_skip_tv;
            MicoTextView idLoadingSkipTv = rootView.findViewById(id);
            if (idLoadingSkipTv == null) {
                break missingId;
            }

            id = IdRes.id_loading_skip_view;
            FrameLayout idLoadingSkipView = rootView.findViewById(id);
            if (idLoadingSkipView == null) {
                break missingId;
            }

            return new LayoutBaseActivityLoadBinding(rootView, idLoadOptVs, idLoadingSkipTv,
                    idLoadingSkipView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
