/*
 * Fetches the make-up list through ApiLiveService, then downloads entries with MakeUpDownloadUtils
 * and checks the state that getDownloadState reports before and after. The list has four entries,
 * and the first needs no file and already counts as downloaded. One download goes through as
 * served. For another, the test overwrites the expected MD5 before downloading, so the bytes don't
 * match; afterwards the file must be gone and the state back to not downloaded.
 */
package base.okhttp.download.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveMakeUps2Handler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import com.live.bottommenu.beauty.entity.MakeUpEntity;

/** The beauty panel's make-ups: listed by the stand-in, each file kept only when its bytes match its MD5. */
@RunWith(RobolectricTestRunner.class)
public class MakeUpDownloadTest {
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
    public void aMakeUpIsKeptOnlyWhenItsFileMatchesItsMd5() throws Exception {
        ApiLiveService.fetchMakeups("panel");
        LiveMakeUps2Handler.Result result = server.await(LiveMakeUps2Handler.Result.class);
        List<MakeUpEntity> makeups = result.getMakeups();
        assertEquals(4, makeups.size());
        // "None" has no file to fetch
        assertEquals(MakeUpDownloadUtils.STATE_DOWNLOADED, MakeUpDownloadUtils.getDownloadState(makeups.get(0)));

        MakeUpEntity rosy = makeups.get(1);
        assertEquals(MakeUpDownloadUtils.STATE_NOT_DOWNLOADED, MakeUpDownloadUtils.getDownloadState(rosy));
        // The result is posted with the make-up's id, "m1" here, so the panel can tell which
        // download ended.
        MakeUpDownloadUtils.download("panel", rosy);
        DownloadMakeUpResult done = server.await(DownloadMakeUpResult.class);
        assertEquals("m1", done.getMakeUpId());
        assertTrue(done.getFlag());
        assertEquals(MakeUpDownloadUtils.STATE_DOWNLOADED, MakeUpDownloadUtils.getDownloadState(rosy));

        // a file whose bytes don't match is not kept, and the make-up stays to fetch
        MakeUpEntity starry = makeups.get(2);
        // A digest the served file doesn't hash to, so the check after this download fails.
        starry.setMd5("0123456789abcdef0123456789abcdef");
        MakeUpDownloadUtils.download("panel", starry);
        DownloadMakeUpResult failed = server.await(DownloadMakeUpResult.class);
        assertFalse(failed.getFlag());
        assertFalse(new File(starry.localPath()).exists());
        assertEquals(MakeUpDownloadUtils.STATE_NOT_DOWNLOADED, MakeUpDownloadUtils.getDownloadState(starry));
    }
}
