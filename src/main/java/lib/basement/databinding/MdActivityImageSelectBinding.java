/*
 * Holds typed references into the image-select layout, whose root is a FrameLayout: an album
 * spinner, a nested binding for the no-permission view, progress and preview text, a recycler
 * view, a loading container and a next text. inflate builds the view tree and hands it to bind.
 * bind checks eight IDs in a fixed order and returns a holder only if every one resolves;
 * otherwise it throws naming the first missing ID. The no-permission entry is stored as the
 * binding produced by its own bind call rather than as a raw view, so callers reach its children
 * through that object.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.nice.rv.FeaturedRecyclerView;
import widget.ui.textview.MicoTextView;

public final class MdActivityImageSelectBinding implements ViewBinding {
    @NonNull
    public final AppCompatSpinner idAlbumSpinner;
    @NonNull
    public final LayoutNopermissionImageSelectBinding idNoPermissionView;
    @NonNull
    public final TextView idParseProgressTv;
    @NonNull
    public final FrameLayout idPreviewLv;
    @NonNull
    public final MicoTextView idPreviewTv;
    @NonNull
    public final FeaturedRecyclerView idRecyclerView;
    @NonNull
    public final LinearLayout idSaveLoadingFl;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MicoTextView tvNext;

    private MdActivityImageSelectBinding(@NonNull FrameLayout rootView, @NonNull AppCompatSpinner idAlbumSpinner, @NonNull LayoutNopermissionImageSelectBinding idNoPermissionView, @NonNull TextView idParseProgressTv, @NonNull FrameLayout idPreviewLv, @NonNull MicoTextView idPreviewTv, @NonNull FeaturedRecyclerView idRecyclerView, @NonNull LinearLayout idSaveLoadingFl, @NonNull MicoTextView tvNext) {
        this.rootView = rootView;
        this.idAlbumSpinner = idAlbumSpinner;
        this.idNoPermissionView = idNoPermissionView;
        this.idParseProgressTv = idParseProgressTv;
        this.idPreviewLv = idPreviewLv;
        this.idPreviewTv = idPreviewTv;
        this.idRecyclerView = idRecyclerView;
        this.idSaveLoadingFl = idSaveLoadingFl;
        this.tvNext = tvNext;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and then added by hand, so bind always
        // receives the inflated layout root. With attachToRoot true the inflater would return
        // parent instead. Attaching requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIdRes.md_activity_image_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdActivityImageSelectBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If, say, id_preview_tv is absent, every branch
        // after it is skipped and the exception is built from that ID.
        int id = IdRes.id_album_spinner;
        AppCompatSpinner idAlbumSpinner = (AppCompatSpinner) rootView.findViewById(id);
        if (idAlbumSpinner != null) {
            id = IdRes.id_no_permission_view;
            // Fetched as a plain View and passed to the nested binding's bind. That call runs
            // before the remaining lookups, so anything it throws surfaces ahead of the checks for
            // id_parse_progress_tv and the later IDs.
            View idNoPermissionView = rootView.findViewById(id);
            if (idNoPermissionView != null) {
                LayoutNopermissionImageSelectBinding bind = LayoutNopermissionImageSelectBinding.bind(idNoPermissionView);
                id = IdRes.id_parse_progress_tv;
                TextView idParseProgressTv = (TextView) rootView.findViewById(id);
                if (idParseProgressTv != null) {
                    id = IdRes.id_preview_lv;
                    FrameLayout idPreviewLv = (FrameLayout) rootView.findViewById(id);
                    if (idPreviewLv != null) {
                        id = IdRes.id_preview_tv;
                        MicoTextView idPreviewTv = (MicoTextView) rootView.findViewById(id);
                        if (idPreviewTv != null) {
                            id = IdRes.id_recycler_view;
                            FeaturedRecyclerView idRecyclerView = (FeaturedRecyclerView) rootView.findViewById(id);
                            if (idRecyclerView != null) {
                                id = IdRes.id_save_loading_fl;
                                LinearLayout idSaveLoadingFl = (LinearLayout) rootView.findViewById(id);
                                if (idSaveLoadingFl != null) {
                                    id = IdRes.tv_next;
                                    MicoTextView tvNext = (MicoTextView) rootView.findViewById(id);
                                    if (tvNext != null) {
                                        // The cast requires the layout's root to be a FrameLayout,
                                        // matching the return type of getRoot.
                                        return new MdActivityImageSelectBinding((FrameLayout) rootView, idAlbumSpinner, bind, idParseProgressTv, idPreviewLv, idPreviewTv, idRecyclerView, idSaveLoadingFl, tvNext);
                                    }
                                }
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
