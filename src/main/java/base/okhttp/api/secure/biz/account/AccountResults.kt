package base.okhttp.api.secure.biz.account

import base.okhttp.utils.ApiBaseResult

/** Posted when the account list has been fetched and stored. */
class AccountInfoGetResult(owner: Any?) : ApiBaseResult(owner)

/** Posted when the email and its password have been updated. */
class AccountEmailUpdateResult(owner: Any?) : ApiBaseResult(owner)
