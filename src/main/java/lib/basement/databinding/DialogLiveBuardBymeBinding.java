/*
 * Binds the dialog_live_buard_byme layout, which exposes a single PullRefreshLayout under a
 * LibxLinearLayout root. inflate creates the view tree and calls bind, which looks up the one id.
 * bind throws with that id's resource name if the view is absent, otherwise it returns the
 * binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxLinearLayout;

public final class DialogLiveBuardBymeBinding implements ViewBinding {
    /**
     * Root returned by getRoot.
     */
    @NonNull
    private final LibxLinearLayout rootView;

    @NonNull
    public final PullRefreshLayout idPullRefreshLayout;

    private DialogLiveBuardBymeBinding(@NonNull LibxLinearLayout rootView,
           @NonNull PullRefreshLayout idPullRefreshLayout) {
       this.rootView = rootView;
       this.idPullRefreshLayout = idPullRefreshLayout;
   }

    @Override
    @NonNull
    public LibxLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBuardBymeBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
        }

        @NonNull
        public static DialogLiveBuardBymeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
            // Attaching is handled by addView, so a null parent works only when attachToParent is
            // false.
            View root = inflater.inflate(LayoutIdRes.dialog_live_buard_byme, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
        }

        @NonNull
        public static DialogLiveBuardBymeBinding bind(@NonNull View rootView) {
            // A missing view breaks out of the block with its id for the error message.
            int id;
            // With one lookup, a break always leaves id at IdRes.id_pull_refresh_layout.
            missingId: {
                id = IdRes.id_pull_refresh_layout;
                PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
                if (idPullRefreshLayout == null) {
                    break missingId;
                }

                // The cast fails with ClassCastException unless the root is a LibxLinearLayout.
                return new DialogLiveBuardBymeBinding((LibxLinearLayout) rootView, idPullRefreshLayout);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
