/*
 * Drives the gift panel's outer pager, with one page per GiftGroup. Each page is a PagerHolder
 * that wraps an inner LibxViewPager of gift pages, a page indicator and a MultiStatusLayout.
 * Holders are created lazily, cached by group id and kept after destroyItem. Every holder and
 * inner adapter shares one SelectedInfo and one RecycledViewPool. Clicks, tab switches, inner page
 * changes and data reloads all change the selection through updateSelected or SelectedInfo.save,
 * and the result is reported to LiveGiftsGroupImpl.onGiftItemSelected.
 */
package com.live.bottommenu.giftpanel.gift.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import base.common.utils.ListUtils
import base.syncbox.model.live.gift.GiftGroup
import base.syncbox.model.live.gift.GiftInfo
import basement.R
import com.live.bottommenu.giftpanel.gift.LiveGiftsGroupImpl
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelSafelyClickListener
import libx.android.design.viewpager.LibxViewPager
import libx.android.design.viewpager.ViewPagerUtils
import libx.android.design.viewpager.pageindicator.LibxPagerIndicator
import libx.android.design.viewpager.tablayout.LibxTabLayout
import widget.ui.view.MultiStatusLayout
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils
import java.util.ArrayList

/**
 * 礼物
 */
class GiftsGroupPagerAdapter(
    context: Context,
    private val mGiftsGroupImpl: LiveGiftsGroupImpl,
    list: List<GiftGroup>?
) : PagerAdapter(), LibxTabLayout.ItemTabCreatedListener, GiftpanelSafelyClickListener {
    private val mInflater: LayoutInflater
    private val mGiftsGroups: MutableList<GiftGroup>
    /**
     * Keyed by group id, not by position, so a holder stays tied to its group even if the groups
     * are reordered.
     */
    private val mPagerHolders: SparseArray<PagerHolder>
    /**
     * One pool is shared by the lists of all groups, so their item views can be reused from page
     * to page.
     */
    private val mRecyclerViewPool: RecyclerView.RecycledViewPool
    private val mSelectedInfo: SelectedInfo
    /**
     * Position of the outer primary page. It stays -1 until setPrimaryItem first runs.
     */
    private var mCurrentPage = -1
    /**
     * Stays true while notifyDataSetChanged runs, so the inner pagers' onPageSelected ignores page
     * moves that the reload itself causes.
     */
    private var mIsOnDataSetUpdate = false
    override fun getCount(): Int {
        return mGiftsGroups.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == (obj as PagerHolder).rootLayout
    }

    /**
     * A cached holder is reused and only re-laid out, and only a new root view is added to the
     * container. A new holder starts out invalid, so checkIsDataSetInvalid loads its gifts with
     * force on. If this is the pager's current item, it also selects the first gift.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val giftsGroupId = getTabId(position)
        var pagerHolder = mPagerHolders[giftsGroupId]
        if (pagerHolder == null) {
            val pagerRootView = mInflater.inflate(
                R.layout.layout_gifpanel_gifts_pager,
                container,
                false
            )
            pagerHolder = PagerHolder(pagerRootView, giftsGroupId)
            mPagerHolders.put(giftsGroupId, pagerHolder)
            container.addView(pagerRootView)
        } else {
            pagerHolder.rootLayout.requestLayout()
        }
        pagerHolder.checkIsDataSetInvalid(
            position,
            false,
            true,
            position == ViewPagerUtils.getCurrentItem(container as ViewPager)
        )
        return pagerHolder
    }

    /**
     * Pages are never removed, so instantiateItem can rely on a cached holder's view still being
     * in the container.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {}

    fun getGiftsGroupById(id: Int): GiftGroup? {
        for (item in mGiftsGroups) {
            if (id == item.id) {
                return item
            }
        }
        return null
    }

    /**
     * Returns -1 for positions outside the list, e.g. mCurrentPage 0 gives -1 for the "last"
     * neighbour.
     */
    private fun getGiftsGroupsId(position: Int): Int {
        val count = count
        return if (position < 0 || count <= position) -1 else getTabId(
            position
        )
    }

    /**
     * With two or more groups only position 1 is flagged, e.g. with 3 groups only index 1 gets
     * true. With a single group position 0 is flagged.
     */
    private fun getPaginalGifts(position: Int): List<GiftInfo> {
        val firstGift =
            if (mGiftsGroups.size >= 2) position == 1 else position == 0
        return mGiftsGroupImpl.resolvePaginalGifts(
            mGiftsGroups[position].gifts,
            firstGift
        )
    }

    val selectedInfo: SelectedInfo
        get() = mSelectedInfo

    override fun getTabId(position: Int): Int {
        return mGiftsGroups[position].id
    }

    fun getTabIndex(id: Int): Int {
        mGiftsGroups.forEachIndexed { index, e ->
            if (id == e.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Only the selected group's holder is told. If that holder has not been created yet, nothing
     * happens.
     */
    fun updateSelectedItemDownloadProgress(progress: Int, isDownloading: Boolean) {
        val giftsHolder = mPagerHolders[mSelectedInfo.selectedGiftsGroupId]
        if (giftsHolder == null) {
            return
        }
        val listAdapter = giftsHolder.pagerAdapter
        listAdapter?.notifyItemDownloadProgressUpdate(
            mSelectedInfo.selectedGiftItem,
            progress,
            isDownloading
        )
    }

    /**
     * Example: with mCurrentPage 2, the groups at positions 1, 2 and 3 keep their holders and are
     * reloaded with dataChanged set and force off. Every other cached holder is cleared and marked
     * invalid, so instantiateItem reloads it later. The selection is first reset to the current
     * group with no gift.
     */
    override fun notifyDataSetChanged() {
        val current = getGiftsGroupsId(mCurrentPage)
        val last = getGiftsGroupsId(mCurrentPage - 1)
        val next = getGiftsGroupsId(mCurrentPage + 1)
        mIsOnDataSetUpdate = true
        var currentHolder: PagerHolder? = null
        var lastHolder: PagerHolder? = null
        var nextHolder: PagerHolder? = null
        val pagerHolderSize = mPagerHolders.size()
        for (i in 0 until pagerHolderSize) {
            val key = mPagerHolders.keyAt(i)
            val pagerHolder = mPagerHolders.valueAt(i)
            if (current != -1 && current == key) {
                currentHolder = pagerHolder
            } else if (last != -1 && last == key) {
                lastHolder = pagerHolder
            } else if (next != -1 && next == key) {
                nextHolder = pagerHolder
            } else {
                pagerHolder.clearData()
            }
        }
        val oldGiftItem = mSelectedInfo.selectedGiftItem
        mSelectedInfo.save(current, null)
        var newGiftItem: GiftInfo? = null
        var defaultPage = 0
        currentHolder?.checkIsDataSetInvalid(
            mCurrentPage,
            true,
            false,
            true
        )
        lastHolder?.checkIsDataSetInvalid(
            mCurrentPage - 1,
            true,
            false,
            false
        )
        nextHolder?.checkIsDataSetInvalid(
            mCurrentPage + 1,
            true,
            false,
            false
        )
        // Keeps the old gift if it is still in the reloaded list and opens the inner page that
        // holds it, e.g. index 19 gives page 19/8 = 2. Otherwise the first gift is taken. With no
        // holder or an empty list, null is reported.
        if (currentHolder != null && currentHolder.pagerAdapter.dataList.isNotEmpty()) {
            val indexOf = if (oldGiftItem != null) currentHolder.pagerAdapter.dataList.indexOf(oldGiftItem) else -1
            if (oldGiftItem != null && indexOf >= 0) {
                newGiftItem = oldGiftItem
                // each page holds 8 gifts
                defaultPage = indexOf / 8
            }
            if (newGiftItem == null) {
                newGiftItem = ListUtils.getItem(currentHolder.pagerAdapter.dataList, 0)
            }
            mSelectedInfo.save(current, newGiftItem)
            // This runs while mIsOnDataSetUpdate is still true, so the inner onPageSelected does
            // not replace the gift chosen above.
            currentHolder.viewPager.setCurrentPage(defaultPage, false)
            currentHolder.pagerAdapter.notifyItemUpdate(newGiftItem)
        }
        mIsOnDataSetUpdate = false
        mGiftsGroupImpl.onGiftItemSelected(mSelectedInfo.selectedGiftsGroupId, newGiftItem)
    }

    override fun onTabCreated(tabView: View, position: Int) {
        TextViewUtils.setText(tabView as? TextView, mGiftsGroups[position].name)
    }

    /**
     * A red envelope gift opens the red packet flow and leaves the selection as it was. Any other
     * gift is selected in the group read from R.id.tag_group_id.
     */
    override fun onViewClick(view: View?, position: Int) {
        val giftInfo = view?.tag
        if (giftInfo !is GiftInfo) return
        if (GiftInfo.isRedEnvelopeGift(giftInfo)) {
            mGiftsGroupImpl.onRedPacketItemClick()
            return
        }
        val giftsGroupId = view?.getTag(R.id.tag_group_id)
        if (giftsGroupId is Int) updateSelected(giftsGroupId, giftInfo, true)
    }

    /**
     * Moves the previous group back to its first inner page and clears the selection, which
     * refreshes the old item and reports null. Then the new group selects its first gift, but only
     * if its data is already loaded.
     */
    fun resolveGiftGroupTabSelected(
        curGiftsGroupId: Int, lastGiftsGroupId: Int
    ) {
        val pagerHolder: PagerHolder? = mPagerHolders[lastGiftsGroupId]
        if (pagerHolder != null) {
            val viewPager = pagerHolder.viewPager
            viewPager?.apply {
                setCurrentPage(0, false)
            }
        }
        updateSelected(-1, null, true)
        mPagerHolders[curGiftsGroupId]?.resolvePageSelected()
    }

    /**
     * Runs only when the primary position changes, or on the first call while mCurrentPage is
     * still negative. The page being left is reset to its first inner page, and the selection is
     * not touched here.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        if (mCurrentPage < 0 || mCurrentPage != position) {
            val oldPosition = mCurrentPage
            mCurrentPage = position
            if (oldPosition >= 0) {
                val giftsGroupId = getTabId(oldPosition)
                val pagerHolder = mPagerHolders[giftsGroupId]
                if (pagerHolder != null) {
                    val viewPager = pagerHolder.viewPager
                    if (viewPager != null) {
                        viewPager.setCurrentPage(0, false)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the same non-null gift is already selected, compared with equals.
     * Otherwise it saves the new selection, refreshes the old item in its group's adapter,
     * refreshes the new item when notifyUpdate is set and the group id is 0 or more, then reports
     * the change. Passing -1 and null clears the selection.
     */
    private fun updateSelected(
        giftsGroupId: Int,
        giftInfo: GiftInfo?,
        notifyUpdate: Boolean
    ) {
        val oldSelectedItem = mSelectedInfo.selectedGiftItem
        val oldGiftsGroupId = mSelectedInfo.selectedGiftsGroupId
        if (!(oldSelectedItem != null && oldSelectedItem == giftInfo)) {
            mSelectedInfo.save(giftsGroupId, giftInfo)
            if (oldGiftsGroupId >= 0) {
                val giftsHolder = mPagerHolders[oldGiftsGroupId]
                if (giftsHolder != null) {
                    val oldAdapter = giftsHolder.pagerAdapter
                    oldAdapter?.notifyItemUpdate(oldSelectedItem)
                }
            }
            if (notifyUpdate && giftsGroupId >= 0) {
                val giftsHolder = mPagerHolders[giftsGroupId]
                if (giftsHolder != null) {
                    val newGiftsAdapter = giftsHolder.pagerAdapter
                    newGiftsAdapter?.notifyItemUpdate(giftInfo)
                }
            }
            mGiftsGroupImpl.onGiftItemSelected(giftsGroupId, giftInfo)
        }
    }

    /**
     * One instance is shared by this adapter and every inner adapter. isCurrentGiftsGroup is false
     * while no group is selected (-1).
     */
    class SelectedInfo {
        var selectedGiftItem: GiftInfo? = null
            private set
        var selectedGiftsGroupId = -1
            private set

        internal fun isCurrentGiftsGroup(giftsGroupId: Int): Boolean {
            return selectedGiftsGroupId >= 0 && giftsGroupId == selectedGiftsGroupId
        }

        internal fun save(giftsGroupId: Int, giftInfo: GiftInfo?) {
            selectedGiftsGroupId = giftsGroupId
            selectedGiftItem = giftInfo
        }
    }

    private inner class PagerHolder(
        view: View,
        private val giftsGroupId: Int
    ) {
        val rootLayout: MultiStatusLayout
        val pageIndicator: LibxPagerIndicator
        val viewPager: LibxViewPager
        val pagerAdapter: GiftsPagerAdapter
        /**
         * True from creation until the first load, and again after clearData. While it is true,
         * resolvePageSelected and onPageSelected select nothing.
         */
        private var mIsDataSetInvalid: Boolean
        /**
         * Reloads when the data is invalid or when dataChanged is set. With force on, the inner
         * pager goes back to page 0, and with setPage also set the first gift is selected.
         * notifyDataSetChanged passes force off and sets the page itself.
         */
        fun checkIsDataSetInvalid(
            position: Int,
            dataChanged: Boolean,
            force: Boolean,
            setPage: Boolean
        ) {
            if (mIsDataSetInvalid || dataChanged) {
                mIsDataSetInvalid = false
                val sendGiftsList = getPaginalGifts(position)
                updateDataList(sendGiftsList)
                if (force) {
                    viewPager.setCurrentPage(0, false)
                    if (setPage) {
                        resolvePageSelected()
                    }
                }
            }
        }

        /**
         * Marks the page invalid and empties it, so the next checkIsDataSetInvalid call reloads
         * it.
         */
        fun clearData() {
            mIsDataSetInvalid = true
            pagerAdapter.updateData(null)
            ViewVisibleUtils.setVisibleInvisible(pageIndicator, false)
        }

        fun resolvePageSelected() {
            if (!mIsDataSetInvalid) {
                updateSelected(
                    giftsGroupId,
                    ListUtils.getItem(pagerAdapter.dataList, 0),
                    true
                )
            }
        }

        /**
         * The indicator is shown only when there are 2 or more pages, and the layout shows its
         * Empty status when there are 0 pages.
         */
        private fun updateDataList(giftsList: List<GiftInfo>?) {
            pagerAdapter.updateData(giftsList)
            val pageCount = pagerAdapter.count
            ViewVisibleUtils.setVisibleInvisible(pageIndicator, pageCount > 1)
            rootLayout.currentStatus = if (pageCount > 0) {
                MultiStatusLayout.Status.Normal
            } else MultiStatusLayout.Status.Empty
        }

        init {
            rootLayout = view as MultiStatusLayout
            pageIndicator =
                view.findViewById<LibxPagerIndicator>(R.id.id_gifts_internal_spi)!!
            viewPager = view.findViewById<LibxViewPager>(R.id.id_gifts_internal_vp)!!
            pagerAdapter =
                GiftsPagerAdapter(giftsGroupId, mRecyclerViewPool, mSelectedInfo, this@GiftsGroupPagerAdapter)
            mIsDataSetInvalid = true
            viewPager.setHorizontalScrollingDetermined(true)
            // Page 2 selects the gift at index 16. Moves are ignored during a data reload, when
            // another group is selected, or when this page's data is invalid.
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (mIsOnDataSetUpdate) return
                    if (!mSelectedInfo.isCurrentGiftsGroup(giftsGroupId)) return
                    if (mIsDataSetInvalid) return
                    // select the first gift of the page; each page holds 8 gifts
                    updateSelected(
                        giftsGroupId,
                        ListUtils.getItem(pagerAdapter.dataList, position * 8),
                        true
                    )
                }
            })
            viewPager.setAdapter(pagerAdapter)
            pageIndicator.setupWithViewPager(viewPager)
        }
    } // PagerHolder end

    init {
        mInflater = LayoutInflater.from(context)
        mGiftsGroups = ArrayList()
        mPagerHolders = SparseArray()
        mRecyclerViewPool = RecyclerView.RecycledViewPool()
        // Item view type 0 keeps at most 12 recycled views in the shared pool.
        mRecyclerViewPool.setMaxRecycledViews(0, 12)
        mSelectedInfo = SelectedInfo()
        ListUtils.addAllSafely(
            mGiftsGroups,
            list
        )
    }
}
