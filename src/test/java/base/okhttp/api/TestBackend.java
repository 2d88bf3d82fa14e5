package base.okhttp.api;

import static org.junit.Assert.assertNotNull;

import com.lanvalix.event.bus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import backend.http.HttpBackend;
import base.okhttp.api.secure.biz.ApiBizService;
import base.okhttp.api.secure.normal.ApiNormalService;
import base.sys.config.api.ConfigItem;
import base.sys.config.api.ConfigManager;
import base.sys.config.api.ServerConfig;
import event.bus.annotation.EventSubscribe;

/** The backend stand-in on a free loopback port, the app pointed at it, and the results it posts. */
public class TestBackend {
    public final HttpBackend backend;
    private final Object[] received = new Object[1];
    private final Object subscriber = new Object() {
        @EventSubscribe
        public void onResult(Object result) {
            synchronized (received) {
                received[0] = result;
            }
        }
    };

    public TestBackend() throws IOException {
        backend = new HttpBackend().start(0);
        ConfigManager.init(new ConfigItem(RuntimeEnvironment.getApplication()), false);
        String url = backend.url();
        ServerConfig.changeServer(url, url, "127.0.0.1", 0, url, url, false);
        ApiBizService.clearRetrofit();
        ApiNormalService.clearRetrofit();
        EventBus.register(subscriber);
    }

    /** Waits for the next posted result of this type, running the main looper meanwhile. */
    public <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            synchronized (received) {
                if (type.isInstance(received[0])) {
                    T result = type.cast(received[0]);
                    received[0] = null;
                    return result;
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("no " + type.getSimpleName() + " posted", null);
        return null;
    }

    public void stop() {
        EventBus.unregister(subscriber);
        backend.stop();
    }
}
