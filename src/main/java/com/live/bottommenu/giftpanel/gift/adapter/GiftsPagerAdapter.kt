/*
 * Splits a flat gift list into pages of eight for a ViewPager, with each page backed by a
 * RecyclerView wrapped in a PagerHolder. Holders in use are kept by page position in a
 * SparseArray, and spare ones wait in a LinkedList pool. Each call to updateData bumps a
 * generation counter and clears the map. Holders stamped with an older generation are then
 * recycled into the pool when the pager destroys them. Because getItemPosition returns
 * POSITION_NONE, notifyDataSetChanged makes every page rebuild, and the two notify methods map a
 * list index to a page and a slot so they can refresh only the bound cell.
 */
package com.live.bottommenu.giftpanel.gift.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import base.common.utils.CollectionUtils
import base.syncbox.model.live.gift.GiftInfo
import com.live.bottommenu.giftpanel.LiveGiftPanelImpl
import com.live.bottommenu.giftpanel.gift.adapter.viewholder.GiftInfoViewHolder
import java.util.LinkedList
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class GiftsPagerAdapter(
    private val giftsGroupId: Int,
    private val recyclerViewPool: RecyclerView.RecycledViewPool,
    private val mSelectedInfo: GiftsGroupPagerAdapter.SelectedInfo,
    private val itemClickListener: View.OnClickListener
) : PagerAdapter() {
    // 关联的数据源
    private val mGiftList: MutableList<GiftInfo> = mutableListOf()

    // 数据集分页后，对应的分页内容持有者池
    private val mPagerHolderPool = LinkedList<PagerHolder>()

    // 以当前页位置为基准，保存使用中的分页持有者
    private var mPagerHolders = SparseArray<PagerHolder>()

    // 当前数据集标识，用于回收重用PageHolder
    private var mDataSetUnique = 0

    /**
     * Returns the slice of the list for one page as a subList view over mGiftList. With 19 items,
     * page 2 gives indices 16 to 19 (three gifts), while page 3 starts at 24, which is at least
     * 19, so it returns null, as does an empty list.
     */
    private fun getGiftList(position: Int): List<GiftInfo>? {
        val datas = mGiftList
        if (datas.isNotEmpty()) {
            val dataSize = datas.size
            val dataStartIndex = position * 8
            val dataStopIndex = (position + 1) * 8
            if (dataStartIndex < dataSize) {
                return datas.subList(dataStartIndex, min(dataStopIndex, dataSize))
            }
        }
        return null
    }

    /**
     * Only holders from an older data generation leave the map and go to the pool. A holder of the
     * current generation stays in mPagerHolders, so instantiateItem can re-add the same view later
     * without binding it again.
     */
    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        val pagerHolder = `object` as PagerHolder
        if (pagerHolder.dataSetUnique != mDataSetUnique) {
            var index = mPagerHolders.indexOfValue(pagerHolder)
            if (index >= 0) {
                mPagerHolders.removeAt(index)
            }
            pagerHolder.recycle()
            mPagerHolderPool.add(pagerHolder)
        }
        container.removeView(`object`.rootView)
    }

    /**
     * Rounds up to whole pages: 17 gifts give ceil(2.125) = 3 pages.
     */
    override fun getCount(): Int =
            ceil(mGiftList.size.toFloat() / 8).toInt()

    override fun isViewFromObject(view: View, `object`: Any): Boolean =
            view === (`object` as PagerHolder).rootView

    val dataList: List<GiftInfo>
        get() = mGiftList

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A cached holder for this position is reused as it is. Only a holder taken from the pool
        // or newly built gets bound with data for the page.
        var pagerHolder: PagerHolder? = mPagerHolders[position]
        if (pagerHolder == null) {
            val pollFirst = mPagerHolderPool.pollFirst()
            pagerHolder = if (pollFirst != null) {
                pollFirst
            } else {
                val recyclerView = LiveGiftPanelImpl.Factory.generateGiftsPageView(container.context, 4)
                PagerHolder(recyclerView, recyclerViewPool)
            }
            mPagerHolders.put(position, pagerHolder)
            pagerHolder.updateData(getGiftList(position))
        }
        // Stamping the current generation here is what lets destroyItem tell current holders from
        // stale ones.
        pagerHolder.dataSetUnique = mDataSetUnique
        val rootView = pagerHolder.rootView
        container.addView(rootView)
        return pagerHolder
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE forces the pager to destroy and reinstantiate every page after
        // notifyDataSetChanged, so updateData takes effect on all pages.
        return POSITION_NONE
    }

    fun notifyItemDownloadProgressUpdate(giftInfo: GiftInfo?, progress: Int, error: Boolean) {
        if (giftInfo != null) {
            val index: Int = mGiftList.indexOf(giftInfo)

            if (index >= 0) {
                // Index 13 maps to page 1, slot 5.
                val pagerIndex = index / 8
                val itemIndex = index - pagerIndex * 8

                // Nothing happens if the page has no live holder or the cell is not currently
                // attached.
                val pagerHolder: PagerHolder? = mPagerHolders[pagerIndex]
                if (pagerHolder != null) {
                    val itemCount: Int = pagerHolder.mAdapter.itemCount
                    if (itemIndex in 0 until itemCount) {
                        val viewHolder: RecyclerView.ViewHolder? =
                                pagerHolder.rootView.findViewHolderForAdapterPosition(itemIndex)
                        val giftInfoViewHolder = viewHolder as? GiftInfoViewHolder
                        if (null != giftInfoViewHolder) {
                            if (error) {
                                // An error hides the progress bar and restores the icon's alpha.
                                // Otherwise negative progress is clamped to 0.
                                giftInfoViewHolder.updateGiftDownloadStatus(false, -1)
                            } else {
                                giftInfoViewHolder.updateGiftDownloadStatus(true, max(0, progress))
                            }
                        }
                    }
                }
            }
        }
    }

    fun notifyItemUpdate(item: GiftInfo?) {
        if (item != null) {
            val index: Int = mGiftList.indexOf(item)
            if (index >= 0) {
                val pagerIndex = index / 8
                val itemIndex = index - pagerIndex * 8

                val pagerHolder: PagerHolder? = mPagerHolders[pagerIndex]
                if (pagerHolder != null) {
                    val adapter = pagerHolder.mAdapter
                    if (itemIndex in 0 until adapter.itemCount) {
                        adapter.notifyItemChanged(itemIndex)
                    }
                }
            }
        }
    }

    /**
     * The generation is bumped and the map cleared before the data changes. This ensures no old
     * holder is reused without rebinding, and every old holder is pooled once the pager destroys
     * it.
     */
    fun updateData(giftList: List<GiftInfo>?) {
        mDataSetUnique += 1
        mPagerHolders.clear()
        CollectionUtils.replace(mGiftList, giftList)
        notifyDataSetChanged()
    }

    /**
     * All pages share one RecycledViewPool, so cell views move between pages. The item animator is
     * removed from each RecyclerView.
     */
    private inner class PagerHolder(val rootView: RecyclerView, recyclerViewPool: RecyclerView.RecycledViewPool) {
        val mAdapter = GiftListAdapter(
                rootView.context, giftsGroupId,
                mSelectedInfo, itemClickListener, null
        )
        /**
         * -1 marks a holder that belongs to no generation. It never equals mDataSetUnique, which
         * starts at 0 and only grows.
         */
        var dataSetUnique = -1

        init {
            rootView.setRecycledViewPool(recyclerViewPool)
            rootView.itemAnimator = null
            rootView.adapter = mAdapter
        }

        fun recycle() {
            dataSetUnique = -1
            mAdapter.clearData()
        }

        fun updateData(itemList: List<GiftInfo>?) {
            mAdapter.updateData(itemList, false)
        }
    }
}
