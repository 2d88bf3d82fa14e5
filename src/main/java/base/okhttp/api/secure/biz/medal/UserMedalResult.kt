/*
 * Carries a medal list response; its defaults let a failure result be built from the owner alone.
 */
package base.okhttp.api.secure.biz.medal

import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.user.model.UserMedal

class UserMedalResult(
    o: Any?,
    val page: Int = 0,
    val userMedals: List<UserMedal?>? = null,
    val priorityMedals: List<UserMedal?>? = null,
    val medalCount: Int = 0,
    val medalWorthValue: Int = 0
) : ApiBaseResult(o)
