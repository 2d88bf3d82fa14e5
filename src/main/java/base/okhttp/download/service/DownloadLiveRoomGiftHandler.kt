package base.okhttp.download.service

import base.syncbox.model.live.gift.GiftInfo
import com.lanvalix.event.bus.EventBus

/** Tells the gift panel how a gift's effect download goes (DownloadLiveGift posts each step). */
object DownloadLiveRoomGiftHandler {

    /**
     * flag: the download goes on or is done (false: it failed); isProgressUpdate: a step with its
     * progress (0-100), not the end.
     */
    class Result(
        @JvmField val liveGiftInfo: GiftInfo?,
        @JvmField val flag: Boolean,
        @JvmField val isProgressUpdate: Boolean,
        @JvmField val progress: Int
    )

    @JvmStatic
    fun postProgress(gift: GiftInfo, progress: Int) = EventBus.post(Result(gift, true, true, progress))

    @JvmStatic
    fun postDone(gift: GiftInfo, success: Boolean) = EventBus.post(Result(gift, success, false, 0))
}
