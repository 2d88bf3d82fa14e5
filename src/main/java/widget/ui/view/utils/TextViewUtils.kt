/*
 * Null-tolerant helpers for TextView and EditText: each public method returns or does nothing when
 * given a null view, and most wrap the platform call in a try/catch that logs through AppLog or
 * CommonLog instead of throwing. Text and hint writes go through the private setTextContent and
 * setHintContent, which turn a null value into an empty string. Resource ids for strings, colors
 * and drawables are resolved through TextUtils2. getSpannableString formats a string resource and
 * then places a color or drawable span over the text of each format argument.
 */
package widget.ui.view.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import app.resources.ColorResIds
import app.resources.NobleResIds
import base.sys.utils.TextUtils2
import com.lanvalix.md.dialog.ToastUtils
import lib.span.DrawableSpan

import core.common.log.AppLog

import kotlin.collections.getOrNull

import libx.android.common.CommonLog
import libx.android.common.copyTextToClipboard

object TextViewUtils {
    /**
     * 复制文本到剪贴板并提示
     */
    @JvmStatic
    fun copyText(context: Context?, view: TextView?) {
        // The context is only checked for null here; the copy itself does not use it.
        if (null == context || null == view) return
        try {
            view.text?.toString()?.let {
                // Empty text becomes null, so nothing is copied and no toast is shown.
                if(it.length > 0) {
                    it
                }else null
            }?.let {
                copyTextToClipboard(it)
                ToastUtils.showToast(NobleResIds.commons_p2px_copy_account_tip)
            }
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

    /**
     * Each element is an array whose first item picks the case. A String is passed to the format
     * as-is and, if a second item exists, is colored with that color resource id. An Int is a
     * drawable resource id, drawn as a square whose side is the second item. For example, ("Gold",
     * colorId) and (iconId, 16) give the arguments "Gold" and "%1$1". Any other first item returns
     * an empty SpannableString at once.
     */
    @JvmStatic
    fun getSpannableString(@StringRes stringRes: Int, vararg element: Array<Any>): SpannableString {
        try {
            val indexValues = ArrayList<Any>()
            val iterator = element.withIndex().iterator()
            while (iterator.hasNext()) {
                val originalIndex = iterator.next().index
                when(element[originalIndex][0]) {
                    is Int -> {
                        // The Int case uses the literal text "%i$i" as its format argument, so
                        // index 2 gives "%2$2". That text appears in the formatted output and
                        // marks where the drawable span goes.
                        indexValues.add("%" + originalIndex + "\$" + originalIndex)
                    }
                    is String -> {
                        val indexValue = element[originalIndex][0] as String
                        indexValues.add(indexValue)
                    }
                    else -> {
                        return SpannableString("")
                    }
                }
            }
            // The arguments are passed in element order, so the resource's %1$s, %2$s and so on
            // map to elements 0, 1 and so on.
            val spanString = SpannableString(TextUtils2.getFormattedString(stringRes, *indexValues.toTypedArray()))
            // Each span covers the first occurrence of its argument text. Two elements with equal
            // text therefore both cover that same first occurrence.
            element.forEachIndexed { index, objects ->
                val start = spanString.indexOf((indexValues[index]) as String)
                val end = start + (indexValues[index] as String).length
                // 添加前景色的，添加路径的这种情况
                if (objects[0] is String) {
                    // A String element without a second item is formatted into the text but gets
                    // no span.
                    objects.getOrNull(1)?.let {
                        spanString.setSpan(
                            ForegroundColorSpan(TextUtils2.getColor(it as Int)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // 图片的，drawable或者drawable路径的这种情况
                } else {
                    (objects[0] as Int).let {
                        val imgDrawable = TextUtils2.getDrawable(it)
                        // The size is in pixels, an Int or a truncated Float: 16.7f gives 16 x 16.
                        val size = (objects[1] as Number).toInt()
                        imgDrawable.setBounds(0, 0, size, size)
                        // The span covers exactly the placeholder characters, e.g. the 4
                        // characters of "%1$1".
                        spanString.setSpan(DrawableSpan(imgDrawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        AppLog.debug("$imgDrawable:$size:$spanString")
                    }
                }
            }
            return spanString
        } catch (e: Throwable) {
            // Casting errors are also caught and logged, for example a non-Int color item or a
            // missing size. The method then falls through to an empty SpannableString.
            AppLog.error(e)
        }
        return SpannableString("")
    }

    @JvmStatic
    fun getText(tv: TextView?, trim: Boolean): String {
        // A null view or null text gives "". trim removes leading and trailing whitespace only.
        val text: String = tv?.text?.toString() ?: ""
        // 先让进行trim
        return if (trim) text.trim() else text
    }

    /**
     * 设置提示
     *
     * @param hint
     */
    @JvmStatic
    fun setHint(tv: TextView?, hint: String?) {
        setHintContent(tv, hint)
    }

    @JvmStatic
    private fun setHintContent(tv: TextView?, hint: String?) {
        if (null == tv) return
        try {
            // A null hint clears any existing hint.
            tv.hint = hint ?: ""
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

    /**
     * 通用的添加rtl text direction
     */
    @JvmStatic
    fun setRtlTextDirection(tv: TextView?) {
        if (tv == null) return
        // This sets RTL unconditionally, whatever the current locale or layout direction is.
        tv.textDirection = View.TEXT_DIRECTION_RTL
    }

    /**
     * 设置选中到那个位置
     *
     * @param cursorPosition 光标的位置
     */
    @JvmStatic
    fun setSelection(editText: EditText?, cursorPosition: Int) {
        if (null != editText) {
            try {
                // A position outside the text length makes EditText throw. That exception is
                // logged and the current selection is left unchanged.
                editText.setSelection(cursorPosition)
            } catch (e: Throwable) {
                AppLog.error(e)
            }
        }
    }

    /**
     * 通用贴纸显示的逻辑
     */
    @JvmStatic
    fun setStickerText(textView: TextView?, text: String?) {
        if (textView == null) {
            return
        }
        // The sticker color is applied before the text. A null text still recolors the view and
        // clears its text.
        setTextColor(textView, TextUtils2.getColor(ColorResIds.sticker_text_color))

        setTextContent(textView, text)
    }

    @JvmStatic
    fun setText(tv: TextView?, text: CharSequence?) {
        setTextContent(tv, text ?: "")
    }

    @JvmStatic
    fun setTextAppearance(textView: TextView?, styleId: Int) {
        if(textView == null) {
            return
        }
        // TextViewCompat applies the style in a way that works across platform API levels.
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, styleId)
    }

    @JvmStatic
    fun setTextColor(tv: TextView?, @ColorInt color: Int) {
        if (tv != null) {
            try {
                tv.setTextColor(color)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    @JvmStatic
    fun setTextColorRes(tv: TextView?, @ColorRes colorId: Int) {
        if (tv != null) {
            try {
                tv.setTextColor(TextUtils2.getColor(colorId))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    @JvmStatic
    fun setTextColorRes2(tv: TextView?, @ColorRes colorId: Int) {
        if (tv != null) {
            try {
                tv.setTextColor(TextUtils2.getColorCompat(colorId))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    @JvmStatic
    private fun setTextContent(tv: TextView?, text: CharSequence?) {
        if (null == tv) return
        try {
            // Both the setText overloads and the visibility helpers route through here, so a null
            // value always writes "".
            tv.text = text ?: ""
        } catch (e: Throwable) {
            AppLog.error(e)
        }
    }

    /**
     * 更新textView的字体
     */
    @JvmStatic
    fun setTextFakeBold(textView: TextView?, fakeBold: Boolean) {
        // This changes the view's Paint directly and does not itself request a redraw or relayout.
        textView?.paint?.isFakeBoldText = fakeBold
    }

    /**
     * 根据字符串设置内容并进行显示和隐藏
     *
     * @param text 显示的文字
     */
    @JvmStatic
    fun setTextOrGone(tv: TextView?, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            // GONE removes the view from layout. Its previous text is left in place rather than
            // cleared.
            tv?.visibility = View.GONE
        } else {
            tv?.visibility = View.VISIBLE
            setTextContent(tv, text)
        }
    }

    /**
     * 方便设置只占位，又不用显示的情况
     */
    @JvmStatic
    fun setTextOrInvisible(tv: TextView?, text: CharSequence?) {
        // Null or empty hides the view but keeps its space. A non-empty value shows it again.
        if (text.isNullOrEmpty()) {
            tv?.visibility = View.INVISIBLE
        } else {
            tv?.visibility = View.VISIBLE
            setTextContent(tv, text)
        }
    }

    /**
     * 单位是sp
     *
     * @param textSize
     */
    @JvmStatic
    fun setTextSize(tv: TextView?, textSize: Int) {
        // Zero or negative sizes are ignored. A value such as 14 is treated as sp, so it scales
        // with the user's font-size setting.
        if (textSize <= 0 || null == tv) return
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
    }

    /**
     * 设置提示
     *
     * @param hintResId hint的资源id
     */
    @JvmStatic
    fun setHint(tv: TextView?, hintResId: Int) {
        setHintContent(tv, TextUtils2.getString(hintResId))
    }

    @JvmStatic
    fun setText(tv: TextView?, id: Int) {
        // A string lookup that returns null sets "" on the view.
        setTextContent(tv, TextUtils2.getString(id) ?: "")
    }
}
