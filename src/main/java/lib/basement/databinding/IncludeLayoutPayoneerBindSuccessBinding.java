/*
 * Wraps the bind-success include layout, whose root is a LinearLayout with five required children
 * found by ID. inflate builds the view tree from the layout resource, adds it to a parent if
 * asked, and passes it to bind. bind looks up every child and stores each one in a final field, so
 * a binding exists only when all five were found. Callers can then use the public fields without
 * null checks; if any child is absent, bind throws instead of returning a partial binding.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class IncludeLayoutPayoneerBindSuccessBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout idAccountContainerLl;

    @NonNull
    public final LinearLayout idAccountIdContainerLl;

    @NonNull
    public final MicoTextView idAccountIdPreTv;

    @NonNull
    public final MicoTextView idAccountIdTv;

    @NonNull
    public final MicoTextView idAccountTv;

    /**
     * Private so that instances come only from bind, after each child has been checked non-null.
     */
    private IncludeLayoutPayoneerBindSuccessBinding(@NonNull LinearLayout rootView,
                                                    @NonNull LinearLayout idAccountContainerLl,
                                                    @NonNull LinearLayout idAccountIdContainerLl,
                                                    @NonNull MicoTextView idAccountIdPreTv,
                                                    @NonNull MicoTextView idAccountIdTv,
                                                    @NonNull MicoTextView idAccountTv) {
        this.rootView = rootView;
        this.idAccountContainerLl = idAccountContainerLl;
        this.idAccountIdContainerLl = idAccountIdContainerLl;
        this.idAccountIdPreTv = idAccountIdPreTv;
        this.idAccountIdTv = idAccountIdTv;
        this.idAccountTv = idAccountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLayoutPayoneerBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against a container and
        // the view stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLayoutPayoneerBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned View is the layout root itself rather
        // than the parent; a given parent only supplies layout params. Attaching happens below,
        // through addView.
        View root = inflater.inflate(LayoutIdRes.include_layout_payoneer_bind_success, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLayoutPayoneerBindSuccessBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break it names the first missing
        // child. Lookups run in field order, so if both the account container and the account text
        // view are absent, only the container's ID is reported.
        int id;
        missingId:
        {
            id = IdRes.id_account_container_ll;
            LinearLayout idAccountContainerLl = rootView.findViewById(id);
            if (idAccountContainerLl == null) {
                break missingId;
            }

            id = IdRes.id_account_id_container_ll;
            LinearLayout idAccountIdContainerLl = rootView.findViewById(id);
            if (idAccountIdContainerLl == null) {
                break missingId;
            }

            id = IdRes.id_account_id_pre_tv;
            MicoTextView idAccountIdPreTv = rootView.findViewById(id);
            if (idAccountIdPreTv == null) {
                break missingId;
            }

            id = IdRes.id_account_id_tv;
            MicoTextView idAccountIdTv = rootView.findViewById(id);
            if (idAccountIdTv == null) {
                break missingId;
            }

            id = IdRes.id_account_tv;
            MicoTextView idAccountTv = rootView.findViewById(id);
            if (idAccountTv == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here, and only after all five lookups have succeeded.
            return new IncludeLayoutPayoneerBindSuccessBinding((LinearLayout) rootView,
                    idAccountContainerLl, idAccountIdContainerLl, idAccountIdPreTv, idAccountIdTv, idAccountTv);
        }
        // Reached only by a break out of the block above; the numeric ID is turned into its
        // resource name so the message points at the view missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
