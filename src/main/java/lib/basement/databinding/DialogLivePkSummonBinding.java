/*
 * Binds the views of the dialog_live_pk_summon layout to final fields: a FrameLayout root holding
 * a PullRefreshLayout, a help icon and an invite text. Both inflate overloads go through bind.
 * bind resolves the three ids in order and either returns an instance with all of them set or
 * throws, so no field of an instance is ever null.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.PullRefreshLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

public final class DialogLivePkSummonBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    @NonNull public final PullRefreshLayout idPullRefreshLayout;

    @NonNull public final ImageView ivHelp;

    @NonNull public final TextView tvSummonInvite;

    private DialogLivePkSummonBinding(@NonNull FrameLayout rootView,
        @NonNull PullRefreshLayout idPullRefreshLayout, @NonNull ImageView ivHelp,
        @NonNull TextView tvSummonInvite) {
        this.rootView = rootView;
        this.idPullRefreshLayout = idPullRefreshLayout;
        this.ivHelp = ivHelp;
        this.tvSummonInvite = tvSummonInvite;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivePkSummonBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failures: any null result breaks out with id
        // naming that view, skipping the remaining lookups and the constructor. For example, if
        // iv_help is absent, tv_summon_invite is never searched for.
        missingId: {
            id = IdRes.id_pull_refresh_layout;
            PullRefreshLayout idPullRefreshLayout = rootView.findViewById(id);
            if (idPullRefreshLayout == null) {
                break missingId;
            }

            id = IdRes.iv_help;
            ImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }

            id = IdRes.tv_summon_invite;
            TextView tvSummonInvite = rootView.findViewById(id);
            if (tvSummonInvite == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; calling bind on a tree with these
            // ids but a different root type throws ClassCastException.
            return new DialogLivePkSummonBinding((FrameLayout) rootView, idPullRefreshLayout,
                ivHelp, tvSummonInvite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLivePkSummonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivePkSummonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root but is not attached here, so inflate returns
        // the root itself.
        View root = inflater.inflate(LayoutIdRes.dialog_live_pk_summon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
