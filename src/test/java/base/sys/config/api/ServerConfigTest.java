package base.sys.config.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The addresses come from the settings; a server chosen on the switch page wins at the next start. */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void settingsGiveTheHostsAndAChangedServerIsKeptForTheNextStart() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigManager.init(new ConfigItem(context), false);
        assertEquals("http://127.0.0.1:18080", ConfigManager.getApiHost(false));
        assertEquals("http://127.0.0.1:18080", ConfigManager.getCollectHost());
        assertEquals("127.0.0.1", ServerConfig.host);
        assertEquals(18081, ServerConfig.port);

        ServerConfig.changeServer("http://localhost:9000", "http://localhost:9001", "localhost", 9002,
                "http://localhost:9003", "http://localhost:9004", true);
        ConfigManager.init(new ConfigItem(context), false);

        assertEquals("http://localhost:9000", ConfigManager.getApiHost(false));
        assertEquals("http://localhost:9001", ConfigManager.getApiHost(true));
        assertEquals("http://localhost:9003", ConfigManager.getCollectHost());
        assertEquals("localhost", ServerConfig.host);
        assertEquals(9002, ServerConfig.port);
        assertEquals("http://localhost:9004", ServerConfig.currentWebHost);
    }
}
