/*
 * Binds the views of the dialog_live_purchase layout to final fields: a blank click area, a close
 * icon, a name text, a FrameLayout container and a decorated avatar. The inflate overloads create
 * the tree and pass its root to bind, which checks the five ids in order and constructs the
 * instance only if every one resolves. An instance just holds these references; it adds no
 * listeners or other state.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.levelprivilege.DecorateAvatarImageView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;

public final class DialogLivePurchaseBinding implements ViewBinding {

    @NonNull private final FrameLayout rootView;

    /**
     * Declared as plain View, so bind accepts any view type under this id. The other fields need
     * their exact classes or a subclass, and bind throws ClassCastException when the view under
     * their id is of another type.
     */
    @NonNull public final View idBlankClickView;

    @NonNull public final ImageView idCloseIv;

    @NonNull public final MicoTextView idNameTv;

    @NonNull public final FrameLayout idPurchaseFragmentContainer;

    @NonNull public final DecorateAvatarImageView idSummaryAvatarIv;

    private DialogLivePurchaseBinding(@NonNull FrameLayout rootView,
        @NonNull View idBlankClickView, @NonNull ImageView idCloseIv,
        @NonNull MicoTextView idNameTv, @NonNull FrameLayout idPurchaseFragmentContainer,
        @NonNull DecorateAvatarImageView idSummaryAvatarIv) {
        this.rootView = rootView;
        this.idBlankClickView = idBlankClickView;
        this.idCloseIv = idCloseIv;
        this.idNameTv = idNameTv;
        this.idPurchaseFragmentContainer = idPurchaseFragmentContainer;
        this.idSummaryAvatarIv = idSummaryAvatarIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLivePurchaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = IdRes.id_blank_click_view;
            View idBlankClickView = rootView.findViewById(id);
            if (idBlankClickView == null) {
                break missingId;
            }

            id = IdRes.id_close_iv;
            ImageView idCloseIv = rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_name_tv;
            MicoTextView idNameTv = rootView.findViewById(id);
            if (idNameTv == null) {
                break missingId;
            }

            id = IdRes.id_purchase_fragment_container;
            // Looked up like any other view, so it must already be in the tree when bind runs;
            // views added to this container later do not affect binding.
            FrameLayout idPurchaseFragmentContainer = rootView.findViewById(id);
            if (idPurchaseFragmentContainer == null) {
                break missingId;
            }

            id = IdRes.id_summary_avatar_iv;
            DecorateAvatarImageView idSummaryAvatarIv = rootView.findViewById(id);
            if (idSummaryAvatarIv == null) {
                break missingId;
            }

            return new DialogLivePurchaseBinding((FrameLayout) rootView, idBlankClickView, idCloseIv,
                idNameTv, idPurchaseFragmentContainer, idSummaryAvatarIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with the resource name of the first unresolved id. If id_close_iv is absent, the
        // message carries its name and the name, container and avatar ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogLivePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLivePurchaseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIdRes.dialog_live_purchase, parent, false);
        // Added by hand after inflating detached, so root stays the layout's own root for bind;
        // attachToParent true with a null parent throws at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
