package base.okhttp.api.secure.error

import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler

/**
 * Reports an answer this handler can't use; no result is posted for it.
 */
fun BaseApiHandler.reportError(msg: String?) = ApiErrorReporter.ApiLogger.reportError(this, msg)
