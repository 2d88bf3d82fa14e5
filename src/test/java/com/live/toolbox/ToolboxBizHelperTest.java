/*
 * Checks that handing the helper action code 8 ends with a toast reading "Mirror on". The helper
 * gets a stream manager through LiveRoomService's static field and a ToolboxProxy that does
 * nothing. The static field is cleared afterwards so later tests don't see this manager.
 */
package com.live.toolbox;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import base.sys.app.AppInfoUtils;
import com.live.service.LiveRoomService;
import com.live.service.arc.ToolboxProxy;
import com.live.service.zego.LiveStreamManager;

/** The presenter's toolbox actions, as its menus hand them to the room's helper. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxBizHelperTest {

    @Test
    public void theMirrorMenuSaysTheStateItTurnedOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        LiveStreamManager stream = new LiveStreamManager("1", true);
        LiveRoomService.streamManager = stream;
        // A dynamic proxy whose handler returns null for every call stands in for ToolboxProxy. A
        // proxied method with a primitive return type would throw when Java unboxes that null.
        ToolboxProxy proxy = (ToolboxProxy) Proxy.newProxyInstance(ToolboxProxy.class.getClassLoader(),
                new Class<?>[]{ToolboxProxy.class}, (p, method, args) -> null);
        try {
            new ToolboxBizHelper(proxy).handleToolboxAction(8);
            // ShadowToast keeps the last toast shown. Its text is read from the
            // android.R.id.message view inside the toast's view.
            TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
            assertEquals("Mirror on", message.getText().toString());
        } finally {
            // This runs in finally so the static field is reset even when the assertion fails.
            LiveRoomService.streamManager = null;
        }
    }
}
