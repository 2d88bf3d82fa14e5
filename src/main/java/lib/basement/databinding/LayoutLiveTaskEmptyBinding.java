/*
 * Binds the task empty-state layout, a LinearLayout root with one required icon image. Inflation
 * creates the root, adds it to the parent only on request, and passes it to bind, which finds the
 * icon by id and throws with its resource name if it is absent.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveTaskEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView idEmptyIcon;

    private LayoutLiveTaskEmptyBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView idEmptyIcon) {
        this.rootView = rootView;
        this.idEmptyIcon = idEmptyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveTaskEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params only; the explicit addView keeps attachment under the
        // caller's flag.
        View root = inflater.inflate(LayoutIdRes.layout_live_task_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveTaskEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If the icon is absent, id still holds this value after the block, so getResourceName
            // reports the missing view's name.
            id = IdRes.id_empty_icon;
            ImageView idEmptyIcon = rootView.findViewById(id);
            if (idEmptyIcon != null) {

                // The cast fails with ClassCastException if the root is not a LinearLayout.
                return new LayoutLiveTaskEmptyBinding((LinearLayout) rootView, idEmptyIcon);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
