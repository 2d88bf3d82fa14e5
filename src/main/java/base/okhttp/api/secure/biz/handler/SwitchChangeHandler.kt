/*
 * Applies a settings switch change locally once the server confirms it, then posts a Result that
 * echoes isOpen and switchAction. Local state changes only when the response's "result" boolean is
 * true; a false result still posts the Result but saves nothing. INVISIBLE is saved to SwitchStore
 * and also dispatched as an invisible event. LOGIN_PROTECT is stored through AccountBindManager
 * instead of SwitchStore, and every other action goes to SwitchStore.
 */
package base.okhttp.api.secure.biz.handler

import base.auth.bind.AccountBindManager
import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.secure.ApiErrorReporter
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.utils.ApiBaseResult
import base.sys.notify.SwitchAction
import base.sys.notify.SwitchStore
import com.lanvalix.data.user.event.UserEventDispatcher
import core.common.log.Logger

class SwitchChangeHandler(sender: Any?, private val switchAction: SwitchAction, private val isOpen: Boolean) :
    BaseApiHandler(sender) {

    override fun onFailure(code: Int, msg: String?) {
        Result(sender, isOpen, switchAction).setError(code, msg).post()
    }

    override fun onSuccess(json: JsonWrapper) {
        try {
            if (!ObjectUtils.isNull(json) && !json.isNull()) {
                // A missing "result" field defaults to false, which posts the Result without
                // saving anything.
                val result = json.getBoolean("result", false)

                if (result) {
                    // 隐身特殊处理
                    if (switchAction == SwitchAction.INVISIBLE) {
                        SwitchStore.saveSwitch(
                            SwitchAction.INVISIBLE,
                            isOpen
                        )

                        // 发送隐身设置的事件
                        UserEventDispatcher.sendInvisibleEvent()
                    }
                    // 更新账号保护开关状态
                    else if (switchAction == SwitchAction.LOGIN_PROTECT) {
                        AccountBindManager.saveLoginProtect(isOpen)
                    } else {
                        SwitchStore.saveSwitch(
                            switchAction,
                            isOpen
                        )
                    }
                }

                Result(sender, isOpen, switchAction).post()

                // Returning here skips the error report below; that report is reached only when
                // the json is null or something above threw, and in those cases no Result is
                // posted.
                return
            }
        } catch (e: Throwable) {
            // Exceptions from the stores or the event dispatch are logged, then control falls
            // through to the error report.
            Logger.e(e)
        }

        ApiErrorReporter.ApiLogger.reportError(this@SwitchChangeHandler,"SwitchChangeHandler json is null")
    }

    class Result(sender: Any?, val isOpen: Boolean, val switchAction: SwitchAction) :
        ApiBaseResult(sender)
}
