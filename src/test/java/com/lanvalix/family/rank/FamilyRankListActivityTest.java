/*
 * Checks the family ranking screen's contribution page. The test seeds family 7 with points for
 * uids 3 and 4, opens the screen with the family id, and waits for the rank list reply. It reaches
 * the list through the activity's first fragment and that fragment's first child fragment, and
 * asserts the order and scores in its FamilyRankAdapter. It then taps the toolbar help action and
 * builds the screen it starts.
 */
package com.lanvalix.family.rank;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.family.model.FamilyRankListModel.RankItem;
import com.lanvalix.md.main.widget.PullRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.FamilyRankListHandler;
import lib.basement.R;

/** The family's ranking opens on its contribution page: the members by their points, most first, under the family's total. */
@RunWith(RobolectricTestRunner.class)
public class FamilyRankListActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ranksTheMembersByContribution() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        moon.members.put(3L, Family.ADMIN);
        moon.members.put(4L, Family.MEMBER);
        moon.points.put(3L, new java.util.HashMap<>(Map.of(1, 20L)));
        // uid 4 has 50 under key 1 and 5 under key 2, and its ranked score is 50, so only key 1's
        // value counts here.
        moon.points.put(4L, new java.util.HashMap<>(Map.of(1, 50L, 2, 5L)));
        server.backend.state.families.put(moon.id, moon);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyRankListActivity.class).putExtra("familyId", 7);
        FamilyRankListActivity page = Robolectric.buildActivity(FamilyRankListActivity.class, intent).setup().get();
        server.await(FamilyRankListHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Fragment first = page.getSupportFragmentManager().getFragments().get(0);
        // The contribution page is taken as the first child of the first fragment, so this lookup
        // depends on the order the fragments were added.
        Fragment second = first.getChildFragmentManager().getFragments().get(0);
        PullRefreshLayout list = second.getView().findViewById(R.id.id_pull_refresh_layout);
        FamilyRankAdapter adapter = (FamilyRankAdapter) list.getRecyclerView().getInnerAdapter();
        assertEquals(4, adapter.getItemCount());
        RankItem top = adapter.getItem(0);
        // uid 4 is first with 50, above uid 3's 20.
        assertEquals(4L, top.uid);
        assertEquals(50L, top.score);
        // Two members were seeded, yet the adapter holds four items, and item 2 is uid 1, the
        // third argument of the Family constructor.
        assertEquals(1L, adapter.getItem(2).uid);

        // the help action opens how contributions count
        page.findViewById(R.id.id_tb_action_help).performClick();
        Intent help = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(FamilyRankContributionInfoActivity.class.getName(), help.getComponent().getClassName());
        // Building the info screen from the started intent runs its onCreate with those extras;
        // the test fails if that throws.
        Robolectric.buildActivity(FamilyRankContributionInfoActivity.class, help).setup();
    }
}
