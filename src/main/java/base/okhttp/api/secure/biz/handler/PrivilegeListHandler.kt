/*
 * Parses a privilege list response into PrivilegeListModel entries, one per non-null element of
 * the "material" array, each holding an optional level range and a set of privilege entries. It
 * then starts resource downloads for the list and posts it to the sender. The constructor's type
 * decides which privilege entries are parsed: 1 fills the avatar infos, 2 fills the join infos,
 * and any other value leaves both lists empty. On failure a Result with a null list is posted,
 * carrying the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.download.service.downloadPrivilegeRes
import base.okhttp.utils.ApiBaseResult
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo
import com.lanvalix.data.privilege.model.PrivilegeJoinInfo
import com.lanvalix.data.privilege.model.PrivilegeLevelSectionModel
import com.lanvalix.data.privilege.model.PrivilegeListModel

class PrivilegeListHandler(sender: Any?, private val type: Int) : BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, null).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        // An empty list is still posted when "material" is missing, null or not an array, so a
        // successful call never delivers a null list.
        var listModel = ArrayList<PrivilegeListModel>()
        val materialNode = json.getNode("material")
        if (materialNode != null && !materialNode.isNull() && materialNode.isArray()) {
            for (i in 0 until materialNode.size()) {
                val materialArrayNode = materialNode.getArrayNode(i)
                if (materialArrayNode != null && !materialArrayNode.isNull()) {
                    val model = PrivilegeListModel()
                    val levelNode = materialArrayNode.getJsonNode("level")
                    if (levelNode != null && !levelNode.isNull()) {
                        // levelSectionModel keeps its default when "level" is absent; when it is
                        // present, both bounds are read with getInt.
                        model.levelSectionModel = PrivilegeLevelSectionModel().apply {
                            maxLevel = levelNode.getInt("max")
                            minLevel = levelNode.getInt("min")
                        }
                    }
                    // Both lists are created for every material entry and assigned even when
                    // empty, so for a given type only one of them can ever hold items.
                    val joinInfoList = ArrayList<PrivilegeJoinInfo>()
                    val avatarInfoList = ArrayList<PrivilegeAvatarInfo>()
                    val gatherNode = materialArrayNode.getJsonNode("privilege")
                    if (gatherNode != null && !gatherNode.isNull() && gatherNode.isArray()) {
                        for (index in 0 until gatherNode.size()) {
                            val gatherArrayNode = gatherNode.getArrayNode(index)
                            if (gatherArrayNode == null || gatherArrayNode.isNull()) {
                                continue
                            }
                            // 1: avatar privileges, 2: join privileges
                            when (type) {
                                1 -> {
                                    val avatarInfo = PrivilegeAvatarInfo.toPrivilegeAvatarInfo(gatherArrayNode)
                                    // Elements the converter turns into null are dropped rather
                                    // than added.
                                    avatarInfo?.let {
                                        avatarInfoList.add(it)
                                    }
                                }
                                2 -> {
                                    val joinInfo = PrivilegeJoinInfo.toPrivilegeJoinInfo(gatherArrayNode)
                                    joinInfo?.let {
                                        joinInfoList.add(it)
                                    }
                                }
                            }
                        }
                    }
                    model.privilegeJoinInfos = joinInfoList
                    model.privilegeAvatarInfos = avatarInfoList
                    listModel.add(model)
                }
            }
        }
        // The download is started with the same list before the Result is posted.
        downloadPrivilegeRes(listModel)
        Result(sender, listModel).post()
    }

    class Result(sender: Any?, var privilegeLists: ArrayList<PrivilegeListModel>?) : ApiBaseResult(sender)
}
