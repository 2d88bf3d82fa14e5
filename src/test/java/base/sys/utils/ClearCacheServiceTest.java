/*
 * Writes one mebibyte into the download cache and one into an extra cache path, then has the
 * service compute and then clear the cache, reading each reported size from events. The test
 * registers itself on the event bus, so each CalculateCacheResult adds its size string to a
 * blocking queue. next() idles the main looper between timed polls of that queue, in case the
 * result is posted there. Unregistering in finally takes the test object off the bus even when an
 * assertion fails.
 */
package base.sys.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvalix.event.bus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import base.sys.app.AppInfoUtils;
import core.common.storage.CacheDirectories;
import core.common.storage.ExtraCacheDirectories;
import event.bus.annotation.EventSubscribe;

/** The cache's size counts each cache directory once; clearing empties them and reports the new size. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheServiceTest {
    /**
     * Filled by the bus subscriber and drained by next(); a blocking queue allows the timed poll.
     */
    private final LinkedBlockingQueue<String> sizes = new LinkedBlockingQueue<>();

    @EventSubscribe
    public void onSize(ClearCacheService.CalculateCacheResult result) {
        sizes.add(result.sizeOfFileString);
    }

    @Test
    public void clearingEmptiesTheCacheAndReportsItsSize() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        EventBus.register(this);
        try {
            File download = new File(CacheDirectories.getDownloadCachePath(), "a.bin");
            File gift = new File(ExtraCacheDirectories.getPathByMd5("abc"));
            write(download, 1024 * 1024);
            write(gift, 1024 * 1024);

            ClearCacheService.calculateCacheSize();
            // Two files of 1024 × 1024 bytes make 2 × 1,048,576 = 2,097,152 bytes, reported as
            // "2.00MB".
            assertEquals("2.00MB", next());

            ClearCacheService.clearCache();
            assertEquals("0MB", next());
            assertFalse(download.exists());
            assertFalse(gift.exists());
        } finally {
            EventBus.unregister(this);
        }
    }

    /**
     * Alternates idling the main looper with 10 ms polls for up to 10 seconds; returns the first
     * size reported, or null if none arrives in that time.
     */
    private String next() throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        String size = null;
        while (size == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            size = sizes.poll(10, TimeUnit.MILLISECONDS);
        }
        return size;
    }

    /**
     * Creates the parent directories first so a fresh cache path can be written, then fills the
     * file with the given number of zero bytes.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
