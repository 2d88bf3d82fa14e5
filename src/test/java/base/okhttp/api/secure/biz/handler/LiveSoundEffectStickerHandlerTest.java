package base.okhttp.api.secure.biz.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.common.json.JsonWrapper;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.ApiBizService;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import ixdevik.micosocket.sdk.push.PushManager;

/** The room's sound effects and the stickers of a type, as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class LiveSoundEffectStickerHandlerTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        PushManager.getInstance().setContext(RuntimeEnvironment.getApplication()); // as the app's start does
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thePanelGetsTheSoundEffects() throws Exception {
        ApiLiveService.requestAllSoundEffects("panel");
        LiveAllLiveSoundEffectHandler.Result result = server.await(LiveAllLiveSoundEffectHandler.Result.class);
        assertTrue(result.isSenderEqualTo("panel"));
        assertEquals(3, result.getLiveSoundEffects().size());
        assertEquals("Laugh", result.getLiveSoundEffects().get(1).name);
        assertTrue(result.getLiveSoundEffects().get(1).url.endsWith("/api/live/soundeffect/file?id=2"));
    }

    @Test
    public void stickersOfATypeAreKeptForAnEmptyAnswer() throws Exception {
        ApiBizService.request(new LiveStickerHandler("s", 1, true), api -> api.liveStickers(1));
        LiveStickerHandler.Result result = server.await(LiveStickerHandler.Result.class);
        assertEquals(1, result.getStickerType());
        assertEquals(12, result.getStickerModels().get(1).getStickerId());

        // An empty answer later gives the stickers kept for the type.
        new LiveStickerHandler("s", 1, true).onSuccess(new JsonWrapper("{}"));
        assertEquals(2, server.await(LiveStickerHandler.Result.class).getStickerModels().size());
    }
}
