/*
 * Binds each beauty item to a row with a label, a number and a SeekBar, and writes the user's
 * drags back to the item and to the live room's beauty helper. The item stores its value as a
 * fraction, and the row shows it scaled by 100, so 0.35 displays as 35. Each holder keeps the item
 * it last bound. Its listener is set once in init and so always updates whichever item the
 * recycled row shows now. Releasing the thumb notifies the callback.
 */
package com.live.bottommenu.beauty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.live.bottommenu.beauty.entity.BeautyEntity
import com.live.service.LiveRoomService
import core.widget.adapter.BaseRecyclerAdapter
import base.widget.adapter.BaseViewHolder
import app.res.R
import widget.ui.view.utils.TextViewUtils

/**
 * Beauty effect SeekBar list adapter
 */
class BeautyAdapter(context: Context, var callback: BeautyCallback?) : BaseRecyclerAdapter<BeautyAdapter.ViewHolder, BeautyEntity>(context) {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.setData(getItem(position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The callback is copied into each holder when it is created, so reassigning the adapter's
        // callback later does not reach holders that already exist.
        return ViewHolder(mInflater.inflate(R.layout.item_beauty_panel, viewGroup, false), callback)
    }

    class ViewHolder(itemView: View, var callback: BeautyCallback?) : BaseViewHolder<BeautyEntity?>(itemView) {
        private val tvBeautyLabel: TextView
        private val tvBeautyProgress: TextView
        private val sbBeauty: SeekBar

        private var entity: BeautyEntity? = null

        fun setData(bean: BeautyEntity?) {
            entity = bean
            entity?.let {
                // toInt truncates, so 0.359 shows as 35 rather than 36.
                val progress = (it.beautyValue * 100).toInt()
                TextViewUtils.setText(tvBeautyLabel, it.beautyName)
                TextViewUtils.setText(tvBeautyProgress, progress.toString())
                // Setting progress here fires onProgressChanged with fromUser false. The listener
                // ignores that, so binding never pushes values to the beauty helper.
                sbBeauty.progress = progress
            }
        }

        init {
            tvBeautyLabel = itemView.findViewById(R.id.tv_beauty_label)!!
            tvBeautyProgress = itemView.findViewById(R.id.tv_beauty_progress)!!
            sbBeauty = itemView.findViewById(R.id.sb_beauty)!!
            sbBeauty.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    TextViewUtils.setText(tvBeautyProgress, progress.toString())
                    entity?.let {
                        // This reverses the scaling in setData: progress 60 becomes 0.6.
                        val value = progress.toFloat() / 100
                        it.beautyValue = value
                        // When beautyHelper is null, only the item and the text change. The effect
                        // itself is not applied.
                        LiveRoomService.beautyHelper?.setBeautyValue(it.beautyType, value)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // This fires once per release, not once per progress step.
                    callback?.onStopTrackingTouch()
                }
            })
        }
    }

    interface BeautyCallback {
        fun onStopTrackingTouch()
    }
}
