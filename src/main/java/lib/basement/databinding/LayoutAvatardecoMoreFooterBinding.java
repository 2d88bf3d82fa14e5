/*
 * Binds the avatar-decoration "more" footer, a FrameLayout root holding an arrow ImageView and a
 * container LinearLayout. Inflating creates the tree and then calls bind. Bind throws
 * NullPointerException naming the first id it cannot find, or ClassCastException if the root is
 * not a FrameLayout.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutAvatardecoMoreFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView idArrowIv;

    @NonNull
    public final LinearLayout idFooterContainerLl;

    private LayoutAvatardecoMoreFooterBinding(@NonNull FrameLayout rootView, @NonNull ImageView idArrowIv, @NonNull LinearLayout idFooterContainerLl) {
        this.rootView = rootView;
        this.idArrowIv = idArrowIv;
        this.idFooterContainerLl = idFooterContainerLl;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAvatardecoMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams to the inflater, but attaching happens separately through
     * addView. That step runs only when attachToParent is true and then needs a non-null parent.
     */
    @NonNull
    public static LayoutAvatardecoMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.layout_avatardeco_more_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arrow is checked before the container, so if both are missing, id_arrow_iv is the one
     * reported.
     */
    @NonNull
    public static LayoutAvatardecoMoreFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.id_arrow_iv;
            ImageView idArrowIv = rootView.findViewById(id);
            if (idArrowIv == null) {
                break missingId;
            }

            id = IdRes.id_footer_container_ll;
            LinearLayout idFooterContainerLl = rootView.findViewById(id);
            if (idFooterContainerLl == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new LayoutAvatardecoMoreFooterBinding((FrameLayout) rootView, idArrowIv,
                    idFooterContainerLl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
