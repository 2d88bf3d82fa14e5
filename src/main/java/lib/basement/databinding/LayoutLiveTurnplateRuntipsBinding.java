/*
 * Binds the turnplate run-tips layout by inflating it into a required parent and wrapping that
 * parent as the root; no child views are held by id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutLiveTurnplateRuntipsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLiveTurnplateRuntipsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTurnplateRuntipsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates the layout attached to parent and returns parent, which bind then wraps.
        inflater.inflate(LayoutIdRes.layout_live_turnplate_runtips, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLiveTurnplateRuntipsBinding bind(@NonNull View rootView) {
        // A null root throws with the message "rootView" rather than building a binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLiveTurnplateRuntipsBinding(rootView);
    }
}
