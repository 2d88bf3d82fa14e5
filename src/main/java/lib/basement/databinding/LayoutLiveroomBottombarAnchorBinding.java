/*
 * Binds the anchor bottom bar layout, rooted at a LiveRoomAnchorBottomBar, to thirteen child views
 * of four types: FrameLayout, ImageView, MicoTextView and TipsCountView. inflate builds the tree
 * from layout_liveroom_bottombar_anchor, optionally adds it to a parent, and passes the root to
 * bind; bind may also be called on an existing tree. Every field is resolved and checked before
 * the private constructor runs, so a binding exists only when all thirteen views were found. Each
 * field stays final for the binding's lifetime.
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

import com.live.bottommenu.bottombar.LiveRoomAnchorBottomBar;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.TipsCountView;

public final class LayoutLiveroomBottombarAnchorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flRandomPkWaiting;

    @NonNull
    public final ImageView idLiveroomBottombarDailytaskTipsIv;

    @NonNull
    public final ImageView idLiveroomBottombarItemFacemask;

    @NonNull
    public final ImageView idLiveroomBottombarItemMic;

    /**
     * idLiveroomBottombarItemPk is a FrameLayout, not an ImageView like most other item fields, so
     * it can hold child views; code that treats the item fields alike must not assume ImageView.
     */
    @NonNull
    public final FrameLayout idLiveroomBottombarItemPk;

    @NonNull
    public final ImageView idLiveroomBottombarItemSendgift;

    @NonNull
    public final ImageView idLiveroomBottombarItemSendmsg;

    @NonNull
    public final ImageView idLiveroomBottombarItemToolbox;

    @NonNull
    public final MicoTextView idLiveroomBottombarNewfunctionTipsIv;

    @NonNull
    public final MicoTextView idLiveroomBottombarPkNewTipsIv;

    @NonNull
    public final FrameLayout idMicContainerLl;

    @NonNull
    public final TipsCountView idMicCountNtcv;

    @NonNull
    public final ImageView ivRandomPkWaiting;

    /**
     * Typed as LiveRoomAnchorBottomBar so getRoot can return the bar without callers casting; bind
     * performs that cast once.
     */
    @NonNull
    private final LiveRoomAnchorBottomBar rootView;

    /**
     * Seven parameters share the ImageView type, so swapping two of them in the call from bind
     * would still compile; the argument order there must match this signature.
     */
    private LayoutLiveroomBottombarAnchorBinding(@NonNull LiveRoomAnchorBottomBar rootView, @NonNull FrameLayout flRandomPkWaiting, @NonNull ImageView idLiveroomBottombarDailytaskTipsIv, @NonNull ImageView idLiveroomBottombarItemFacemask, @NonNull ImageView idLiveroomBottombarItemMic, @NonNull FrameLayout idLiveroomBottombarItemPk, @NonNull ImageView idLiveroomBottombarItemSendgift, @NonNull ImageView idLiveroomBottombarItemSendmsg, @NonNull ImageView idLiveroomBottombarItemToolbox, @NonNull MicoTextView idLiveroomBottombarNewfunctionTipsIv, @NonNull MicoTextView idLiveroomBottombarPkNewTipsIv, @NonNull FrameLayout idMicContainerLl, @NonNull TipsCountView idMicCountNtcv, @NonNull ImageView ivRandomPkWaiting) {
        this.rootView = rootView;
        this.flRandomPkWaiting = flRandomPkWaiting;
        this.idLiveroomBottombarDailytaskTipsIv = idLiveroomBottombarDailytaskTipsIv;
        this.idLiveroomBottombarItemFacemask = idLiveroomBottombarItemFacemask;
        this.idLiveroomBottombarItemMic = idLiveroomBottombarItemMic;
        this.idLiveroomBottombarItemPk = idLiveroomBottombarItemPk;
        this.idLiveroomBottombarItemSendgift = idLiveroomBottombarItemSendgift;
        this.idLiveroomBottombarItemSendmsg = idLiveroomBottombarItemSendmsg;
        this.idLiveroomBottombarItemToolbox = idLiveroomBottombarItemToolbox;
        this.idLiveroomBottombarNewfunctionTipsIv = idLiveroomBottombarNewfunctionTipsIv;
        this.idLiveroomBottombarPkNewTipsIv = idLiveroomBottombarPkNewTipsIv;
        this.idMicContainerLl = idMicContainerLl;
        this.idMicCountNtcv = idMicCountNtcv;
        this.ivRandomPkWaiting = ivRandomPkWaiting;
    }

    @NonNull
    @Override
    public LiveRoomAnchorBottomBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment; the returned root has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root rather than the parent.
        // Attaching happens next, which keeps the value given to bind the bar itself.
        View root = inflater.inflate(LayoutIdRes.layout_liveroom_bottombar_anchor, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // Breaking from this label skips the constructor call and leaves id set to the lookup that
        // returned null.
        missingId: {
            id = IdRes.fl_random_pk_waiting;
            // findViewById infers its type from this variable, so a view with this ID but a class
            // other than FrameLayout throws ClassCastException here, not the missing-view
            // exception; the same holds for each lookup below.
            FrameLayout flRandomPkWaiting = rootView.findViewById(id);
            if (flRandomPkWaiting == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_dailytask_tips_iv;
            ImageView idLiveroomBottombarDailytaskTipsIv = rootView.findViewById(id);
            if (idLiveroomBottombarDailytaskTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_facemask;
            ImageView idLiveroomBottombarItemFacemask = rootView.findViewById(id);
            if (idLiveroomBottombarItemFacemask == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_mic;
            ImageView idLiveroomBottombarItemMic = rootView.findViewById(id);
            if (idLiveroomBottombarItemMic == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_pk;
            FrameLayout idLiveroomBottombarItemPk = rootView.findViewById(id);
            if (idLiveroomBottombarItemPk == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_sendgift;
            ImageView idLiveroomBottombarItemSendgift = rootView.findViewById(id);
            if (idLiveroomBottombarItemSendgift == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_sendmsg;
            ImageView idLiveroomBottombarItemSendmsg = rootView.findViewById(id);
            if (idLiveroomBottombarItemSendmsg == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_toolbox;
            ImageView idLiveroomBottombarItemToolbox = rootView.findViewById(id);
            if (idLiveroomBottombarItemToolbox == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_newfunction_tips_iv;
            MicoTextView idLiveroomBottombarNewfunctionTipsIv = rootView.findViewById(id);
            if (idLiveroomBottombarNewfunctionTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_pk_new_tips_iv;
            MicoTextView idLiveroomBottombarPkNewTipsIv = rootView.findViewById(id);
            if (idLiveroomBottombarPkNewTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_mic_container_ll;
            FrameLayout idMicContainerLl = rootView.findViewById(id);
            if (idMicContainerLl == null) {
                break missingId;
            }

            id = IdRes.id_mic_count_ntcv;
            TipsCountView idMicCountNtcv = rootView.findViewById(id);
            if (idMicCountNtcv == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means all thirteen IDs resolved
            // to non-null views.
            id = IdRes.iv_random_pk_waiting;
            ImageView ivRandomPkWaiting = rootView.findViewById(id);
            if (ivRandomPkWaiting == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. The root cast throws
            // ClassCastException if the tree's root is not a LiveRoomAnchorBottomBar.
            return new LayoutLiveroomBottombarAnchorBinding((LiveRoomAnchorBottomBar) rootView,
                    flRandomPkWaiting, idLiveroomBottombarDailytaskTipsIv, idLiveroomBottombarItemFacemask,
                    idLiveroomBottombarItemMic, idLiveroomBottombarItemPk, idLiveroomBottombarItemSendgift,
                    idLiveroomBottombarItemSendmsg, idLiveroomBottombarItemToolbox, idLiveroomBottombarNewfunctionTipsIv,
                    idLiveroomBottombarPkNewTipsIv, idMicContainerLl, idMicCountNtcv, ivRandomPkWaiting);
        }
        // Only a break reaches this line; the numeric id is turned into its full resource name so
        // the message identifies the ID that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so handlers written for a failed bind must
        // catch that rather than an inflation error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
