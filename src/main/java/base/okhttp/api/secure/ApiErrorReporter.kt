package base.okhttp.api.secure

import core.common.log.Logger

/**
 * Logs answers that arrived but can't be used: a body without the expected data, a result marked
 * false, a rejected request. They post no result of their own.
 */
object ApiErrorReporter {
    @JvmStatic
    fun handleInvalidResult(handler: Any?, msg: String?) = ApiLogger.reportError(handler, msg)

    @JvmStatic
    fun reportApiError(handler: Any?, msg: String?) = ApiLogger.reportError(handler, msg)

    @JvmStatic
    fun logError(handler: Any?, msg: String?) = ApiLogger.logError(handler, msg)

    object ApiLogger {
        @JvmStatic
        fun reportError(handler: Any?, msg: String?) {
            Logger.e("ApiError", "${describe(handler)}: $msg")
        }

        @JvmStatic
        fun logError(handler: Any?, msg: String?) {
            Logger.warn("ApiError", "${describe(handler)}: $msg")
        }

        @JvmStatic
        fun reportRejected(handler: Any?, msg: String?) {
            Logger.e("ApiError", "${describe(handler)} rejected: $msg")
        }

        private fun describe(handler: Any?): String =
            if (handler is BaseApiHandler) "${handler.javaClass.name}(${handler.sender})" else handler.toString()
    }
}
