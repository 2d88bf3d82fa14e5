/*
 * Posted after an unbind request, with its bind id and login type.
 */
package base.okhttp.api.secure.biz.account

import base.auth.model.LoginType
import base.okhttp.utils.ApiBaseResult

class AccountUnBindResult (owner: Any?, val bindId: String?, val loginType: LoginType ) : ApiBaseResult(owner)
