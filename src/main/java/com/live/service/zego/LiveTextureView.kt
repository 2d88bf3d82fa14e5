/*
 * A TextureView that must carry a non-empty description. The description comes from the desc
 * argument, or else from the view's desc XML attribute, and construction throws if both are empty.
 */
package com.live.service.zego

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import app.res.StyleableRes

class LiveTextureView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, desc: String? = null
) : TextureView(context, attrs, defStyleAttr) {

    internal val desc: String =
        if (!desc.isNullOrEmpty()) desc
        else {
            context.obtainStyledAttributes(attrs, StyleableRes.LiveTextureView).run {
                val value = getString(StyleableRes.LiveTextureView_desc)
                // The typed array is recycled before the value is returned.
                recycle()
                value ?: ""
            }
        }

    init {
        if (this.desc.isEmpty()) {
            throw RuntimeException("直播视图必须定义业务描述")
        }
    }
}
