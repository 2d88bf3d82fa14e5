/*
 * Shows a family's members grouped under role labels, with FamilyType labels and FamilyMember rows
 * mixed in one list in the order the caller gives. A member row's behaviour depends on
 * operationType. In REMOVE_MEMBER, removable members get a checkbox, and a tap toggles their uid
 * in selectedUids, a set owned by the caller and changed here. In SET_ADMIN, rows other than the
 * owner's show a button that calls onAdminOperate. Any other row tap calls onMemberClick. Changing
 * the operation clears the selection, and currentUserAdmin narrows who can be removed.
 */
package com.lanvalix.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;
import base.syncbox.model.family.FamilyMember;
import base.syncbox.model.family.FamilyRole;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.family.FamilyMemberListActivity;
import com.lanvalix.family.model.FamilyType;

import lib.basement.R;
import lib.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The family's members under their role's label (a FamilyType item before each role's members).
 * What a member's row offers follows the list's operation: its profile, making it an admin or not,
 * or ticking it for removal in the selection shared with the screen.
 */
public class FamilyMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks for member rows. The two default methods let screens that never set admins leave
     * them out.
     */
    public interface FamilyMemberActionListener {
        void onMemberClick(FamilyMember member);

        void onSelectChanged(boolean isSelected, long uid);

        default void onAdminOperate(FamilyMember member) {
        }

        default void onMemberOperate(FamilyMember member) {
        }
    }

    private static final int TYPE_LABEL = 0;
    private static final int TYPE_MEMBER = 1;

    private final LayoutInflater inflater;
    private final List<Object> items = new ArrayList<>();
    private final FamilyMemberActionListener listener;
    /**
     * The caller's set, held as given: ticks here change it directly, so the screen sees the
     * current selection when it removes members.
     */
    private final Set<Long> selectedUids;
    private FamilyMemberListActivity.OperationType operationType;
    /** The user is an admin of the family, not its owner: other admins can't be removed by him. */
    private boolean currentUserAdmin;

    public FamilyMemberListAdapter(Context context, FamilyMemberActionListener listener, Set<Long> selectedUids) {
        // Starts in NORMAL mode, so no checkboxes or admin buttons show.
        this(context, listener, selectedUids, FamilyMemberListActivity.OperationType.NORMAL);
    }

    public FamilyMemberListAdapter(Context context, FamilyMemberActionListener listener, Set<Long> selectedUids,
                                   FamilyMemberListActivity.OperationType operationType) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.selectedUids = selectedUids;
        this.operationType = operationType;
    }

    public void setCurrentUserAdmin(boolean currentUserAdmin) {
        this.currentUserAdmin = currentUserAdmin;
        notifyDataSetChanged();
    }

    public void setAdministrator(boolean administrator) {
        setCurrentUserAdmin(administrator);
    }

    public void setOperationType(FamilyMemberListActivity.OperationType operationType) {
        this.operationType = operationType;
        // Clears on every mode change, so ticks left from an earlier removal pass can't carry into
        // a later one.
        selectedUids.clear();
        notifyDataSetChanged();
    }

    /** The rows: labels (FamilyType) and members; append adds them after those shown. */
    public void updateDatas(List<?> list, boolean append) {
        if (!append) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a FamilyType is bound as a member.
        return items.get(position) instanceof FamilyType ? TYPE_LABEL : TYPE_MEMBER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LABEL) {
            return new LabelHolder(inflater.inflate(R.layout.item_family_label, parent, false));
        }
        return new MemberHolder(inflater.inflate(R.layout.item_family_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof LabelHolder) {
            ((LabelHolder) holder).bind((FamilyType) item);
        } else {
            ((MemberHolder) holder).bind((FamilyMember) item);
        }
    }

    /** Whether the user may tick the member for removal: never the owner or himself, an admin only by the owner. */
    private boolean isRemovable(FamilyMember member) {
        // The owner (MASTER) and the signed-in user never get a checkbox.
        if (member.familyRole == FamilyRole.MASTER || ProfileSourceHelper.isCurrentUser(member.uid)) {
            return false;
        }
        // Example: the viewer is an admin and the member is an admin, so the result is false. The
        // viewer is the owner (currentUserAdmin false) and the member is an admin, so the result
        // is true.
        return !(member.isFamilyAdmin() && currentUserAdmin);
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;

        LabelHolder(View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_family_label);
        }

        void bind(FamilyType type) {
            switch (type) {
                case CREATOR:
                    labelView.setText(R.string.string_family_creator);
                    break;
                case ADMINISTRATOR:
                    labelView.setText(R.string.string_family_administrator);
                    break;
                // Any other type falls back to the plain members label.
                default:
                    labelView.setText(R.string.string_family_members_label);
                    break;
            }
        }
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkView;
        private final libx.android.image.fresco.widget.LibxFrescoImageView avatarView;
        private final TextView nameView;
        private final TextView adminOpView;

        MemberHolder(View itemView) {
            super(itemView);
            checkView = itemView.findViewById(R.id.id_member_check);
            avatarView = itemView.findViewById(R.id.id_member_avatar);
            nameView = itemView.findViewById(R.id.id_member_name);
            adminOpView = itemView.findViewById(R.id.id_member_admin_op);
        }

        void bind(FamilyMember member) {
            ImageLoader.displayImage(member.avatar, ImageSourceType.AVATAR_MID, avatarView);
            nameView.setText(member.displayName);
            // In removal mode, members who aren't removable get no checkbox and behave as in
            // normal mode.
            boolean removing = operationType == FamilyMemberListActivity.OperationType.REMOVE_MEMBER && isRemovable(member);
            checkView.setVisibility(removing ? View.VISIBLE : View.GONE);
            // The checked state is set on every bind, even when the box is hidden, so a recycled
            // view never keeps another member's tick.
            checkView.setChecked(selectedUids.contains(member.uid));
            boolean settingAdmin = operationType == FamilyMemberListActivity.OperationType.SET_ADMIN
                    && member.familyRole != FamilyRole.MASTER;
            adminOpView.setVisibility(settingAdmin ? View.VISIBLE : View.GONE);
            adminOpView.setText(member.isFamilyAdmin() ? R.string.string_family_cancel_admin : R.string.string_family_set_admin);
            adminOpView.setOnClickListener(v -> listener.onAdminOperate(member));
            // Toggles against the shared set rather than the box's own state, so the set and the
            // box stay in step. Example: uid 42 is not in the set, so it is added, the box is
            // checked, and onSelectChanged(true, 42) is called.
            View.OnClickListener toggle = v -> {
                boolean selected = !selectedUids.contains(member.uid);
                if (selected) {
                    selectedUids.add(member.uid);
                } else {
                    selectedUids.remove(member.uid);
                }
                checkView.setChecked(selected);
                listener.onSelectChanged(selected, member.uid);
            };
            // The checkbox handler is cleared outside removal, so a view recycled from removal
            // mode can't toggle the selection.
            checkView.setOnClickListener(removing ? toggle : null);
            // In removal mode a row tap toggles too, so the whole row acts as the checkbox.
            itemView.setOnClickListener(removing ? toggle : v -> listener.onMemberClick(member));
        }
    }
}
