/*
 * Wraps the root LibxFrameLayout of the dialog_live_raisingflag layout. The only exposed view
 * field is that same root, so bind performs no child lookups. Both inflate overloads create the
 * tree and pass its root to bind.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import java.util.Objects;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class DialogLiveRaisingflagBinding implements ViewBinding {

    @NonNull private final LibxFrameLayout rootView;

    @NonNull public final LibxFrameLayout idRaisingflagRootRfl;

    private DialogLiveRaisingflagBinding(@NonNull LibxFrameLayout rootView,
        @NonNull LibxFrameLayout idRaisingflagRootRfl) {
        this.rootView = rootView;
        this.idRaisingflagRootRfl = idRaisingflagRootRfl;
    }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveRaisingflagBinding bind(@NonNull View rootView) {
        // With no lookups there is no missing-id path, so this is the only null check; a root that
        // is not a LibxFrameLayout throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");

        LibxFrameLayout idRaisingflagRootRfl = (LibxFrameLayout) rootView;

        // getRoot and idRaisingflagRootRfl therefore return the same object.
        return new DialogLiveRaisingflagBinding((LibxFrameLayout) rootView, idRaisingflagRootRfl);
    }

    @NonNull
    public static DialogLiveRaisingflagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveRaisingflagBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.dialog_live_raisingflag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
