/*
 * Creates a ShareDialogFragment with a WEBVIEW source and two options and shows it in Host. It
 * lays out the sheet's list, then taps the second item. The test expects that item's label "Chat"
 * and MICO_CONTACT handed to the listener. Host, an empty BaseActivity, is public and static so
 * Robolectric can build it and LiveRecordShareFragmentTest can reuse it.
 */
package base.sys.share.live.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.sys.app.AppInfoUtils;
import base.sys.share.model.ShareOption;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;
import base.widget.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The share sheet lists its options in a row; a tap hands the option's platform to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void aTapHandsOnThePlatform() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<SharePlatform> picked = new ArrayList<>();
        ShareDialogFragment sheet = ShareDialogFragment.newInstance(ShareSource.WEBVIEW, Arrays.asList(
                new ShareOption(SharePlatform.MICO_MOMENT, android.R.drawable.ic_menu_share, "Moment"),
                new ShareOption(SharePlatform.MICO_CONTACT, android.R.drawable.ic_menu_send, "Chat")));
        // The listener is built with the host, and the override only records the platform.
        sheet.setOptionListener(new ShareOptionFragment.PlatformSelectListener(host) {
            @Override
            public void onPlatformSelected(BaseActivity activity, SharePlatform platform) {
                picked.add(platform);
            }
        });
        // The idle after showSafely runs the transaction; getDialog would otherwise have nothing
        // to return.
        sheet.showSafely(host.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView row = sheet.getDialog().findViewById(app.res.IdRes2.recycler_view);
        // Children exist only after measure and layout; the 1000-pixel width fits both items, so
        // index 1 is there.
        row.measure(0, 0);
        row.layout(0, 0, 1000, 300);
        // Two items, one per option passed to newInstance, in the same order.
        assertEquals(2, row.getAdapter().getItemCount());
        View second = row.getChildAt(1);
        assertEquals("Chat", ((TextView) second.findViewById(app.res.IdRes2.text)).getText().toString());
        second.performClick();
        // No idle follows the click, so the listener is called within performClick itself.
        assertEquals(Arrays.asList(SharePlatform.MICO_CONTACT), picked);
    }
}
