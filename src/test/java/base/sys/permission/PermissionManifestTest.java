package base.sys.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import base.sys.app.AppInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each permission group's rationale names the app; groups without their own text share the plain one. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManifestTest {

    @Test
    public void rationaleByGroup() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(PermissionManifest.getContent(PermissionManifest.STORAGE), PermissionManifest.getContent(PermissionManifest.SAVE));
        assertTrue(PermissionManifest.getContent(PermissionManifest.SCRN).startsWith("Zalmerio needs the camera to scan"));
        assertEquals("Zalmerio need permissions", PermissionManifest.getContent(PermissionManifest.AV_CALL));
        assertEquals("Zalmerio need permissions", PermissionManifest.getContent(null));
    }
}
