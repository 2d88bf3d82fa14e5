/*
 * One static call, made with the Application, sets up the SDK, and any failure inside it is logged
 * rather than thrown.
 */
package app.auth.log;

import android.app.Application;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.e_2;
import com.twitter.sdk.android.core.n;
import com.twitter.sdk.android.core.p;

import core.app.config.AppConfig;
import core.common.log.AppLog;

/**
 *
 * 简单的三方SDK初始化入口
 */
public class AppInitializer {

    /**
     * Builds the SDK config from the key and secret in AppConfig and passes it to n.i().
     */
    public static void init(Application application) {
        // Catching Throwable rather than only Exception means errors as well as exceptions go to
        // AppLog.error, and init returns normally, so its caller never sees a failure from this
        // block.
        try {
            String appKey = AppConfig.getTwitterKey();
            String appSecret = AppConfig.getTwitterSecret();

            p config = new p.b_2(application)
                    .c(new e_2(3))
                    .d(new TwitterAuthConfig(appKey, appSecret))
                    .b(true)
                    .a();

            n.i(config);
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }
}
