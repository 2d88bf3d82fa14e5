/*
 * Robolectric test of the region flow. A bare activity opens the country list through MedalRouter
 * with two countries, and the test builds that list from the recorded intent. It taps a country
 * and builds the RegionLiveListActivity that the tap started. It then waits for that screen's
 * rooms and checks the country's name and which rooms appear. The HTTP TestBackend and the socket
 * backend run for the whole test, and texts collects the shown text in view tree order.
 */
package com.live.common.old.main.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.router.MedalRouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.okhttp.api.TestBackend;
import base.syncbox.model.live.room.CountryListCfgElement;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The countries to choose from, and a country's rooms, as the discover page's region header opens them. */
@RunWith(RobolectricTestRunner.class)
public class RegionLiveListActivityTest {

    /**
     * An empty host activity whose only job is to start the country list.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @After
    public void tearDown() {
        http.stop();
    }

    /**
     * Walks parents before children and adds the text of each shown TextView.
     */
    private static void texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    @Test
    public void aChosenCountryShowsOnlyItsRooms() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();

        ArrayList<CountryListCfgElement> countries = new ArrayList<>();
        // Brazil comes first, then United States; the assertion below expects the list to keep
        // this order.
        countries.add(new CountryListCfgElement("BR", "Brazil", "flag_br"));
        countries.add(new CountryListCfgElement("US", "United States", "flag_us"));
        // Robolectric records the activity this starts instead of launching it, and the next line
        // builds it from that recorded intent.
        MedalRouter.showCountryList(from, countries);
        RegionSelectedListActivity list = Robolectric.buildActivity(RegionSelectedListActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        // Without a measure and layout the RecyclerView has no child rows, so texts would find
        // nothing and getChildAt(1) would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Each row shows only its country name, so the shown texts are exactly the two names in
        // order.
        assertEquals(Arrays.asList("Brazil", "United States"), texts(rows));
        // Child 1 is the United States row.
        rows.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(RegionLiveListActivity.class.getName(), opened.getComponent().getClassName());
        RegionLiveListActivity region = Robolectric.buildActivity(RegionLiveListActivity.class, opened).setup().get();
        View root = region.getWindow().getDecorView();
        // Waits for a room title, because the rooms arrive after the screen opens.
        SocketTestSupport.awaitMain(() -> texts(root).contains("Evening songs"));
        List<String> shown = texts(root);
        // The US screen must show its country name and Friday live house, while Space race game,
        // which other lists show, must be absent.
        assertTrue(shown.toString(), shown.contains("United States") && shown.contains("Friday live house"));
        assertFalse(shown.toString(), shown.contains("Space race game"));
    }
}
