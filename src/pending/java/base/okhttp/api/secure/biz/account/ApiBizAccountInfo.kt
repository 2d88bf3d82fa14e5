package base.okhttp.api.secure.biz.account

import base.auth.bind.AccountBindManager
import base.auth.bind.AccountBindUpdate
import base.auth.model.LoginType
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.handler.JsonApiHandler
import base.okhttp.api.secure.handler.SecureApiLogger
import base.okhttp.utils.ApiLogger
import lib.net.api.result.ApiResultChecker
import base.common.json.JsonWrapper
import libx.android.common.safeString

/**
 * Updates the account email and password. The result is posted on failure or a confirmed success,
 * but not when the success check fails.
 */
fun apiAccountEmailUpdate(owner: Any?, email: String?, password: String?) =
        ApiBizService.sendJsonRequest(object : JsonApiHandler(owner) {
            override fun onFailure(error: Int, msg: String?) =
                    AccountEmailUpdateResult(owner)
                            .setError(error, msg)
                            .post()

            override fun onSuccess(json: JsonWrapper) {
                if (ApiResultChecker.isSuccess(json)) {
                    // The password is stored locally only after the server confirms the update.
                    AccountBindManager.saveBindPassword(LoginType.EMAIL, safeString(password), false)
                    AccountEmailUpdateResult(owner)
                            .post()
                } else {
                    SecureApiLogger.log(this, "AccountUpdateHandler result is false")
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
fun apiAccountInfos(owner: Any? = null) =
        ApiBizService.sendJsonRequest(object : JsonApiHandler(owner) {
            override fun onSuccess(json: JsonWrapper) {
                json.getJsonNodeList("accounts")?.forEach {
                    ApiLogger.d("apiAccountInfos:$it")

                    // valueOf can return null or Unknown; both are skipped below.
                    val socialType = LoginType.valueOf(it.getInt("socialType"))
                    val socialId = it.getString("socialId")
                    val socialEmail = it.getString("socialEmail")
                    val password = it.getString("password")
                    // Moves on to the next account rather than leaving the loop.
                    if (LoginType.Unknown == socialType) return@forEach
                    if (socialType != null) {
                        AccountBindManager.saveBindId(socialType, socialId)
                        AccountBindManager.saveBindPassword(socialType, password, true)
                        if (LoginType.MOBILE == socialType) {
                            val prefix = it.getString("prefix")
                            AccountBindManager.savePhonePrefix(prefix)
                        }
                        if (LoginType.EMAIL == socialType) {
                            // For email accounts this second call passes socialEmail after
                            // socialId was saved above.
                            AccountBindManager.saveBindId(socialType, socialEmail)
                        }
                    }

                }
                // Login protection is saved even when the accounts list is absent.
                val loginProtect = json.getBoolean("loginProtect")
                AccountBindManager.saveLoginProtect(loginProtect)

                // Bind listeners are notified before the caller's result is posted.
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
