/*
 * Drives QRLoginActivity under Robolectric. Each page is opened with a scanned code in the
 * "content" extra, and confirm clicks its sign-in text. One test connects the socket and confirms
 * the same code on two pages: the first page finishes, and the second stays open with the error
 * text, the sign-in-again label and cancel hidden. The other test checks the labels and that the
 * page's views are stacked top to bottom without overlap.
 */
package base.sys.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import base.common.utils.ClickUtil;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.databinding.ActivityQrcodeLoginUserBinding;

/** QR sign-in: the page asks to sign in on the web, with confirm and cancel; confirming sends the scanned code to the server, which takes each code once. */
@RunWith(RobolectricTestRunner.class)
public class QRLoginActivityTest {

    /**
     * setup() runs create, start and resume, so the binding is filled before any caller reads it.
     */
    private QRLoginActivity open(String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRLoginActivity.class).putExtra("content", content);
        return Robolectric.buildActivity(QRLoginActivity.class, intent).setup().get();
    }

    /**
     * Precondition: the shadow clock is moved past ClickUtil's guard, using the same class key and
     * 0, before the click.
     */
    private void confirm(QRLoginActivity activity) {
        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.getViewBinding().idQrcodeLoginTv.performClick();
    }

    @Test
    public void aCodeSignsInOnceThenShowsTheErrorState() throws Exception {
        // The socket is connected before any page opens, so confirming has a server to reach.
        SocketTestSupport.connect();
        QRLoginActivity first = open("qrlogin:desk-1");
        confirm(first);
        // awaitMain waits on the main thread until the condition holds; a finishing page marks the
        // first sign-in as accepted.
        SocketTestSupport.awaitMain(first::isFinishing);

        // Same code on a new page: the server has already taken it, so this confirm fails.
        QRLoginActivity again = open("qrlogin:desk-1");
        confirm(again);
        // Cancel turning GONE is the sign that the error state is drawn; the asserts below read it
        // only after that.
        SocketTestSupport.awaitMain(() -> again.getViewBinding().idQrcodeLoginCancelTv.getVisibility() == View.GONE);
        assertFalse(again.isFinishing());
        assertEquals(again.getString(com.zalmerio.android.R.string.qrcode_string_signin_qrcode_error),
                again.getViewBinding().idQrcodeLoginWebTv.getText().toString());
        assertEquals(again.getString(com.zalmerio.android.R.string.qrcode_string_signin_again),
                again.getViewBinding().idQrcodeLoginTv.getText().toString());
    }

    @Test
    public void itAsksToSignInOnTheWebAboveItsLabelledConfirmAndCancel() {
        QRLoginActivity page = open("qrlogin:desk-2");
        // Running the main looper's pending work lets texts and layout settle before they are
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ActivityQrcodeLoginUserBinding views = page.getViewBinding();
        assertEquals(page.getString(com.zalmerio.android.R.string.qrcode_string_signin_web), views.idQrcodeLoginWebTv.getText().toString());
        assertEquals("Sign in", views.idQrcodeLoginTv.getText().toString());
        assertEquals("Cancel", views.idQrcodeLoginCancelTv.getText().toString());
        View[] column = {views.idFixedToolbar, views.idQrcodeLoginIv, views.idQrcodeLoginWebTv, views.idQrcodeLoginTv, views.idQrcodeLoginCancelTv};
        // Each view's bottom must be at or above the next one's top; with a toolbar ending at 56,
        // the image must start at 56 or lower.
        for (int i = 1; i < column.length; i++) {
            assertTrue(column[i - 1].getBottom() <= column[i].getTop());
        }
    }
}
