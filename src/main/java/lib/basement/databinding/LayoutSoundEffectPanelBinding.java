/*
 * Binds layout_sound_effect_panel, a LinearLayout root holding a MultiStatusLayout and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each child once and throws a
 * NullPointerException naming the first one not found. The binding then gives direct, typed access
 * without further lookups.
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

import widget.ui.view.MultiStatusLayout;

public final class LayoutSoundEffectPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultiStatusLayout idMultiStatusLayout;

    @NonNull
    public final RecyclerView idRecyclerView;

    private LayoutSoundEffectPanelBinding(@NonNull LinearLayout rootView,
                                          @NonNull MultiStatusLayout idMultiStatusLayout,
                                          @NonNull RecyclerView idRecyclerView) {
        this.rootView = rootView;
        this.idMultiStatusLayout = idMultiStatusLayout;
        this.idRecyclerView = idRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSoundEffectPanelBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The root is returned without a parent, and the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSoundEffectPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        final int idRoot = LayoutIdRes.layout_sound_effect_panel;
        // Inflating against the parent while not attaching gives the root parent-appropriate
        // layout params. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(idRoot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSoundEffectPanelBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order inside this labeled block, and the first null breaks out with id
        // still set to that view's id.
        missingId:
        {
            id = IdRes.id_multi_status_layout;
            MultiStatusLayout idMultiStatusLayout = rootView.findViewById(id);
            if (idMultiStatusLayout == null) {
                break missingId;
            }

            id = IdRes.id_recycler_view;
            RecyclerView idRecyclerView = rootView.findViewById(id);
            if (idRecyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutSoundEffectPanelBinding((LinearLayout) rootView, idMultiStatusLayout, idRecyclerView);
        }
        // Converts the id to its resource name so the exception says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
