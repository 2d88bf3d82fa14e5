/*
 * Requests for account email updates and for the account list, each with an inline BaseApiHandler.
 * Results are saved in AccountBindManager and then reported by posting result objects to the
 * owner. fetchAccountInfos stores every known bound account, its password and the login-protect
 * flag. It posts AccountBindUpdate only after all of these saves, and then AccountInfoGetResult.
 * Failures in either request post the matching result with its error.
 */
package base.okhttp.api.secure.biz.account

import base.auth.bind.AccountBindManager
import base.auth.bind.AccountBindUpdate
import base.auth.model.LoginType
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.ApiErrorReporter
import core.common.log.Logger
import lib.net.api.result.ApiResultChecker
import base.common.json.JsonWrapper
import libx.android.common.safeString

fun updateEmail(owner: Any?, email: String?, password: String?) =
        ApiBizService.request(object : BaseApiHandler(owner) {
            override fun onFailure(error: Int, msg: String?) =
                    AccountEmailUpdateResult(owner)
                            .setError(error, msg)
                            .post()

            override fun onSuccess(json: JsonWrapper) {
                // The new password is stored only after the server confirms success, and it is
                // saved with the flag false. fetchAccountInfos passes true instead.
                if (ApiResultChecker.isSuccess(json)) {
                    AccountBindManager.saveBindPassword(LoginType.EMAIL, safeString(password), false)
                    AccountEmailUpdateResult(owner)
                            .post()
                } else {
                    ApiErrorReporter.ApiLogger.logError(this, "AccountUpdateHandler result is false")
                }
            }

        }) {
            it.userAccountUpdate(email, password)
        }

/**
 * 查询账号列表
 *
 * @param owner Any?
 */
fun fetchAccountInfos(owner: Any? = null) =
        ApiBizService.request(object : BaseApiHandler(owner) {
            override fun onSuccess(json: JsonWrapper) {
                json.getJsonNodeList("accounts")?.forEach {
                    Logger.d("apiAccountInfos:$it")

                    // valueOf maps the integer socialType. Unknown entries are skipped by the
                    // return@forEach below, and null results are skipped by the null check.
                    val socialType = LoginType.valueOf(it.getInt("socialType"))
                    val socialId = it.getString("socialId")
                    val socialEmail = it.getString("socialEmail")
                    val password = it.getString("password")
                    if (LoginType.Unknown == socialType) return@forEach
                    if (socialType != null) {
                        AccountBindManager.saveBindAccount(socialType, socialId)
                        AccountBindManager.saveBindPassword(socialType, password, true)
                        // Only mobile accounts have a phone prefix to store.
                        if (LoginType.MOBILE == socialType) {
                            val prefix = it.getString("prefix")
                            AccountBindManager.savePhonePrefix(prefix)
                        }
                        if (LoginType.EMAIL == socialType) {
                            // For email accounts the bound account is saved a second time, now
                            // with socialEmail instead of socialId.
                            AccountBindManager.saveBindAccount(socialType, socialEmail)
                        }
                    }

                }
                // Read after the account loop, so it is saved even when the accounts list is
                // missing.
                val loginProtect = json.getBoolean("loginProtect")
                AccountBindManager.saveLoginProtect(loginProtect)

                // Posted after every save, so listeners see the updated binding state.
                AccountBindUpdate.post()
                AccountInfoGetResult(owner).post()
            }

            override fun onFailure(error: Int, msg: String?) =
                    AccountInfoGetResult(owner)
                            .setError(error, msg)
                            .post()

        }) {
            it.accountSignupTypeV3()
        }
