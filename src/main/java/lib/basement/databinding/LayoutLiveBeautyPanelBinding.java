/*
 * Holds typed references to the two required child views of the beauty panel layout, whose root is
 * a FrameLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each child by ID and throws if one is absent, so a finished binding never holds a null view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class LayoutLiveBeautyPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PullRefreshLayout prl;

    @NonNull
    public final MicoTextView textSwitchTip;

    private LayoutLiveBeautyPanelBinding(@NonNull FrameLayout rootView,
                                         @NonNull PullRefreshLayout prl,
                                         @NonNull MicoTextView textSwitchTip) {
        this.rootView = rootView;
        this.prl = prl;
        this.textSwitchTip = textSwitchTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveBeautyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveBeautyPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root rather than parent,
        // while parent still supplies layout params. The root is added by hand only on request,
        // and attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(LayoutIdRes.layout_live_beauty_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveBeautyPanelBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it names the first view not found. For
        // example, a missing id_tv_switch_tip gives that resource name in the message.
        int id = IdRes.prl;
        PullRefreshLayout prl = rootView.findViewById(id);
        if (prl != null) {
            id = IdRes.id_tv_switch_tip;
            MicoTextView textSwitchTip = rootView.findViewById(id);
            if (textSwitchTip != null) {
                // The FrameLayout cast runs only after both lookups succeed, so a root of another
                // type fails here with ClassCastException.
                return new LayoutLiveBeautyPanelBinding((FrameLayout) rootView, prl, textSwitchTip);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
