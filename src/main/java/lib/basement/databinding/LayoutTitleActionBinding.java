/*
 * Binds the single required ImageView of layout_title_action. The only inflate method puts the
 * layout's content directly into a caller-supplied parent and binds that parent, so getRoot
 * returns the parent itself.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

public final class LayoutTitleActionBinding implements ViewBinding {
    /**
     * Held as plain View because it is whatever view was passed to bind, which is the parent when
     * inflate is used.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView idTavInternalIv;

    private LayoutTitleActionBinding(@NonNull View rootView, @NonNull ImageView idTavInternalIv) {
        this.rootView = rootView;
        this.idTavInternalIv = idTavInternalIv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleActionBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws NullPointerException named parent. There is no overload that inflates this layout
        // detached.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate adds the inflated content to parent, so nothing else attaches
        // it.
        inflater.inflate(LayoutIdRes.layout_title_action, parent);
        // The lookup below searches every descendant of parent, not just the content added by this
        // inflate.
        return bind(parent);
    }

    @NonNull
    public static LayoutTitleActionBinding bind(@NonNull View rootView) {
        int id;
        // If the image view is not found, control leaves the block with id set, and the exception
        // below names it.
        missingId:
        {
            id = IdRes.id_tav_internal_iv;
            ImageView idTavInternalIv = rootView.findViewById(id);
            if (idTavInternalIv == null) {
                break missingId;
            }

            return new LayoutTitleActionBinding(rootView, idTavInternalIv);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
