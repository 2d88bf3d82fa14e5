/*
 * Binds the hot live-list header, whose root is a HotLivesHeaderView. It exposes a LibxTextView
 * and three RoundedClipFrameLayout entries as typed fields. Callers inflate through the overloads
 * or call bind on an existing tree. bind checks the four ids in a fixed order, throws a
 * NullPointerException naming the first one that is missing, and otherwise casts the root and
 * stores all five views in a binding whose fields are final.
 */
package lib.basement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.livelist.liverooms.ui.widget.HotLivesHeaderView;

import app.resources.IdRes;
import app.resources.LayoutIdRes;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxTextView;

public final class LayoutHotLivelistHeaderBinding implements ViewBinding {
    @NonNull
    private final HotLivesHeaderView rootView;

    @NonNull
    public final LibxTextView idEmptyTipsTv;

    /**
     * This field and the next two share the RoundedClipFrameLayout type, so they are told apart
     * only by the id each was found under in bind.
     */
    @NonNull
    public final RoundedClipFrameLayout idHeaderEntryActivities;

    @NonNull
    public final RoundedClipFrameLayout idHeaderEntryFamily;

    @NonNull
    public final RoundedClipFrameLayout idHeaderEntryTopboard;

    private LayoutHotLivelistHeaderBinding(@NonNull HotLivesHeaderView rootView, @NonNull LibxTextView idEmptyTipsTv, @NonNull RoundedClipFrameLayout idHeaderEntryActivities, @NonNull RoundedClipFrameLayout idHeaderEntryFamily, @NonNull RoundedClipFrameLayout idHeaderEntryTopboard) {
        this.rootView = rootView;
        this.idEmptyTipsTv = idEmptyTipsTv;
        this.idHeaderEntryActivities = idHeaderEntryActivities;
        this.idHeaderEntryFamily = idHeaderEntryFamily;
        this.idHeaderEntryTopboard = idHeaderEntryTopboard;
    }

    @Override
    @NonNull
    public HotLivesHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHotLivelistHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gathers the four nested checks so a failure at any depth reaches one
        // error path below it.
        missingId:
        {
            // The lookups run from the empty tips text through the activities and family entries
            // to the topboard entry. If the family entry were missing, the topboard lookup would
            // never run and the message would name id_header_entry_family.
            id = IdRes.id_empty_tips_tv;
            LibxTextView idEmptyTipsTv = (LibxTextView) rootView.findViewById(id);
            if (idEmptyTipsTv != null) {
                id = IdRes.id_header_entry_activities;
                RoundedClipFrameLayout idHeaderEntryActivities = (RoundedClipFrameLayout) rootView.findViewById(id);
                if (idHeaderEntryActivities != null) {
                    id = IdRes.id_header_entry_family;
                    RoundedClipFrameLayout idHeaderEntryFamily = (RoundedClipFrameLayout) rootView.findViewById(id);
                    if (idHeaderEntryFamily != null) {
                        id = IdRes.id_header_entry_topboard;
                        RoundedClipFrameLayout idHeaderEntryTopboard = (RoundedClipFrameLayout) rootView.findViewById(id);
                        if (idHeaderEntryTopboard != null) {
                            // The root cast happens only after all four children are found. A root
                            // that is not a HotLivesHeaderView throws ClassCastException here.
                            return new LayoutHotLivelistHeaderBinding((HotLivesHeaderView) rootView, idEmptyTipsTv, idHeaderEntryActivities, idHeaderEntryFamily, idHeaderEntryTopboard);
                        }
                    }
                }
            }
        }
        // Reached only by leaving the block early, so id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutHotLivelistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root's layout parameters from the XML are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHotLivelistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters. Attaching happens in the next step,
        // so the view handed to bind is the layout root rather than the parent.
        View root = inflater.inflate(LayoutIdRes.layout_hot_livelist_header, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
