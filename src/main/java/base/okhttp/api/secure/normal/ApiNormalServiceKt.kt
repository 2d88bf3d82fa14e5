/*
 * Three top-level functions send requests through ApiNormalService.request, each passing a result
 * handler and a lambda that builds the Retrofit call from the service. The AB-test request saves
 * the user terms and posts a result event. The site-config request first tries the main API host.
 * After each failure while the network is connected, it retries with the next backup host read
 * from ConfigStore. On success it saves the config and clears the cached Retrofit instances of
 * three services. The stat upload saves the sent stat data only on HTTP 200 and clears StatHelper
 * whatever the outcome.
 */
@file:JvmName("ApiNormalServiceKt")

package base.okhttp.api.secure.normal

import base.common.json.JsonWrapper
import base.common.utils.ObjectUtils
import base.okhttp.api.biz.BizNgnixService
import base.okhttp.api.secure.BaseApiHandler
import base.okhttp.api.secure.biz.ApiBizService
import base.okhttp.api.secure.createApiHttpHeader
import base.sys.config.api.ConfigManager
import base.sys.config.api.ImagePathPrefix
import com.live.util.AppInfo
import libx.stat.android.store.StatData
import com.lanvalix.model.pref.basic.DeviceInfoPref
import core.common.log.Logger
import core.common.stat.report.StatHelper
import core.common.stat.report.StatLogger
import core.common.stat.report.StatStore
import core.common.store.ConfigStore
import libx.android.common.isConnected
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取AB实验设置
 */
fun requestAbTestConfig() {
    ApiNormalService.request(object : BaseApiHandler() {
        // Failures are ignored here, so no AbTestConfigResult is posted and the user terms stay as
        // they were.
        override fun onFailure(code: Int, message: String?) {
        }

        override fun onSuccess(json: JsonWrapper) {
            Logger.d("ABTestConfigHandler:$json")
            // The user terms are saved before AbTestConfigResult is posted, so they are already
            // stored when the event goes out.
            AppInfo.saveUserTerms(json.get("user_terms"))
            AbTestConfigResult().post()
        }
    }) { service ->
        service.abTestConfig(
            createApiHttpHeader()
        )
    }
}

/**
 * 获取站点配置文件
 */
fun requestApiConfig() {
    ApiNormalService.request(object : BaseApiHandler() {
        // Counts the backup hosts already tried, so each backup host is used at most once per
        // handler instance.
        private var retryIndex = 0
        private val backupHosts = mutableListOf<String>()

        // Runs when the handler object is created, before the first request, so backupHosts is
        // filled before any onFailure can read it.
        init {
            prepareApiConfigBackupHosts()
        }

        //获取备用域名列表
        private fun prepareApiConfigBackupHosts() {
            val backupHostsStr = ConfigStore.getString("app_config_backup")
            if (ObjectUtils.isNotEmpty(backupHostsStr)) {
                try {
                    val configJson = JsonWrapper(backupHostsStr)
                    if (ObjectUtils.isNotNull(configJson) && configJson.isNotNull) {
                        val appConfigHosts = configJson.getStringList("host")
                        if (ObjectUtils.isNotEmptyList(appConfigHosts)) {
                            backupHosts.addAll(appConfigHosts)
                        }
                    }
                    Logger.d("ApiConfigHandler prepareApiConfigBackupHosts:${backupHosts}")
                } catch (e: Throwable) {
                    Logger.e(e)
                }
            }
        }

        override fun onFailure(code: Int, message: String?) {
            //接口创建失败，重试
            val isConnected = isConnected()
            Logger.d("ApiConfigHandler:${code},isConnected:${isConnected}")

            // With two backup hosts there are at most three requests: the main host, then index 0
            // and index 1; the third failure finds retryIndex == 2 == size and stops.
            if (isConnected && retryIndex < backupHosts.size) {
                val currentHost = backupHosts[retryIndex]
                Logger.d("ApiConfigHandler retry:${currentHost} index:${retryIndex}")
                // The index is advanced before the retry is issued, so a failure of that retry
                // moves on to the next host.
                retryIndex++
                ApiNormalService.request(this) { service ->
                    val url = "${currentHost}/api/config"
                    Logger.d("ApiConfigStartAgain:${url}")
                    service.apiConfig(url, createApiHttpHeader())
                }
            }
        }

        override fun onSuccess(json: JsonWrapper) {
            //接口创建成功，不重试
            Logger.d("ApiConfigHandler:${json}")
            ImagePathPrefix.saveConfig(json)
            DeviceInfoPref.setCloseFunc(json.get("game_over_url"))
            //获取成功，清掉原来的retrofit缓存
            ApiNormalService.clearRetrofit()
            ApiBizService.clearRetrofit()
            BizNgnixService.clearRetrofit()
            Logger.d("ApiConfigHandler:clearAllRetrofit")
        }
    }) { service ->
        val url = "${ConfigManager.getApiHost(false)}/api/config"
        // The first attempt always goes to ConfigManager.getApiHost(false); backup hosts are used
        // only by onFailure.
        Logger.d("ApiConfigStart:$url")
        service.apiConfig(url, createApiHttpHeader())
    }
}

fun collectClient(statReport: String, statDatas: List<StatData>) {
    ApiNormalService.request(object : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            // On a network failure the stat data is not saved, but StatHelper is still cleared.
            StatLogger.d("collectClient onFailure:$t")
            StatHelper.clear()
        }

        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>?
        ) {
            StatLogger.d("collectClient onResponse:${response?.code()}")
            try {
                // Only status 200 saves the data; a null response or any other code, even another
                // 2xx, skips the save.
                if (response?.code() == 200) {
                    StatStore.save(statDatas)
                }
            } catch (tr: Throwable) {
                // The catch keeps an exception from StatStore.save from stopping StatHelper.clear
                // below.
                Logger.e(tr)
            }
            StatHelper.clear()
        }
    }) { service ->
        val url = "${ConfigManager.getCollectHost()}/collect/client"
        service.collectClient(url, statReport)
    }
}
