/*
 * Lists link-mic skins in a three-column grid and lets the user pick one. When the view is
 * created, a refresh starts. The refresh clears the local choice and requests the list through
 * MedalLinkApi, with this fragment as sender. Results arrive as events, filtered by sender, and
 * fill the adapter. Tapping a skin records it in selectedSkin, redraws the grid and sends a set
 * request. The set result either toasts success, or reloads on error code 2013, or toasts an error
 * and drops the choice. Each item is highlighted against selectedSkin if there is one, otherwise
 * against the current link room info's fid.
 */
package com.live.linkmic.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import base.image.widget.MicoImageView
import base.net.minisock.handler.LiveSytaToSkinListHandler
import base.net.minisock.handler.LiveSytaToSkinSetHandler
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.linkmic.LinkMicInfo
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.service.LiveRoomService
import com.live.service.LiveLinkState
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.main.widget.PullRefreshLayout
import event.bus.annotation.EventSubscribe
import lib.image.loader.ImageLoader
import base.image.loader.options.ImageSourceType
import lib.image.loader.ImageLoader2
import core.net.link.api.MedalLinkApi
import core.widget.adapter.BaseRecyclerAdapter
import widget.nice.rv.NiceRecyclerView
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * des:设置直播间连麦皮肤
 */
class SytaToSkinFragment : LivingLifecycleDialogFragment(), NiceSwipeRefreshLayout.NiceRefreshListener {
    private var refreshLayout: PullRefreshLayout? = null
    private var skinAdapter: SkinAdapter? = null
    /**
     * Set by showSkinDialog before show and passed to both the list and the set requests.
     */
    private var roomIdentity: RoomIdentityEntity? = null
    /**
     * Null means the user has made no choice in this list, so bind falls back to the fid of the
     * room's current link info.
     */
    private var selectedSkin: LinkMicInfo? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_liveroom_link_mic_skin
    }

    override fun initViews(view: View, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        refreshLayout = view.findViewById(R.id.id_refresh_layout)
        refreshLayout?.run {
            setNiceRefreshListener(this@SytaToSkinFragment)
            val emptyView = getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty)
            // Tapping the empty-state view retries the list request.
            ViewUtil.setOnClickListener(View.OnClickListener {
                startRefresh()
            }, emptyView)
            val recyclerView: NiceRecyclerView = this.recyclerView
            // Paging is off; the whole list comes from one response, and onLoadMore does nothing.
            recyclerView.setLoadEnable(false)
            recyclerView.useGridLayout(3)
            skinAdapter = SkinAdapter(this@SytaToSkinFragment.context)
            recyclerView.setAdapter(skinAdapter)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled so event results arriving after the view is gone are ignored through the safe
        // calls.
        refreshLayout = null
        skinAdapter = null
    }

    @EventSubscribe
    fun onSytaToSkinListResult(result: LiveSytaToSkinListHandler.Result) {
        // Ignores results from requests sent by any sender other than this fragment.
        if (!result.isSenderEqualTo(this)) return
        // The spinner stops whether or not the request succeeded; on failure the old list stays.
        refreshLayout?.finishRefresh()
        if (result.flag) {
            skinAdapter?.updateDatas(result.CallSkinListRsp.skins, false)
        }
    }

    @EventSubscribe
    fun onSytaToSkinSetResult(result: LiveSytaToSkinSetHandler.Result) {
        if (!result.isSenderEqualTo(this)) return
        if (result.flag) {
            // The success text differs between single link and multi link.
            ToastUtils.showToast(if (LiveLinkState.isSingleLink()) R.string.string_success else R.string.string_multi_link_mic_skin_set_success)
        } else if (result.errorCode == 2013) {
            ToastUtils.showToast(R.string.string_link_mic_skin_set_error)
            // For error 2013 the list is reloaded; the refresh also clears selectedSkin, so the
            // highlight goes back to the room's current skin.
            refreshLayout?.startRefresh()
        } else {
            ToastUtils.showToast(R.string.common_error)
            // On other failures the local choice is dropped and the grid redrawn, moving the
            // highlight back to the room's current skin.
            selectedSkin = null
            skinAdapter?.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        // Clears the choice before reloading so items are highlighted against the room's current
        // skin until the user taps again.
        selectedSkin = null
        MedalLinkApi.requestSkinList(this, roomIdentity)
    }

    override fun onLoadMore() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first load once the views are bound.
        refreshLayout?.startRefresh()
    }

    fun showSkinDialog(activity: FragmentActivity, roomIdentity: RoomIdentityEntity?) {
        this.roomIdentity = roomIdentity
        show(activity, "SytaToSkin")
    }

    private inner class SkinAdapter(context: Context?) : BaseRecyclerAdapter<SkinViewHolder, LinkMicInfo?>(context) {
        override fun onBindViewHolder(holder: SkinViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinViewHolder {
            return SkinViewHolder(inflate(parent, R.layout.item_link_mic_skin))
        }
    }

    /**
     * The click listener is set once in init and reads the skin field, which bind updates, so a
     * recycled holder always acts on its current item.
     */
    private inner class SkinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val flItem: View
        private var skin: LinkMicInfo? = null
        private val skinImage: MicoImageView
        private val selectedStateIcon: ImageView
        fun bind(skin: LinkMicInfo?) {
            this.skin = skin
            // For example, after the user taps a skin with fid X, every item compares its fid to X
            // and only X shows the check icon. Before any tap, items compare against the room's
            // link info instead.
            if (selectedSkin != null) {
                if (selectedSkin?.fid == skin?.fid) {
                    ViewVisibleUtils.setVisibleGone(selectedStateIcon, true)
                    ImageLoader2.setImageRes(selectedStateIcon, R.drawable.ic_link_skin_selected)
                } else {
                    ViewVisibleUtils.setVisibleGone(selectedStateIcon, false)
                }
            } else {
                val sytaToInfo = LiveRoomService.getLinkBaseHelper()?.getLinkRoomInfo()
                // If the helper or the room info is null, the left side is null, so only an item
                // whose fid is also null gets marked.
                if (sytaToInfo?.fid == skin?.fid) {
                    ViewVisibleUtils.setVisibleGone(selectedStateIcon, true)
                    ImageLoader2.setImageRes(selectedStateIcon, R.drawable.ic_link_skin_selected)
                } else {
                    ViewVisibleUtils.setVisibleGone(selectedStateIcon, false)
                }
            }
            // The fid also serves as the image source for the preview.
            ImageLoader.loadImage(skin?.fid, ImageSourceType.ORIGIN_IMAGE, skinImage)
        }

        init {
            flItem = itemView.requireViewById(R.id.fl_item)
            skinImage = itemView.requireViewById(R.id.iv_skin)
            selectedStateIcon = itemView.requireViewById(R.id.iv_skin_select_state)
            flItem.setOnClickListener {
                // Selection and redraw happen before the request returns, so the highlight moves
                // at once; a failed set result reverts it.
                selectedSkin = skin
                skinAdapter?.notifyDataSetChanged()
                if (skin != null) {
                    MedalLinkApi.setSkin(this@SytaToSkinFragment, roomIdentity, skin)
                }
            }
        }
    }

}
