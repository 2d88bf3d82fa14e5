/*
 * Applies the outcome of a family member operation such as agree, reject or quit, both to local
 * state and to the family invite chat message identified by msgId. A successful quit clears the
 * stored family to 0 and 0, and a successful agree calls FamilyStore.joinFamily. For agree and
 * reject, handleOperateResult writes a result text into the invite message's extension data, saves
 * it through MsgStoreManager and posts a message update on ChatEventBus. The Result carries
 * familyId and the operation type.
 */
package base.okhttp.api.secure.biz.handler

import app.res.R
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.ApiErrorHandler
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.service.ApiFamilyService.FamilyMemberOpType
import base.okhttp.utils.ApiBaseResult
import base.syncbox.msg.model.payload.MsgFamilyInviteEntity
import base.syncbox.msg.store.MsgStoreManager
import com.lanvalix.core.store.pref.FamilyStore
import com.lanvalix.md.chat.event.ChatEventBus
import core.common.log.Logger
import lib.net.api.result.ApiResultChecker

/**
 * 家族成员操作（同意、拒绝、退出等）
 */
class FamilyMemberOperateHandler(sender: Any?, private var familyId: Int, private var memberChooseType: FamilyMemberOpType, private var msgId: Long) : BaseApiHandler(sender) {

    override fun onFailure(errorCode: Int, msg: String?) {
        // When the error text was written into the invite message, ApiErrorHandler.handleError is
        // skipped, so the error shows in the message instead of going through the generic handler.
        if (!handleOperateResult(false, errorCode)) {
            ApiErrorHandler.handleError(errorCode, msg)
        }
        Result(sender, familyId, memberChooseType).setError(errorCode, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val success = ApiResultChecker.isSuccess(json)
        if (success && memberChooseType == FamilyMemberOpType.QUIT) {
            FamilyStore.setFamilyInfo(0, 0, "FamilyMemberOperateHandler—退出家族")
        }
        Logger.d("FamilyMemberOperateHandler onSuccess:" + success + ",familyId:" + familyId + ",msgId:" + msgId + ",memberChooseType:" + memberChooseType)
        // Runs for every operation type with errorCode 0, but only agree and reject touch the
        // invite message.
        handleOperateResult(success, 0)
        if (success) {
            Result(sender, familyId, memberChooseType).post()
        } else {
            ApiErrorReporter.ApiLogger.logError(this, "FamilyMemberOperateHandler result is false")
        }
    }

    /**
     * Returns true only when agree or reject produced a non-empty result text and the invite
     * message was saved and announced. Other types, an empty text or any exception give false. The
     * text is a fixed success string for a successful agree or reject, and otherwise the error
     * string for errorCode.
     */
    private fun handleOperateResult(success: Boolean, errorCode: Int): Boolean {
        try {

            if (FamilyMemberOpType.AGREE == memberChooseType || FamilyMemberOpType.REJECT == memberChooseType) {

                if (success && FamilyMemberOpType.AGREE == memberChooseType) {
                    FamilyStore.joinFamily(familyId)
                }
                val familyInviteMsg = MsgStoreManager.getInstance().getMsgEntity(msgId.toString())
                // A missing message or extension data of another type throws here; the catch below
                // logs it and the method returns false.
                val extensionData: MsgFamilyInviteEntity = familyInviteMsg.extensionData as MsgFamilyInviteEntity
                if (ObjectUtils.isNotNull(extensionData)) {
                    var inviteResult = ""
                    if (success) {
                        if (FamilyMemberOpType.AGREE == memberChooseType) {
                            inviteResult = ResourceUtils.getString(R.string.string_family_join_success)

                        } else if (FamilyMemberOpType.REJECT == memberChooseType) {
                            inviteResult = ResourceUtils.getString(R.string.string_family_reject_success)
                        }
                    } else {
                        // A null error string becomes empty, so nothing is written and onFailure
                        // falls back to ApiErrorHandler.
                        inviteResult = ApiErrorHandler.getErrorString(errorCode, true) ?: ""
                    }
                    Logger.d("FamilyMemberOperateHandler inviteResult:$inviteResult,errorCode:$errorCode")


                    if (ObjectUtils.isNotEmpty(inviteResult)) {
                        extensionData.setInviteResult(inviteResult)
                        MsgStoreManager.getInstance().updateEntity(familyInviteMsg)
                        ChatEventBus.postMsgUpdate(familyInviteMsg.convId, familyInviteMsg.msgId)
                        return true
                    }


                }
            }
        } catch (throwable: Throwable) {
            Logger.e(throwable)
        }
        return false

    }


    class Result(sender: Any?, var familyId: Int, var memberChooseType: FamilyMemberOpType) : ApiBaseResult(sender)
}
