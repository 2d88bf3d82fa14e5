/*
 * Wraps one inflated dialog layout with a FrameLayout root and keeps references to its two
 * required children, a text view and a WebView. The inflate methods create the tree and pass it to
 * bind, which checks both IDs in order and throws naming the first one that is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.textview.MicoTextView;

public final class DialogAvMatchRuleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MicoTextView tvKnow;

    @NonNull
    public final WebView webview;

    private DialogAvMatchRuleBinding(@NonNull FrameLayout rootView, @NonNull MicoTextView tvKnow,
                                     @NonNull WebView webview) {
        this.rootView = rootView;
        this.tvKnow = tvKnow;
        this.webview = webview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvMatchRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvMatchRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, not the parent;
        // attaching, when requested, happens just below.
        View root = inflater.inflate(LayoutRes2.dialog_av_match_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvMatchRuleBinding bind(@NonNull View rootView) {
        // Only two lookups: if tv_know is missing the webview lookup is never attempted, and id
        // still holds tv_know's ID for the message.
        int id;
        missingId: {
            id = IdRes2.tv_know;
            MicoTextView tvKnow = rootView.findViewById(id);
            if (tvKnow == null) {
                break missingId;
            }

            id = IdRes2.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a FrameLayout, matching the type
            // getRoot returns.
            return new DialogAvMatchRuleBinding((FrameLayout) rootView, tvKnow, webview);
        }
        // The failing ID is turned into its qualified resource name so the exception states which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
