/*
 * Dialog that lets the user pick a family level from 0 to 50 on a wheel and reports it on confirm.
 * newInstance stores the starting level in the arguments. onViewCreated fills the wheel, selects
 * that level and tracks each wheel selection in selectedLevel. Confirm dismisses and passes
 * selectedLevel to the constructor listener, or to the activity if it implements
 * LevelSelectListener; tapping the root only dismisses.
 */
package com.lanvalix.family.setting

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import base.common.utils.ResourceUtils
import base.widget.dialog.BaseFeaturedDialogFragment
import com.zyyoona7.wheel.WheelView
import lib.basement.R
import core.common.log.Logger

class SelectFamilyLevelDialogFragment(private val listener: LevelSelectListener? = null) : BaseFeaturedDialogFragment() {

    private var wheelView: WheelView<String>? = null
    private var confirmView: TextView? = null
    private var rootLayout: FrameLayout? = null
    /**
     * Equals the wheel position, which is also the level because the list starts at Lv 0.
     */
    private var selectedLevel = 0


    interface LevelSelectListener {
        fun onLevelSelected(level: Int)
    }

    companion object {
        fun newInstance(level: Int, select: LevelSelectListener): SelectFamilyLevelDialogFragment {
            // The listener is held as a constructor field, while the level travels in the
            // arguments bundle. A dialog recreated without it reports to its activity.
            val instance = SelectFamilyLevelDialogFragment(select)
            val bundle = Bundle()
            bundle.putInt("level", level)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Builds inclusive labels: buildLevelList(0, 50) gives 51 entries, "Lv 0" to "Lv 50", so index
     * i holds level i.
     */
    private fun buildLevelList(start: Int, end: Int): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in start..end) {
            list.add("Lv $i")
        }
        return list
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_select_family_level
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wheelView = view.findViewById(R.id.wheel_view_select_level)
        confirmView = view.findViewById(R.id.tv_confirm)
        rootLayout = view.findViewById(R.id.select_level_root)
        // Missing arguments or a missing key fall back to level 0.
        selectedLevel = arguments?.getInt("level", 0) ?: 0
        // Any setup error, such as a missing font asset, is logged and the wheel steps after it
        // are skipped; the dialog still opens.
        try {
            wheelView?.let {
                it.setData(buildLevelList(0, 50))
                it.setVisibleItems(5)
                context?.let { ctx ->
                    it.typeface = Typeface.createFromAsset(ctx.assets, "DIN-CondensedBold.ttf")
                }
                it.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener<String> {
                    override fun onItemSelected(wheelView: WheelView<String>?, data: String?, position: Int) {
                        // Position maps straight to the level: position 7 is "Lv 7", so
                        // selectedLevel becomes 7.
                        selectedLevel = position
                    }
                })
                it.setSelectedItemTextColor(ResourceUtils.getColor(R.color.colorKM6050FF))
                it.setTextSize(ResourceUtils.dpToPx(24f))
                it.setLineSpacing(10f, true)
                it.normalItemTextColor
                it.setRefractRatio(0.58f)
                it.setSelectedItemPosition(selectedLevel, false)
            }
        } catch (e: Exception) {
            Logger.e("wheel View Error", e)
        }
        confirmView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The dialog is dismissed first; the listener is then called with the level held
                // at that moment.
                dismiss()
                (listener ?: activity as? LevelSelectListener)?.onLevelSelected(selectedLevel)
            }
        })
        wheelView?.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
            // The confirm button only reacts once the wheel has come to rest (state 0).
            override fun onWheelScrollStateChanged(state: Int) {
                if (state != 0) {
                    confirmView?.setOnClickListener(null)

                } else {
                    confirmView?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dismiss()
                            (listener ?: activity as? LevelSelectListener)?.onLevelSelected(selectedLevel)
                        }
                    })
                }
            }

            override fun onWheelScroll(value: Int) {
            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
            }

            override fun onWheelSelected(value: Int) {
            }

        })

        // Tapping the root layout closes the dialog without calling any listener.
        rootLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

    }

}
