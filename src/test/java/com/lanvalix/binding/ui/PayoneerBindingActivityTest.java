/*
 * Walks an unbound user through a Payoneer bind against a new test backend for each test. The page
 * asks for its status and shows the Bind action, sends a bind request on tap, and opens the
 * returned register URL. A second page instance then reads the new status and shows the review
 * state. Each await is followed by idling the main looper so that the response's UI updates have
 * run before the assertions.
 */
package com.lanvalix.binding.ui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.PayoneerBindHandler;
import base.okhttp.api.secure.biz.handler.PayoneerStatusHandler;
import widget.ui.view.MultiStatusLayout;

/** An unbound user binds a Payoneer account: the register page opens and the account waits for review. */
@RunWith(RobolectricTestRunner.class)
public class PayoneerBindingActivityTest {
    /**
     * Created before and stopped after each test, so no bind state carries over between tests.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bindingOpensTheRegisterPageThenWaitsForReview() throws Exception {
        PayoneerBindingActivity activity = Robolectric.buildActivity(PayoneerBindingActivity.class).setup().get();
        server.await(PayoneerStatusHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView action = activity.findViewById(R.id.id_status_desc_tv);
        assertEquals("Bind", action.getText().toString());

        activity.findViewById(R.id.id_bind_action_fl).performClick();
        PayoneerBindHandler.Result bind = server.await(PayoneerBindHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The started intent's data is exactly the register URL from the bind response.
        assertEquals(bind.getRegisterUrl(), Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        // A new instance sends a new status request, and the backend now reports the account as
        // awaiting review, which the page shows as Status2.
        PayoneerBindingActivity again = Robolectric.buildActivity(PayoneerBindingActivity.class).setup().get();
        server.await(PayoneerStatusHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        MultiStatusLayout status = again.findViewById(R.id.id_multi_status_layout);
        assertEquals(MultiStatusLayout.Status.Status2, status.getCurrentStatus());
    }
}
