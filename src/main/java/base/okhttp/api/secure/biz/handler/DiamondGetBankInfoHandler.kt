/*
 * Fetches saved bank details for the cash-out form. parseBankInfo reads the bankInfo node into a
 * BankInfoEntity, and the Result carries that entity. The entity is null when the reply or node is
 * absent or empty. A failure also posts null, with the error set, so a null entity alone does not
 * mean the request failed.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import com.live.common.old.bean.BankInfoEntity

/**
 * 钻石提现 拿输入框数据
 */
class DiamondGetBankInfoHandler(sender: Any?) : BaseApiHandler(sender) {

    class Result(sender: Any?, var bankInfoEntity: BankInfoEntity?) : ApiBaseResult(sender)

    override fun onFailure(errorCode: Int, errorMsg: String?) {
        Result(sender, null)
                .setError(errorCode, errorMsg)
                .post()
    }

    override fun onSuccess(json: JsonWrapper) {
        val bankinfo = this.parseBankInfo(json)
        Result(sender, bankinfo)
                .post()
    }

    /**
     * Returns null for a null wrapper, a JSON null, or a missing or empty bankInfo node. Otherwise
     * the entity gets only holder name, account number, bank name and the extend value, each read
     * through getDecodedString.
     */
    private fun parseBankInfo(result: JsonWrapper?): BankInfoEntity? {
        if (result == null || result.isNull()) {
            return null
        }
        val infoNode = result.getJsonNode("bankInfo")
        if (infoNode == null || infoNode.isEmpty()) {
            return null
        }

        val diamondBankInfo = BankInfoEntity()
        val countryPrefix = infoNode.getInt("prefixPhoneNumber")
        diamondBankInfo.accountHolderName = infoNode.getDecodedString("cardHolderName")
        diamondBankInfo.bankAccount = infoNode.getDecodedString("bankCardNumber")
        diamondBankInfo.bankName = infoNode.getDecodedString("bankName")
        val taxID = infoNode.getDecodedString("tax_id")
        diamondBankInfo.extraInfo = infoNode.getDecodedString("extend")
        return diamondBankInfo
    }
}
