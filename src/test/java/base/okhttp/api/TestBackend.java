package base.okhttp.api;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.lanvalix.event.bus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.http.HttpBackend;
import base.okhttp.api.secure.biz.ApiBizService;
import base.okhttp.api.secure.normal.ApiNormalService;
import base.sys.app.AppInfoUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import base.sys.config.api.ConfigItem;
import base.sys.config.api.ConfigManager;
import base.sys.config.api.ServerConfig;
import event.bus.annotation.EventSubscribe;

/**
 * The backend stand-in on a free loopback port, the app pointed at it with nobody signed in (the
 * stand-in's default user), and the results it posts.
 */
public class TestBackend {
    public final HttpBackend backend;
    private final List<Object> received = new ArrayList<>();
    private final Object subscriber = new Object() {
        @EventSubscribe
        public void onResult(Object result) {
            synchronized (received) {
                received.add(result);
            }
        }
    };

    public TestBackend() throws IOException {
        backend = new HttpBackend().start(0);
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        CurrentUserProvider.save(null);
        ConfigManager.init(new ConfigItem(RuntimeEnvironment.getApplication()), false);
        String url = backend.url();
        ServerConfig.changeServer(url, url, "127.0.0.1", 0, url, url, false);
        ApiBizService.clearRetrofit();
        ApiNormalService.clearRetrofit();
        EventBus.register(subscriber);
    }

    /** Waits for the first posted result of this type not taken yet, running the main looper meanwhile. */
    public <T> T await(Class<T> type) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            synchronized (received) {
                for (Object result : received) {
                    if (type.isInstance(result)) {
                        received.remove(result);
                        return type.cast(result);
                    }
                }
            }
            Thread.sleep(10);
        }
        assertNotNull("no " + type.getSimpleName() + " posted", null);
        return null;
    }

    /** Waits until the condition holds, running the main looper meanwhile. */
    public static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertNotNull("timed out", System.currentTimeMillis() < end ? "" : null);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The text of the last toast shown. */
    public static String lastToast() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    public void stop() {
        EventBus.unregister(subscriber);
        backend.stop();
    }

    /**
     * FileProvider keeps the roots of the app directories it first saw for the whole process; each
     * test has directories of its own, so a test that hands out a file forgets them first.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
