/*
 * Searches users by name in OnlineSearchingActivity and checks what a pick hands back. Two users
 * are seeded in the TestBackend, the activity starts with action 2, a query is typed and submitted
 * with the done action, and the test waits for the backend's elastic-search result. The list is
 * then laid out, its first row is clicked, and the ContactSelector.SearchResult that follows is
 * caught with the same await. setUp builds a backend for each test and initialises Fresco only
 * once; tearDown stops the backend.
 */
package com.lanvalix.md.user.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler;

/** Searching users by name, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchingActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // The guard keeps Fresco's one global setup across tests; the native library directory is
        // set to the cache path before initialize.
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A name finds its user; picking the user hands it on with the search's mode and closes. */
    @Test
    public void searchFindsTheUserAndHandsThePickOn() throws Exception {
        // Two users exist, 4 and 5; the query is typed as USER4 in capitals, and the first row
        // must still be user4, so the match ignores case.
        server.backend.state.user(4);
        server.backend.state.user(5);
        // The action extra, 2, is expected back unchanged as the picked result's mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineSearchingActivity.class).putExtra("action", 2);
        OnlineSearchingActivity activity = Robolectric.buildActivity(OnlineSearchingActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.id_input_edit_text);
        input.setText("USER4");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        server.await(UserElasticSearchHandler.Result.class);
        // Idling after await runs what the search answer queued on the main looper, so the rows
        // are bound before the layout below.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recyclerView = ((PullRefreshLayout) activity.findViewById(R.id.id_pull_refresh_layout)).getRecyclerView();
        // A manual measure and layout at 1000 by 2000 makes the list bind child views that can be
        // read and clicked.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals("user4", ((TextView) recyclerView.getChildAt(0).findViewById(R.id.id_user_name_tv)).getText().toString());
        recyclerView.getChildAt(0).performClick();
        // The click publishes a ContactSelector.SearchResult that await can catch; it must carry
        // mode 2 and uid 4, and the activity must be finishing by then.
        ContactSelector.SearchResult picked = server.await(ContactSelector.SearchResult.class);
        assertEquals(2, picked.mode);
        assertEquals(4, picked.userData.getUserInfo().getUid());
        assertTrue(activity.isFinishing());
    }
}
