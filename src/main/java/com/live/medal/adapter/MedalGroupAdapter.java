/*
 * Turns each UserMedalGroup into one row. A single pass over the group's list counts the medals
 * had and finds the one whose id equals getDisplayMid. The row then shows the text "had/count" and
 * that medal's still picture, faded if it is not had. A row whose group has no such medal gets its
 * image cleared instead. As in MedalAdapter, the listener is attached when the row is made, and
 * the tag is replaced on each bind.
 */
package com.live.medal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.data.user.model.UserMedalGroup;
import com.live.medal.utils.image.MedalImageHelper;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.image.widget.MicoImageView;
import core.widget.adapter.BaseRecyclerAdapter;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * Groups of medals, each shown by the medal that stands for it (UserMedalGroup.getDisplayMid),
 * the group's name and how many of its medals are had. A tap hands the item, tagged with its
 * group, to the click listener.
 */
public class MedalGroupAdapter<T> extends BaseRecyclerAdapter<MedalGroupAdapter.GroupHolder, UserMedalGroup> {

    public MedalGroupAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener);
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflate(parent, LayoutRes2.item_medal_group);
        ViewUtil.setOnClickListener(onClickListener, itemView);
        return new GroupHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        UserMedalGroup group = getItem(position);
        ViewUtil.setTag(holder.itemView, group);
        TextViewUtils.setText(holder.nameView, group.getName());
        int had = 0;
        // A null list counts as empty: the loop is skipped, the text reads "0/0", and no medal is
        // shown.
        int count = group.getList() == null ? 0 : group.getList().size();
        UserMedal shown = null;
        for (int i = 0; i < count; i++) {
            UserMedal medal = group.getList().get(i);
            // For example, a list of 5 medals of which 3 are had gives "3/5".
            had += medal.isHasThisMedal() ? 1 : 0;
            // The id is checked for null before equals. If several medals match, the last one in
            // the list wins, since each match overwrites shown.
            if (medal.getId() != null && medal.getId().equals(group.getDisplayMid())) {
                shown = medal;
            }
        }
        TextViewUtils.setText(holder.countView, had + "/" + count);
        if (shown != null) {
            MedalImageHelper.loadImage(holder.imageView, shown.getDynamicImg(), shown.getStaticImg(), false);
            holder.imageView.setAlpha(shown.isHasThisMedal() ? 1f : 0.4f);
        } else {
            holder.imageView.setImageDrawable(null);
            holder.imageView.setAlpha(1f);
        }
    }

    /**
     * The item_medal_group layout must hold all three ids looked up here.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        final MicoImageView imageView;
        final TextView nameView;
        final TextView countView;

        GroupHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(IdRes2.id_medal_iv);
            nameView = itemView.findViewById(IdRes2.id_medal_name_tv);
            countView = itemView.findViewById(IdRes2.id_medal_count_tv);
        }
    }
}
