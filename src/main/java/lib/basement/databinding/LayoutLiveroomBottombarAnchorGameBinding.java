/*
 * Binds the game-mode anchor bottom bar layout, rooted at a LiveRoomAnchorGameBottomBar, to eleven
 * child views. inflate builds the tree from layout_liveroom_bottombar_anchor_game and passes its
 * root to bind. bind resolves every child by ID and stops at the first absent one with a
 * NullPointerException. A binding is constructed only once all eleven lookups succeed, so its
 * final fields are never null. Seven of the IDs are the same IdRes constants that the anchor
 * bottom bar binding looks up, such as the mic container and mic count views.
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

import com.live.bottommenu.bottombar.LiveRoomAnchorGameBottomBar;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoTextView;
import widget.ui.view.TipsCountView;

public final class LayoutLiveroomBottombarAnchorGameBinding implements ViewBinding {
    @NonNull
    public final ImageView idLiveroomBottombarDailytaskTipsIv;

    @NonNull
    public final ImageView idLiveroomBottombarItemHelp;

    @NonNull
    public final ImageView idLiveroomBottombarItemHistory;

    @NonNull
    public final ImageView idLiveroomBottombarItemMic;

    @NonNull
    public final ImageView idLiveroomBottombarItemSendmsg;

    @NonNull
    public final ImageView idLiveroomBottombarItemShare;

    /**
     * The task item is a FrameLayout while the other item fields here are ImageViews; code
     * handling items generically must not cast it to ImageView.
     */
    @NonNull
    public final FrameLayout idLiveroomBottombarItemTask;

    @NonNull
    public final ImageView idLiveroomBottombarItemToolbox;

    @NonNull
    public final MicoTextView idLiveroomBottombarNewfunctionTipsIv;

    @NonNull
    public final FrameLayout idMicContainerLl;

    @NonNull
    public final TipsCountView idMicCountNtcv;

    /**
     * Declared with the game bar's class so getRoot returns it typed; getRoot hands back the same
     * instance that bind received.
     */
    @NonNull
    private final LiveRoomAnchorGameBottomBar rootView;

    /**
     * Seven parameters are ImageView, so the compiler cannot catch two of them swapped in bind's
     * call; keep that argument list in this order.
     */
    private LayoutLiveroomBottombarAnchorGameBinding(@NonNull LiveRoomAnchorGameBottomBar rootView, @NonNull ImageView idLiveroomBottombarDailytaskTipsIv, @NonNull ImageView idLiveroomBottombarItemHelp, @NonNull ImageView idLiveroomBottombarItemHistory, @NonNull ImageView idLiveroomBottombarItemMic, @NonNull ImageView idLiveroomBottombarItemSendmsg, @NonNull ImageView idLiveroomBottombarItemShare, @NonNull FrameLayout idLiveroomBottombarItemTask, @NonNull ImageView idLiveroomBottombarItemToolbox, @NonNull MicoTextView idLiveroomBottombarNewfunctionTipsIv, @NonNull FrameLayout idMicContainerLl, @NonNull TipsCountView idMicCountNtcv) {
        this.rootView = rootView;
        this.idLiveroomBottombarDailytaskTipsIv = idLiveroomBottombarDailytaskTipsIv;
        this.idLiveroomBottombarItemHelp = idLiveroomBottombarItemHelp;
        this.idLiveroomBottombarItemHistory = idLiveroomBottombarItemHistory;
        this.idLiveroomBottombarItemMic = idLiveroomBottombarItemMic;
        this.idLiveroomBottombarItemSendmsg = idLiveroomBottombarItemSendmsg;
        this.idLiveroomBottombarItemShare = idLiveroomBottombarItemShare;
        this.idLiveroomBottombarItemTask = idLiveroomBottombarItemTask;
        this.idLiveroomBottombarItemToolbox = idLiveroomBottombarItemToolbox;
        this.idLiveroomBottombarNewfunctionTipsIv = idLiveroomBottombarNewfunctionTipsIv;
        this.idMicContainerLl = idMicContainerLl;
        this.idMicCountNtcv = idMicCountNtcv;
    }

    @NonNull
    @Override
    public LiveRoomAnchorGameBottomBar getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the root's XML layout params are
        // not applied until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the bar itself; passing the parent
        // still lets the bar's layout params be generated for that parent.
        View root = inflater.inflate(LayoutIdRes.layout_liveroom_bottombar_anchor_game, parent, false);
        if (attachToParent) {
            // The parent is dereferenced only when attachToParent is true, and must then be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLiveroomBottombarAnchorGameBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // When a lookup returns null, break leaves this block without reaching the return, and id
        // holds the failing resource ID.
        missingId: {
            id = IdRes.id_liveroom_bottombar_dailytask_tips_iv;
            // The assignment casts the found view to this variable's type; a view with this ID but
            // of another class throws ClassCastException rather than reaching the null check.
            ImageView idLiveroomBottombarDailytaskTipsIv = rootView.findViewById(id);
            if (idLiveroomBottombarDailytaskTipsIv == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_help;
            ImageView idLiveroomBottombarItemHelp = rootView.findViewById(id);
            if (idLiveroomBottombarItemHelp == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_history;
            ImageView idLiveroomBottombarItemHistory = rootView.findViewById(id);
            if (idLiveroomBottombarItemHistory == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_mic;
            ImageView idLiveroomBottombarItemMic = rootView.findViewById(id);
            if (idLiveroomBottombarItemMic == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_sendmsg;
            ImageView idLiveroomBottombarItemSendmsg = rootView.findViewById(id);
            if (idLiveroomBottombarItemSendmsg == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_share;
            ImageView idLiveroomBottombarItemShare = rootView.findViewById(id);
            if (idLiveroomBottombarItemShare == null) {
                break missingId;
            }

            id = IdRes.id_liveroom_bottombar_item_task;
            FrameLayout idLiveroomBottombarItemTask = rootView.findViewById(id);
            if (idLiveroomBottombarItemTask == null) {
                break missingId;
            }

            // The lookup order decides the reported ID: if both item_toolbox and mic_count_ntcv
            // are missing, the message names id_liveroom_bottombar_item_toolbox.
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

            // The cast happens only after all lookups succeed; a tree with every ID but a
            // different root class fails with ClassCastException.
            return new LayoutLiveroomBottombarAnchorGameBinding((LiveRoomAnchorGameBottomBar) rootView,
                    idLiveroomBottombarDailytaskTipsIv, idLiveroomBottombarItemHelp, idLiveroomBottombarItemHistory
                    , idLiveroomBottombarItemMic, idLiveroomBottombarItemSendmsg, idLiveroomBottombarItemShare,
                    idLiveroomBottombarItemTask, idLiveroomBottombarItemToolbox, idLiveroomBottombarNewfunctionTipsIv,
                    idMicContainerLl, idMicCountNtcv);
        }
        // Only a break reaches this line; getResourceName expands id to its package:type/entry
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
