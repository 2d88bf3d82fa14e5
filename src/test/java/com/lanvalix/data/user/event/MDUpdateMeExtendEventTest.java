/*
 * Registers the test itself as a subscriber, posts one USER_TAG_UPDATE event and unregisters. It
 * then checks that the single event heard matches its own type only. Unregistering right after the
 * post keeps this instance out of any later events.
 */
package com.lanvalix.data.user.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvalix.event.bus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import event.bus.annotation.EventSubscribe;

/** A change of the user's own extended data reaches the screens that listen, named by its type. */
@RunWith(RobolectricTestRunner.class)
public class MDUpdateMeExtendEventTest {
    private final List<MDUpdateMeExtendEvent> heard = new ArrayList<>();

    @EventSubscribe
    public void onUpdate(MDUpdateMeExtendEvent event) {
        heard.add(event);
    }

    @Test
    public void postedUpdateMatchesOnlyItsOwnType() {
        EventBus.register(this);
        MDUpdateMeExtendEvent.post(MDUpdateMeExtendType.USER_TAG_UPDATE);
        EventBus.unregister(this);
        // One event heard shows that delivery finished before post returned.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).isUpdate(MDUpdateMeExtendType.USER_TAG_UPDATE));
        assertFalse(heard.get(0).isUpdate(MDUpdateMeExtendType.USER_RELATIONSHIP_UPDATE));
        // An event built with a null type and empty text matches no type, not even null.
        assertFalse(new MDUpdateMeExtendEvent(null, "").isUpdate(null));
    }
}
