/*
 * Text view that gives itself a fixed-colour, rounded background once inflated from layout XML.
 */
package widget.ui.view

import android.content.Context
import android.util.AttributeSet
import base.common.utils.DensityUtils
import resource.values.AppColors
import widget.ui.textview.MicoTextView

class LoveChatTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MicoTextView(context, attrs) {

    override fun onFinishInflate() {
        // This runs only for XML-inflated instances, so views built in code skip this background.
        super.onFinishInflate()

        // rounded background, 7dp corners
        DensityUtils.setRoundBackground(this, 7F, AppColors.colorFF5D8A)
    }
}
