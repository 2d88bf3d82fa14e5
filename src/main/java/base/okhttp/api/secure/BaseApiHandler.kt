package base.okhttp.api.secure

import base.common.json.JsonWrapper
import core.common.log.Logger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers one API request: a 2xx body goes to [onSuccess] as JSON, an error status to [onFailure]
 * with the body's errorCode and errorMsg, a call that got no answer with
 * [RestApiError.NETWORK_ERROR]. The handler posts its own result for the [sender] that asked.
 */
abstract class BaseApiHandler @JvmOverloads constructor(val sender: Any? = null) : Callback<ResponseBody> {

    abstract fun onSuccess(json: JsonWrapper)

    abstract fun onFailure(errorCode: Int, msg: String?)

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (!response.isSuccessful) {
            val error = JsonWrapper(response.errorBody()?.string())
            val errorCode = error.getInt("errorCode", response.code())
            onFailure(errorCode, error.getString("errorMsg"))
            return
        }
        try {
            onSuccess(JsonWrapper(response.body()?.string()))
        } catch (e: Throwable) {
            onFailureParse("${javaClass.name} onSuccess", e)
        }
    }

    /** An answer that could not be read: logged, and handled as a failed request. */
    fun onFailureParse(msg: String, throwable: Throwable) {
        Logger.e("BaseApiHandler", msg, throwable)
        onFailure(RestApiError.RESPONSE_ERROR.errorCode, msg)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        onFailure(RestApiError.NETWORK_ERROR.errorCode, t.message)
    }
}
