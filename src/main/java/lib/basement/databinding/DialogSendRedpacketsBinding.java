/*
 * Binds the dialog_send_redpackets layout, a FrameLayout root with nine children found by id.
 * inflate builds the tree and passes its root to bind, which resolves the nine ids in a fixed
 * order. The first one not found ends the search and is reported by resource name in a
 * NullPointerException. Only after every lookup succeeds is the root cast to FrameLayout and the
 * private constructor called, so a returned binding has all fields non-null and never changes
 * them.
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

import com.biz.redenvelope.ui.widget.RedpacketsModeTabBar;
import com.biz.redenvelope.ui.widget.RedpacketsTipsView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.viewpager.LibxViewPager;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class DialogSendRedpacketsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LibxFrescoImageView idBackgroundIv;

    @NonNull
    public final ImageView idCloseIv;

    @NonNull
    public final RedpacketsTipsView idHelpTipsTv;

    @NonNull
    public final LibxTextView idRedpacketTabNormal;

    @NonNull
    public final LibxTextView idRedpacketTabSuper;

    @NonNull
    public final RedpacketsModeTabBar idRedpacketsModeTabbar;

    @NonNull
    public final LibxTextView idSendBtn;

    @NonNull
    public final ImageView idSummaryImgIv;

    @NonNull
    public final LibxViewPager idViewPager;

    /**
     * Reached only from bind, with arguments in the same order as the lookups.
     */
    private DialogSendRedpacketsBinding(@NonNull FrameLayout rootView,
      @NonNull LibxFrescoImageView idBackgroundIv,
      @NonNull ImageView idCloseIv,
      @NonNull RedpacketsTipsView idHelpTipsTv,
      @NonNull LibxTextView idRedpacketTabNormal,
      @NonNull LibxTextView idRedpacketTabSuper,
      @NonNull RedpacketsModeTabBar idRedpacketsModeTabbar,
      @NonNull LibxTextView idSendBtn,
      @NonNull ImageView idSummaryImgIv,
      @NonNull LibxViewPager idViewPager) {
        this.rootView = rootView;
        this.idBackgroundIv = idBackgroundIv;
        this.idCloseIv = idCloseIv;
        this.idHelpTipsTv = idHelpTipsTv;
        this.idRedpacketTabNormal = idRedpacketTabNormal;
        this.idRedpacketTabSuper = idRedpacketTabSuper;
        this.idRedpacketsModeTabbar = idRedpacketsModeTabbar;
        this.idSendBtn = idSendBtn;
        this.idSummaryImgIv = idSummaryImgIv;
        this.idViewPager = idViewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSendRedpacketsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout params are taken from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendRedpacketsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToRoot false keeps the return value
        // the inflated root, so bind receives it. Attaching by hand below requires parent to be
        // non-null.
        View root = inflater.inflate(LayoutIdRes.dialog_send_redpackets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSendRedpacketsBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out to the throw below on failure; if id_help_tips_tv is absent, id
        // equals id_help_tips_tv at the break and the later ids are never looked up.
        missingId: {
            id = IdRes.id_background_iv;
            LibxFrescoImageView idBackgroundIv = rootView.findViewById(id);
            if (idBackgroundIv == null) {
                break missingId;
            }

            id = IdRes.id_close_iv;
            ImageView idCloseIv = rootView.findViewById(id);
            if (idCloseIv == null) {
                break missingId;
            }

            id = IdRes.id_help_tips_tv;
            RedpacketsTipsView idHelpTipsTv = rootView.findViewById(id);
            if (idHelpTipsTv == null) {
                break missingId;
            }

            id = IdRes.id_redpacket_tab_normal;
            LibxTextView idRedpacketTabNormal = rootView.findViewById(id);
            if (idRedpacketTabNormal == null) {
                break missingId;
            }

            id = IdRes.id_redpacket_tab_super;
            LibxTextView idRedpacketTabSuper = rootView.findViewById(id);
            if (idRedpacketTabSuper == null) {
                break missingId;
            }

            id = IdRes.id_redpackets_mode_tabbar;
            // The assignment casts the found view to this type, so a view of another class under
            // this id throws ClassCastException instead of taking the missing-view path.
            RedpacketsModeTabBar idRedpacketsModeTabbar = rootView.findViewById(id);
            if (idRedpacketsModeTabbar == null) {
                break missingId;
            }

            id = IdRes.id_send_btn;
            LibxTextView idSendBtn = rootView.findViewById(id);
            if (idSendBtn == null) {
                break missingId;
            }

            id = IdRes.id_summary_img_iv;
            ImageView idSummaryImgIv = rootView.findViewById(id);
            if (idSummaryImgIv == null) {
                break missingId;
            }

            id = IdRes.id_view_pager;
            LibxViewPager idViewPager = rootView.findViewById(id);
            if (idViewPager == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after all nine
            // lookups have passed.
            return new DialogSendRedpacketsBinding((FrameLayout) rootView, idBackgroundIv, idCloseIv,
                idHelpTipsTv, idRedpacketTabNormal, idRedpacketTabSuper, idRedpacketsModeTabbar,
                idSendBtn, idSummaryImgIv, idViewPager);
        }
        // Runs only after a break; turns the integer id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
