/*
 * Registers a page with two subscriber methods, posts a flag event and a refresh event, then
 * unregisters it and posts refresh again. The page's list holds only the two events posted while
 * it was registered, in posting order. They are there by the time the assertion runs, with no
 * wait.
 */
package app.feed.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.app.AppEventBus;
import event.bus.annotation.EventSubscribe;

@RunWith(RobolectricTestRunner.class)
public class FeedEventsTest {

    public static class FeedPage {
        final List<String> seen = new ArrayList<>();

        @EventSubscribe
        public void onFlag(FlagEvent event) {
            seen.add("flag " + event.flag);
        }

        @EventSubscribe
        public void onRefresh(RefreshEvent event) {
            seen.add("refresh");
        }
    }

    @Test
    public void postedFeedEventsReachRegisteredPagesOnly() {
        FeedPage page = new FeedPage();
        AppEventBus.register(page);
        FlagEvent.post(true);
        RefreshEvent.post();
        AppEventBus.unregister(page);
        // Sent after unregister, so the page does not receive it.
        RefreshEvent.post();

        assertEquals(List.of("flag true", "refresh"), page.seen);
    }
}
