/*
 * Turns grade-up notices into a stored grade and a local card message. parseGradePush reads the
 * push JSON body and acts only when the pushed grade is above the stored profile grade and the
 * current coin count is positive; onGradeUpdated acts on any grade. Both paths update the grade
 * through UserStatusService and then call sendLevelUpMessage. That method writes a read card
 * message into the user's own conversation and announces it with a RECEIVE event.
 */
package app.usergrade

import base.syncbox.msg.conv.ConvType
import base.syncbox.msg.model.ChatDirection
import base.syncbox.msg.model.ChatStatus
import base.syncbox.msg.model.ChatType
import base.syncbox.msg.model.MsgEntity
import base.syncbox.msg.model.ext.TalkType
import base.syncbox.msg.model.json.CardMsgJson
import base.syncbox.msg.store.MsgStoreService
import base.syncbox.msg.store.ConvStoreService
import base.syncbox.packet.clock.ServerClock
import base.sys.utils.TextUtils2
import base.sys.utils.ValueUtils
import core.common.config.AppBrand
import core.common.log.AppLog
import com.biz.chat.event.ChattingEventType
import com.biz.chat.event.ChattingEventPoster
import com.biz.user.data.service.UserAuthService
import com.biz.user.data.service.UserStatusService
import com.biz.user.data.store.UserProfileStore
import app.resources.NobleResIds
import base.common.json.JsonWrapper

object UserGradeManager {
    // Levels 5, 25, 35 and every tenth level use the reward text.
    private fun isRewardableLevel(level: Int): Boolean {
        // Zero is ruled out first because 0 % 10 is 0, so it would otherwise count. Example: 30
        // uses the reward text, 15 does not.
        if (ValueUtils.isZero(level)) return false

        if (level == 5 || level == 25 || level == 35 || level % 10 == 0) return true
        return false
    }

    /**
     * Builds the card as a received, already read message whose sender and conversation are both
     * the user's own uid, stamped with server time.
     */
    private fun sendLevelUpMessage(level: Int) {
        val isKittyApp = AppBrand.isKitty()
        val uid = UserAuthService.getMeUid()
        val content =
            TextUtils2.formatString(
                if (isRewardableLevel(level))
                    NobleResIds.level_up_reward_tip
                else NobleResIds.level_up_tip,
                level.toString(),
            )
        // The brand check picks both the picture name and the link.
        val picName = if (isKittyApp) "kitty_pic_level_up" else "mico_pic_level_up"
        val linkText =
            if (isKittyApp) "kitty://com.zalmerio/user/level/me" else "micoweb://com.lanvalix/user/level/me"
        AppLog.log("user onUserUpGraded...:$uid,content:$content,link:$linkText")
        val messageEntity = MsgEntity<Any>()
        messageEntity.fromId = uid
        messageEntity.convId = uid
        messageEntity.msgType = ChatType.CARD_T3
        messageEntity.talkType = TalkType.C2CTalk
        messageEntity.status = ChatStatus.RECV_READED
        messageEntity.direction = ChatDirection.RECV
        messageEntity.timestamp = ServerClock.now()
        CardMsgJson.fill(messageEntity, picName, content, linkText, "", TextUtils2.getString(NobleResIds.level_up_card_label), "","")
        // The conversation is updated and the message saved before the RECEIVE event is posted, so
        // listeners reacting to the event find the message stored.
        ConvStoreService.getInstance().updateConv(ConvType.SINGLE, messageEntity, true)
        MsgStoreService.saveMsg(messageEntity)
        ChattingEventPoster.post(
            ChattingEventType.RECEIVE,
            messageEntity.convId.toString()
        )
    }

    /**
     * Returns null for invalid JSON, a missing or invalid body, no profile, a grade not above the
     * profile grade, or a current coin count of zero or less.
     */
    fun parseGradePush(jsonObjectStr: String): GradePush? {
        val gradePush =
            JsonWrapper(jsonObjectStr).let {
                if (it.isValid) {
                    val bodyJson = it.getJsonNode("body")
                    if (bodyJson != null && bodyJson.isValid) {
                        GradePush(
                            bodyJson.getString("content"),
                            bodyJson.getString("title"),
                            bodyJson.getInt("grade"),
                            bodyJson.getInt("rewardMicoCoins"),
                            bodyJson.getInt("currentMicoCoins"),
                        )
                    } else null
                } else null
            }
        // return this leaves parseGradePush itself, since run and let are inline. Example: with
        // profile grade 12, a push of grade 13 with 40 current coins updates the grade, sends the
        // card and returns the push; a push of grade 12 gives null.
        gradePush?.run {
            UserProfileStore.getMeInfo()?.let {
                if (this.grade > it.userGrade) {
                    if (this.currentMicoCoins > 0) {
                        AppLog.log("user onUserUpGraded...:$this")
                        UserStatusService.updateGrade(this.grade)
                        sendLevelUpMessage(this.grade)
                        return this
                    }
                }
            }
        }
        return null
    }

    /**
     * Unlike parseGradePush, this makes no comparison with the stored grade, so a repeat call
     * sends another card.
     */
    fun onGradeUpdated(grade: Int) {
        AppLog.log("user onUserUpGraded onGradeUpdateGift:$grade")
        UserStatusService.updateGrade(grade)
        sendLevelUpMessage(grade)
    }

}
