/*
 * Binds the share layout, a LinearLayout root with a single RecyclerView, so callers reach the
 * list directly. Because there is only one required child, bind needs no id bookkeeping, and
 * inflate ends in bind as in the sibling bindings.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class IncludeLivePrepareShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView idSharePlatRv;

    private IncludeLivePrepareShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView idSharePlatRv) {
        this.rootView = rootView;
        this.idSharePlatRv = idSharePlatRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IncludeLivePrepareShareBinding bind(@NonNull View view) {
        // A null result means the layout has no id_share_plat_rv, and bind throws below instead of
        // returning a holder with a null list.
        RecyclerView idSharePlatRv = view.findViewById(IdRes.id_share_plat_rv);
        if (idSharePlatRv != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new IncludeLivePrepareShareBinding((LinearLayout) view, idSharePlatRv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(IdRes.id_share_plat_rv)));
    }

    @NonNull
    public static IncludeLivePrepareShareBinding inflate(@NonNull LayoutInflater inflater) {
        return IncludeLivePrepareShareBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLivePrepareShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the view is added only when attachToParent is true, which then
        // requires a non-null parent.
        View view = inflater.inflate(LayoutIdRes.include_live_prepare_share, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return IncludeLivePrepareShareBinding.bind(view);
    }
}
