/*
 * Builds a FamilyPointsRebateModel from the rebate detail reply, including the nested monthly
 * rebate task, and posts it in a Result. On a parse error it hands off to onFailureParse and posts
 * no Result itself. A transport failure posts a Result with a null model and the error set.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.family.model.FamilyPointsRebateModel

/**
 * 返利明细Handler
 *
 */
class FamilyPointsRebateDetailHandler(o: Any?) : BaseApiHandler(o) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val model = FamilyPointsRebateModel()
        // The task detail is created up front so that it can be attached to the model whether or
        // not the reply has a task node.
        val detailRebateModel = FamilyPointsRebateModel.RebateTaskDetail()

        try {

            val experiencePointsForMonth = json.getLong("experiencePointsForMonth")
            val currentlyAvailableGiftPointsNumber = json.getLong("currentlyAvailableGiftPoints")
            val myScores = json.getLong("myScores")
            val historicalAllocationRecord = json.getDecodedString("historicalAllocationRecord")
            val rebateRecord = json.getDecodedString("rebateRecord")
            val help = json.getDecodedString("help")
            val availableGold = json.getLong("convertibleGoldCoins")
            // Comparing with Boolean.TRUE turns anything other than a true value into false.
            val pointsRedemptionStatus = java.lang.Boolean.TRUE == (json.getBoolean("pointsRedemptionStatus"))
            model.setExperiencePointsForMonth(experiencePointsForMonth)
            model.setCurrentlyAvailableGiftPoints(currentlyAvailableGiftPointsNumber)
            model.setMyScores(myScores)
            model.setHistoricalAllocationRecord(historicalAllocationRecord)
            model.setRebateRecord(rebateRecord)
            model.setHelp(help)
            model.setConvertibleGoldCoins(availableGold)
            model.setPointsRedemptionStatus(pointsRedemptionStatus)
            model.setRulesIntroduction(json.getDecodedString("rulesIntroduction"))

            // The nested task node is optional. When it is null, the six task fields are skipped,
            // but the task detail is still attached at setRebateTaskDetail with its default
            // values.
            val tmpTask = json.getJsonNode("monthlyRebateTaskDetails")
            if (!ObjectUtils.isNull(tmpTask)) {
                val endLevelExperience = tmpTask.getLong("endLevelExperience")
                val initLevelExperience = tmpTask.getLong("initLevelExperience")
                val level = tmpTask.getInt("level")
                val totalNumberTasks = tmpTask.getInt("totalNumberTasks")
                val returnPointValue = tmpTask.getLong("returnPointValue")
                val nextLevelExperience = tmpTask.getLong("nextLevelExperience")

                detailRebateModel.setEndLevelExperience(endLevelExperience)
                detailRebateModel.setInitLevelExperience(initLevelExperience)
                detailRebateModel.setLevel(level)
                detailRebateModel.setTotalNumberTasks(totalNumberTasks)
                detailRebateModel.setReturnPointValue(returnPointValue)
                detailRebateModel.setNextLevelExperience(nextLevelExperience)
            }

            model.setRebateTaskDetail(detailRebateModel)

        } catch (e: Throwable) {
            // Any exception, whether from a top-level or a nested field, drops the whole reply, so
            // no partially filled model is ever posted.
            onFailureParse("FamilyPointsRebateDetailHandler error:$json", e)
            return
        }

        // This line is reached only when every read and setter above has succeeded.
        Result(sender, model).post()

    }

    class Result(o: Any?, var model: FamilyPointsRebateModel?) : ApiBaseResult(o)
}
