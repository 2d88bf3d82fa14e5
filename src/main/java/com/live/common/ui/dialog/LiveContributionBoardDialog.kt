/*
 * Shows, in a dialog, a ranked list of who gave a user gifts, fetched for a board type, a user and
 * a room. The show functions set the type, user and room fields before the dialog is shown.
 * initViews sets up the list and starts a refresh, and onRefresh asks LivePkApi for the list,
 * tagged with this page. The result comes back through the event bus to onContributionList, which
 * fills the adapter and sets the layout's failed, empty or normal status. There is one page only,
 * because load-more does nothing.
 */
package com.live.common.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.net.live.pk.LivePkApi
import base.syncbox.model.live.RoomIdentityEntity
import com.lanvalix.model.protobuf.PbPk
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.LiveLinkState
import core.widget.adapter.BaseRecyclerAdapter
import event.bus.annotation.EventSubscribe
import base.net.minisock.handler.LiveContributionListHandler
import lib.basement.R
import lib.basement.databinding.DialogLiveContributionBoardBinding
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout
import widget.ui.view.utils.TextViewUtils

/**
 * Who gave a user gifts in a room, most first: the board of a linked user or of a presenter in a
 * link (type 1) or of a PK's side (type 2), opened from their contributor row.
 */
class LiveContributionBoardDialog : LivingLifecycleDialogFragment(), NiceSwipeRefreshLayout.NiceRefreshListener {

    /**
     * Set by the show functions before the dialog shows; it is 1 unless a caller passes another
     * type.
     */
    private var type = TYPE_LINK
    private var uin = 0L
    private var room: RoomIdentityEntity? = null
    /**
     * Kept for the event handler, which runs after initViews; the handler returns early while this
     * is null.
     */
    private var binding: DialogLiveContributionBoardBinding? = null
    private var adapter: ContributorAdapter? = null

    override fun getLayoutResId(): Int = R.layout.dialog_live_contribution_board

    override fun initViews(view: View, inflater: LayoutInflater) {
        val binding = DialogLiveContributionBoardBinding.bind(view)
        this.binding = binding
        val list = binding.idPullRefreshLayout.recyclerView
        list.applyDefaultConfig()
        adapter = ContributorAdapter(view.context).also { list.adapter = it }
        binding.idPullRefreshLayout.setNiceRefreshListener(this)
        // Starts the layout's refresh as soon as the dialog opens.
        binding.idPullRefreshLayout.startRefresh()
    }

    override fun onRefresh() {
        // The page tag marks the request as this dialog's, so its result can be picked out of the
        // shared event bus.
        LivePkApi.fetchContributionList(pageTag, room, uin, type)
    }

    override fun onLoadMore() {}

    @EventSubscribe
    fun onContributionList(result: LiveContributionListHandler.Result) {
        // Results meant for other pages, such as another open board, are ignored.
        if (!result.isSenderEqualTo(pageTag)) {
            return
        }
        val layout = binding?.idPullRefreshLayout ?: return
        layout.finishRefresh()
        // On failure the rows already shown stay as they were.
        if (result.flag) {
            adapter?.updateData(result.rsp?.contributorsList)
        }
        // A failure shows the failed state only when there are no rows to keep. A success with no
        // contributors shows the empty state; otherwise the rows show.
        layout.setStatus(when {
            !result.flag && adapter?.isEmpty() == true -> MultiSwipeRefreshLayout.ViewStatus.Failed
            adapter?.isEmpty() == true -> MultiSwipeRefreshLayout.ViewStatus.Empty
            else -> MultiSwipeRefreshLayout.ViewStatus.Normal
        })
    }

    private class ContributorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rank: TextView = view.findViewById(R.id.iv_rank)!!
        val name: TextView = view.findViewById(R.id.txt_username)!!
        val diamonds: TextView = view.findViewById(R.id.txt_tip)!!
    }

    private class ContributorAdapter(context: android.content.Context) :
        BaseRecyclerAdapter<ContributorHolder, PbPk.Contributor>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorHolder =
            ContributorHolder(inflate(parent, R.layout.layout_contributor_list_item))

        override fun onBindViewHolder(holder: ContributorHolder, position: Int) {
            val contributor = getItem(position)
            // The rank is the row's place counted from 1, so the first row reads 1.
            TextViewUtils.setText(holder.rank, (position + 1).toString())
            TextViewUtils.setText(holder.name, contributor.user.nickname)
            TextViewUtils.setText(holder.diamonds, contributor.diamonds.toString())
        }
    }

    companion object {
        private const val TYPE_LINK = 1

        /** The board of a user in the link of the room the user is in. */
        @JvmStatic
        fun show(activity: FragmentActivity, type: Int, uin: Long, @Suppress("UNUSED_PARAMETER") linkSessionId: String?) {
            // The link session id is not used; the room comes from the link state of the room the
            // user is in.
            show(activity, type, uin, LiveLinkState.getRoomIdentity())
        }

        /** The board of a user in a room (a PK's side: its room). */
        @JvmStatic
        fun show(activity: FragmentActivity, type: Int, uin: Long, room: RoomIdentityEntity?) {
            LiveContributionBoardDialog().also {
                it.type = type
                it.uin = uin
                it.room = room
            }.show(activity, "LiveContributionBoardDialog")
        }

        /** The board of a user in the room of that id (the room the user is in). */
        @JvmStatic
        fun showDialog(activity: FragmentActivity, type: Int, uin: Long, roomId: Long) {
            // The presenter's uid for the room identity comes from the link state, not from the
            // caller.
            show(activity, type, uin, RoomIdentityEntity(roomId, LiveLinkState.getAnchorUid()))
        }
    }
}
