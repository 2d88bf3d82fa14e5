package base.okhttp.download.service

import base.okhttp.utils.BaseResult
import base.syncbox.model.live.room.LiveCarJoin

/** Tells the pages how a car's ride effect download goes (DownloadLiveJoinKt.download posts each step). */
class LiveJoinProgressHandler {

    /**
     * flag false: the download failed (errorMsg says why); else isProgressUpdate for a step on the
     * way, or isSuccess once the effect's file is on the device.
     */
    class Result(val liveCarJoin: LiveCarJoin, flag: Boolean, val isSuccess: Boolean, val isProgressUpdate: Boolean) :
        BaseResult(null, flag, 0)
}
