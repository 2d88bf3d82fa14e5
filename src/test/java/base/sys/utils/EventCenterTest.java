/*
 * Checks that once the event center is registered, a share result posted on the app bus becomes a
 * JavaScript call on the web view held by the weak reference. The callback name is called with the
 * platform and the result string as quoted arguments, and the quotes inside the result are
 * escaped. The main looper is idled so the post and the evaluation run before the assertion.
 */
package base.sys.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import base.app.AppEventBus;
import base.sys.app.AppInfoUtils;
import base.sys.share.social.ShareWebviewEvent;

/** The app-wide subscriber that onCreate registers: a share's result goes back to the page that asked. */
@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {

    @Test
    public void shareResultCallsTheWaitingPagesCallback() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        EventCenter.INSTANCE.register();
        WebView page = new WebView(app);
        EventCenter.setWaitCallbackWebViewWeakReference(new WeakReference<>(page));

        AppEventBus.post(new ShareWebviewEvent("facebook", "onShared", "{\"id\":1}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("onShared(\"facebook\",\"{\\\"id\\\":1}\")", shadowOf(page).getLastEvaluatedJavascript());
    }
}
