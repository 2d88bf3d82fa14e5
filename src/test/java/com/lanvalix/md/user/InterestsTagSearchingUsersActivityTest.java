/*
 * Drives the interest-tag page for tag 42 under Robolectric, from seeded users to the laid-out
 * list. Users are put into the TestBackend's state, fine location is granted, and a position of
 * 0,0 is stored. The activity is then launched with the tag's id and name. The LocationService it
 * starts is run by hand, and once the backend has answered the label search the list's rows are
 * read from their views. setUp creates a new backend for each test and initialises Fresco only
 * when it is not yet set up; tearDown stops the backend.
 */
package com.lanvalix.md.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.http.BackendState.User;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserLabelSearchHandler;
import base.sys.location.data.LocateMkv;
import base.sys.location.data.LocationVO;
import base.sys.location.service.LocationService;

/** An interest tag's users: once located, the page lists those who have the tag, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class InterestsTagSearchingUsersActivityTest {
    /**
     * Created anew in setUp and stopped in tearDown; tests seed its state before launching the
     * page and use await to block until a given answer has been produced.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // setUp runs before every test, but Fresco keeps one global setup, hence the
            // hasBeenInitialized guard; the native library directory is pointed at the cache path,
            // an existing directory, before initialize runs.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Seeds user uid with label lid named tag and sets its location array to lat, 0 and a fixed
     * third value. It returns the user so the caller can chain further labels. With the viewer at
     * 0,0, the lat values fix the expected order: user 6 at 1 comes before user 5 at 3.
     */
    private User userWithTag(long uid, long lid, String tag, double lat) {
        User user = server.backend.state.user(uid);
        user.labels.put(lid, tag);
        user.location = new double[]{lat, 0, 1_700_000_000_000L};
        return user;
    }

    @Test
    public void listsTheTagsUsersNearestFirst() throws Exception {
        // Users 5 and 6 carry tag 42; user 8 has only label 7, so it must not be listed. User 6
        // also gets label 7 (chess), which its row is expected to show after hiking.
        userWithTag(5, 42, "hiking", 3);
        userWithTag(6, 42, "hiking", 1).labels.put(7L, "chess");
        userWithTag(8, 7, "chess", 0);
        Context app = RuntimeEnvironment.getApplication();
        // The permission grant, the stored position and the saveLocateRefreshTs call give the page
        // a known location of 0,0; user 1 in the backend is given the same point.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocateMkv.setMyLocation(new LocationVO(0, 0));
        LocateMkv.saveLocateRefreshTs();
        server.backend.state.user(1).location = new double[]{0, 0, 1_700_000_000_000L};

        // The page takes the tag id from the extra lid and its name from name; the name reappears
        // in the header text checked below.
        Intent intent = new Intent(app, InterestsTagSearchingUsersActivity.class).putExtra("lid", 42L).putExtra("name", "hiking");
        InterestsTagSearchingUsersActivity page = Robolectric.buildActivity(InterestsTagSearchingUsersActivity.class, intent).setup().get();
        // Idling lets the page start its location service. Robolectric only records a started
        // service, so the test builds LocationService from the recorded intent and runs create and
        // startCommand itself, then idles again to let the result reach the page.
        shadowOf(Looper.getMainLooper()).idle();
        Intent locate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(LocationService.class, locate).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // await blocks until the backend has produced a label-search result; the next idle runs
        // what that answer queued on the main looper, so the rows exist before the layout.
        server.await(UserLabelSearchHandler.Result.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.getBinding().idPullRefreshLayout.getRecyclerView();
        // Measuring and laying out by hand at 1000 by 2000 makes the RecyclerView bind child views
        // for the rows that fit, so they can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Only user rows have a name view, so the header is not counted; the count must be exactly
        // 2, users 5 and 6, with user 8 left out.
        int users = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            users += list.getChildAt(i).findViewById(R.id.id_user_name_tv) == null ? 0 : 1;
        }
        assertEquals(2, users);
        // Child 0 is the tag header and user rows start at child 1. user6 comes before user5
        // because latitude 1 is nearer to 0,0 than 3. User 6's label line joins its two labels
        // with a middle dot.
        assertEquals("People who like hiking", ((TextView) list.getChildAt(0).findViewById(R.id.id_label_top_desc_tv)).getText().toString());
        assertEquals("user6", ((TextView) list.getChildAt(1).findViewById(R.id.id_user_name_tv)).getText().toString());
        assertEquals("hiking · chess", ((TextView) list.getChildAt(1).findViewById(R.id.id_label_tv)).getText().toString());
        assertEquals("user5", ((TextView) list.getChildAt(2).findViewById(R.id.id_user_name_tv)).getText().toString());
    }
}
