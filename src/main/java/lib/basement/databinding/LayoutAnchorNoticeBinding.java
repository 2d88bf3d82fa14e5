/*
 * Gives typed access to the four required child views of the anchor notice layout, whose root is
 * an AnchorNoticeEffectView. Inflating goes through bind, just as binding an existing tree does.
 * Bind checks the two effect views, the content text and the scroll container in that order, and
 * throws on the first one it cannot find.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.AnchorNoticeEffectView;
import com.live.common.widget.AnchorNoticeScrollView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxView;

import widget.ui.textview.MicoTextView;

public final class LayoutAnchorNoticeBinding implements ViewBinding {
    @NonNull
    private final AnchorNoticeEffectView rootView;

    @NonNull
    public final LibxView idEffectLeftView;

    @NonNull
    public final LibxView idEffectRightView;

    @NonNull
    public final MicoTextView idNoticeContentTv;

    @NonNull
    public final AnchorNoticeScrollView idScrollContainer;

    /**
     * The constructor is private and receives only views that bind has already found.
     */
    private LayoutAnchorNoticeBinding(@NonNull AnchorNoticeEffectView rootView, @NonNull LibxView idEffectLeftView, @NonNull LibxView idEffectRightView, @NonNull MicoTextView idNoticeContentTv, @NonNull AnchorNoticeScrollView idScrollContainer) {
        this.rootView = rootView;
        this.idEffectLeftView = idEffectLeftView;
        this.idEffectRightView = idEffectRightView;
        this.idNoticeContentTv = idNoticeContentTv;
        this.idScrollContainer = idScrollContainer;
    }

    @Override
    @NonNull
    public AnchorNoticeEffectView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnchorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the parent only shapes the root's LayoutParams. When it is
     * true, the parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutAnchorNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_anchor_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the lookups decides which id is reported when several are missing. For example,
     * if both effect views are absent, only id_effect_left_view appears in the message.
     */
    @NonNull
    public static LayoutAnchorNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.id_effect_left_view;
            LibxView idEffectLeftView = rootView.findViewById(id);
            if (idEffectLeftView == null) {
                break missingId;
            }

            id = IdRes.id_effect_right_view;
            LibxView idEffectRightView = rootView.findViewById(id);
            if (idEffectRightView == null) {
                break missingId;
            }

            id = IdRes.idNoticeContentTv;
            MicoTextView idNoticeContentTv = rootView.findViewById(id);
            if (idNoticeContentTv == null) {
                break missingId;
            }

            id = IdRes.id_scroll_container;
            AnchorNoticeScrollView idScrollContainer = rootView.findViewById(id);
            if (idScrollContainer == null) {
                break missingId;
            }

            // The root is cast to AnchorNoticeEffectView only after all four lookups succeed, so a
            // root of the wrong type fails with ClassCastException.
            return new LayoutAnchorNoticeBinding((AnchorNoticeEffectView) rootView,
                    idEffectLeftView, idEffectRightView, idNoticeContentTv, idScrollContainer);
        }
        // Uses the last id assigned before the break, turning it into its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
