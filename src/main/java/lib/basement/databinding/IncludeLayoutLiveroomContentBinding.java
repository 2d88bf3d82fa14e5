/*
 * Binds a layout that inflates straight into a caller's parent and keeps typed references to six
 * child views, each found by id. inflate adds the layout's views to the parent and then binds
 * against the parent, so getRoot returns the container the caller passed in. The private
 * constructor is reached only through bind, which resolves every id first; a missing view makes
 * bind throw rather than return a partly filled binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import java.util.Objects;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class IncludeLayoutLiveroomContentBinding implements ViewBinding {
    /**
     * Holds the view bind was called with; after inflate this is the caller's parent, which may
     * also hold views that are not from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout idContainerFl;
    @NonNull
    public final LibxFrescoImageView idLiveCoverIv;
    @NonNull
    public final LibxTextView idLiveEndView;
    @NonNull
    public final LibxFrescoImageView idLiveFrameIv;
    @NonNull
    public final LibxTextView idLiveTitleTv;
    @NonNull
    public final LibxTextView idViewerNumTv;

    /**
     * Private, so every instance comes from bind, which has already checked all six references for
     * null.
     */
    private IncludeLayoutLiveroomContentBinding(@NonNull View rootView,
                                                @NonNull FrameLayout idContainerFl, @NonNull LibxFrescoImageView idLiveCoverIv,
                                                @NonNull LibxTextView idLiveEndView, @NonNull LibxFrescoImageView idLiveFrameIv,
                                                @NonNull LibxTextView idLiveTitleTv, @NonNull LibxTextView idViewerNumTv) {
        this.rootView = rootView;
        this.idContainerFl = idContainerFl;
        this.idLiveCoverIv = idLiveCoverIv;
        this.idLiveEndView = idLiveEndView;
        this.idLiveFrameIv = idLiveFrameIv;
        this.idLiveTitleTv = idLiveTitleTv;
        this.idViewerNumTv = idViewerNumTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutLiveroomContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId:
        {
            // Ids are checked in field order, so when several views are absent the exception names
            // only the first, for example id_container_fl before id_live_cover_iv.
            id = IdRes.id_container_fl;
            FrameLayout idContainerFl = rootView.findViewById(id);
            if (idContainerFl == null) {
                break missingId;
            }

            id = IdRes.id_live_cover_iv;
            LibxFrescoImageView idLiveCoverIv = rootView.findViewById(id);
            if (idLiveCoverIv == null) {
                break missingId;
            }

            id = IdRes.id_live_end_view;
            LibxTextView idLiveEndView = rootView.findViewById(id);
            if (idLiveEndView == null) {
                break missingId;
            }

            id = IdRes.id_live_frame_iv;
            LibxFrescoImageView idLiveFrameIv = rootView.findViewById(id);
            if (idLiveFrameIv == null) {
                break missingId;
            }

            id = IdRes.id_live_title_tv;
            LibxTextView idLiveTitleTv = rootView.findViewById(id);
            if (idLiveTitleTv == null) {
                break missingId;
            }

            id = IdRes.id_viewer_num_tv;
            LibxTextView idViewerNumTv = rootView.findViewById(id);
            if (idViewerNumTv == null) {
                break missingId;
            }

            return new IncludeLayoutLiveroomContentBinding(rootView, idContainerFl, idLiveCoverIv,
                    idLiveEndView, idLiveFrameIv, idLiveTitleTv, idViewerNumTv);
        }
        // Only a break reaches here, so id holds the id whose lookup failed; getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IncludeLayoutLiveroomContentBinding inflate(@NonNull LayoutInflater inflater,
                                                              @NonNull ViewGroup parent) {
        // A null parent fails here with a named message, because the views are both placed in the
        // parent and looked up from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIdRes.include_layout_liveroom_content, parent);
        // Binds against the parent, not the return value of inflate; findViewById searches the
        // whole parent, so an earlier child with a matching id would be found first.
        return IncludeLayoutLiveroomContentBinding.bind(parent);
    }
}
