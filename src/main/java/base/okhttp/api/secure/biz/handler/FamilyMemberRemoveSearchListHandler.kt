/*
 * Parses the "data" node of a member search page for removal into FamilyMember objects and posts
 * them with the requested page and familyId, so the sender can place the page. A failure posts the
 * same ids with a null list and the error.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.FamilyParser
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.family.FamilyMember

class FamilyMemberRemoveSearchListHandler(sender: Any?, private var familyId: Int, private var page: Int) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, page, familyId, null).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val familyMembers = FamilyParser.parseMembers(json.getJsonNode("data"))
        Result(sender, page, familyId, familyMembers).post()
    }

    class Result(sender: Any?, var page: Int, var familyId: Int, var familyMembers: List<FamilyMember>?) : ApiBaseResult(sender)
}
