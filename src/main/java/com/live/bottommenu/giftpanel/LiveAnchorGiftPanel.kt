/*
 * Shows the anchor's gift panel, where the recipient is picked from the current mic-linked
 * members. show(activity, map) fills tempMemberList through LiveGiftpanelUtil.getMicLinkedUsers.
 * It opens the dialog only when that list is not empty. mAdapter is built in initViews, so the
 * buffered list and position are handed to it again in onViewCreated. While the panel is open,
 * handleMicLinkedMembersChanged refreshes the list and dismisses the panel once no member is left.
 * The adapter's selected member feeds both the send target and baggage sending.
 */
package com.live.bottommenu.giftpanel

import android.os.Bundle
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import base.net.minisock.handler.GameCoinUpdateEvent
import base.sys.stat.utils.live.LiveStatUtils
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.goods.GoodsItem
import base.syncbox.model.live.linkmic.LinkMicMember
import basement.res.R
import com.live.bottommenu.giftpanel.adapter.MicLinkedMembersAdapter
import com.live.bottommenu.giftpanel.util.LiveGiftpanelUtil
import com.live.service.LiveLinkState
import com.lanvalix.data.user.event.UserEventBus
import com.squareup.otto.Subscribe
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 主播送礼面板
 */
class LiveAnchorGiftPanel : AbsLiveGiftPanel() {
    /**
     * Passed to every adapter update and click so the adapter can show the chosen recipient in it.
     */
    private var mSend2TargetTV: TextView? = null
    private var mTopBarLayout: View? = null   //TopBar布局
    private var mTopBarBgView: View? = null   //TopBar背景
    /**
     * True only when the last selected baggage item has goodsId kind 4 or 6. On the baggage page
     * (page 1) it decides whether the top bar is shown.
     */
    private var isBaggageGiftItemSelected: Boolean = false
    private var mAdapter: MicLinkedMembersAdapter? = null
    /**
     * Member buffer filled by getMicLinkedUsers and shared with the adapter on each updateData.
     */
    private val tempMemberList = mutableListOf<LinkMicMember>()
    /**
     * Selected position saved by show for the next onViewCreated; -1 means no selection.
     */
    private var tempSelectedPosition = -1
    /**
     * 获取选择的成员信息
     */
    private val selectedMember: LinkMicMember?
        get() = mAdapter?.getSelectedItem()

    override fun getLayoutResId(): Int = R.layout.dialog_live_giftpanel_anchor

    override fun getSendTarget(giftInfo: GiftInfo): Int = LiveGiftpanelUtil.getSendTarget(selectedMember, giftInfo)

    override fun initViews(rootView: View, inflater: LayoutInflater) {
        super.initViews(rootView, inflater)

        mTopBarLayout = rootView.findViewById(R.id.id_giftpanel_topbar_layout)
        mTopBarBgView = rootView.findViewById(R.id.id_giftpanel_topbar_bg_view)
        mSend2TargetTV = rootView.findViewById(R.id.id_gift_send_to_tv)


        val recyclerView = rootView.findViewById<RecyclerView>(R.id.id_user_list_rv)
        // Each item view carries its adapter position as an Int tag; a view without one is
        // ignored.
        mAdapter = MicLinkedMembersAdapter(context, View.OnClickListener { v ->
            // 条目位置保存在view的tag中
            val index = v.tag as? Int ?: return@OnClickListener
            mAdapter?.onItemClick(index, mSend2TargetTV)
        }, LiveLinkState.getAnchorUid())
        recyclerView?.adapter = mAdapter
    }

    override fun onBaggageItemSelected(goodsItem: GoodsItem?) {
        // Reset first. If goodsItem or its goodsId is null, the flag stays false and the top bar
        // is left unchanged.
        isBaggageGiftItemSelected = false

        if (goodsItem != null) {
            val goodsId = goodsItem.goodsId
            if (goodsId != null) {
                val kind = goodsId.kind
                if (kind == 4 || kind.toInt() == 6) {
                    isBaggageGiftItemSelected = true
                }

                // The top bar is only touched while the baggage page is current; on a later switch
                // to page 1, onPageChanged applies the stored flag.
                if (mCurrentPage == 1) {
                    ViewVisibleUtils.setVisibleGone(mTopBarLayout, isBaggageGiftItemSelected)
                    if (isBaggageGiftItemSelected) {
                        // Clears the selected state that resolveGiftItemSelected sets for drawn
                        // gifts.
                        ViewUtil.setSelected(mTopBarBgView, false)
                    }
                }
            }
        }
    }

    override fun onBaggageSendGift(sender: Any, goodsItem: GoodsItem): Boolean {
        return LiveGiftpanelUtil.onBaggageSendGift(sender, selectedMember, goodsItem)
    }

    @Subscribe
    fun onGameCoinUpdateEvent(event: GameCoinUpdateEvent) {
        updateCoinBalance()
    }

    @Subscribe
    fun onMicoCoinUpdateEvent(event: UserEventBus) {
        updateCoinBalance()
    }

    /**
     * Page 0 re-applies the gift page's current item and always shows the top bar. Page 1 ends any
     * drawing and shows the top bar only for a kind 4 or 6 item. The base class is notified after.
     */
    override fun onPageChanged(page: Int) {
        when (page) {
            0 -> {
                resolveGiftItemSelected(giftsGroupFragment?.selectedItem)
                ViewVisibleUtils.setVisibleGone(mTopBarLayout, true)
            }
            1 -> {
                LiveStatUtils.onEvent("k_backpack_show")

                handleGiftDrawingControllerBy(null)
                ViewVisibleUtils.setVisibleGone(mTopBarLayout, isBaggageGiftItemSelected)
                if (isBaggageGiftItemSelected) {
                    ViewUtil.setSelected(mTopBarBgView, false)
                }
            }
        }
        super.onPageChanged(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter?.updateData(tempSelectedPosition, tempMemberList, mSend2TargetTV)
    }

    /**
     * A drawn gift starts the drawing controller and marks the top bar background selected; any
     * other item, or null, stops it and clears the mark.
     */
    override fun resolveGiftItemSelected(item: GiftInfo?) {
        val foundWithId = GiftInfo.isDrawnGift(item)
        if (foundWithId) {
            handleGiftDrawingControllerBy(item)
        } else {
            handleGiftDrawingControllerBy(null)
        }
        ViewUtil.setSelected(mTopBarBgView, foundWithId)
    }

    override fun resolveHiddenChanged(hidden: Boolean) {
        super.resolveHiddenChanged(hidden)
        if (hidden) {
            // Stops drawing and clears the highlight when hidden. When shown again, the panel
            // returns to page 0.
            handleGiftDrawingControllerBy(null)
            ViewUtil.setSelected(mTopBarBgView, false)
        } else {
            setCurrentPage(0, false)
        }
    }

    /**
     * Keeps the current recipient by passing its uid (or -1 if none) to getMicLinkedUsers, which
     * returns the position to select. Without an adapter, -1 is passed. Returns false and
     * dismisses when no member remains.
     */
    fun handleMicLinkedMembersChanged(sytaToListMap: LongSparseArray<LinkMicMember>?): Boolean {
        if (null != mAdapter) {
            val selectedMember = selectedMember
            val position = LiveGiftpanelUtil.getMicLinkedUsers(selectedMember?.uid ?: -1L, sytaToListMap, tempMemberList)
            mAdapter!!.updateData(position, tempMemberList, mSend2TargetTV)
        } else {
            LiveGiftpanelUtil.getMicLinkedUsers(-1L, sytaToListMap, tempMemberList)
        }
        val resultHandled = tempMemberList.isNotEmpty()
        if (!resultHandled) {
            dismiss()
        }
        return resultHandled
    }

    fun show(activity: FragmentActivity, sytaToListMap: LongSparseArray<LinkMicMember>?) {
        // Clears the buffer and the saved position before refilling, so a call with a null or
        // empty map opens nothing.
        tempSelectedPosition = -1
        tempMemberList.clear()
        val selectedMember = selectedMember
        val position = LiveGiftpanelUtil.getMicLinkedUsers(selectedMember?.uid ?: -1L, sytaToListMap, tempMemberList)
        if (tempMemberList.isNotEmpty()) {
            val fragmentTag = "LiveGiftPanel"
            tempSelectedPosition = position
            if (null != mAdapter) {
                // If the view already exists, the adapter is updated now; otherwise onViewCreated
                // applies the buffered data.
                mAdapter?.updateData(position, tempMemberList, mSend2TargetTV)
            }
            super.show(activity, fragmentTag)
        }
    }

    /**
     * Empty on purpose: the panel opens only through show(activity, sytaToListMap), which calls
     * super.show itself.
     */
    override fun show(activity: FragmentActivity, fragmentTag: String?) {}
}
