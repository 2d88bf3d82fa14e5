/*
 * Binds the photo-edit layout, a LinearLayout root holding a toolbar, a multi-touch pager, crop
 * and rotate containers and a next text. inflate turns the layout resource into views and passes
 * the root to bind. bind finds five required IDs in turn and builds the holder only when all
 * exist. Since only bind calls the private constructor, a built instance never has a missing view.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.toolbar.LibxToolbar;

import widget.photodraweeview.MultiTouchViewPager;
import widget.ui.textview.MicoTextView;

public final class MdActivityPhotoEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout idCropFl;
    @NonNull
    public final LibxToolbar idFixedToolbar;
    @NonNull
    public final FrameLayout idRotateFl;
    @NonNull
    public final MultiTouchViewPager idVp;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MicoTextView tvNext;

    private MdActivityPhotoEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idCropFl, @NonNull LibxToolbar idFixedToolbar, @NonNull FrameLayout idRotateFl, @NonNull MultiTouchViewPager idVp, @NonNull MicoTextView tvNext) {
        this.rootView = rootView;
        this.idCropFl = idCropFl;
        this.idFixedToolbar = idFixedToolbar;
        this.idRotateFl = idRotateFl;
        this.idVp = idVp;
        this.tvNext = tvNext;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdActivityPhotoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not parent. The root
        // is added to parent separately, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(LayoutIdRes.md_activity_photo_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdActivityPhotoEditBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before running, so a null result leaves id pointing at the
        // missing view. With id_crop_fl and id_fixed_toolbar present but id_rotate_fl absent, the
        // thrown message names id_rotate_fl.
        int id = IdRes.id_crop_fl;
        FrameLayout idCropFl = (FrameLayout) rootView.findViewById(id);
        if (idCropFl != null) {
            id = IdRes.id_fixed_toolbar;
            LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
            if (idFixedToolbar != null) {
                id = IdRes.id_rotate_fl;
                FrameLayout idRotateFl = (FrameLayout) rootView.findViewById(id);
                if (idRotateFl != null) {
                    id = IdRes.id_vp;
                    MultiTouchViewPager idVp = (MultiTouchViewPager) rootView.findViewById(id);
                    if (idVp != null) {
                        id = IdRes.tv_next;
                        MicoTextView tvNext = (MicoTextView) rootView.findViewById(id);
                        if (tvNext != null) {
                            return new MdActivityPhotoEditBinding((LinearLayout) rootView, idCropFl, idFixedToolbar, idRotateFl, idVp, tvNext);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the numeric ID is turned into its resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
