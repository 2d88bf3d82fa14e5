/*
 * Robolectric tests of SearchActivity against a TestBackend: a keyword typed into the edit text
 * and sent with the search IME action queries the backend, and the results fill a RecyclerView.
 * The first test signs in user 7, searches for user 81, follows him from the row and opens his
 * page. The second searches a keyword that matches one of two users and then one that matches
 * none, and checks that the empty view shows. Each test initializes Fresco once per process, and
 * the list is measured and laid out by hand before its rows are read.
 */
package com.zalmerio.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.data.model.user.UserModel;
import android.content.Intent;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.okhttp.api.TestBackend;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class SearchActivityTest {

    @Test
    public void aResultRowFollowsItsUserAndOpensHisPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        // Backend user 81 is named Zara; the lowercase keyword below still finds it.
        backend.backend.state.user(81).name = "Zara";
        UserModel me = new UserModel();
        me.setUserId(7);
        // The follow goes out for this signed-in user, which is why the backend check below reads
        // user 7.
        LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager().saveUser(me);

        // visible() attaches the window so the views can take clicks and layout.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText keyword = screen.findViewById(R.id.edt_search_list);
        RecyclerView list = screen.findViewById(R.id.rv_search_user);
        keyword.setText("zara");
        // The search runs on the editor's search action, not on the text change.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        // Rows exist as children only after measure and layout, even once the adapter reports an
        // item.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        list.getChildAt(0).findViewById(R.id.iv_follow_added).performClick();
        // Polls until backend user 7's following map holds 81.
        TestBackend.awaitTrue(() -> backend.backend.state.user(7).following.containsKey(81L));
        list.getChildAt(0).findViewById(R.id.user_info_container).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zalmerio.android.ui.user.MainOtherActivity", page.getComponent().getClassName());
        // The page intent carries the user id as an int extra.
        assertEquals(81, page.getIntExtra("user_id", 0));
        backend.stop();
    }

    @Test
    public void aKeywordListsTheUsersTheBackendFindsAndNoneShowsTheEmptyView() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        backend.backend.state.user(5).name = "Lina";
        backend.backend.state.user(6).name = "Omar";

        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        EditText keyword = screen.findViewById(R.id.edt_search_list);
        RecyclerView list = screen.findViewById(R.id.rv_search_user);

        // "lin" matches Lina but not Omar, so exactly one row is expected.
        keyword.setText("lin");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Lina", ((TextView) list.getChildAt(0).findViewById(R.id.txt_username)).getText().toString());

        keyword.setText("nobody");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Polls on the empty view because the list empties when the new result arrives.
        TestBackend.awaitTrue(() -> screen.findViewById(R.id.ev_search_result).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
