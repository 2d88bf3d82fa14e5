/*
 * Seeds the backend with one extra banner meant for another list, then requests the hot list's
 * banners through ApiLiveService. The awaited BannerResult must hold only the hot list's own top
 * banner in bannerList1 and its inline banners in bannerList2, which both come from the backend's
 * own state.
 */
package base.okhttp.api.secure.biz.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.service.ApiLiveService;

/** The hot list's banners: the top ones and those among the rooms, for its position only. */
@RunWith(RobolectricTestRunner.class)
public class LiveBannerHandlerTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // A top banner whose link is not the hot list's. With it present, bannerList1 holding
        // exactly one entry, which ends in /event/top, shows that banners for other lists are left
        // out.
        server.backend.state.banners.add(new Object[]{5, "top", "banner_other", "/event/other"});
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHotListGetsItsTopAndInlineBanners() throws Exception {
        ApiLiveService.requestBanners("hot", -1);
        ApiLiveService.BannerResult result = server.await(ApiLiveService.BannerResult.class);
        assertTrue(result.getFlag());
        assertEquals(1, result.getBannerList1().size());
        assertTrue(result.getBannerList1().get(0).getLink().endsWith("/event/top"));
        assertEquals("banner_hot_inline", result.getBannerList2().get(0).imageFid);
    }
}
