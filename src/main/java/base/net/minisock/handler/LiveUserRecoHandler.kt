/*
 * Decodes a protobuf LiveCircleRecommendRsp into LiveRoomEntity objects and posts them as a Result
 * to the owner. A failure posts a Result with a null list and the error code and message.
 */
package base.net.minisock.handler

import app.net.handler.BaseMinisockHandler
import app.net.handler.util.toLiveRoomEntity
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.room.LiveRoomEntity
import com.lanvalix.model.protobuf.PbLive

class LiveUserRecoHandler(owner: Any?, tag: String?) : BaseMinisockHandler(owner, tag) {
    class Result(owner: Any?, var roomList: List<LiveRoomEntity>?) : ApiBaseResult(owner)

    override fun onFailure(error: Int, errorMsg: String?) = Result(owner(), null)
            .setError(error, errorMsg)
            .post()

    override fun onSuccess(response: ByteArray) {
        val roomList = ArrayList<LiveRoomEntity>()
        val rsp = PbLive.LiveCircleRecommendRsp.parseFrom(response)
        for (element in rsp.elementList) {
            // Elements that toLiveRoomEntity maps to null are dropped, so the list can be shorter
            // than elementList.
            toLiveRoomEntity(element)?.let {
                roomList.add(it)
            }
        }

        log("size:${roomList.size}")
        Result(owner(), roomList).post()
    }

}
