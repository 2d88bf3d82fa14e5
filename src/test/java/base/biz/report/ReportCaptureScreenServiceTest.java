/*
 * Calls ReportHandler.onReportResultCode directly with a plain activity, first with a cancelled
 * result and then with a granted one, and inspects the services that the activity started.
 */
package base.biz.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A report's screen-capture answer (819): a granted one starts the capture service with the grant,
 * a refused one starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCaptureScreenServiceTest {

    @Test
    public void aGrantedCaptureStartsTheCaptureService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportHandler.onReportResultCode(activity, new Intent(), Activity.RESULT_CANCELED);
        // A cancelled result leaves the queue of started services empty.
        assertNull(Shadows.shadowOf(activity).getNextStartedService());

        // The token extra marks the grant intent, so the test can see it come back inside the
        // service intent's data extra, with the result code carried under code.
        Intent grant = new Intent().putExtra("token", 7);
        ReportHandler.onReportResultCode(activity, grant, Activity.RESULT_OK);
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(ReportCaptureScreenService.class.getName(), started.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, started.getIntExtra("code", 0));
        assertEquals(7, ((Intent) started.getParcelableExtra("data")).getIntExtra("token", 0));
    }
}
