/*
 * Wraps the turnplate-lucky dialog layout and exposes its FrameLayout root and ten child views as
 * final fields, so callers reach them without repeated lookups. Callers either use inflate, which
 * inflates the layout and passes the result to bind, or call bind on a view tree they already
 * hold. bind looks up each child by resource id in a fixed order and builds the binding only after
 * every lookup succeeds. The first id that is not found stops the lookups with a
 * NullPointerException that names it.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.image.fresco.widget.LibxFrescoImageView;

import widget.ui.textview.MicoTextView;

public final class DialogTurnplateLuckyBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the supplied root to FrameLayout, so a layout with another
     * root class fails with ClassCastException after the child lookups.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView idCloseIv;
    @NonNull
    public final MicoTextView idConfirmBtn;
    @NonNull
    public final LibxFrescoImageView idCoverIv;
    @NonNull
    public final ImageView idIconLuxury;
    @NonNull
    public final MicoTextView idValidityPeriodTv;
    @NonNull
    public final MicoTextView idWorthWithDiamondTv;
    @NonNull
    public final ImageView ivPrice;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Typed as plain View because bind stores the lookup result without a cast, so any view class
     * may carry this id.
     */
    @NonNull
    public final View outLine;
    @NonNull
    public final MicoTextView tvTitle;

    /**
     * Private, so bind is the only caller, and bind has already checked every argument for null.
     */
    private DialogTurnplateLuckyBinding(@NonNull FrameLayout rootView, @NonNull ImageView idCloseIv,
                                        @NonNull MicoTextView idConfirmBtn, @NonNull LibxFrescoImageView idCoverIv,
                                        @NonNull ImageView idIconLuxury, @NonNull MicoTextView idValidityPeriodTv,
                                        @NonNull MicoTextView idWorthWithDiamondTv, @NonNull ImageView ivPrice,
                                        @NonNull LinearLayout llRoot, @NonNull View outLine,
                                        @NonNull MicoTextView tvTitle) {
        this.rootView = rootView;
        this.idCloseIv = idCloseIv;
        this.idConfirmBtn = idConfirmBtn;
        this.idCoverIv = idCoverIv;
        this.idIconLuxury = idIconLuxury;
        this.idValidityPeriodTv = idValidityPeriodTv;
        this.idWorthWithDiamondTv = idWorthWithDiamondTv;
        this.ivPrice = ivPrice;
        this.llRoot = llRoot;
        this.outLine = outLine;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTurnplateLuckyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTurnplateLuckyBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, but attach is always
        // false here. Attaching by hand below keeps bind receiving the layout's own root rather
        // than the parent, which the inflater would return if it attached.
        View root = inflater.inflate(LayoutIdRes.dialog_turnplate_lucky, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTurnplateLuckyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // A break leaves this labelled block and skips the return, falling through to the error
        // below. Completing every lookup returns from inside the block.
        missingId: {
            id = IdRes.id_close_iv;
            // Each cast assumes the view under that id has the named class; a view of another
            // class throws ClassCastException rather than the missing-view error.
            ImageView idCloseIv = (ImageView) rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_confirm_btn;
            MicoTextView idConfirmBtn = (MicoTextView) rootView.findViewById(id);
            if (idConfirmBtn == null) {
                break missingId;
            }

            id = IdRes.id_cover_iv;
            LibxFrescoImageView idCoverIv = (LibxFrescoImageView) rootView.findViewById(id);
            if (idCoverIv == null) {
                break missingId;
            }

            id = IdRes.id_icon_luxury;
            ImageView idIconLuxury = (ImageView) rootView.findViewById(id);
            if (idIconLuxury == null) {
                break missingId;
            }

            id = IdRes.id_validity_period_tv;
            MicoTextView idValidityPeriodTv = (MicoTextView) rootView.findViewById(id);
            if (idValidityPeriodTv == null) {
                break missingId;
            }

            id = IdRes.id_worth_with_diamond_tv;
            MicoTextView idWorthWithDiamondTv = (MicoTextView) rootView.findViewById(id);
            if (idWorthWithDiamondTv == null) {
                break missingId;
            }

            id = IdRes.iv_price;
            ImageView ivPrice = (ImageView) rootView.findViewById(id);
            if (ivPrice == null) {
                break missingId;
            }

            id = IdRes.ll_root;
            LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
            if (llRoot == null) {
                break missingId;
            }

            id = IdRes.out_line;
            View outLine = rootView.findViewById(id);
            if (outLine == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            MicoTextView tvTitle = (MicoTextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogTurnplateLuckyBinding((FrameLayout) rootView, idCloseIv, idConfirmBtn,
                    idCoverIv, idIconLuxury, idValidityPeriodTv, idWorthWithDiamondTv, ivPrice, llRoot,
                    outLine, tvTitle);
        }
        // For example, if the cover image id is absent, id still equals IdRes.id_cover_iv here,
        // and the message ends with its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
