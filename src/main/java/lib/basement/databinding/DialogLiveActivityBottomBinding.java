/*
 * Binds the dialog_live_activity_bottom layout, whose LiveActivityBottomRootLayout root holds a
 * close icon, a web container and a loading area. The loading area is made of a
 * LibxRelativeLayout, a LiveActivityLoadingView and a LibxTextView. Callers inflate the layout or
 * pass an existing root to bind, which checks five ids in turn. It either returns a binding with
 * every field set or throws naming the first id it could not find. The binding only keeps
 * references and adds no behaviour to the views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.widget.view.WebContainer;

import com.live.common.widget.LiveActivityBottomRootLayout;
import com.live.common.widget.LiveActivityLoadingView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxRelativeLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class DialogLiveActivityBottomBinding implements ViewBinding {
    /**
     * getRoot returns this typed as LiveActivityBottomRootLayout, so callers can use that class's
     * own methods without casting.
     */
    @NonNull
    private final LiveActivityBottomRootLayout rootView;

    @NonNull
    public final ImageView idDialogCloseIv;

    @NonNull
    public final LiveActivityLoadingView idLoadingProgress;

    @NonNull
    public final LibxRelativeLayout idLoadingProgressRl;

    @NonNull
    public final LibxTextView idLoadingProgressTv;

    @NonNull
    public final WebContainer idWebContainer;

    private DialogLiveActivityBottomBinding(@NonNull LiveActivityBottomRootLayout rootView,
           @NonNull ImageView idDialogCloseIv, @NonNull LiveActivityLoadingView idLoadingProgress,
           @NonNull LibxRelativeLayout idLoadingProgressRl,
           @NonNull LibxTextView idLoadingProgressTv, @NonNull WebContainer idWebContainer) {
       this.rootView = rootView;
       this.idDialogCloseIv = idDialogCloseIv;
       this.idLoadingProgress = idLoadingProgress;
       this.idLoadingProgressRl = idLoadingProgressRl;
       this.idLoadingProgressTv = idLoadingProgressTv;
       this.idWebContainer = idWebContainer;
   }

    @Override
    @NonNull
    public LiveActivityBottomRootLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
            // Shortcut for a detached root with no parent layout params.
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogLiveActivityBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // parent is passed only for layout params; adding to it is left to the check below, so
            // bind receives the same view whether or not it was attached.
            View root = inflater.inflate(LayoutIdRes.dialog_live_activity_bottom, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogLiveActivityBottomBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            missingId: {
                id = IdRes.id_dialog_close_iv;
                ImageView idDialogCloseIv = rootView.findViewById(id);
                if (idDialogCloseIv == null) {
                    break missingId;
                }

                // idLoadingProgress and idLoadingProgressRl are each found by id from the root;
                // bind does not check that one sits inside the other.
                id = IdRes.id_loading_progress;
                LiveActivityLoadingView idLoadingProgress = rootView.findViewById(id);
                if (idLoadingProgress == null) {
                    break missingId;
                }

                id = IdRes.id_loading_progress_rl;
                LibxRelativeLayout idLoadingProgressRl = rootView.findViewById(id);
                if (idLoadingProgressRl == null) {
                    break missingId;
                }

                id = IdRes.id_loading_progress_tv;
                LibxTextView idLoadingProgressTv = rootView.findViewById(id);
                if (idLoadingProgressTv == null) {
                    break missingId;
                }

                id = IdRes.id_web_container;
                WebContainer idWebContainer = rootView.findViewById(id);
                if (idWebContainer == null) {
                    break missingId;
                }

                // Requires the layout root to be a LiveActivityBottomRootLayout, else
                // ClassCastException.
                return new DialogLiveActivityBottomBinding((LiveActivityBottomRootLayout) rootView,
                        idDialogCloseIv, idLoadingProgress, idLoadingProgressRl, idLoadingProgressTv,
                        idWebContainer);
            }
            // id holds the value set just before the failing lookup. For example, it is
            // IdRes.id_loading_progress_tv when only that text view is absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
