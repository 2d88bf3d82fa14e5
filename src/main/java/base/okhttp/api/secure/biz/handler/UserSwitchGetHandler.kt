/*
 * Reads the "switchlist" object from the response and stores each listed switch into SwitchStore,
 * then posts an empty Result. A key missing from the object keeps the locally stored value, and a
 * null response or null "switchlist" stores nothing. The Result is posted on success in every
 * case, so callers only learn that the request finished and must read the values from SwitchStore.
 * A failure posts the same Result type with the error code and message.
 */
package base.okhttp.api.secure.biz.handler

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.notify.SwitchAction
import base.sys.notify.SwitchStore
import com.lanvalix.data.user.event.UserEventDispatcher

/**
 * 获取开关设置
 */
class UserSwitchGetHandler(o: Any?) : BaseApiHandler(o) {

    override fun onSuccess(json: JsonWrapper) {
        if (!ObjectUtils.isNull(json) && !json.isNull) {
            val switchJson = json.getJsonNode("switchlist")
            if (!ObjectUtils.isNull(switchJson)) {
                if (!switchJson.isNull) {
                    applySwitch(switchJson, SwitchAction.LIVE_START_PUSH)
                    applySwitch(switchJson, SwitchAction.INVISIBLE)
                    // Sent right after INVISIBLE is stored and before the remaining switches, so
                    // listeners read the new invisible state but may still see old values for the
                    // later switches.
                    UserEventDispatcher.sendInvisibleEvent()
                    applySwitch(switchJson, SwitchAction.INVISIBLE_VISIT)
                    applySwitch(switchJson, SwitchAction.SOUND)
                    applySwitch(switchJson, SwitchAction.VIBRATE)
                    applySwitch(switchJson, SwitchAction.STRANGER_ALERT)
                    applySwitch(switchJson, SwitchAction.FEED_NEW_CREATE)
                    applySwitch(switchJson, SwitchAction.FEED_LIKE)
                    applySwitch(switchJson, SwitchAction.FEED_COMMENT)
                    applySwitch(switchJson, SwitchAction.PROFILE_LIKE)
                    applySwitch(switchJson, SwitchAction.PROFILE_MUTUALLY_LIKE)
                    applySwitch(switchJson, SwitchAction.VISITOR)
                    applySwitch(switchJson, SwitchAction.FOLLOWER)
                }
            }
        }
        // Reached even when nothing was applied.
        Result(sender).post()
    }

    // Falls back to the locally stored value when the key is missing
    private fun applySwitch(wrapper: JsonWrapper, action: SwitchAction) {
        val key = action.key

        // The fallback converts the stored boolean with switchToInt, so the default has the same
        // form as a server value.
        val remote = wrapper.getInt(
            key, SwitchAction.switchToInt(
                SwitchStore.isSwitchOn(
                    key
                )
            )
        )
        SwitchStore.saveSwitch(action, isEnabled(remote))
    }

    /**
     * Only exactly 1 counts as on; 0, 2 or -1 all store false.
     */
    private fun isEnabled(value: Int): Boolean = value == 1

    override fun onFailure(code: Int, msg: String?) {
        Result(sender).setError(code, msg).post()
    }

    class Result(o: Any?) : ApiBaseResult(o)
}
