/*
 * Binds a layout whose ConstraintLayout root holds a PullRefreshLayout, a MicoTextView, a
 * LinearLayout and a TextView. These are exposed as recycler, title, titleContainer and
 * titleNumber. Callers reach bind through either inflate overload or by passing an inflated view.
 * bind resolves the four views in a fixed order and returns a binding only when every one is
 * present. Otherwise it throws an exception naming the first view that is missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutPartyAudienceListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PullRefreshLayout recycler;

    @NonNull
    public final MicoTextView title;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final TextView titleNumber;

    private LayoutPartyAudienceListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PullRefreshLayout recycler,
            @NonNull MicoTextView title,
            @NonNull LinearLayout titleContainer,
            @NonNull TextView titleNumber
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.title = title;
        this.titleContainer = titleContainer;
        this.titleNumber = titleNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyAudienceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyAudienceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params, and the inflater's attach flag stays false.
        // addView below attaches the view when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_party_audience_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyAudienceListBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup, so after a failure it holds the id that was not
        // found. For example, with recycler and title present but title_container absent, the
        // message names title_container and title_number is never looked up.
        int id = IdRes.recycler;
        PullRefreshLayout recycler = rootView.findViewById(id);
        if (recycler != null) {

            id = IdRes.title;
            MicoTextView title = rootView.findViewById(id);
            if (title != null) {

                id = IdRes.title_container;
                LinearLayout titleContainer = rootView.findViewById(id);
                if (titleContainer != null) {

                    id = IdRes.title_number;
                    TextView titleNumber = rootView.findViewById(id);
                    if (titleNumber != null) {
                        // All four views are found at this point, and the root view must be a
                        // ConstraintLayout or this cast throws ClassCastException.
                        return new LayoutPartyAudienceListBinding((ConstraintLayout) rootView, recycler, title, titleContainer, titleNumber);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message carries the resource name of the failing id, not its numeric
        // value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
