package base.okhttp.api.secure.biz.parser

import androidx.collection.ArraySet
import base.common.json.JsonWrapper
import base.syncbox.model.live.room.LiveSoundEffect
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalGroup
import com.lanvalix.data.user.model.UserMedalGroupType
import core.common.storage.ExtraCacheDirectories
import com.live.common.old.bean.BillFilterItem
import com.live.common.old.bean.MakeUpItem
import com.live.common.old.bean.PaymentRecordBean
import com.live.bottommenu.beauty.entity.FilterEntity
import com.live.bottommenu.beauty.entity.MakeUpEntity

/**
 * Reads the bills answers: the filters a user can list bills by, and one page of bills; the
 * medals; the make-ups; the beauty panel's filters and make-ups; and the room's sound effects.
 */
object PaymentRecordParser {
    @JvmStatic
    fun parseFilters(json: JsonWrapper): List<FilterEntity> =
        json.getJsonNodeList("filters").map {
            FilterEntity(it.getString("name"), it.getDouble("level").toFloat()).apply {
                filterLabel = it.getString("label")
                filterFid = it.getString("fid")
            }
        }

    @JvmStatic
    fun parseMakeUpEntities(json: JsonWrapper): List<MakeUpEntity> =
        json.getJsonNodeList("makeups").map {
            MakeUpEntity(it.getString("id"), it.getDouble("level").toFloat()).apply {
                makeUpName = it.getString("name")
                makeUpFid = it.getString("fid")
                md5 = it.getString("md5")
                url = it.getString("url")
            }
        }

    @JvmStatic
    fun parseBillFilters(json: JsonWrapper): List<BillFilterItem> =
        json.getJsonNodeList("filters").map { BillFilterItem(it.getInt("type"), it.getInt("billType"), it.getString("name")) }

    /**
     * The make-ups the server lists: id, picture and face effect file ("face": its address; it is
     * kept on the device under the make-up's id).
     */
    @JvmStatic
    fun parseMakeUpItems(json: JsonWrapper): List<MakeUpItem> =
        json.getJsonNodeList("makeups").map {
            MakeUpItem(it.getString("id"), it.getString("image"), ExtraCacheDirectories.getPathByMd5("face_" + it.getString("id"))).apply {
                faceUrl = it.getString("face")
            }
        }

    /** The room's sound effects: id, name, icon and the file's address, from their array. */
    @JvmStatic
    fun parseSoundEffects(node: JsonWrapper): List<LiveSoundEffect> =
        node.getJsonArrayListJson().map {
            LiveSoundEffect().apply {
                id = it.getInt("id")
                name = it.getString("name")
                icon = it.getString("icon")
                url = it.getString("url")
            }
        }

    @JvmStatic
    fun parsePaymentRecords(json: JsonWrapper): List<PaymentRecordBean> =
        json.getJsonNodeList("records").map { PaymentRecordBean(it.getString("title"), it.getLong("coins"), it.getLong("time")) }

    /**
     * A list of medals. medalIds holds the ids listed already: a first page starts it afresh, and
     * a medal listed already is left out.
     */
    @JvmStatic
    fun parseUserMedals(json: JsonWrapper?, firstPage: Boolean, medalIds: ArraySet<String?>): MutableList<UserMedal> {
        if (firstPage) {
            medalIds.clear()
        }
        val medals = mutableListOf<UserMedal>()
        json?.jsonArrayListJson?.forEach {
            if (medalIds.add(it.getString("id"))) {
                medals.add(
                    UserMedal(
                        it.getString("id"), it.getString("name"), it.getString("desc"), it.getString("staticImg"),
                        it.getString("dynamicImg"), UserMedal.UserMedalType.valueOf(it.getInt("userMedalType")),
                        it.getLong("currentProgress"), it.getLong("targetProgress"), it.getBoolean("isComplete"),
                        it.getInt("achievedValue")
                    ).apply { setHolding(it.getLong("getTime"), it.getLong("expireTime"), it.getInt("rank")) }
                )
            }
        }
        return medals
    }

    /** The groups of medals, each with its medals. */
    @JvmStatic
    fun parseMedalGroups(json: JsonWrapper): MutableList<UserMedalGroup> =
        json.jsonArrayListJson.map {
            UserMedalGroup(UserMedalGroupType.valueOf(it.getInt("type")), it.getString("name"),
                parseUserMedals(it.getJsonNode("list"), false, ArraySet()))
        }.toMutableList()
}
