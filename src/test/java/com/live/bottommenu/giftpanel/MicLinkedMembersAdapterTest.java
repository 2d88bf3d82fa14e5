/*
 * Builds MicLinkedMembersAdapter with anchor uid 10 and two mic members, then checks the label
 * text and the selected member after updateData and after item clicks.
 */
package com.live.bottommenu.giftpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.live.bottommenu.giftpanel.adapter.MicLinkedMembersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.linkmic.LinkMicMember;

/** Whom the anchor's gift goes to: the picked mic, the anchor as "self", a missing pick the first. */
@RunWith(RobolectricTestRunner.class)
public class MicLinkedMembersAdapterTest {

    @Test
    public void thePickNamesTheTargetAndFallsBackToTheFirstMember() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // The third argument, 10L, matches the first member's uid. That member is therefore
        // labelled as the anchor rather than by name.
        MicLinkedMembersAdapter adapter = new MicLinkedMembersAdapter(app, null, 10L);
        TextView label = new TextView(app);
        List<LinkMicMember> mics = List.of(new LinkMicMember(10L, "Anchor", null), new LinkMicMember(22L, "Lea", null));

        // Pick 5 lies beyond the two members, so the selection falls back to the first one, uid
        // 10.
        adapter.updateData(5, mics, label);
        assertEquals("Send to the anchor", label.getText().toString());
        assertEquals(10L, adapter.getSelectedItem().getUid());

        assertTrue(adapter.onItemClick(1, label));
        assertEquals("Send to Lea", label.getText().toString());
        // Clicking position 1 again and clicking position 7, which is out of range, both return
        // false. Neither changes the pick, which stays on uid 22.
        assertFalse(adapter.onItemClick(1, label));
        assertFalse(adapter.onItemClick(7, label));
        assertEquals(22L, adapter.getSelectedItem().getUid());
    }
}
