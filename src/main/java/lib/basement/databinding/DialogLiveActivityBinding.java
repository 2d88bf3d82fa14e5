/*
 * Binds the dialog_live_activity layout, exposing a close ImageView and a WebContainer under a
 * LibxFrameLayout root. inflate creates the tree and hands it to bind, which looks up both views
 * and throws with the missing one's resource name if either is absent.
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

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxFrameLayout;

public final class DialogLiveActivityBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot.
     */
    @NonNull
    private final LibxFrameLayout rootView;

    @NonNull
    public final ImageView idDialogCloseIv;

    @NonNull
    public final WebContainer idWebContainer;

    private DialogLiveActivityBinding(@NonNull LibxFrameLayout rootView,
           @NonNull ImageView idDialogCloseIv, @NonNull WebContainer idWebContainer) {
       this.rootView = rootView;
       this.idDialogCloseIv = idDialogCloseIv;
       this.idWebContainer = idWebContainer;
   }

    @Override
    @NonNull
    public LibxFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogLiveActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflated without attaching, so attaching happens once through addView; when
            // attachToParent is true the parent must not be null.
            View root = inflater.inflate(LayoutIdRes.dialog_live_activity, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogLiveActivityBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            // Lookups run in field order with the close icon first, so when both views are absent
            // the error names id_dialog_close_iv.
            missingId: {
                id = IdRes.id_dialog_close_iv;
                ImageView idDialogCloseIv = rootView.findViewById(id);
                if (idDialogCloseIv == null) {
                    break missingId;
                }

                id = IdRes.id_web_container;
                WebContainer idWebContainer = rootView.findViewById(id);
                if (idWebContainer == null) {
                    break missingId;
                }

                // Throws ClassCastException if the layout root is not a LibxFrameLayout.
                return new DialogLiveActivityBinding((LibxFrameLayout) rootView, idDialogCloseIv,
                        idWebContainer);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
