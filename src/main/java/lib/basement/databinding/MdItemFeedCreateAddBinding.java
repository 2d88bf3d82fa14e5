/*
 * Wraps the feed-create add item: a FrameLayout root holding one icon ImageView. inflate produces
 * the view tree and bind finds id_icon_iv. It returns the holder when that view is present and
 * throws with its resource name when it is not.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class MdItemFeedCreateAddBinding implements ViewBinding {
    @NonNull
    public final ImageView idIconIv;
    @NonNull
    private final FrameLayout rootView;

    private MdItemFeedCreateAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView idIconIv) {
        this.rootView = rootView;
        this.idIconIv = idIconIv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdItemFeedCreateAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdItemFeedCreateAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the result is the item root. Attaching to parent
        // happens afterwards and then needs parent to be non-null.
        View root = inflater.inflate(LayoutIdRes.md_item_feed_create_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdItemFeedCreateAddBinding bind(@NonNull View rootView) {
        int id = IdRes.id_icon_iv;
        ImageView idIconIv = (ImageView) rootView.findViewById(id);
        if (idIconIv != null) {
            // The cast requires the layout's root to be a FrameLayout. The icon is also cast to
            // ImageView, so a different view type under that ID fails with ClassCastException.
            return new MdItemFeedCreateAddBinding((FrameLayout) rootView, idIconIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
