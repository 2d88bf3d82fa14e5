/*
 * Shows either beauty filters or makeups in one list, depending on the flag given to the
 * two-argument constructor. That constructor calls init, which inflates the layout, adds edge
 * spacing and attaches the one adapter that matches the flag. Each time the panel is attached it
 * registers with EventBus and calls requestData. requestData shows in-memory or cached items at
 * once and, when nothing is in memory, asks ApiLiveService for fresh data with this panel as
 * sender. Tapping a filter applies it through the beauty helper; tapping a makeup applies it,
 * starts its download, or does nothing, depending on its download state.
 */
package com.live.bottommenu.beauty

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res.R

import base.common.utils.DensityUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.okhttp.api.secure.biz.handler.LiveFiltersHandler
import base.okhttp.api.secure.biz.handler.LiveMakeUps2Handler
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.okhttp.download.service.DownloadMakeUpResult
import base.okhttp.download.service.MakeUpDownloadUtils
import base.widget.fragment.LayoutDirectionUtils

import com.live.bottommenu.beauty.entity.FilterEntity
import com.live.bottommenu.beauty.entity.MakeUpEntity
import com.live.service.LiveRoomService
import com.live.util.LiveLogger
import com.lanvalix.event.bus.EventBus

import support.util.cache.BeautyDataCache
import lib.image.loader.ImageLoader3
import core.widget.adapter.BaseRecyclerAdapter
import base.widget.adapter.BaseViewHolder

import event.bus.annotation.EventSubscribe

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewVisibleUtils

class FilterAndMakeUpPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * Hold the last lists that arrived over EventBus, so that attaching again reuses them without
     * a new fetch; both stay null until a fetch result arrives.
     */
    private var filtersData: List<FilterEntity>? = null
    private var makeupsData: List<MakeUpEntity>? = null
    private var isFilter = false

    private var filterAdapter: FilterAdapter? = null
    private var makeupAdapter: MakeupAdapter? = null

    /**
     * init must run after isFilter is assigned, because it reads the flag to choose an adapter;
     * the JvmOverloads constructors never call init, so a panel built through them has no layout
     * or adapter.
     */
    constructor(isFilter: Boolean, context: Context) :
            this(context) {
        this.isFilter = isFilter
        init(context)
    }

    private var recyclerView: RecyclerView? = null

    private var offTips: TextView? = null

    /**
     * Stored data is shown without any request; otherwise cached data is shown first and a fetch
     * is still sent, and its result replaces the list in the matching handler below.
     */
    private fun requestData() {
        if (isFilter) {
            if (!filtersData.isNullOrEmpty()) {
                filterAdapter?.updateDatas(filtersData, false)
            } else {
                //show cached data first
                BeautyDataCache.getFilters()?.apply {
                    filterAdapter?.updateDatas(this, false)
                }
                ApiLiveService.fetchFilters(this)
            }
        } else {
            if (!makeupsData.isNullOrEmpty()) {
                makeupAdapter?.updateDatas(makeupsData, false)
            } else {
                //show cached data first
                BeautyDataCache.getMakeups()?.apply {
                    makeupAdapter?.updateData(this)
                }
                ApiLiveService.fetchMakeups(this)
            }
        }
    }

    /**
     * Only results whose sender is this panel are used, so another panel's fetch does not
     * overwrite this list; a null filters list leaves the shown items unchanged.
     */
    @EventSubscribe
    fun handleFiltersResult(result: LiveFiltersHandler.Result) {
        if (result.isSenderEqualTo(this)) {
            val filters = result.filters
            LiveLogger.logger.debug("beauty", "filters:$filters")
            filters?.let {
                filtersData = it
                filterAdapter?.updateData(it)
            }
        }
    }

    /**
     * Works like handleFiltersResult, but for makeups; in a filter panel makeupAdapter is null, so
     * only makeupsData is stored.
     */
    @EventSubscribe
    fun handleMakeupsResult(result: LiveMakeUps2Handler.Result) {
        if (result.isSenderEqualTo(this)) {
            val makeups = result.makeups
            LiveLogger.logger.debug("beauty", "makeups:$makeups")
            makeups?.let {
                makeupsData = it
                makeupAdapter?.updateData(it)
            }
        }
    }

    /**
     * Builds the view tree once for the mode held in isFilter; exactly one of filterAdapter or
     * makeupAdapter is created, and the other stays null.
     */
    fun init(context: Context) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val root: View = LayoutInflater.from(context).inflate(R.layout.layout_live_filter_panel, this, true)
        offTips = root.findViewById(R.id.id_tv_switch_tip)
        recyclerView = root.findViewById(R.id.recyclerView)
        // Uses 15dp converted to pixels: item 0 gets that gap on both sides, and every later item
        // gets it only on its trailing side. For example, in left-to-right layout item 0 gets left
        // = right = gap and item 3 gets left 0, right gap. In right-to-left layout the two values
        // are swapped, so item 3 gets left gap, right 0.
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                val align_width = DensityUtils.dpToPx(15)
                if (position == 0) {
                    outRect.left = align_width
                    outRect.right = align_width
                } else {
                    outRect.left = 0
                    outRect.right = align_width
                }

                // 适配多语言
                if (LayoutDirectionUtils.isRtl(context)) {
                    val top = outRect.left
                    outRect.left = outRect.right
                    outRect.right = top
                }
            }
        })
        LiveLogger.logger.debug("beauty", "isFilter:$isFilter")
        if (isFilter) {
            filterAdapter = FilterAdapter(context).also {
                recyclerView?.adapter = it
            }
        } else {
            makeupAdapter = MakeupAdapter(context).also {
                recyclerView?.adapter = it
            }
        }
    }

    /**
     * Registration comes before requestData so that a fetch result posted on EventBus has a
     * subscriber to reach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
        requestData()
    }

    /**
     * Unregistering stops a detached panel from receiving fetch or download results; attaching
     * again registers it again and calls requestData again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    /**
     * Download results are not filtered by sender, so every registered makeup panel refreshes; in
     * a filter panel makeupAdapter is null and the call does nothing.
     */
    @EventSubscribe
    fun onDownloadResult(result: DownloadMakeUpResult) {
        makeupAdapter?.onMakeUpUpdate(result)
    }

    /**
     * Exactly one of the two views is visible: the tip text when beauty is off, the list when it
     * is on.
     */
    fun setEnableBeauty(isBeautyEnable: Boolean) {
        ViewVisibleUtils.setVisibleGone(!isBeautyEnable, offTips)
        ViewVisibleUtils.setVisibleGone(isBeautyEnable, recyclerView)
    }

    class FilterAdapter(val context: Context) : BaseRecyclerAdapter<FilterAdapter.ItemViewHolder, FilterEntity>(context) {

        /**
         * Starts at 0, so the first item shows its selected marker before any tap.
         */
        private var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_beauty_filter_makeup, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: FilterAdapter.ItemViewHolder, position: Int) {
            val filterEntity = getItem(position)
            holder.img.tag = filterEntity
            ImageLoader3.display(filterEntity.filterFid,
                    ImageSourceType.ORIGIN_IMAGE, holder.img)
            TextViewUtils.setText(holder.name, filterEntity.filterLabel)
            // The selected marker shows only on the row whose position equals selectedPosition.
            ViewVisibleUtils.setVisibleGone(selectedPosition == position, holder.selected)
        }

        inner class ItemViewHolder(itemView: View) : BaseViewHolder<FilterEntity>(itemView) {

            val img: MicoImageView = itemView.findViewById(R.id.mico_image_beauty)!!
            val name: TextView = itemView.findViewById(R.id.text_view_name)!!
            val selected: View = itemView.findViewById(R.id.selected)!!

            init {
                // The filter is read from the image tag set in onBindViewHolder, so it always
                // matches the row last bound to this holder. notifyDataSetChanged rebinds every
                // row so the old row drops its marker.
                img.setOnClickListener { view ->
                    selectedPosition = adapterPosition
                    val filter = view.tag as? FilterEntity
                    if (filter != null) {
                        LiveRoomService.getBeautyHelper()?.setFilter(filter.filterName, filter.filterLevel)
                    }
                    notifyDataSetChanged()
                }
            }

        }
    }

    class MakeupAdapter(val context: Context) : BaseRecyclerAdapter<MakeupAdapter.ItemViewHolder, MakeUpEntity>(context) {


        private var selectedPosition = 0
        /**
         * Ids of makeups whose last download reported failure; their rows show the refresh icon
         * instead of the download icon.
         */
        var failed = mutableListOf<String>()

        /**
         * A false flag records the id as failed and a true flag clears it; a null or empty id
         * changes nothing, but every row is still rebound.
         */
        fun onMakeUpUpdate(result: DownloadMakeUpResult) {
            val makeupId = result.makeUpId
            if (!makeupId.isNullOrEmpty()) {
                if (!result.flag) {
                    failed.add(makeupId)
                } else {
                    failed.remove(makeupId)
                }
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_beauty_filter_makeup, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val makeupEntity = getItem(position)
            holder.img.tag = makeupEntity
            ImageLoader3.display(makeupEntity.makeUpFid,
                    ImageSourceType.ORIGIN_IMAGE, holder.img)
            TextViewUtils.setText(holder.name, makeupEntity.makeUpName)
            ViewVisibleUtils.setVisibleGone(selectedPosition == position, holder.selected)
            // Row 0 never shows download or progress views. Other rows show the download icon only
            // in state 0, show the progress view and dim the image to 0.6 alpha only in state 1,
            // and show neither in any other state.
            if (position > 0) {
                val state = MakeUpDownloadUtils.getDownloadState(makeupEntity)
                ViewVisibleUtils.setVisibleGone(holder.download, state == 0)
                ViewVisibleUtils.setVisibleGone(holder.progress, state == 1)
                holder.download.setImageResource(if (failed.contains(makeupEntity.id)) {
                    R.drawable.icon_face_refresh_default
                } else {
                    R.drawable.icon_face_down_default
                })
                holder.img.alpha = if (state == 1) 0.6f else 1f
            } else {
                ViewVisibleUtils.setGone(holder.download, holder.progress)
            }
        }

        inner class ItemViewHolder(itemView: View) : BaseViewHolder<MakeUpEntity>(itemView), View.OnClickListener {
            /**
             * A makeup with an empty local path is applied without checking its state. Otherwise
             * state 0 clears any failure mark, starts a download with this adapter and rebinds the
             * row, and state 2 applies the makeup. Any other state, such as 1 while the progress
             * view is shown, ignores the tap.
             */
            override fun onClick(v: View) {
                val makeupEntity = v.tag as? MakeUpEntity
                if (makeupEntity != null) {
                    if (makeupEntity.localPath().isNullOrEmpty()) {
                        // entries without a local path are applied directly
                        setMakeUp(makeupEntity)
                    } else {
                        val state = MakeUpDownloadUtils.getDownloadState(makeupEntity)
                        when (state) {
                            //未下载
                            0 -> {
                                failed.remove(makeupEntity.id)
                                MakeUpDownloadUtils.download(this@MakeupAdapter, makeupEntity)
                                notifyItemChanged(adapterPosition)
                            }
                            //已下载
                            2 -> {
                                setMakeUp(makeupEntity)
                            }
                        }
                    }
                }
            }

            /**
             * Moves the selected marker to this row, passes the local path and level to the beauty
             * helper, then rebinds every row so only the new row shows as selected.
             */
            private fun setMakeUp(makeUp: MakeUpEntity) {
                selectedPosition = adapterPosition
                LiveRoomService.getBeautyHelper()?.loadMakeup(makeUp.localPath(), makeUp.makeLevel)
                notifyDataSetChanged()
            }

            val img: MicoImageView = itemView.findViewById(R.id.mico_image_beauty)!!
            val name: TextView = itemView.findViewById(R.id.text_view_name)!!
            val download: ImageView = itemView.findViewById(R.id.download)!!
            val progress: View = itemView.findViewById(R.id.progress)!!
            val selected: View = itemView.findViewById(R.id.selected)!!

            init {
                // Only the image is clickable; taps elsewhere on the row have no listener here.
                img.setOnClickListener(this)
            }
        }
    }
}
