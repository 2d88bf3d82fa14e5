/*
 * Builds each debug page with Robolectric and checks what its rows change. These include the last
 * row of the sign-in error list after a failed phone sign-in, the stored user status, a config
 * switch and the video frame rate, and the remote config map. They also cover the activities
 * started from the internal pages list, a level bar's gradient, and a list built from an intent's
 * string extra. Helpers read the shared list view and each row's label, and the tap helper idles
 * the main looper after each click so posted work has run.
 */
package base.sys.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvalix.av.ui.match.AvMatchSuccessActivity;
import com.lanvalix.md.dialog.extend.AlertDialogSsoActivity;
import com.lanvalix.md.dialog.extend.GuideLiveAnchorGiftActivity;
import com.live.level.utils.LevelDrawableFactory;
import com.live.service.sdk.LiveServiceInit;
import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.model.UserStatus;
import com.zalmerio.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.auth.PhonePasswordApi;
import base.okhttp.api.secure.auth.SignInPhonePwResult;
import base.sys.app.AppInfoUtils;
import base.sys.test.config.ZegoConfig;

/**
 * The debug menu's pages: the sign-in errors, the account status switch, the Zego switches and
 * frame rate, the level sliders, the strings detail list, the internal pages' list.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugPagesTest {

    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
    }

    private static ViewGroup rows(android.app.Activity page) {
        return page.findViewById(R.id.id_test_lv);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.id_item_test_tv)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedSignInIsListedOnTheLoginErrorsPage() throws Exception {
        TestBackend server = new TestBackend();
        // A sign-in with an unregistered number against the test server; the page is built only
        // after the result arrives, and the newest error, with code 2008, is expected as the
        // list's last row.
        PhonePasswordApi.signIn("test", "5550000", "86", "nope");
        server.await(SignInPhonePwResult.class);
        server.stop();
        LoginErrorTestActivity page = Robolectric.buildActivity(LoginErrorTestActivity.class).setup().get();
        assertEquals("phone password: 2008 phone not registered", text(rows(page).getChildAt(rows(page).getChildCount() - 1)));
    }

    @Test
    public void aStatusRowPutsThatStatusInForce() {
        TestUserStatusActivity page = Robolectric.buildActivity(TestUserStatusActivity.class).setup().get();
        // Row 3 picks the banned status: the stored status string must parse back to BANNED, and
        // row 0's label must show it.
        tap(rows(page).getChildAt(3));
        assertEquals(UserStatus.BANNED, UserStatus.valueOf(PayStateUtils.getUserStatus()));
        assertTrue(text(rows(page).getChildAt(0)).contains("BANNED"));
    }

    @Test
    public void aZegoSwitchFlipsAndAFrameRatePickClosesThePage() {
        TestZegoActivity page = Robolectric.buildActivity(TestZegoActivity.class).setup().get();
        // Row 1 flips the push stream switch; after the tap, its label ends with the new value.
        tap(rows(page).getChildAt(1));
        assertTrue(ZegoConfig.isEnabled("ZEGO_PUSH_STREAM"));
        assertTrue(text(rows(page).getChildAt(1)).endsWith(":true"));

        tap(rows(page).getChildAt(4));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 1 in the frame rate dialog, which must set 25 fps and finish the page;
        // the looper is idled by hand because the tap helper is not used here.
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, LiveServiceInit.getVideoFps());
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRemoteConfigRowFetchesAndClosesThePage() {
        // A stale entry is put into the config map first, so row 1 shows it as key=value; the
        // fetch row must then leave the map empty and close the page.
        app.base.remote.ConfigStore.configMap.put("stale", "1");
        TestFirebaseActivity page = Robolectric.buildActivity(TestFirebaseActivity.class).setup().get();
        assertEquals("stale=1", text(rows(page).getChildAt(1)));
        tap(rows(page).getChildAt(0));
        assertTrue(app.base.remote.ConfigStore.configMap.isEmpty());
        assertTrue(page.isFinishing());
    }

    /**
     * Drops the base items and makes the review request do nothing, so row indexes count only this
     * page's own rows.
     */
    public static class NativePages extends TestNativePageActivity {
        @Override
        protected void addBaseItems() {
        }

        @Override
        protected void requestInAppReview() {
        }
    }

    @Test
    public void theInternalPagesOpenTheMatchSuccessTheSignedInElsewhereAlertAndTheGiftGuide() {
        NativePages page = Robolectric.buildActivity(NativePages.class).setup().get();
        // Rows 5, 14 and 16 must start the match success screen, the sign-in-elsewhere alert and
        // the gift guide; getNextStartedActivity consumes each intent, so each check sees only the
        // intent from its own tap.
        tap(rows(page).getChildAt(5));
        assertEquals(AvMatchSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(rows(page).getChildAt(14));
        assertEquals(AlertDialogSsoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(rows(page).getChildAt(16));
        assertEquals(GuideLiveAnchorGiftActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLevelSliderPaintsItsBarInThatLevelsColours() {
        TestTempActivity page = Robolectric.buildActivity(TestTempActivity.class).setup().get();
        ((SeekBar) page.findViewById(R.id.id_grade_seek_bar)).setProgress(35);
        GradientDrawable bar = (GradientDrawable) page.findViewById(R.id.id_grade_bg_view).getBackground();
        // Setting progress to 35 must trigger the page's listener, which repaints the background
        // view with a gradient whose colours equal the factory's colours for level 35.
        assertArrayEquals(LevelDrawableFactory.getLevelColors(35), bar.getColors());
    }

    @Test
    public void theStringsDetailListsEachTranslation() {
        // Each string in the content extra becomes one row, in order, so two entries give two
        // rows; the page must not finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestStringsDetailActivity.class)
                .putStringArrayListExtra("content", new ArrayList<>(Arrays.asList("English\nHi", "Español\nHola")));
        TestStringsDetailActivity page = Robolectric.buildActivity(TestStringsDetailActivity.class, intent).setup().get();
        assertEquals(2, rows(page).getChildCount());
        assertEquals("Español\nHola", text(rows(page).getChildAt(1)));
        assertFalse(page.isFinishing());
    }
}
