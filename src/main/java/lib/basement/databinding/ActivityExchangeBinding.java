/*
 * Binds the activity_exchange layout by finding ten child views by id, among them two
 * MicoTextViews, an image view and three other views whose ids share the bramevik_certificate_tips
 * prefix, a GridView, a LoadStatusLayout, a FrameLayout and a TitleActionView, and storing them
 * with the root LinearLayout. inflate builds the view tree and always ends in bind. bind checks
 * the ids one at a time in declaration order, and a single missing id aborts the whole binding
 * with a NullPointerException naming it. Every instance therefore holds ten non-null views.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalix.md.main.widget.TitleActionView;

import com.lanvalix.md.income.widget.LoadStatusLayout;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

import widget.ui.textview.MicoTextView;

public final class ActivityExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MicoTextView idBottomHelpTv;

    @NonNull
    public final MicoTextView idDiamondNumTv;

    /**
     * Three views share the id_bramevik_certificate_tips prefix with this one (a button, a
     * container and a text view); each is still found separately by its own id, and bind does not
     * check that they are nested in one another.
     */
    @NonNull
    public final LibxImageView idBramevikCertificateTipsBgIv;

    @NonNull
    public final LibxTextView idBramevikCertificateTipsBtn;

    @NonNull
    public final RoundedClipConstraintLayout idBramevikCertificateTipsLl;

    @NonNull
    public final LibxTextView idBramevikCertificateTipsTv;

    @NonNull
    public final GridView idGridView;

    @NonNull
    public final LoadStatusLayout idLoadStatusLayout;

    @NonNull
    public final FrameLayout idLoadingFl;

    @NonNull
    public final TitleActionView idTbActionShowBill;

    /**
     * Private and called only from bind. Positional arguments of the same type, such as the two
     * MicoTextViews and the two LibxTextViews, must stay in this order, or the compiler accepts a
     * call that binds the wrong views.
     */
    private ActivityExchangeBinding(@NonNull LinearLayout rootView,
                                    @NonNull MicoTextView idBottomHelpTv,
                                    @NonNull MicoTextView idDiamondNumTv,
                                    @NonNull LibxImageView idBramevikCertificateTipsBgIv,
                                    @NonNull LibxTextView idBramevikCertificateTipsBtn,
                                    @NonNull RoundedClipConstraintLayout idBramevikCertificateTipsLl,
                                    @NonNull LibxTextView idBramevikCertificateTipsTv,
                                    @NonNull GridView idGridView,
                                    @NonNull LoadStatusLayout idLoadStatusLayout,
                                    @NonNull FrameLayout idLoadingFl,
                                    @NonNull TitleActionView idTbActionShowBill) {
        this.rootView = rootView;
        this.idBottomHelpTv = idBottomHelpTv;
        this.idDiamondNumTv = idDiamondNumTv;
        this.idBramevikCertificateTipsBgIv = idBramevikCertificateTipsBgIv;
        this.idBramevikCertificateTipsBtn = idBramevikCertificateTipsBtn;
        this.idBramevikCertificateTipsLl = idBramevikCertificateTipsLl;
        this.idBramevikCertificateTipsTv = idBramevikCertificateTipsTv;
        this.idGridView = idGridView;
        this.idLoadStatusLayout = idLoadStatusLayout;
        this.idLoadingFl = idLoadingFl;
        this.idTbActionShowBill = idTbActionShowBill;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout parameters
     * until it is added somewhere.
     */
    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, which makes this call return the layout root
        // itself for bind; the explicit addView below attaches when asked and fails on a null
        // parent.
        View root = inflater.inflate(LayoutIdRes.activity_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it identifies the view that was not
        // found. With ten lookups, a layout that lacks both id_grid_view (seventh) and
        // id_loading_fl (ninth) reports only id_grid_view.
        missingId:
        {
            id = IdRes.id_bottom_help_tv;
            MicoTextView idBottomHelpTv = rootView.findViewById(id);
            if (idBottomHelpTv == null) {
                break missingId;
            }

            id = IdRes.id_diamond_num_tv;
            MicoTextView idDiamondNumTv = rootView.findViewById(id);
            if (idDiamondNumTv == null) {
                break missingId;
            }

            // findViewById searches the root and all its descendants, so this view may sit
            // anywhere below the root, including inside the certificate tips container found two
            // steps later.
            id = IdRes.id_bramevik_certificate_tips_bg_iv;
            LibxImageView idBramevikCertificateTipsBgIv = rootView.findViewById(id);
            if (idBramevikCertificateTipsBgIv == null) {
                break missingId;
            }

            id = IdRes.id_bramevik_certificate_tips_btn;
            LibxTextView idBramevikCertificateTipsBtn = rootView.findViewById(id);
            if (idBramevikCertificateTipsBtn == null) {
                break missingId;
            }

            id = IdRes.id_bramevik_certificate_tips_ll;
            RoundedClipConstraintLayout idBramevikCertificateTipsLl = rootView.findViewById(id);
            if (idBramevikCertificateTipsLl == null) {
                break missingId;
            }

            id = IdRes.id_bramevik_certificate_tips_tv;
            LibxTextView idBramevikCertificateTipsTv = rootView.findViewById(id);
            if (idBramevikCertificateTipsTv == null) {
                break missingId;
            }

            id = IdRes.id_grid_view;
            GridView idGridView = rootView.findViewById(id);
            if (idGridView == null) {
                break missingId;
            }

            id = IdRes.id_load_status_layout;
            LoadStatusLayout idLoadStatusLayout = rootView.findViewById(id);
            if (idLoadStatusLayout == null) {
                break missingId;
            }

            id = IdRes.id_loading_fl;
            FrameLayout idLoadingFl = rootView.findViewById(id);
            if (idLoadingFl == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all ten ids resolved to views of
            // the declared types.
            id = IdRes.id_tb_action_show_bill;
            TitleActionView idTbActionShowBill = rootView.findViewById(id);
            if (idTbActionShowBill == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeded, and a root of
            // another type throws ClassCastException here.
            return new ActivityExchangeBinding((LinearLayout) rootView, idBottomHelpTv, idDiamondNumTv,
                    idBramevikCertificateTipsBgIv, idBramevikCertificateTipsBtn, idBramevikCertificateTipsLl,
                    idBramevikCertificateTipsTv, idGridView, idLoadStatusLayout, idLoadingFl,
                    idTbActionShowBill);
        }
        // Looks up the resource name of the failing id so the message carries a readable name
        // instead of the integer, then throws NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
