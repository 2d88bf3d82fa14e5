/*
 * Parses a share request sent as JSON by a web page, turns its channel names into share options
 * and shows a share dialog on the main thread. Picking moment posts a feed and a
 * ShareWebviewEvent. Picking chat or group sends the share through AppConfig.sendShare. Both paths
 * store the WebView weak reference in EventCenter. The dialog is dismissed after any selection,
 * including unsupported platforms.
 */
package base.sys.share.social

import android.webkit.WebView
import app.res.StringRes
import base.image.loader.options.ImageSourceType
import base.okhttp.api.secure.biz.service.ApiFeedService
import base.sys.app.AppPackageUtils
import base.sys.config.api.ApiImageConstants
import base.sys.settings.SettingsUtil
import base.sys.share.lib.log.ShareLogger
import base.sys.share.live.ui.ShareDialogFragment
import base.sys.share.live.ui.ShareOptionFragment
import base.sys.share.model.ShareOption
import base.sys.share.model.SharePlatform
import base.sys.share.model.ShareSource
import base.sys.utils.EventCenter
import base.widget.activity.BaseActivity
import com.lanvalix.md.dialog.ToastUtils
import core.app.config.AppConfig
import core.common.live.share.option.LiveShareOptionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import base.common.json.JsonWrapper
import java.lang.ref.WeakReference

/**
 * 分享webview事件
 */
fun onWebviewShare(
    activity: BaseActivity,
    shareInfo: String?,
    webViewWeakReference: WeakReference<WebView>?
) {
    val shareJson = JsonWrapper(shareInfo)
    // Invalid JSON, including a null shareInfo string, returns quietly without a dialog.
    if (!shareJson.isValid) return

    val fid = shareJson.getString("fid")
    val shareTitle = shareJson.getString("title")
    val shareContent = shareJson.getString("text")
    val shareDetail = shareJson.getString("detail")
    val shareLink = shareJson.getString("url")
    val shareCallback = shareJson.getString("callback")
    val shareChannelList = shareJson.getStringList("channels")
    ShareLogger.d("onWebviewShare:${fid},shareTitle:${shareTitle},shareContent:${shareContent},shareDetail:${shareDetail},shareLink:${shareLink},channelList:${shareChannelList},shareCallback:${shareCallback}")
    // Only the url and the channel list are required; fid, title, text, detail and callback may be
    // empty.
    if (shareLink.isEmpty() || shareChannelList.isEmpty()) {
        ShareLogger.d("onWebviewShare shareLink is empty or channelList is empty")
        return
    }
    val shareOptionList = arrayListOf<ShareOption>()

    // Options always come out in the order moment, chat, group, whatever the order in channels;
    // unknown names are ignored, so ["group","moment"] gives moment then group.
    if (shareChannelList.contains("moment")) {
        shareOptionList.add(LiveShareOptionUtils.getShareOption(SharePlatform.MICO_MOMENT))
    }

    // Kitty builds offer only the moment option.
    if (!AppPackageUtils.isKitty()) {
        if (shareChannelList.contains("chat")) {
            shareOptionList.add(LiveShareOptionUtils.getShareOption(SharePlatform.MICO_CONTACT))
        }

        if (shareChannelList.contains("group")) {
            shareOptionList.add(LiveShareOptionUtils.getShareOption(SharePlatform.MICO_GROUP))
        }
    }

    // For example, a Kitty build with channels ["chat"] ends with an empty list and shows no
    // dialog.
    if (shareOptionList.isEmpty()) {
        ShareLogger.d("onWebviewShare shareOptionList is empty")
        return
    }

    val fragment = ShareDialogFragment.newInstance(ShareSource.WEBVIEW, shareOptionList)
    fragment.setOptionListener(object : ShareOptionFragment.PlatformSelectListener(activity) {
        override fun onPlatformSelected(activity: BaseActivity?, platform: SharePlatform?) {
            when (platform) {
                SharePlatform.MICO_MOMENT -> {
                    // Kitty builds need the canCreateFeed setting to be true; it defaults to
                    // false, so a missing setting shows the limit toast and posts no feed.
                    if (AppPackageUtils.isKitty() && !SettingsUtil.getBoolean("canCreateFeed", false)) {
                        ToastUtils.show(StringRes.string_feed_create_limit_vjsign)
                    } else {
                        ApiFeedService.postShareFeed(
                            shareContent,
                            shareTitle,
                            fid,
                            shareLink
                        )
                        // The weak reference is stored before the event is posted, so it is
                        // already set when the event goes out.
                        EventCenter.setWaitCallbackWebViewWeakReference(webViewWeakReference)
                        // shareExtend is left at its default empty string.
                        ShareWebviewEvent("moment", shareCallback).post()
                    }
                }
                SharePlatform.MICO_CONTACT,
                SharePlatform.MICO_GROUP -> {
                    // The image URL is built from fid using ORIGIN_IMAGE. The page callback goes
                    // straight to sendShare, and no ShareWebviewEvent is posted on this path.
                    AppConfig.sendShare(
                        activity,
                        ApiImageConstants.buildImageUrl(fid, ImageSourceType.ORIGIN_IMAGE),
                        shareTitle,
                        shareContent,
                        shareDetail,
                        shareLink,
                        shareCallback,
                        platform
                    )
                    EventCenter.setWaitCallbackWebViewWeakReference(webViewWeakReference)
                }
                else -> {
                    ShareLogger.d("onWebviewShare unsupport:$platform")
                }
            }

            // Dismissal is launched on the main dispatcher after every branch, including the toast
            // and the unsupported cases.
            GlobalScope.launch(Dispatchers.Main) {
                fragment.dismissAllowingStateLoss()
            }
        }
    })

    // Showing the dialog is posted to the main dispatcher through GlobalScope, so it runs
    // independently of the caller's thread.
    GlobalScope.launch(Dispatchers.Main) {
        fragment.showSafely(activity.supportFragmentManager)
    }
}
