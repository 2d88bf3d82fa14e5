/*
 * Tests the start-up config calls of ApiNormalServiceKt against a local TestBackend. Each config
 * test first sets ImagePathPrefix.webHost to "none", so seeing it equal the backend's URL shows
 * the config answer was handled; TestBackend.awaitTrue polls for that. The backup test stores a
 * config whose host list holds the backend's URL and points the server at an unreachable local
 * port, so only the retry on the stored host can reach the backend.
 */
package base.okhttp.api.secure.normal;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import base.okhttp.api.TestBackend;
import base.sys.config.api.ImagePathPrefix;
import base.sys.config.api.ServerConfig;
import com.lanvalix.model.pref.basic.DeviceInfoPref;
import core.common.store.ConfigStore;

/** The site config at start (with its backup hosts) and the A/B settings. */
@RunWith(RobolectricTestRunner.class)
public class ApiNormalServiceTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSiteConfigSetsTheHostsAndIsKept() throws Exception {
        ImagePathPrefix.webHost = "none";
        ApiNormalServiceKt.requestApiConfig();
        // the answer's handler keeps the hosts, then the game-over picture: wait for the last
        TestBackend.awaitTrue(() -> server.backend.url().equals(ImagePathPrefix.webHost)
                && !DeviceInfoPref.getCloseFuncImg().isEmpty());
        // The derived paths are built on the host from the config, here the backend's URL.
        assertEquals(server.backend.url() + "/image/origin", ImagePathPrefix.ORIGIN);
        assertEquals(server.backend.url() + "/game/over", DeviceInfoPref.getCloseFuncImg());
        assertEquals(server.backend.url() + "/game/over", ConfigStore.getString("game_over_url"));
    }

    @Test
    public void aFailedConfigRequestRetriesTheStoredBackupHost() throws Exception {
        ConfigStore.saveAll(Map.of("app_config_backup", "{\"host\":[\"" + server.backend.url() + "\"]}"));
        ServerConfig.changeServer("http://127.0.0.1:1", "", "", 0, "", "", false);
        ImagePathPrefix.webHost = "none";
        ApiNormalServiceKt.requestApiConfig();
        TestBackend.awaitTrue(() -> server.backend.url().equals(ImagePathPrefix.webHost));
    }

    @Test
    public void theAbSettingsArePostedOnceSaved() throws Exception {
        ApiNormalServiceKt.requestAbTestConfig();
        // Reaching the end of this await is the whole check: it returns once the result is posted.
        server.await(AbTestConfigResult.class);
    }
}
