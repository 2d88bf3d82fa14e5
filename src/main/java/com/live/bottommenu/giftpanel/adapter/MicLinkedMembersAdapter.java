/*
 * Lists mic-linked members as avatars with a single selected entry and mirrors that member into an
 * outside TextView as a send-to label. Data only enters through updateData, since the public
 * updateDatas override does nothing and updateData calls the base implementation directly;
 * selection then moves through onItemClick with a clicked position, which rebinds the affected
 * rows.
 */
package com.live.bottommenu.giftpanel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ListUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import lib.image.loader.ImageLoader;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.linkmic.LinkMicMember;
import core.widget.adapter.BaseRecyclerAdapter;

import com.live.R;

import java.util.List;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class MicLinkedMembersAdapter extends BaseRecyclerAdapter<MicLinkedMembersAdapter.ViewHolder, LinkMicMember> {

    /**
     * -1 until the first updateData, which resets it from the picked position.
     */
    private int selectedPosition = -1;
    private final long anchorUid;
    public MicLinkedMembersAdapter(Context context, View.OnClickListener onclickListener, long anchorUid) {
        super(context, onclickListener);
        this.anchorUid = anchorUid;
    }

    /**
     * The anchor's own entry reads as sending to self; every other member gets a string formatted
     * with its name.
     */
    private String getShowingText(@NonNull LinkMicMember member) {
        return member.getUid() == anchorUid ?
                ResourceUtils.getString(R.string.string_send_to_self) :
                ResourceUtils.getString(R.string.string_send_gift_to_link_user_title, member.getName());
    }

    public LinkMicMember getSelectedItem() {
        return getSafeItem(selectedPosition);
    }

    /**
     * Re-clicking the current selection, or a position that yields no item, returns false and
     * changes nothing. Otherwise the label updates first, then the old row (when one was selected)
     * and the new row are rebound so their indicators swap.
     */
    public boolean onItemClick(int newPosition, TextView showingView) {
        if (newPosition != selectedPosition) {
            LinkMicMember member = getSafeItem(newPosition);
            if (ObjectUtils.isNull(member)) {
                return false;
            }

            TextViewUtils.setText(showingView, getShowingText(member));

            int oldPosition = selectedPosition;

            selectedPosition = newPosition;
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
            notifyItemChanged(newPosition);
            return true;
        }
        return false;
    }

    public void updateData(int pickedPosition, @NonNull List<LinkMicMember> newDataList, TextView showingView) {
         // Out-of-range picks fall back to 0, e.g. picked 5 with 3 members selects the first; with
         // an empty list the lookup yields nothing and the label is cleared.
         if (pickedPosition < 0 || pickedPosition >= newDataList.size()) {
             pickedPosition = 0;
         }
         selectedPosition = pickedPosition;

        LinkMicMember show = ListUtils.getItem(newDataList, selectedPosition);
        TextViewUtils.setText(showingView, ObjectUtils.isNotNull(show) ? getShowingText(show) : "");

        super.updateDatas(newDataList,false);
    }

    /**
     * Calls through this method are ignored; only updateData's super call replaces the data, which
     * keeps the selection and label in step with the list.
     */
    @Override
    public void updateDatas(List<LinkMicMember> dataList, boolean clear) {
        //Disable value changeable update
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinkMicMember item = getItem(position);
        // The position tag travels with the clicked view to the click listener attached in
        // onCreateViewHolder.
        ViewUtil.setTag(holder.itemView, position);

        ViewUtil.setSelected(holder.selectedIndicator, position == selectedPosition);
        ImageLoader.display(item.getAvatar(), ImageSourceType.AVATAR_MID, holder.avatarIV);
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflate(parent, R.layout.item_layout_anchor_send2target);
        ViewUtil.setOnClickListener(onClickListener, itemView);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        MicoImageView avatarIV;
        View selectedIndicator;

        ViewHolder(View itemView) {
            super(itemView);
            avatarIV = itemView.findViewById(R.id.id_avatar_miv);
            selectedIndicator = itemView.findViewById(R.id.id_selected_indicator);
        }
    }
}
