/*
 * Shows a narrow drop-down above an anchor view that lists preset combo counts for a gift, with an
 * "other" entry placed first. show() asks GiftsendFactory for the gift's type and rebuilds the
 * adapter's list only when that type changes. Each row carries its GiftsendComob as a view tag,
 * and onClick reads it back, logs the choice, forwards it to Callback and closes the popup.
 */
package com.live.bottommenu.giftpanel.gift.giftsend.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.syncbox.model.live.gift.GiftInfo
import base.sys.stat.utils.live.LiveStatUtils

import com.live.bottommenu.giftpanel.gift.giftsend.GiftsendFactory
import com.live.bottommenu.giftpanel.gift.giftsend.GiftsendFactory.GiftsendComob
import com.live.util.LiveLogger

import core.widget.adapter.BaseRecyclerAdapter
import base.widget.adapter.BaseViewHolder

import app.res.ColorRes
import app.res.LayoutRes2
import app.res.StringRes

import widget.nice.rv.ColorDividerDecoration
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil

class GiftsendPopup(context: Context?) : PopupWindow(context), View.OnClickListener, PopupWindow.OnDismissListener {
    private val mAdapter: Adapter
    /**
     * Starts at -1, so the first show for any other type fills the list.
     */
    private var mType: Int
    private var mCallback: Callback? = null
    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * Returns false and shows nothing when giftInfo is null.
     */
    fun show(anchor: View, giftInfo: GiftInfo?): Boolean {
        if (ObjectUtils.isNull(giftInfo)) {
            LiveLogger.d("GiftSendPopup#show() failed! giftInfo is invalid")
            return false
        }
        val type: Int = GiftsendFactory.getGiftsendType(giftInfo!!)
        if (mType != type) {
            mType = type
            mAdapter.updateDataBy(type)
        }
        // The negative y offset lifts the popup above the anchor by 36 dp per row plus 38 dp; four
        // rows give -(144 + 38) = -182 dp.
        showAsDropDown(anchor, 0, -ResourceUtils.dpToPx(36 * mAdapter.getItemCount() + 38.toFloat()))
        return true
    }

    override fun onDismiss() {
        if (mCallback != null) {
            mCallback!!.onDismiss()
        }
    }

    /**
     * Rows are identified by the tag that ViewHolder sets, and type 1 marks the other entry. The
     * popup is dismissed after every click, tagged or not.
     */
    override fun onClick(v: View?) {
        val comob: GiftsendComob? = ViewUtil.getViewTag(v, GiftsendComob::class.java)
        if (null != comob) {
            if (comob.type != 1) {
                // The other entry sits at index 0, so indices of real counts are flipped: with
                // five entries, index 1 becomes 3 and index 4 becomes 0. An index of 0 or below is
                // logged unchanged.
                var comboIndex = mAdapter.getDataList().indexOf(comob)
                if (comboIndex > 0) {
                    // 移除扩展项索引计数
                    comboIndex = mAdapter.getDataList().size - comboIndex - 1
                }
                LiveStatUtils.statComobSelected(mType, comboIndex)
                if (mCallback != null) {
                    mCallback!!.onItemSelected(mType, comob)
                }
            } else {
                // The other entry is always logged as index 5.
                LiveStatUtils.statComobSelected(mType, 5)
                if (mCallback != null) {
                    mCallback!!.onOthersSelected(mType)
                }
            }
        }
        dismiss()
    }

    interface Callback {
        fun onItemSelected(type: Int, comob: GiftsendComob)
        fun onOthersSelected(type: Int)
        fun onDismiss()
    }

    private class ViewHolder(itemView: View) : BaseViewHolder<GiftsendComob>(itemView) {
        override fun setupItemViews(data: GiftsendComob) {
            // The tag lets the popup's onClick find the tapped entry; the item layout must be a
            // TextView for the casts below.
            ViewUtil.setTag(itemView, data)
            if (data.type == 1) {
                TextViewUtils.setText(itemView as TextView, StringRes.string_other)
            } else {
                TextViewUtils.setText(itemView as TextView, data.count.toString())
            }
        }
    }

    private class Adapter(context: Context?, listener: View.OnClickListener?) : BaseRecyclerAdapter<ViewHolder, GiftsendComob>(context, listener) {
        private val othersItem: GiftsendComob
        /**
         * The other entry is put at the front and the list redrawn only when the factory reports a
         * change.
         */
        fun updateDataBy(type: Int) {
            if (GiftsendFactory.updateComobs(getDataList(), type)) {
                getDataList().add(0, othersItem)
                notifyDataSetChanged()
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setupItemViews(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView: View = inflate(parent, LayoutRes2.item_layout_giftsend_popup)
            val holder = ViewHolder(itemView)
            // Every row sends its clicks to the listener given to the adapter, which is the popup
            // itself.
            ViewUtil.setOnClickListener(onClickListener, holder.itemView)
            return holder
        }

        init {
            // Type 1 marks this entry as "other", so its count is never shown.
            othersItem = GiftsendComob(1, 0, 0)
        }
    }

    init {
        mType = -1
        mAdapter = Adapter(context, this)
        val root: View = LayoutInflater.from(context).inflate(LayoutRes2.layout_giftsend_popup, null)
        // The popup layout's root must be a RecyclerView, or this cast throws.
        val recyclerView: RecyclerView = root as RecyclerView
        recyclerView.setAdapter(mAdapter)
        recyclerView.addItemDecoration(ColorDividerDecoration(ResourceUtils.getColor(ColorRes.white16), ResourceUtils.dpToPx(0.5f), 0, 0))
        setOnDismissListener(this)
        setFocusable(true)
        setContentView(root)
        // The width is fixed at 70 dp, and the height wraps the rows.
        setWidth(ResourceUtils.dpToPx(70f))
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
