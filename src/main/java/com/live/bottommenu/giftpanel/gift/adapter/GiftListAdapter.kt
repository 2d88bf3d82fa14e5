/*
 * Shows the gifts of one group as a list of items. Each item view is tagged with its holder, the
 * bound GiftInfo and the group id, so a shared click listener can find which gift and group were
 * tapped. Binding hands the item and the shared SelectedInfo to GiftInfoViewHolder.setupItemViews,
 * and detaching a view passes true to the holder's handleAnimator.
 */
package com.live.bottommenu.giftpanel.gift.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import base.syncbox.model.live.gift.GiftInfo
import base.sys.app.AppInfoUtils
import core.widget.adapter.BaseRecyclerAdapter
import basement.R
import com.live.bottommenu.giftpanel.gift.adapter.viewholder.GiftInfoViewHolder
import widget.ui.view.utils.ViewUtil

/**
 * 礼物-单个礼物列表分页处理
 */
internal class GiftListAdapter(
    context: Context?,
    private val giftsGroupId: Int,
    private val mSelectedInfo: GiftsGroupPagerAdapter.SelectedInfo,
    listener: View.OnClickListener?,
    private val itemLongClickListener: View.OnLongClickListener?
) : BaseRecyclerAdapter<GiftInfoViewHolder, GiftInfo>(context, listener) {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftInfoViewHolder {
        val itemView = inflate(parent, R.layout.item_live_gift_panel)
        val holder = GiftInfoViewHolder(itemView)
        ViewUtil.setOnClickListener(onClickListener, holder.itemView)
        // The long-click listener is wired only when AppInfoUtils.isProjectDebug() is true, so in
        // other builds the item views get no long-click handler from this adapter.
        if (AppInfoUtils.isProjectDebug()) {
            ViewUtil.setOnLongClickListener(itemLongClickListener, holder.itemView)
        }
        ViewUtil.setTag(holder.itemView, holder, R.id.tag_holder)
        return holder
    }

    public override fun onViewDetachedFromWindow(holder: GiftInfoViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.handleAnimator(true)
    }

    public override fun onBindViewHolder(holder: GiftInfoViewHolder, position: Int) {
        val item = getItem(position)
        // GiftsGroupPagerAdapter.onViewClick reads these two tags back: the plain tag must be a
        // GiftInfo and R.id.tag_group_id must be an Int, or the click is ignored.
        ViewUtil.setTag(holder.itemView, item)
        ViewUtil.setTag(holder.itemView, giftsGroupId, R.id.tag_group_id)

        holder.setupItemViews(item, mSelectedInfo)
    }
}
