/*
 * Turns the "deviceList" array of a response into ProtectDeviceModel entries built from each
 * element's name, device and time fields, keeping only entries whose isValid() holds, and posts
 * the list. A missing or non-array deviceList yields an empty list rather than null. Only
 * onFailure posts a null list, together with the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.biz.account.view.ProtectDeviceModel
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult

class ProtectDeviceListHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {

        var list = ArrayList<ProtectDeviceModel>()

        val deviceList = json.getJsonNode("deviceList")

        if (ObjectUtils.isNotNull(deviceList)) {
            if (deviceList.isNotNull() && deviceList.isArray()) {
                val size = deviceList.size()

                for (i in 0 until size) {
                    val inWrapper = deviceList.getArrayNode(i)
                    // Null array elements are skipped outright; elements that build an invalid
                    // model are filtered out just below.
                    if (ObjectUtils.isNotNull(inWrapper)) {
                        val model = ProtectDeviceModel(
                            inWrapper["name"],
                            inWrapper["device"],
                            inWrapper.getLong("time")
                        )

                        if (model.isValid()) {
                            list.add(model)
                        }
                    }
                }
            }
        }

        Result(sender, list).post()
    }

    class Result(sender: Any?, var protectDeviceModels: List<ProtectDeviceModel>?) :
        ApiBaseResult(sender)
}
