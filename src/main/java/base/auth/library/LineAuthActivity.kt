/*
 * An activity that runs a LINE login with the PROFILE scope as soon as it is created, and reports
 * the outcome to BaseAuthActivity. startLineLogin reads the channel key from resources, builds the
 * login intent and launches it for a result. onActivityResult handles only its own request code.
 * It turns the LINE response into one authSucceeded or authFailed call tagged LoginType.LINE.
 * Errors while building the intent are only logged.
 */
package base.auth.library

import android.content.Intent
import android.os.Bundle
import core.common.log.Logger as ALog
import base.auth.model.LoginType
import base.auth.utils.AuthUserFactory
import base.auth.utils.BaseAuthActivity
import base.common.utils.ResourceUtils
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import main.res.R

class LineAuthActivity : BaseAuthActivity() {

    /**
     * Compared in onActivityResult so that results from other launches are ignored.
     */
    private val requestCode = 1

    private var lineKey: String = ""

    private fun startLineLogin() {
        try {
            lineKey = ResourceUtils.resourceString(R.string.key_line)
            val builder = LineAuthenticationParams.Builder()
            builder.scopes(listOf(Scope.PROFILE))
            val params = builder.build()
            val loginIntent = LineLoginApi.getLoginIntent(this, lineKey, params)
            startActivityForResult(loginIntent, requestCode)
        } catch (e: Exception) {
            ALog.d("LINE_LOGIN", e.toString())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Foreign results return early without calling authFailed or authSucceeded.
        if (requestCode != this.requestCode) {
            ALog.d("LINE_LOGIN", "Unsupported Request")
            return
        }

        val result = LineLoginApi.getLoginResultFromIntent(data)

        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // a login without an access token counts as a failure
                result.lineCredential?.accessToken?.tokenString ?: run {
                    authFailed(LoginType.LINE, "Line get token: null", "")
                    return
                }

                // The token is only checked for presence and is not passed on; missing profile
                // fields become empty strings.
                authSucceeded(LoginType.LINE, AuthUserFactory.create(result.lineProfile?.userId ?: "", result.lineProfile?.displayName
                        ?: "", result.lineProfile?.pictureUrl?.toString() ?: ""))
            }

            LineApiResponseCode.CANCEL -> {
                authFailed(LoginType.LINE, "Line login cancel", "")
                ALog.d("LINE_LOGIN", "LINE Login Canceled by user.")
            }

            else -> {
                // The error data is passed on as a string in the third argument, the same text
                // that is logged below.
                authFailed(LoginType.LINE, "Line login failed", result.errorData.toString())
                ALog.d("LINE_LOGIN", "Login FAILED!")
                ALog.d("LINE_LOGIN", result.errorData.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ALog.d("LINE_LOGIN", "onCreate")
        // Called on every onCreate, so the login flow starts as soon as the activity appears.
        startLineLogin()
    }
}
