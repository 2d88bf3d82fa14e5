package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import com.lanvalix.data.user.model.UserGradeExtend

/**
 * The signed-in user's grade ({"grade": {"userGrade", "userScore", "currentScore", "nextScore",
 * "anchorGrade"}}), handed to the subclass; null when the request failed or had no grade.
 */
abstract class GradeResultHandler(sender: Any?) : BaseApiHandler(sender) {

    protected abstract fun onGradeInfoResult(gradeExtend: UserGradeExtend?)

    override fun onSuccess(json: JsonWrapper) {
        val grade = json.getJsonNode("grade")
        onGradeInfoResult(grade?.let {
            UserGradeExtend(it.getInt("userGrade"), it.getLong("userScore"), it.getLong("currentScore"),
                it.getLong("nextScore"), it.getInt("anchorGrade"))
        })
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        onGradeInfoResult(null)
    }
}
