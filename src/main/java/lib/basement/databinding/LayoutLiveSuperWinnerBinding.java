/*
 * Binds the super-winner layout, whose FrameLayout root holds one required turntable mini button.
 * The inflate overloads create the root, optionally add it to a parent, and pass it to bind, which
 * finds the button by id or throws naming the missing id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.turntable.view.TurntablePlayMinButton;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class LayoutLiveSuperWinnerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TurntablePlayMinButton idTurntableMiniBtn;

    private LayoutLiveSuperWinnerBinding(@NonNull FrameLayout rootView,
                                         @NonNull TurntablePlayMinButton idTurntableMiniBtn) {
        this.rootView = rootView;
        this.idTurntableMiniBtn = idTurntableMiniBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveSuperWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveSuperWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; attachToParent true
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(LayoutIdRes.layout_live_super_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveSuperWinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Recorded before the search so the failure path after the block can name this id.
            id = IdRes.id_turntable_mini_btn;
            TurntablePlayMinButton idTurntableMiniBtn = rootView.findViewById(id);
            if (idTurntableMiniBtn != null) {

                // The root must be a FrameLayout or the cast throws ClassCastException.
                return new LayoutLiveSuperWinnerBinding((FrameLayout) rootView, idTurntableMiniBtn);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
