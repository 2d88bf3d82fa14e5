/*
 * Opens the sign-in screen the way signing out does and checks three paths: a Facebook answer, the
 * list of other ways, and back. signInIntent signs out from a bare Activity and hands back the
 * intent that call starts, and each test builds the screen from that intent. A TestBackend made
 * fresh for each test in setUp answers the sign-in request, and tearDown stops it. The Facebook
 * test alternates main-looper idling with waiting on the server, because the progress frame shows
 * between posting the answer and the server's reply.
 */
package com.zalmerio.android.auth.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.event.bus.EventBus;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import base.auth.library.FacebookAuthActivity;
import base.auth.library.mobile.PhoneAuthNumCheckActivity;
import base.auth.model.AuthResult;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.auth.SignSocialDirectResult;
import core.app.config.AppConfig;
import live.res.IdRes2;

/**
 * The sign-in screen that signing out opens: a sign-in service's answer signs the user in on the
 * server and the main screen opens; the other ways hold the phone's flow; back leaves only a
 * screen opened from outside.
 */
@RunWith(RobolectricTestRunner.class)
public class KittyLoginActivityTest {
    /**
     * Replaced before every test and stopped after it; the Facebook test blocks on it for the
     * SignSocialDirectResult it answers with.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // the player's stand-in knows the clip's length, and answers a call in a wrong state as a device does
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent signInIntent() {
        // Only get() is called, so this activity is never created; it serves as a context whose
        // started intents the shadow records.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppConfig.logout(activity);
        // The intent that logout started; each call signs out again.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aFacebookSignInSignsTheUserInAndOpensTheMainScreen() throws Exception {
        KittyLoginActivity screen = Robolectric.buildActivity(KittyLoginActivity.class, signInIntent()).setup().get();

        // The button is found by its tag, not its position; if several carry the Facebook tag the
        // last one wins, and if none does, facebook stays null and the click throws.
        View facebook = null;
        for (int i = 0; i < screen.loginsContainer.getChildCount(); i++) {
            if (screen.loginsContainer.getChildAt(i).getTag(IdRes2.tag_type) == LoginType.Facebook) {
                facebook = screen.loginsContainer.getChildAt(i);
            }
        }
        facebook.performClick();
        Intent auth = shadowOf(screen).getNextStartedActivity();
        assertEquals(FacebookAuthActivity.class.getName(), auth.getComponent().getClassName());
        // The screen tags the request with its page tag, and the answer posted below carries that
        // same tag back, so the screen takes the answer as its own.
        assertEquals(screen.getPageTag(), auth.getStringExtra("tag"));

        // Facebook's answer for this page: the account is new to the server, which makes it
        AuthUser user = new AuthUser("fb-2001", LoginType.Facebook);
        user.setUserName("Mira");
        EventBus.post(new AuthResult(auth.getStringExtra("tag"), true, LoginType.Facebook, user));
        ShadowLooper.idleMainLooper();
        // After idling, the progress frame is up while the server request is still out.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.id_frame_progress).getVisibility());
        assertTrue(server.await(SignSocialDirectResult.class).getFlag());
        // Lets the server's reply reach the main thread, where it hides the progress frame, sets
        // the current user and starts the main screen.
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, screen.findViewById(R.id.id_frame_progress).getVisibility());
        assertEquals("Mira", CurrentUserProvider.getCurrentUser().getDisplayName());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOtherWaysHoldThePhonesFlow() {
        KittyLoginActivity screen = Robolectric.buildActivity(KittyLoginActivity.class, signInIntent()).setup().get();
        RecyclerView others = screen.findViewById(R.id.id_other_login_rv);
        assertEquals(View.GONE, others.getVisibility());
        screen.findViewById(R.id.id_other_login_tv).performClick();
        assertEquals(View.VISIBLE, others.getVisibility());
        // The list was GONE when the screen laid out, so it has no item views until it is measured
        // and laid out here; without this, findViewHolderForAdapterPosition(0) returns null.
        others.measure(0, 0);
        others.layout(0, 0, 1000, 200);
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PhoneAuthNumCheckActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backLeavesOnlyAScreenOpenedFromOutside() {
        KittyLoginActivity screen = Robolectric.buildActivity(KittyLoginActivity.class, signInIntent()).setup().get();
        pressBack(screen);
        assertFalse(screen.isFinishing());

        // A copy of the sign-out intent with the extra that marks the screen as opened from
        // outside.
        Intent fromOut = new Intent(signInIntent()).putExtra("isFromOut", true);
        KittyLoginActivity opened = Robolectric.buildActivity(KittyLoginActivity.class, fromOut).setup().get();
        pressBack(opened);
        assertTrue(opened.isFinishing());
    }

    private static void pressBack(Activity screen) {
        // Both down and up are sent, so handling that acts on either half of the press sees it;
        // idling then runs whatever that handling posted to the main looper.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }
}
