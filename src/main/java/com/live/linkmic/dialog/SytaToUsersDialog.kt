/*
 * Shows a tabbed dialog of link-mic users. The anchor gets an audiences (invite) page and a
 * waiting page; everyone else gets only the waiting page. setMicLinkedUsers has to be called
 * before the views are built, because initViews hands linkedUserIds to both child fragments and
 * uses preferWaiting to pick the starting tab. Link events keep the waiting tab title in step with
 * the caller count, and a list-close event dismisses the dialog.
 */
package com.live.linkmic.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.R
import base.common.utils.ResourceUtils
import base.widget.fragment.adapter.SimpleFragmentPagerAdapter
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.event.LinkEvent
import com.live.linkmic.model.LinkMicUser
import com.live.linkmic.fragment.SytaToApplyFragment
import com.live.linkmic.fragment.SytaToInviteFragment
import com.live.service.LiveRoomService
import event.bus.annotation.EventSubscribe
import libx.android.design.viewpager.LibxViewPager
import libx.android.design.viewpager.tablayout.LibxTabLayout
import libx.android.design.viewpager.tablayout.TabLayoutBinder
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 主播连麦观众列表
 */
class SytaToUsersDialog : LivingLifecycleDialogFragment() {

    private var waitingTab: TextView? = null
    /**
     * Stays null if setMicLinkedUsers was never called or only got empty lists; it is passed as is
     * to both child fragments.
     */
    private var linkedUserIds: HashSet<Long>? = null
    private var preferWaiting = false

    public override fun getLayoutResId(): Int = R.layout.dialog_live_miclinked_audiences

    override fun initViews(view: View, inflater: LayoutInflater) {
        val tabAudience: LibxTabLayout = view.findViewById(R.id.id_tab_layout)!!
        val tabInviteAudience = view.findViewById<View>(R.id.id_tab_audiences)
        val viewPager: LibxViewPager = view.findViewById(R.id.id_view_pager)!!
        waitingTab = view.findViewById(R.id.id_tab_waitings)

        // The tab ids are given audiences first, then waitings, the same order as the pages below.
        TabLayoutBinder(true, R.id.id_tab_audiences, R.id.id_tab_waitings).setupWith(tabAudience)
        // The invite tab is visible only to the anchor; non-anchors also lose the slider, since
        // they have just one page.
        ViewVisibleUtils.setVisibleGone(tabInviteAudience, LiveRoomService.isAnchor)
        var inviteFragment: SytaToInviteFragment? = null
        if (LiveRoomService.isAnchor) {
            inviteFragment = SytaToInviteFragment()
            inviteFragment.setLinkedUserIds(linkedUserIds)
        } else {
            tabAudience.setSliderEnabled(false)
        }

        val waitingFragment = SytaToApplyFragment()
        waitingFragment.setLinkedUserIds(linkedUserIds)

        // Page order must match the tab order given to TabLayoutBinder: audiences first, then
        // waitings.
        if (null != inviteFragment) {
            viewPager.adapter = SimpleFragmentPagerAdapter(
                childFragmentManager, inviteFragment, waitingFragment
            )
        } else {
            viewPager.adapter = SimpleFragmentPagerAdapter(
                childFragmentManager, waitingFragment
            )
        }

        // For example, an anchor with preferWaiting false opens on audiences, and with true opens
        // on waitings. A non-anchor always opens on waitings, because that is the only page.
        val defaultTabId = if (preferWaiting || !LiveRoomService.isAnchor) {
            R.id.id_tab_waitings
        } else {
            R.id.id_tab_audiences
        }
        tabAudience.setupWithViewPager(viewPager, defaultTabId)
    }

    fun setMicLinkedUsers(micLinkedUsers: List<LinkMicUser>, preferWaiting: Boolean) {
        this.preferWaiting = preferWaiting
        // An empty list leaves linkedUserIds unchanged instead of replacing it with an empty set.
        if (micLinkedUsers.isNotEmpty()) {
            linkedUserIds = HashSet<Long>().apply {
                micLinkedUsers.forEach {
                    add(it.uid)
                }
            }
        }
    }

    @EventSubscribe
    fun onLinkEvent(linkEvent: LinkEvent) {
        if (LinkEvent.LinkEventType.LINK_CALLER_LIST_COUNT_UPDATE == linkEvent.type) {
            var waitingTitle =
                ResourceUtils.getString(R.string.live_link_mic_audience_tab_waiting)
            // For example, a count of 3 gives the base title followed by "(3)"; a count of 0 or
            // less leaves the base title unchanged.
            if (linkEvent.count > 0) {
                waitingTitle += "(" + linkEvent.count + ")"
            }
            TextViewUtils.setText(waitingTab, waitingTitle)
        } else if (LinkEvent.LinkEventType.LINK_LIST_CLOSE_EVENT == linkEvent.type) {
            // The list-close event closes this dialog.
            dismiss()
        }
    }
}
