/*
 * Binds the super-VIP layout by inflating it directly into a required parent and keeping that
 * parent as the root; no child views are held by id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIdRes;

public final class LayoutLiveSuperVipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLiveSuperVipBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveSuperVipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent, so bind then wraps parent itself rather than a new root view.
        inflater.inflate(LayoutIdRes.layout_live_super_vip, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutLiveSuperVipBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutLiveSuperVipBinding(rootView);
    }
}
