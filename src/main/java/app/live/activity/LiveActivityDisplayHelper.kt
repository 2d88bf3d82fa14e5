/*
 * Routes a live-room activity to a display path chosen by its interaction type and, for type 1, by
 * its URL type: a center dialog, a bottom dialog, an in-app URL, a link opener, a web navigator or
 * an external link. At most one bottom dialog is tracked, through a weak reference, and a new one
 * first dismisses the previous one. parseActivities builds the activity models, each with an
 * interaction type, a URL and a URL type, from a JSON array.
 */
package app.live.activity

import androidx.fragment.app.FragmentActivity
import base.sys.link.ExternalLinkHelper
import base.sys.link.LinkOpener
import base.sys.utils.InstallAppUtils
import base.sys.web.WebNavigator
import com.live.common.ui.dialog.LiveActivityBottomDialog
import com.live.common.ui.dialog.LiveActivityDialog
import base.syncbox.model.live.room.LiveRoomActivityModel
import base.syncbox.model.live.room.LiveRoomActivityModel.UrlType
import feed.action.NavigationHelper
import java.lang.ref.WeakReference
import base.common.json.JsonWrapper

object LiveActivityDisplayHelper {
    /**
     * Held weakly so this singleton does not keep the dialog from being collected; null until the
     * first bottom dialog is shown.
     */
    private var dialogRef : WeakReference<LiveActivityBottomDialog>? = null

    /**
     * Only isSytaTo == 1 means link mic. An interactionType outside 1..4 does nothing.
     */
    fun show(activity: FragmentActivity, interactionType: Int, url: String, urlType: UrlType, isSytaTo: Int = 0) {
        val sytaTo = isSytaTo == 1
        when(interactionType)  {
            1-> {
                when(urlType) {
                    UrlType.CENTER -> {
                        LiveActivityDialog.show(activity, url)
                    }
                    UrlType.BOTTOM -> {
                        // Dismisses the previous bottom dialog, if it still exists, before showing
                        // the new one, so only the newest bottom dialog stays tracked.
                        dialogRef?.get()?.dismissSafely()
                        val newDialogRef = LiveActivityBottomDialog.show(activity, url, sytaTo)
                        dialogRef = WeakReference(newDialogRef)
                    }
                    else -> {
                        // Any URL type other than CENTER or BOTTOM opens the URL through the
                        // navigation helper instead of a dialog.
                        NavigationHelper.openUrl(activity, url)
                    }
                }
            }
            2 -> {
                LinkOpener.open(activity, url)
            }
            3 -> {
                WebNavigator.open(activity, url)
            }
            4 -> {
                // Type 4 opens the external link only when app installing is allowed; otherwise
                // nothing happens.
                if (InstallAppUtils.canInstallApp()) {
                    ExternalLinkHelper.open(url)
                }
            }
            else -> {}
        }
    }

    fun parseActivities(json: JsonWrapper): List<LiveRoomActivityModel> {
        val activities = mutableListOf<LiveRoomActivityModel>()
        // Each element of the JSON array becomes one model, in order; an empty array gives an
        // empty list.
        val jsonActivities: List<JsonWrapper> = json.getJsonArrayListJson()
        for (map in jsonActivities) {
            val useItem = LiveRoomActivityModel()
            useItem.icon = map.getString("icon")
            useItem.iconType = map.getInt("iconType")
            useItem.interactionType = map.getInt("interactionType") // 四个type 1-4
            useItem.url = map.getString("url")
            // The URL type is read from the popupType field.
            useItem.urlType = UrlType.valueOf(map.getInt("popupType"))
            activities.add(useItem)
        }
        return activities
    }
}
