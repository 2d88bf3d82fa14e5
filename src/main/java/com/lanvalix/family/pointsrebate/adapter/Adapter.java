/*
 * Lays out a points hand-out list: an optional owner section of a label and the owner's row, then
 * a members' label, one row per picked member, and a final add row. Positions are worked out from
 * whether an owner is set and from the members' count. setFamilyOwner and addMembers redraw every
 * row. Each user row's input shows the points the shared map holds for its uid and reports edits
 * to the given text listener; this class only reads the map.
 */
package com.lanvalix.family.pointsrebate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.family.model.FamilyPointsDistributeMember;
import com.lanvalix.family.model.FamilyPointsDistributionUser;
import com.lanvalix.family.widget.PointsDistributeEditText;

import java.util.ArrayList;
import java.util.List;

import base.image.loader.options.ImageSourceType;
import lib.basement.R;
import lib.basement.databinding.ItemLayoutFamilyPointsDistributeBinding;
import lib.basement.databinding.ItemLayoutFamilyPointsDistributeLabel0Binding;
import lib.image.loader.ImageLoader;
import widget.ui.view.utils.TextViewUtils;

/**
 * The family points' handing out: the owner's row, the picked members' rows (each an input of its
 * points, kept in the screen's points map) and the row that adds members.
 */
public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_USER = 0;
    private static final int TYPE_LABEL = 1;
    private static final int TYPE_ADD = 2;

    private final LayoutInflater inflater;
    private final PointsDistributeEditText.OnTextChangeListener textChangeListener;
    /**
     * The screen's own map of uid to points, kept by reference; it is read here only when inputs
     * are bound.
     */
    private final ArrayMap<Long, Long> pointsMap;
    private final View.OnClickListener addMemberListener;
    /**
     * Null until setFamilyOwner is called; while null, the owner's label and row are left out and
     * every later row moves up by two.
     */
    private FamilyPointsDistributionUser owner;
    private final List<FamilyPointsDistributeMember> members = new ArrayList<>();

    public Adapter(Context context, PointsDistributeEditText.OnTextChangeListener textChangeListener,
                   ArrayMap<Long, Long> pointsMap, View.OnClickListener addMemberListener) {
        this.inflater = LayoutInflater.from(context);
        this.textChangeListener = textChangeListener;
        this.pointsMap = pointsMap;
        this.addMemberListener = addMemberListener;
    }

    public void setFamilyOwner(long uid, String name, String avatar) {
        owner = new FamilyPointsDistributionUser(uid);
        owner.setDisplayName(name);
        owner.setAvatar(avatar);
        notifyDataSetChanged();
    }

    /** Adds the members not in the list yet (the owner has his own row). */
    public void addMembers(List<FamilyPointsDistributeMember> picked) {
        // A member already listed (found by contains, so by the member's equals) or one with the
        // owner's uid is skipped; with no owner set yet, only duplicates are skipped.
        for (FamilyPointsDistributeMember member : picked) {
            if (!members.contains(member) && (owner == null || owner.getUid() != member.getUid())) {
                members.add(member);
            }
        }
        notifyDataSetChanged();
    }

    // rows: [owner, owner's label], members' label, members..., add
    private int ownerRows() {
        return owner == null ? 0 : 2;
    }

    @Override
    public int getItemCount() {
        // Example: an owner and three members give 2 + 1 + 3 + 1 = 7 rows; no owner and no members
        // give 2 rows, the members' label and the add row.
        return ownerRows() + 1 + members.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        // With an owner, row 0 is the owner's label and row 2 the members' label; without one, row
        // 0 is the members' label.
        if (position == ownerRows() || (owner != null && position == 0)) {
            return TYPE_LABEL;
        }
        return TYPE_USER;
    }

    private FamilyPointsDistributionUser userAt(int position) {
        // With an owner, row 1 is the owner and member i sits at row i + 3, so row 4 gives
        // members.get(1); without an owner, member i sits at row i + 1.
        return position == 1 && owner != null ? owner : members.get(position - ownerRows() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ADD) {
            view = inflater.inflate(R.layout.item_layout_family_points_distribute_addmember, parent, false);
            view.setOnClickListener(addMemberListener);
        } else if (viewType == TYPE_LABEL) {
            view = ItemLayoutFamilyPointsDistributeLabel0Binding.inflate(inflater, parent, false).getRoot();
        } else {
            ItemLayoutFamilyPointsDistributeBinding binding = ItemLayoutFamilyPointsDistributeBinding.inflate(inflater, parent, false);
            view = binding.getRoot();
            // The binding is stored on the root as its tag, so onBindViewHolder can reach the
            // views without a holder subclass.
            view.setTag(binding);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_LABEL) {
            // The text is set again on every bind because one label holder can be reused for
            // either the owner's label or the members' label.
            TextViewUtils.setText(ItemLayoutFamilyPointsDistributeLabel0Binding.bind(holder.itemView).idLabelIntroTv,
                    position == 0 && owner != null ? R.string.string_family_points_distribute_owner : R.string.string_family_points_distribute_members);
        } else if (type == TYPE_USER) {
            ItemLayoutFamilyPointsDistributeBinding binding = (ItemLayoutFamilyPointsDistributeBinding) holder.itemView.getTag();
            FamilyPointsDistributionUser user = userAt(position);
            ImageLoader.displayImage(user.getAvatar(), ImageSourceType.AVATAR_MID, binding.idAvatarMiv);
            TextViewUtils.setText(binding.idNameTxtTv, user.getDisplayName());
            // the input shows the user's points from the map; its listener is off while it is set
            binding.idEditText.setOnTextChangeListener(null);
            // The row's user goes on the input and is reset on every bind, since inputs are reused
            // across rows.
            binding.idEditText.setTag(user);
            Long points = pointsMap.get(user.getUid());
            // A missing entry or a negative value, such as -1, shows an empty input rather than a
            // number.
            TextViewUtils.setText(binding.idEditText, points == null || points < 0 ? "" : String.valueOf(points));
            binding.idEditText.setOnTextChangeListener(textChangeListener);
        }
    }
}
