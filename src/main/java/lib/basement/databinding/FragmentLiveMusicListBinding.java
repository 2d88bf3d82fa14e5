/*
 * Wraps the fragment_live_music_list layout, whose root is a PullRefreshLayout. No child views are
 * looked up, so binding only checks and casts the root.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

import com.lanvalix.md.main.widget.PullRefreshLayout;

public final class FragmentLiveMusicListBinding implements ViewBinding {
    @NonNull
    private final PullRefreshLayout rootView;

    private FragmentLiveMusicListBinding(@NonNull PullRefreshLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PullRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveMusicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveMusicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater so the new root, not the parent, is returned for bind.
        // Attaching needs a non-null parent.
        View root = inflater.inflate(LayoutIdRes.fragment_live_music_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveMusicListBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here with a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails with ClassCastException.
        return new FragmentLiveMusicListBinding((PullRefreshLayout) rootView);
    }
}
