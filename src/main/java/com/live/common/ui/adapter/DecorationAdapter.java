/*
 * Flattens the server's level sections into one row list, where each section's header is followed
 * by its decorations. At most one decoration is selected at a time. The page calls setSections
 * with the list, then select on each tap, and reads getSelected when the choice is confirmed.
 * Subclasses change which decorations a section yields (itemsOf) and how one is drawn (bindItem).
 */
package com.live.common.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.res.AppDrawables;
import app.res.AppStrings;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.privilege.model.PrivilegeInfo;
import com.lanvalix.data.privilege.model.PrivilegeLevelSectionModel;
import com.lanvalix.data.privilege.model.PrivilegeListModel;
import com.live.common.ui.decoration.DecorationCallbacks;

import lib.basement.databinding.ItemDecorationAvatarBinding;
import lib.image.loader.ImageLoader;

/**
 * The avatar frames by the level section that opens them: a header for each section, then its
 * frames over the user's avatar, each marked chosen or locked. One can be chosen at a time.
 */
public class DecorationAdapter<T extends PrivilegeInfo> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    protected final Context context;
    private final View.OnClickListener itemClickListener;
    private final DecorationCallbacks.PermissionCallback permissionCallback;
    /** a section (PrivilegeLevelSectionModel) or a decoration (T), in order */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Holds the row position of the chosen decoration, or NO_POSITION when none is chosen.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DecorationAdapter(Context context, View.OnClickListener itemClickListener, DecorationCallbacks.PermissionCallback permissionCallback) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.permissionCallback = permissionCallback;
    }

    public void setSections(List<PrivilegeListModel> sections) {
        rows.clear();
        // Positions change with new data, so the old choice is dropped.
        selectedPosition = RecyclerView.NO_POSITION;
        for (PrivilegeListModel section : sections) {
            List<? extends PrivilegeInfo> items = itemsOf(section);
            // A section with no decorations of this kind gets no header. For sections A with 2
            // decorations, B with none and C with 1, the rows are: header A, a1, a2, header C, c1.
            if (items.isEmpty()) {
                continue;
            }
            // A section without a level model still gets a header, built from an empty model.
            rows.add(section.getLevelSectionModel() == null ? new PrivilegeLevelSectionModel() : section.getLevelSectionModel());
            rows.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** The decorations of this list's kind in a section. */
    protected List<? extends PrivilegeInfo> itemsOf(PrivilegeListModel section) {
        return section.getPrivilegeAvatarInfos();
    }

    public boolean isHeader(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    @SuppressWarnings("unchecked")
    public T getItem(int position) {
        // An index out of range, such as NO_POSITION (-1), or a header row gives null, so
        // getSelected is null when nothing is chosen.
        Object row = position >= 0 && position < rows.size() ? rows.get(position) : null;
        return row instanceof PrivilegeInfo ? (T) row : null;
    }

    public T getSelected() {
        return getItem(selectedPosition);
    }

    /**
     * Chooses the decoration at the position; true when it opens at a level from start to end, else
     * the page is told that the user's level has not opened it (PermissionCallback).
     */
    public boolean select(int position, int start, int end) {
        T item = getItem(position);
        // Opens when the decoration's minimum level lies within start..end inclusive. With start 0
        // and end 5, minLevel 5 opens and minLevel 7 does not.
        boolean open = item != null && item.getMinLevel() >= start && item.getMinLevel() <= end;
        int previous = selectedPosition;
        // A tap on a locked decoration or a header also clears the earlier choice.
        selectedPosition = open ? position : RecyclerView.NO_POSITION;
        // Redraws the old row so its selected mark goes away.
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        if (open) {
            notifyItemChanged(position);
            return true;
        }
        // The permission callback fires only for a real decoration that is locked, not for a
        // header or an out-of-range position.
        if (item != null && permissionCallback != null) {
            permissionCallback.call();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a PrivilegeInfo counts as a header.
        return rows.get(position) instanceof PrivilegeInfo ? TYPE_ITEM : TYPE_HEADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            TextView header = new TextView(context);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dpToPx(40f)));
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setTextColor(0xFFFFFFFF);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
            return new RecyclerView.ViewHolder(header) {
            };
        }
        ItemDecorationAvatarBinding binding = ItemDecorationAvatarBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.getRoot().setOnClickListener(itemClickListener);
        // Stores the binding on the root so that onBindViewHolder can get it back without binding
        // the view again.
        binding.getRoot().setTag(binding);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof PrivilegeLevelSectionModel) {
            PrivilegeLevelSectionModel section = (PrivilegeLevelSectionModel) row;
            ((TextView) holder.itemView).setText(ResourceUtils.getString(AppStrings.string_decoration_section, section.getMinLevel(), section.getMaxLevel()));
            return;
        }
        ItemDecorationAvatarBinding binding = (ItemDecorationAvatarBinding) holder.itemView.getTag();
        PrivilegeInfo info = (PrivilegeInfo) row;
        bindItem(binding, info);
        binding.idLevelTv.setText(ResourceUtils.getString(AppStrings.string_level_cur, info.getMinLevel()));
        // The chosen row shows the selected mark. Every other row shows the locked mark only when
        // its minimum level is above the user's current grade, and otherwise shows no mark.
        binding.idStatusIv.setImageResource(position == selectedPosition ? AppDrawables.ic_decoration_selected : AppDrawables.ic_decoration_locked);
        binding.idStatusIv.setVisibility(position == selectedPosition || info.getMinLevel() > PayStateUtils.getUserGrade() ? View.VISIBLE : View.GONE);
    }

    /** A frame over the user's avatar. */
    protected void bindItem(ItemDecorationAvatarBinding binding, PrivilegeInfo info) {
        // The user's own avatar is loaded under the frame icon, so the frame previews on it.
        ImageLoader.loadAvatar(CurrentUserProvider.getUserAvatar(), ImageSourceType.AVATAR_MID, binding.idAvatarIv);
        ImageLoader.loadImage(info.getIcon(), ImageSourceType.ORIGIN_IMAGE, binding.idDecoAvatarIv);
    }
}
