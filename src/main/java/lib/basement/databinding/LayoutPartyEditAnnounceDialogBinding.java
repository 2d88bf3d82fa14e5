/*
 * Wraps the view tree of an announcement-editing dialog and exposes its six child views and its
 * ConstraintLayout root as typed final fields. Callers either use inflate, which builds the tree
 * from the layout resource and passes it to bind, or call bind on a tree they already hold. bind
 * looks up each child by resource id and runs the private constructor only after every lookup
 * succeeds, so any instance it returns has all fields set. A missing child stops construction with
 * a NullPointerException that names its id.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import widget.ui.textview.MicoEditText;
import widget.ui.textview.MicoTextView;

public final class LayoutPartyEditAnnounceDialogBinding implements ViewBinding {
    @NonNull
    public final MicoTextView cancel;
    @NonNull
    public final MicoTextView confirm;
    @NonNull
    public final MicoEditText edAnnounce;
    @NonNull
    public final FrameLayout flAnnounce;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final MicoTextView title;
    @NonNull
    public final MicoTextView tvInputCount;

    /**
     * Only bind calls this, after all lookups succeeded. Four parameters share the MicoTextView
     * type, so the argument order in bind must match this order: a swap would still compile and
     * would put views in the wrong fields.
     */
    private LayoutPartyEditAnnounceDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MicoTextView micoTextView, @NonNull MicoTextView micoTextView2, @NonNull MicoEditText micoEditText, @NonNull FrameLayout frameLayout, @NonNull MicoTextView micoTextView3, @NonNull MicoTextView micoTextView4) {
        this.rootView = constraintLayout;
        this.cancel = micoTextView;
        this.confirm = micoTextView2;
        this.edAnnounce = micoEditText;
        this.flAnnounce = frameLayout;
        this.title = micoTextView3;
        this.tvInputCount = micoTextView4;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attachment, so the root's layout parameters are not resolved against
     * any parent.
     */
    @NonNull
    public static LayoutPartyEditAnnounceDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPartyEditAnnounceDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when attaching is wanted, because with true LayoutInflater
        // returns the parent instead of the inflated view and bind would search the wrong root.
        // The parent, if given, still supplies layout parameters.
        View inflate = layoutInflater.inflate(LayoutIdRes.layout_party_edit_announce_dialog, viewGroup, false);
        // When the flag is true the parent must be non-null, since addView is called on it
        // directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutPartyEditAnnounceDialogBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception below names that child. For example, if the confirm view is absent, i still
        // holds the confirm id when the nested checks fall through.
        int i = IdRes.id_pt_edit_announce_dialog_cancel;
        MicoTextView micoTextView = (MicoTextView) view.findViewById(i);
        if (micoTextView != null) {
            i = IdRes.id_pt_edit_announce_dialog_confirm;
            MicoTextView micoTextView2 = (MicoTextView) view.findViewById(i);
            if (micoTextView2 != null) {
                i = IdRes.id_pt_edit_announce_dialog_ed_announce;
                MicoEditText micoEditText = (MicoEditText) view.findViewById(i);
                if (micoEditText != null) {
                    i = IdRes.id_pt_edit_announce_dialog_fl_announce;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                    if (frameLayout != null) {
                        i = IdRes.id_pt_edit_announce_dialog_title;
                        MicoTextView micoTextView3 = (MicoTextView) view.findViewById(i);
                        if (micoTextView3 != null) {
                            i = IdRes.tv_party_room_inputcount;
                            MicoTextView micoTextView4 = (MicoTextView) view.findViewById(i);
                            if (micoTextView4 != null) {
                                // The cast requires the passed view to be a ConstraintLayout; any
                                // other root type raises ClassCastException here, after all six
                                // children were found.
                                return new LayoutPartyEditAnnounceDialogBinding((ConstraintLayout) view, micoTextView, micoTextView2, micoEditText, frameLayout, micoTextView3, micoTextView4);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; getResourceName turns the int id into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
