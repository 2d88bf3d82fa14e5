/*
 * Checks the ranking of those who gave coins to a host. The test seeds gifts on a TestBackend and
 * opens the ranking the way a live room does, through Navigator.openLiveCoins. It then waits for
 * the list and the signed-in user's own place. The ranking is expected to count only gifts to host
 * 7, sorted by amount, with the signed-in user 8 placed among them.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ContributionActivityTest {
    @Test
    public void theHostsCoinsListTheGiversByAmountAndTheSignedInUsersPlace() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialized only once per process, after the native library directory is
        // pointed at an existing directory.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState state = backend.backend.state;
            // Users 5 and 6 get names so the rows can be matched; user 8, the signed-in user, is
            // left unnamed.
            state.user(5).name = "Lina";
            state.user(6).name = "Omar";
            // Three gifts go to host 7: 30 from user 5, 50 from user 6 and 10 from user 8. The
            // gift to user 9 must not count toward this ranking.
            state.gifts.add(new BackendState.Gift(5, 7, 30, 1));
            state.gifts.add(new BackendState.Gift(6, 7, 50, 2));
            state.gifts.add(new BackendState.Gift(8, 7, 10, 3));
            state.gifts.add(new BackendState.Gift(5, 9, 99, 4));
            UserModel me = new UserModel();
            me.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(me);

            // A plain activity stands in for the room; the started intent it records is used to
            // build the ranking screen.
            android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            Navigator.openLiveCoins(room, 90, 7, me);
            ContributionActivity contribution = Robolectric.buildActivity(ContributionActivity.class,
                    shadowOf(room).getNextStartedActivity()).setup().get();
            // Sorted by amount, the three givers are Omar with 50, Lina with 30 and user 8 with
            // 10, so the list has three rows and the signed-in user is "No. 3".
            TestBackend.awaitTrue(() -> contribution.mContributionRv.getAdapter().getItemCount() == 3
                    && "No. 3".equals(contribution.mYouRankTv.getText().toString()));
            assertEquals(0, contribution.mMultiStateView.getViewState());
            android.view.View first = contribution.mContributionRv.getChildAt(0);
            // The first row uses the layout's "first" views, and it shows the largest gift of 50.
            assertEquals("Omar", ((TextView) first.findViewById(R.id.tv_contribution_first_name)).getText().toString());
            assertEquals("Gave 50 coins", ((TextView) first.findViewById(R.id.tv_contribution_first_count)).getText().toString());
            // The second row uses separate "second" view ids, so it is looked up with its own id.
            assertEquals("Lina", ((TextView) contribution.mContributionRv.getChildAt(1)
                    .findViewById(R.id.tv_contribution_second_name)).getText().toString());
        } finally {
            // The backend is stopped even when an assertion fails.
            backend.stop();
        }
    }
}
