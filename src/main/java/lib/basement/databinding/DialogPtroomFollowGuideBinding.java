/*
 * Binds the dialog_ptroom_follow_guide layout, rooted in an OrderMeasureFrameLayout, to six child
 * views. inflate builds the tree and bind walks the ids in a fixed order, stopping at the first
 * absent one and throwing with its resource name. Only when every lookup succeeds is the root cast
 * and the binding built. The fields are final and set once, so callers can read them without null
 * checks.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.widget.UserGenderAgeView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.nice.common.OrderMeasureFrameLayout;
import widget.ui.textview.MicoTextView;

public final class DialogPtroomFollowGuideBinding implements ViewBinding {

    @NonNull
    private final OrderMeasureFrameLayout rootView;

    /**
     * Typed as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View idBlankClickView;

    @NonNull
    public final MicoTextView idConfirmBtn;

    @NonNull
    public final LibxFrescoImageView idOfficialIndicatorIv;

    @NonNull
    public final LibxFrescoImageView idUserAvartarIv;

    @NonNull
    public final UserGenderAgeView idUserGenderageView;

    @NonNull
    public final MicoTextView idUserNameTv;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private DialogPtroomFollowGuideBinding(@NonNull OrderMeasureFrameLayout rootView,
        @NonNull View idBlankClickView, @NonNull MicoTextView idConfirmBtn,
        @NonNull LibxFrescoImageView idOfficialIndicatorIv,
        @NonNull LibxFrescoImageView idUserAvartarIv,
        @NonNull UserGenderAgeView idUserGenderageView, @NonNull MicoTextView idUserNameTv) {
        this.rootView = rootView;
        this.idBlankClickView = idBlankClickView;
        this.idConfirmBtn = idConfirmBtn;
        this.idOfficialIndicatorIv = idOfficialIndicatorIv;
        this.idUserAvartarIv = idUserAvartarIv;
        this.idUserGenderageView = idUserGenderageView;
        this.idUserNameTv = idUserNameTv;
    }

    @Override
    @NonNull
    public OrderMeasureFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPtroomFollowGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPtroomFollowGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater create layout params for the root suited to it,
        // while false keeps the return value the inflated root; attaching happens next and needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIdRes.dialog_ptroom_follow_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPtroomFollowGuideBinding bind(@NonNull View rootView) {
        int id;
        // With both id_official_indicator_iv and id_user_name_tv missing, the exception names
        // id_official_indicator_iv, since lookups stop at the first failure.
        missingId: {
            id = IdRes.id_blank_click_view;
            View idBlankClickView = rootView.findViewById(id);
            if (idBlankClickView == null) {
                break missingId;
            }

            id = IdRes.id_confirm_btn;
            MicoTextView idConfirmBtn = rootView.findViewById(id);
            if (idConfirmBtn == null) {
                break missingId;
            }

            id = IdRes.id_official_indicator_iv;
            LibxFrescoImageView idOfficialIndicatorIv = rootView.findViewById(id);
            if (idOfficialIndicatorIv == null) {
                break missingId;
            }

            id = IdRes.id_user_avartar_iv;
            LibxFrescoImageView idUserAvartarIv = rootView.findViewById(id);
            if (idUserAvartarIv == null) {
                break missingId;
            }

            id = IdRes.id_user_genderage_view;
            UserGenderAgeView idUserGenderageView = rootView.findViewById(id);
            if (idUserGenderageView == null) {
                break missingId;
            }

            id = IdRes.id_user_name_tv;
            MicoTextView idUserNameTv = rootView.findViewById(id);
            if (idUserNameTv == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a wrong root type surfaces as
            // ClassCastException only when every child was found.
            return new DialogPtroomFollowGuideBinding((OrderMeasureFrameLayout) rootView,
                idBlankClickView, idConfirmBtn, idOfficialIndicatorIv, idUserAvartarIv,
                idUserGenderageView, idUserNameTv);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
