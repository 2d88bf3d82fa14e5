/*
 * Takes the soundeffects node of the response, parses it into LiveSoundEffect items through
 * PaymentRecordParser, and posts the list. A failed request posts a null list with the error code
 * and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.parser.PaymentRecordParser
import base.okhttp.utils.ApiBaseResult
import base.syncbox.model.live.room.LiveSoundEffect

class LiveAllLiveSoundEffectHandler(sender: Any?) : BaseApiHandler(sender) {

    override fun onSuccess(jsonWrapper: JsonWrapper) {
        val soundEffectsNode = jsonWrapper.getJsonNode("soundeffects")
        val effectList = PaymentRecordParser.parseSoundEffects(soundEffectsNode)
        Result(sender, effectList).post()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        Result(sender, null).setError(errorCode, msg).post()
    }

    class Result(sender: Any?, var liveSoundEffects: List<LiveSoundEffect>?) : ApiBaseResult(sender)
}
