/*
 * Binds the members that points can go to, taking each row's member from getItem and ticking those
 * found in the picked list the screen supplies. A tap asks the selection listener to add or remove
 * the row's member, then ticks the box again from that list, so the box follows whatever the
 * listener did. This adapter only reads the picked list.
 */
package com.lanvalix.family.pointsrebate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.pointsrebate.FamilyAddMemberActivity;

import java.util.List;

import base.image.loader.options.ImageSourceType;
import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.R;
import lib.image.loader.ImageLoader;
import libx.android.image.fresco.widget.LibxFrescoImageView;
import widget.ui.view.utils.TextViewUtils;

/**
 * The members points can go to: avatar, name and points earned, ticked when picked; a tap picks or
 * unpicks the member and tells the selection listener.
 */
public class FamilyMemberAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, FamilyPointsDistributeMember> {

    private FamilyAddMemberActivity.MemberSelectionListener selectionListener;
    /**
     * Kept by reference, not copied; while it is null, no row is ticked.
     */
    private List<FamilyPointsDistributeMember> selectedMembers;

    public FamilyMemberAdapter(Context context) {
        this(context, null);
    }

    public FamilyMemberAdapter(Context context, List<FamilyPointsDistributeMember> members) {
        super(context, null, members);
    }

    public void setSelectionListener(FamilyAddMemberActivity.MemberSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /** The picked members, the screen's own list: the rows are ticked from it. */
    public void setSelectedMembers(List<FamilyPointsDistributeMember> selectedMembers) {
        this.selectedMembers = selectedMembers;
    }

    /**
     * Membership is tested with the list's contains, so it uses the member's equals.
     */
    private boolean isSelected(FamilyPointsDistributeMember member) {
        return selectedMembers != null && selectedMembers.contains(member);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_family_points_member);
        // The click handler is set once per view and reads the member from the tag, which every
        // bind replaces, so a reused row acts for the member it shows now.
        view.setOnClickListener(v -> {
            FamilyPointsDistributeMember member = (FamilyPointsDistributeMember) v.getTag();
            // Taps before the first bind, or with no listener set, do nothing.
            if (member == null || selectionListener == null) {
                return;
            }
            // the listener changes the picked list; the row shows the list as it is then
            if (isSelected(member)) {
                selectionListener.onMemberRemoved(member);
            } else {
                selectionListener.onMemberAdded(member);
            }
            ((CheckBox) v.findViewById(R.id.id_member_check_cb)).setChecked(isSelected(member));
        });
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamilyPointsDistributeMember member = getItem(position);
        View view = holder.itemView;
        // The tag has to be set on every bind because the click handler reads the member from it.
        view.setTag(member);
        ImageLoader.displayImage(member.getAvatar(), ImageSourceType.AVATAR_MID, (LibxFrescoImageView) view.findViewById(R.id.id_avatar_miv));
        TextViewUtils.setText(view.findViewById(R.id.id_name_txt_tv), member.getDisplayName());
        // The contribution goes into the string as text; the tick below is also reset on every
        // bind, since a reused row keeps its old tick.
        TextViewUtils.setText(view.findViewById(R.id.id_member_contribution_tv),
                view.getContext().getString(R.string.string_family_points_contribution, String.valueOf(member.getContribution())));
        ((CheckBox) view.findViewById(R.id.id_member_check_cb)).setChecked(isSelected(member));
    }
}
