/*
 * Wraps the header_live_music layout, whose root is itself a TextView with no child views to look
 * up. Both inflate overloads end in bind, which only checks the root for null and casts it, so the
 * binding holds nothing beyond getRoot().
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

@SuppressWarnings("all")
public final class HeaderLiveMusicBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private HeaderLiveMusicBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderLiveMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderLiveMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.header_live_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderLiveMusicBinding bind(@NonNull View rootView) {
        // Without this check the cast below would accept null and return a binding whose getRoot()
        // is null. Instead, a null argument gets a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView throws ClassCastException here.
        return new HeaderLiveMusicBinding((TextView) rootView);
    }
}
