/*
 * Groups static helpers for gift send counts. A GiftInfo is sorted into one of three send types:
 * lucky first, then effect or magic-face as big, and everything else as normal. For each type, the
 * helpers fill a preset count list, give a maximum count, and lazily cache a default count-1 entry
 * in a SparseArray supplied by the caller. resolveGiftsendCount parses typed text against that
 * maximum, rewrites the EditText, and shows a toast when the value is out of range. GiftsendComob
 * holds a kind (COMOB_NORMAL or COMOB_CSTM), a mutable count and its send type.
 */
package com.live.bottommenu.giftpanel.gift.giftsend

import android.util.SparseArray
import android.widget.EditText

import app.res.StringRes

import base.common.utils.ObjectUtils
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LiveGiftType

import com.lanvalix.md.dialog.ToastUtils

import kotlin.math.min

import core.common.log.Logger

import widget.ui.view.utils.TextViewUtils

class GiftsendFactory private constructor() {

    companion object {

        const val TYPE_NORMAL = 0
        const val TYPE_BIG_GIFT = 1
        const val TYPE_LUCKY_GIFT = 2

        const val COMOB_NORMAL = 0
        const val COMOB_CSTM = 1

        @JvmStatic
        private fun updateComobs(giftsendType: Int, list: MutableList<GiftsendComob>, vararg items: Int) {
            // Clears the list first, so repeated calls replace the presets instead of appending.
            // Items keep the order they were given, largest first.
            list.clear()
            items.forEach {
                list.add(GiftsendComob(COMOB_NORMAL, it, giftsendType))
            }
        }

        @JvmStatic
        fun updateComobs(originList: MutableList<GiftsendComob>, giftsendType: Int): Boolean {
            when (giftsendType) {
                // An unknown type leaves the list untouched and returns false.
                TYPE_NORMAL -> updateComobs(giftsendType, originList, 999, 500, 100, 10, 1)
                TYPE_BIG_GIFT -> updateComobs(giftsendType, originList, 99, 50, 20, 10, 1)
                TYPE_LUCKY_GIFT -> updateComobs(giftsendType, originList, 99, 50, 20, 10, 1)
                else -> return false
            }
            return true
        }

        @JvmStatic
        fun getGiftsendType(giftInfo: GiftInfo): Int {
            // The lucky check comes before the gift-type check, so a lucky gift of effect type is
            // still TYPE_LUCKY_GIFT.
            if (GiftInfo.isLuckyGift(giftInfo)) {
                return TYPE_LUCKY_GIFT
            }
            when (giftInfo.getGiftType()) {
                LiveGiftType.TYPE_EFFECT, LiveGiftType.TYPE_MAGIC_FACE -> {
                    return TYPE_BIG_GIFT
                }
                else -> {}
            }
            return TYPE_NORMAL
        }

        @JvmStatic
        fun getDefaultGiftsendComob(giftInfo: GiftInfo?, defaultGiftsendComobs: SparseArray<GiftsendComob?>): GiftsendComob? {
            if (giftInfo != null) {
                val type = getGiftsendType(giftInfo)
                // The first call for a type creates a COMOB_NORMAL entry with count 1 and stores
                // it. Later calls return that same object, so changes to its count persist in the
                // array. A null giftInfo returns null.
                var linkedGiftsendComob = defaultGiftsendComobs.get(type)
                if (linkedGiftsendComob == null) {
                    linkedGiftsendComob = GiftsendComob(COMOB_NORMAL, 1, type).apply {
                        defaultGiftsendComobs.put(type, this)
                    }
                }
                return linkedGiftsendComob
            }
            return null
        }

        @JvmStatic
        fun getGiftsendMaxCount(giftsendType: Int): Int {
            when (giftsendType) {
                TYPE_NORMAL -> return 9999
                TYPE_BIG_GIFT -> return 999
                TYPE_LUCKY_GIFT -> return 999
            }
            // Any unknown type falls back to the normal limit of 9999.
            return 9999
        }

        @JvmStatic
        fun resolveGiftsendCount(editText: EditText?, giftsendType: Int, text: String?, regex: Regex): Int {
            val maxCount = getGiftsendMaxCount(giftsendType)
            var t = text
            var textLess: String? = null
            // Starts true, so a parse failure stays marked as overflow. It becomes false only when
            // the number fits or the text is empty.
            var overflow = true
            var num = 0
            try {
                // Leading zeros are stripped only when present, and textLess being non-null means
                // the field must be rewritten. For example, "0025" becomes "25", while "000"
                // becomes empty, which counts as 0 without overflow.
                if (t != null && t.startsWith("0")) {
                    t = regex.replaceFirst(t, "")
                    textLess = t
                }
                if (!ObjectUtils.isEmpty(t)) {
                    // A value too large for Int, such as "99999999999", throws. The catch then
                    // sets num to the maximum, and overflow stays true.
                    num = t!!.toInt()
                    // For a normal gift, "12000" exceeds 9999 and stays flagged as overflow.
                    if (num <= maxCount) {
                        overflow = false
                    }
                } else {
                    overflow = false
                }
            } catch (e: Throwable) {
                Logger.showLogE(e)
                num = maxCount
            }
            // out of range or unparsable: fall back to the max count
            if (overflow) {
                // The field is replaced with the maximum, so "12000" becomes "9999", and an error
                // toast is shown.
                textLess = "$maxCount"
                ToastUtils.toastDLess(StringRes.string_giftsend_comobnum_error)
            }
            // Moves the cursor to the end after any rewrite, so typing continues after the digits.
            textLess?.also {
                TextViewUtils.setText(editText, it)
                TextViewUtils.setSelection(editText, it.length)
            }
            // Caps overflowing values, so 12000 returns 9999.
            return min(num, maxCount)
        }
    }

    /**
     * One count option, where type is COMOB_NORMAL or COMOB_CSTM. Only count can change after
     * creation.
     */
    class GiftsendComob(
            val type: Int,
            var count: Int,
            val giftsendType: Int
    ) {
        override fun toString(): String {
            return "GiftsendComob(type=$type, count=$count)"
        }
    }
}
