/*
 * Reverse-geocodes a LocationVO through googleGeocoderApi and reads only the first result. It
 * stores that result's locality and formatted address in AddressResponseService. Whether the call
 * succeeds, fails or cannot be parsed, setUpdateEnd is called once at the end.
 */
package base.okhttp.api.biz.service

import core.common.log.Logger
import base.common.json.JsonWrapper
import base.okhttp.api.biz.BizService
import base.sys.location.data.LocationVO
import base.sys.location.service.AddressResponseService
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 构建成功响应返回的地址结果
 */
private fun extractLocality(jsonArray: JSONArray): String {
    // Returns long_name of the first component whose types include "locality". If none does, it
    // falls back to the component at index 1. For example, [street_number, route] gives the route
    // name. An empty array, a single component or a malformed entry gives "".
    try {
        if (jsonArray.length() > 0) {
            val len = jsonArray.length()
            for (i in 0 until len) {
                val addressCompo = jsonArray.opt(i) as JSONObject
                val typesArray = addressCompo.getJSONArray("types")
                val types = ArrayList<String>()
                for (j in 0 until typesArray.length()) {
                    types.add(typesArray.optString(j))
                }
                if (types.contains("locality")) {
                    return addressCompo.getString("long_name")
                }
            }
            return jsonArray.getJSONObject(1).getString("long_name")
        }
    } catch (e: Throwable) {
        // malformed address components yield an empty result
    }
    return ""
}

/**
 * 根据经纬度信息获取地理位置信息
 */
internal fun reverseGeocode(location: LocationVO, locale: String?) {
    BizService.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>?) {
            val resultStr = response?.body()?.string()
            try {
                val responseJson = JsonWrapper(resultStr)
                val jsonArray = responseJson.getList("results")
                // An empty results list makes opt return null, so the cast throws and the catch
                // below logs it.
                val result = jsonArray.opt(0) as JSONObject
                val locality = extractLocality(result.getJSONArray("address_components"))
                // getString throws if formatted_address is missing, and then the locality is not
                // stored either, because both stores come after this line.
                val address = result.getString("formatted_address")
                if (locality.isNotEmpty()) {
                    AddressResponseService.INSTANCE.storeAddressResponse(locality)
                }
                if (!address.isNullOrEmpty()) {
                    AddressResponseService.INSTANCE.storeAddressDetail(address)
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
            // Runs after the try block, so the update is marked finished even when parsing failed.
            AddressResponseService.INSTANCE.setUpdateEnd("onSuccess")
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            AddressResponseService.INSTANCE.setUpdateEnd(t.message)
        }
    }) {
        // Coordinates are sent as "latitude,longitude", for example "35.6,139.7".
        it.googleGeocoderApi("${location.latitude},${location.longitude}", false, locale)
    }
}
