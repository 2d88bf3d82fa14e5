/*
 * Wraps the dialog_redpackets_playing layout, whose root LibxFrameLayout is the only view exposed.
 * bind does no id lookups: it checks rootView for null and uses the root both as the root and as
 * idFragmentContentFl, so the two refer to the same object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class DialogRedpacketsPlayingBinding implements ViewBinding {

    @NonNull
    private final LibxFrameLayout rootView;

    /**
     * Same instance as rootView.
     */
    @NonNull
    public final LibxFrameLayout idFragmentContentFl;

    private DialogRedpacketsPlayingBinding(@NonNull LibxFrameLayout rootView,
      @NonNull LibxFrameLayout idFragmentContentFl) {
        this.rootView = rootView;
        this.idFragmentContentFl = idFragmentContentFl;
    }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedpacketsPlayingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedpacketsPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.dialog_redpackets_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRedpacketsPlayingBinding bind(@NonNull View rootView) {
        // Explicit check despite @NonNull, so a null argument fails here with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails here with ClassCastException.
        LibxFrameLayout idFragmentContentFl = (LibxFrameLayout) rootView;

        return new DialogRedpacketsPlayingBinding((LibxFrameLayout) rootView, idFragmentContentFl);
    }
}
