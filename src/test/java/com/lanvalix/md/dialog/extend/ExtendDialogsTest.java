/*
 * Opens each extended dialog activity as its intent would launch it and drives it by clicks: the
 * kick-out and SSO alerts, the rate-app screen, and three guide screens. open binds the intent to
 * the class, runs the full lifecycle and drains the main looper. clickOk presses the latest
 * AlertDialog's positive button and drains the looper again. The assertions read the dialog text,
 * view state, started intents, isFinishing and shared preferences.
 */
package com.lanvalix.md.dialog.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import base.sys.app.AppInfoUtils;

/** The extended dialogs and guides, each opened as its intent would open it. */
@RunWith(RobolectricTestRunner.class)
public class ExtendDialogsTest {
    /**
     * JUnit makes a new instance for each test, so this field holds the application of that test's
     * Robolectric environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppInfoUtils.init(app);
        // Fresco is process-wide, so it is initialised only once, after its native library
        // directory is pointed at the cache directory.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass fills in the component on the caller's intent, so callers pass only extras, and
        // setup takes the activity through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        // Draining the main looper lets dialogs posted during start-up appear before the test
        // looks for them.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog clickOk() {
        // The latest dialog must be an AppCompat AlertDialog, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void kickOutAndSsoShowTheirMessageAndCloseOnOk() {
        // The "content" extra becomes the alert's message text.
        AlertDialogKickOutActivity kickOut = open(AlertDialogKickOutActivity.class, new Intent().putExtra("content", "You were removed"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("You were removed", message.getText().toString());
        clickOk();
        assertTrue(kickOut.isFinishing());

        // With a timestamp of 0, only the fixed prefix of the message is checked, and the screen
        // stays open until OK is pressed.
        AlertDialogSsoActivity sso = open(AlertDialogSsoActivity.class, new Intent().putExtra("timestamp", 0L));
        assertFalse(sso.isFinishing());
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Your account signed in on another device at "));
        clickOk();
        assertTrue(sso.isFinishing());
    }

    @Test
    @Config(application = ScreenTestApplication.class)
    public void theTopStarLeadsToTheStoreALowerOneToTheFeedback() {
        AlertDialogRateAppActivity rate = open(AlertDialogRateAppActivity.class, new Intent());
        ViewGroup stars = rate.findViewById(R.id.rate_star_layout);
        TextView button = rate.findViewById(R.id.btn_rating);
        // The rating button stays disabled until a star is chosen.
        assertFalse(button.isEnabled());
        // The stars are the children of rate_star_layout, so index 4 is the fifth star. Tapping it
        // also selects lower stars, as index 2 shows, and reveals the share reminder.
        stars.getChildAt(4).performClick();
        assertTrue(stars.getChildAt(2).isSelected());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.tv_remind_share_us).getVisibility());
        // Tapping the second star clears the third, and the button turns into "Feedback".
        stars.getChildAt(1).performClick();
        assertFalse(stars.getChildAt(2).isSelected());
        assertEquals("Feedback", button.getText().toString());
        stars.getChildAt(4).performClick();
        // With the fifth star chosen again, the button opens the Play Store details page for the
        // app's package name, read from the application's shadow, and the screen finishes.
        button.performClick();
        Intent store = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(rate.isFinishing());

        AlertDialogRateAppActivity low = open(AlertDialogRateAppActivity.class, new Intent());
        ((ViewGroup) low.findViewById(R.id.rate_star_layout)).getChildAt(2).performClick();
        low.findViewById(R.id.btn_rating).performClick();
        Intent feedback = Shadows.shadowOf(low).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) feedback.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(low.isFinishing());
    }

    @Test
    public void guidesCloseOnATapAndAreMarkedShown() {
        GuideLiveSlideGestureActivity gesture = open(GuideLiveSlideGestureActivity.class, new Intent());
        // Tapping the slide view closes each of the two guides.
        gesture.findViewById(R.id.live_gesture_slide).performClick();
        assertTrue(gesture.isFinishing());
        GuideTranslationActivity translation = open(GuideTranslationActivity.class, new Intent());
        translation.findViewById(R.id.live_translate_slide).performClick();
        assertTrue(translation.isFinishing());
        // Both guides set their flag in the ACCOUNT_PREFERENCE file, and because false is the
        // default on read, true means the flag was written.
        assertTrue(app.getSharedPreferences("ACCOUNT_PREFERENCE", 0).getBoolean("TAG_LIVE_GESTURE_GUIDE", false));
        assertTrue(app.getSharedPreferences("ACCOUNT_PREFERENCE", 0).getBoolean("TAG_LIVE_TRANSLATION_GUIDE", false));

        GuideLiveAnchorGiftActivity gift = open(GuideLiveAnchorGiftActivity.class, new Intent());
        // The anchor gift guide closes on a tap of its root view, and no flag is checked for it.
        gift.findViewById(R.id.root_view).performClick();
        assertTrue(gift.isFinishing());
    }
}
