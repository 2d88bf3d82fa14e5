package base.sys.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import base.sys.app.AppInfoUtils;
import base.sys.permission.utils.PermissionAppActivity;
import base.sys.permission.utils.PermissionCallback;
import base.sys.share.live.ui.ShareDialogFragment;
import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.utils.DialogWhich;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A screen asks for a source's permissions: held ones answer at once without a prompt; a denial
 * for good goes through the settings explanation (its HTML formatted), whose cancel answers "denied, asked".
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    public static class Host extends BaseActivity {
    }

    private final List<String> results = new ArrayList<>();
    private Host host;

    private final PermissionCallback callback() {
        return new PermissionCallback(host) {
            @Override
            public void onResult(Activity activity, boolean granted, boolean isShowGaint, PermissionSource source) {
                results.add(granted + "," + isShowGaint + "," + source);
            }
        };
    }

    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void heldPermissionsAnswerWithoutPrompt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionRequester.request(host, PermissionSource.PHOTO_SELECT_IMAGE, callback());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[true,false,PHOTO_SELECT_IMAGE]", results.toString());
    }

    @Test
    public void deniedForGoodGoesThroughTheSettingsPage() {
        PermissionRequester.request(host, PermissionSource.AUDIO, callback());
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        String[] asked = {Manifest.permission.RECORD_AUDIO};
        fragment.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Manifest.permission.RECORD_AUDIO, next.getStringArrayListExtra("permission").get(0));
        PermissionAppActivity page = Robolectric.buildActivity(PermissionAppActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CharSequence message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
        assertTrue(message.toString().contains("Microphone") && !message.toString().contains("<b>"));
        assertEquals(1, ((Spanned) message).getSpans(0, message.length(), StyleSpan.class).length);
        page.onDialogResult(316, DialogWhich.DIALOG_NEGATIVE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("[false,true,AUDIO]", results.toString());
    }
}
