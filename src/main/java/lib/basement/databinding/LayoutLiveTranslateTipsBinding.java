/*
 * Binds the translate-tips layout, a LinearLayout root holding two required text views for a name
 * and a text. inflate builds the root and optionally attaches it. bind then finds the name view
 * and the text view by id in that order, returning a binding when both exist and otherwise
 * throwing with the resource name of the first one absent.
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

public final class LayoutLiveTranslateTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView transLiveName;

    @NonNull
    public final MicoTextView transLiveText;

    private LayoutLiveTranslateTipsBinding(@NonNull LinearLayout rootView,
                                           @NonNull MicoTextView transLiveName,
                                           @NonNull MicoTextView transLiveText) {
        this.rootView = rootView;
        this.transLiveName = transLiveName;
        this.transLiveText = transLiveText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTranslateTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveTranslateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only provides layout params; if attachToParent is
        // true, the addView below needs parent to be non-null.
        View root = inflater.inflate(LayoutIdRes.layout_live_translate_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveTranslateTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each lookup first writes its id here so a failure reports the right name; if
            // trans_live_name is missing, trans_live_text is never searched.
            id = IdRes.trans_live_name;
            MicoTextView transLiveName = rootView.findViewById(id);
            if (transLiveName != null) {
                id = IdRes.trans_live_text;
                MicoTextView transLiveText = rootView.findViewById(id);
                if (transLiveText != null) {

                    // The root must be a LinearLayout for this cast to succeed.
                    return new LayoutLiveTranslateTipsBinding((LinearLayout) rootView,
                            transLiveName, transLiveText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
