/*
 * Binds the novice-task layout, whose root is a FrameLayout, and exposes an ImageView and a
 * TipsCountView. Both inflate overloads inflate the layout and end in bind. bind finds the two
 * children in order and throws a NullPointerException with the missing view's resource name if
 * either is absent. Otherwise it casts the root and builds a binding whose fields are non-null.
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

import widget.ui.view.TipsCountView;

public final class LayoutHotlivesNoviceTaskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView idNoviceTaskIv;

    @NonNull
    public final TipsCountView idNoviceTaskTips;

    private LayoutHotlivesNoviceTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView idNoviceTaskIv, @NonNull TipsCountView idNoviceTaskTips) {
        this.rootView = rootView;
        this.idNoviceTaskIv = idNoviceTaskIv;
        this.idNoviceTaskTips = idNoviceTaskTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHotlivesNoviceTaskBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends either failed lookup to the single throw, with id left at the
        // view that was not found.
        missingId:
        {
            id = IdRes.id_novice_task_iv;
            ImageView idNoviceTaskIv = (ImageView) rootView.findViewById(id);
            if (idNoviceTaskIv != null) {
                id = IdRes.id_novice_task_tips;
                // If the ImageView was found but this view is missing, id is id_novice_task_tips
                // when control leaves the block, and that id is what gets reported.
                TipsCountView idNoviceTaskTips = (TipsCountView) rootView.findViewById(id);
                if (idNoviceTaskTips != null) {
                    // The root is cast to FrameLayout only after both children are found, and a
                    // root of another type throws ClassCastException.
                    return new LayoutHotlivesNoviceTaskBinding((FrameLayout) rootView, idNoviceTaskIv, idNoviceTaskTips);
                }
            }
        }
        // Looks up the resource name for the failing id to build a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHotlivesNoviceTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHotlivesNoviceTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching is done separately, so bind
        // receives the layout root.
        View root = inflater.inflate(LayoutIdRes.layout_hotlives_novice_task, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true needs a non-null parent, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
