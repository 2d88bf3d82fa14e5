package com.live.medal.utils

import android.content.Context
import android.view.View
import base.image.widget.MicoImageView
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalGroup
import com.live.medal.utils.image.MedalImageHelper
import com.live.util.LiveLogger

/**
 * What the medal pages and dialogs share: a medal's picture and the look of its detail.
 */
object MedalHelper {

    /** The moving picture where the medal has one (unless dynamic is false), else the still one. */
    @JvmStatic
    @JvmOverloads
    fun loadMedalImage(view: MicoImageView?, dynamicImg: String?, staticImg: String?, dynamic: Boolean = true) {
        MedalImageHelper.loadImage(view, dynamicImg, staticImg, dynamic)
    }

    /** A detail page's backdrop tells an achievement from an activity's medal. */
    @JvmStatic
    fun setupDetailView(context: Context?, owner: Any?, medal: UserMedal, root: View?) {
        root?.setBackgroundColor(
            if (medal.userMedalType == UserMedal.UserMedalType.ACHIEVEMENT) 0xFF1D212C.toInt() else 0xFF2B1D3C.toInt()
        )
    }

    @JvmStatic
    fun bindMedalDetail(context: Context?, owner: Any?, medal: UserMedal, root: View?) {
        setupDetailView(context, owner, medal, root)
    }

    @JvmStatic
    fun onGroupClick(group: UserMedalGroup) {
        LiveLogger.d("MedalHelper group opened: " + group.name)
    }
}
