/*
 * Wraps an inflated image-scan layout whose root is a LinearLayout and keeps direct references to
 * its toolbar, pager, choose area, index text and next text, so callers avoid repeated view
 * lookups. The two inflate overloads turn the layout resource into a view tree and pass its root
 * to bind. bind looks up each required ID and builds the holder only when all six are present.
 * Only bind calls the private constructor, so every field of a built object refers to a view that
 * was actually found.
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

public final class MdActivityImageScanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout idChooseLl;
    @NonNull
    public final FrameLayout idChooseLv;
    @NonNull
    public final LibxToolbar idFixedToolbar;
    @NonNull
    public final MicoTextView idSelectIndexTv;
    @NonNull
    public final MultiTouchViewPager idVp;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MicoTextView tvNext;

    private MdActivityImageScanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idChooseLl, @NonNull FrameLayout idChooseLv, @NonNull LibxToolbar idFixedToolbar, @NonNull MicoTextView idSelectIndexTv, @NonNull MultiTouchViewPager idVp, @NonNull MicoTextView tvNext) {
        this.rootView = rootView;
        this.idChooseLl = idChooseLl;
        this.idChooseLv = idChooseLv;
        this.idFixedToolbar = idFixedToolbar;
        this.idSelectIndexTv = idSelectIndexTv;
        this.idVp = idVp;
        this.tvNext = tvNext;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdActivityImageScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdActivityImageScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // parent without adding the view yet. Attaching is done in the next step, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.md_activity_image_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdActivityImageScanBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when a lookup returns null the
        // chain falls through with id naming that view. For example, if id_choose_ll is found but
        // id_choose_lv is not, the message reports id_choose_lv.
        int id = IdRes.id_choose_ll;
        LinearLayout idChooseLl = (LinearLayout) rootView.findViewById(id);
        if (idChooseLl != null) {
            id = IdRes.id_choose_lv;
            FrameLayout idChooseLv = (FrameLayout) rootView.findViewById(id);
            if (idChooseLv != null) {
                id = IdRes.id_fixed_toolbar;
                LibxToolbar idFixedToolbar = (LibxToolbar) rootView.findViewById(id);
                if (idFixedToolbar != null) {
                    id = IdRes.id_select_index_tv;
                    MicoTextView idSelectIndexTv = (MicoTextView) rootView.findViewById(id);
                    if (idSelectIndexTv != null) {
                        id = IdRes.id_vp;
                        MultiTouchViewPager idVp = (MultiTouchViewPager) rootView.findViewById(id);
                        if (idVp != null) {
                            id = IdRes.tv_next;
                            MicoTextView tvNext = (MicoTextView) rootView.findViewById(id);
                            if (tvNext != null) {
                                // The root cast requires the layout's top view to be a
                                // LinearLayout; any other type would raise ClassCastException
                                // here.
                                return new MdActivityImageScanBinding((LinearLayout) rootView, idChooseLl, idChooseLv, idFixedToolbar, idSelectIndexTv, idVp, tvNext);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
