/*
 * Fetches the live room's resource lists from the test backend and reads back the Result each
 * handler posts: sound effects, stickers of one type, beauty filters and make-ups. The sticker,
 * filter and make-up handlers also keep what they received (stickers per type, filters and
 * make-ups in BeautyDataCache). The tests check how a later empty "{}" answer meets that kept
 * data.
 */
package base.okhttp.api.secure.biz.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import support.util.cache.BeautyDataCache;

/** The room's sound effects, the stickers of a type, the beauty filters and the presenter's make-ups, as the server lists them. */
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
        // The Result carries the sender tag "panel", so a listener can recognise its own request.
        // The second effect's url is built from its id 2 under the sound-effect file path.
        assertTrue(result.isSenderEqualTo("panel"));
        assertEquals(3, result.getLiveSoundEffects().size());
        assertEquals("Laugh", result.getLiveSoundEffects().get(1).name);
        assertTrue(result.getLiveSoundEffects().get(1).url.endsWith("/api/live/soundeffect/file?id=2"));
    }

    @Test
    public void stickersOfATypeAreKeptForAnEmptyAnswer() throws Exception {
        // ApiBizService.request pairs the handler with a lambda that chooses the API call, here
        // the stickers of type 1.
        ApiBizService.request(new LiveStickerHandler("s", 1, true), api -> api.liveStickers(1));
        LiveStickerHandler.Result result = server.await(LiveStickerHandler.Result.class);
        assertEquals(1, result.getStickerType());
        assertEquals(12, result.getStickerModels().get(1).getStickerId());

        // An empty answer later gives the stickers kept for the type.
        new LiveStickerHandler("s", 1, true).onSuccess(new JsonWrapper("{}"));
        // Two is the size of the first answer's list, whose second sticker had id 12.
        assertEquals(2, server.await(LiveStickerHandler.Result.class).getStickerModels().size());
    }

    @Test
    public void filtersAndMakeUpsAreKeptUntilANonEmptyAnswer() throws Exception {
        // The cache starts empty in this test, so the later count of four can only come from this
        // fetch.
        assertNull(BeautyDataCache.getFilters());
        ApiLiveService.fetchFilters("panel");
        LiveFiltersHandler.Result filters = server.await(LiveFiltersHandler.Result.class);
        assertEquals("Fresh", filters.getFilters().get(1).getFilterLabel());
        // An empty answer posts an empty filter list, yet the cache keeps the four filters from
        // the earlier answer.
        new LiveFiltersHandler("panel").onSuccess(new JsonWrapper("{}"));
        assertEquals(0, server.await(LiveFiltersHandler.Result.class).getFilters().size());
        assertEquals(4, BeautyDataCache.getFilters().size());

        ApiLiveService.requestMakeUps("panel");
        LiveMakeUpHandler.Result makeUps = server.await(LiveMakeUpHandler.Result.class);
        assertEquals("m1", makeUps.getMakeUps().get(0).getId());
        // Make-ups are cached as well, three of them, with "m1" first.
        assertEquals(3, BeautyDataCache.getMakeUps().size());
    }
}
