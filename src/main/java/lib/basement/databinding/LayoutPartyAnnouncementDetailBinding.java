/*
 * Binds a layout whose ConstraintLayout root holds an ImageView, exposed as close, and two
 * MicoTextViews, exposed as text and title. Both inflate overloads end in bind. bind looks up
 * close, text and title in that order and creates the binding only if all three are found,
 * otherwise it throws naming the first one missing.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutPartyAnnouncementDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final MicoTextView text;

    @NonNull
    public final MicoTextView title;

    private LayoutPartyAnnouncementDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView close,
            @NonNull MicoTextView text,
            @NonNull MicoTextView title
    ) {
        this.rootView = rootView;
        this.close = close;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPartyAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPartyAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens explicitly below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.layout_party_announcement_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPartyAnnouncementDetailBinding bind(@NonNull View rootView) {

        // Each lookup first overwrites id, which lets the shared error path report the right view.
        // For example, if close is found but text is not, the message names text and title is
        // never searched for.
        int id = IdRes.close;
        ImageView close = rootView.findViewById(id);
        if (close != null) {

            id = IdRes.text;
            MicoTextView text = rootView.findViewById(id);
            if (text != null) {

                id = IdRes.title;
                MicoTextView title = rootView.findViewById(id);
                if (title != null) {
                    // The root view is cast to ConstraintLayout, so a layout with a different root
                    // type throws ClassCastException at this point.
                    return new LayoutPartyAnnouncementDetailBinding((ConstraintLayout) rootView, close, text, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
