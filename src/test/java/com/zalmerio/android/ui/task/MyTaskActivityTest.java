/*
 * Drives the task flow end to end in Robolectric, against an in-process TestBackend whose state
 * the test seeds and then reads back. It opens the task guide and follows its button to the task
 * list. There it claims the reward of a task the backend already counts as done and checks the
 * coins that land on the backend user. It then taps an open task and checks that it leads to the
 * profile screen. The signed-in user saved locally and the backend user share id 8, so the
 * screens' requests reach the seeded record.
 */
package com.zalmerio.android.ui.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.user.MyProfileActivity;
import com.zalmerio.android.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class MyTaskActivityTest {
    @Test
    public void theGuideOpensTheTasksWhereADoneTasksRewardIsTakenAndAnOpenOneLeadsToItsScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco may be initialized only once per process, and Robolectric tests can share it. The
        // native library directory is pointed at an existing cache directory before the first
        // initialization.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            // Backend user 8 already has an email, so the "Add your email" task can be claimed
            // straight away.
            BackendState.User me = backend.backend.state.user(8);
            me.email = "me@example.org";
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            // The locally saved user carries the same id, 8, so the task requests are made for the
            // seeded backend user.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            // A bare FragmentActivity is enough to host the guide fragment that the Navigator
            // adds.
            FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Navigator.showTaskGuide(main);
            ShadowLooper.idleMainLooper();
            // The guide is looked up by its class name, which this test expects to be its fragment
            // tag.
            TaskGuideFragment guide = (TaskGuideFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(TaskGuideFragment.class.getName());
            guide.getView().findViewById(R.id.tv_guide_go).performClick();
            ShadowLooper.idleMainLooper();
            // Under Robolectric the click only records the started intent, so the test builds the
            // tasks screen itself from that intent.
            Intent tasksScreen = shadowOf(main).getNextStartedActivity();
            assertEquals(MyTaskActivity.class.getName(), tasksScreen.getComponent().getClassName());

            MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class, tasksScreen).setup().get();
            // The rows are bound after the backend answers, so awaitTrue polls until all five are
            // laid out before any index is used.
            TestBackend.awaitTrue(() -> tasks.mBasicTaskRv.getChildCount() == 5);
            View email = tasks.mBasicTaskRv.getChildAt(2);
            assertEquals("Add your email", ((TextView) email.findViewById(R.id.tv_task_name)).getText().toString());
            email.findViewById(R.id.tv_task_action).performClick();
            ShadowLooper.idleMainLooper();
            // Poll until the same row's action reads "Done", which confirms the claim came back
            // before the balance is checked.
            TestBackend.awaitTrue(() -> "Done".equals(((TextView) tasks.mBasicTaskRv.getChildAt(2)
                    .findViewById(R.id.tv_task_action)).getText().toString()));
            // The backend user is credited with the task's 10 coins.
            assertEquals(10, me.coin);

            // Runs main-looper work posted up to one second ahead, so that the list has settled
            // before the next row is tapped.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Row 1 holds an open task whose action opens the profile screen.
            tasks.mBasicTaskRv.getChildAt(1).findViewById(R.id.tv_task_action).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(MyProfileActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The backend is stopped in finally, so a failed assertion doesn't leave it running
            // for later tests.
            backend.stop();
        }
    }
}
