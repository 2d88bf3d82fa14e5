/*
 * Drives the medal screens against a local test backend, with the signed-in user set to the
 * backend's default uid. Each test opens a screen through its router call, dialog factory or
 * intent, waits until the backend's data shows up as text, and checks the visible text or the
 * backend state. Two tests recreate the activity to see which dialogs come back. Set-up and
 * tear-down create and stop the backend and save and then clear the current user, so no test
 * inherits another's user or server.
 */
package com.live.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedal;
import com.lanvalix.data.user.model.UserMedalGroup;
import com.lanvalix.data.user.model.UserMedalGroupType;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.data.user.model.CarData;
import com.live.medal.ui.dialog.MedalCarDisplayFragment;
import com.live.medal.ui.dialog.MiniMedalDetailDialog;
import com.live.medal.ui.dialog.SelfMedalDetailDialog;
import com.live.medal.widget.MedalCarAnimationView;
import com.live.medal.ui.dialog.MiniUserMedalsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import lib.basement.R;

/** The medal screens: another user's medals, every medal by tab, the user's own with those he wears, the mini medal dialogs and a medal's car. */
@RunWith(RobolectricTestRunner.class)
public class MedalScreensTest {

    /**
     * A bare BaseActivity that router calls start from and that dialogs are shown on.
     */
    public static class Screen extends BaseActivity {
    }

    /**
     * A fresh backend for each test, stopped in tearDown; the state of its backend is edited
     * directly in some tests before a screen loads.
     */
    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco is initialised once per test process, and its native library directory is pointed
        // at an existing cache directory before that.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        // The backend's default uid makes this user the one whose own medals the self screens
        // load.
        UserInfo me = new UserInfo();
        me.setUid(HttpBackend.DEFAULT_UID);
        CurrentUserProvider.save(me);
    }

    @After
    public void tearDown() {
        // Clears the saved user so that a later test starts signed out.
        CurrentUserProvider.save(null);
        http.stop();
    }

    /**
     * Walks the view tree depth first, collecting the text of each TextView that isShown, so views
     * that are hidden themselves or sit inside a hidden parent are left out.
     */
    private static void texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    /**
     * Lays the tree out at an exact 1080×1920; lists such as RecyclerView create their rows only
     * during layout, so without this the awaited texts would never appear.
     */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Returns the first TextView in depth-first order whose text equals the given one, whether or
     * not it is shown, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void anotherUsersMedalsAndEveryMedalByTab() throws Exception {
        // A target uid of 2 and the female gender make the screen another user's, which is why it
        // shows "Her medals".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMedalsActivity.class)
                .putExtra("targetUid", 2L).putExtra("gendar", Gendar.Female.value());
        UserMedalsActivity other = Robolectric.buildActivity(UserMedalsActivity.class, intent).setup().get();
        View root = other.getWindow().getDecorView();
        // Each poll lays the tree out again, because the medals arrive from the backend after the
        // activity is set up.
        TestBackend.awaitTrue(() -> texts(laidOut(root)).contains("New year party"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Her medals", "Medals: 2")));
        // a tap on the medal shows its detail (long after any other test's tap: taps close together count once)
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        ((View) findText(root, "New year party").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        // The detail is a child fragment of the first page, tagged with "ohterMedal" followed by
        // the medal's name.
        Fragment page = other.getSupportFragmentManager().getFragments().get(0);
        Fragment detail = page.getChildFragmentManager().findFragmentByTag("ohterMedalNew year party");
        assertTrue(texts(laidOut(detail.requireView())).contains("New year party"));

        // the signed-in user's own: every medal, achievements and activities by tab
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        // The router only records the intent on the shadow; the store activity is then built from
        // that same intent, so it gets the extras the router set.
        MedalRouter.openMedalStore(from);
        UserMedalsActivity store = Robolectric.buildActivity(UserMedalsActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        View storeRoot = store.getWindow().getDecorView();
        // "0/3" is a progress text from the signed-in user's own store, which shows once its data
        // has loaded.
        TestBackend.awaitTrue(() -> texts(laidOut(storeRoot)).contains("0/3"));
        List<String> shown = texts(storeRoot);
        assertTrue(shown.toString(), shown.contains("Achievements") && shown.contains("Activities"));
    }

    @Test
    public void theUserWearsAMedalHeChooses() throws Exception {
        BackendState state = http.backend.state;
        // A feed by the user, an activity medal and a worn achievement medal are stored before the
        // screen opens, so the counts checked below come from this state.
        state.feeds.add(new BackendState.Feed("mine", HttpBackend.DEFAULT_UID, "Hello", 1_700_000_200_000L));
        state.user(HttpBackend.DEFAULT_UID).activityMedals.add("act_summer");
        state.user(HttpBackend.DEFAULT_UID).medalsWorn.add("ach_post_1");
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        MedalRouter.openMedalEdit(from);
        MeMedalActivity mine = Robolectric.buildActivity(MeMedalActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        View root = mine.getWindow().getDecorView();
        TestBackend.awaitTrue(() -> texts(laidOut(root)).contains("Summer festival"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("First post", "Medals: 2", "Achievement points: 1")));

        // the first place's edit button lists his medals; the one chosen is worn there
        root.findViewById(R.id.id_medal_edit_first_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog edit = ShadowDialog.getLatestDialog();
        View chosen = findText(edit.getWindow().getDecorView(), "Summer festival");
        ((View) chosen.getParent()).performClick();
        // The choice is sent to the backend, so the test waits until act_summer is the first of
        // the medals the user wears.
        TestBackend.awaitTrue(() -> state.user(HttpBackend.DEFAULT_UID).medalsWorn.indexOf("act_summer") == 0);
    }

    @Test
    public void theMiniDialogsListAUsersMedalsAndShowOnesCard() throws Exception {
        UserInfo her = new UserInfo();
        her.setUid(2);
        her.setDisplayName("user2");
        her.setGendar(Gendar.Female);
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        // long after the other tests' taps (the clock restarts with each test, the taps are remembered)
        ShadowSystemClock.advanceBy(Duration.ofDays(3));
        // The dialog is added as the fragment tagged "MiniUserMedals"; idling the main looper
        // commits it before it is looked up.
        MiniUserMedalsDialog.showMedals(from, her);
        ShadowLooper.idleMainLooper();
        View root = ((MiniUserMedalsDialog) from.getSupportFragmentManager().findFragmentByTag("MiniUserMedals")).requireView();
        TestBackend.awaitTrue(() -> texts(laidOut(root)).contains("New year party"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Her medals", "user2", "Medals: 2")));
        // a tap turns to the medal's card
        View medal = (View) findText(root, "New year party").getParent();
        medal.performClick();
        ShadowLooper.idleMainLooper();
        // A tap on a medal moves the pager from the list on page 0 to the medal's card on page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.id_view_pager)).getCurrentItem());
        // The medal row carries its UserMedal as its tag, which is reused here to open the card on
        // its own.
        UserMedal tapped = (UserMedal) medal.getTag();

        // the card alone, for that medal
        MiniMedalDetailDialog.showMedalDetail(from, tapped, her);
        ShadowLooper.idleMainLooper();
        View card = from.getSupportFragmentManager().findFragmentByTag("MiniMedalDetailDialog").requireView();
        assertTrue(texts(laidOut(card)).toString(), texts(card).containsAll(List.of("Her medals", "New year party")));
    }

    @Test
    public void aMedalsCarRidesOnItsDisplay() throws Exception {
        // A three-byte file is written at files/live_car/rocket.webp, the name the car's URL ends
        // with, before the display opens.
        java.io.File effect = new java.io.File(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "live_car"), "rocket.webp");
        effect.getParentFile().mkdirs();
        java.nio.file.Files.write(effect.toPath(), new byte[]{1, 2, 3});
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        MedalCarDisplayFragment.showMedalCarDisplay(from.getSupportFragmentManager(),
                new CarData(7, 1, "Rocket", "http://127.0.0.1/cars/rocket.webp", "{}"));
        // the ride loops until the display closes, so only its opening is run
        from.getSupportFragmentManager().executePendingTransactions();
        View root = from.getSupportFragmentManager().findFragmentByTag("MedalCarDisplayFragment").requireView();
        assertTrue(texts(root).contains("Rocket"));
        // The car view is the first child of the display's container; it must be visible and hold
        // one child once the display opens.
        MedalCarAnimationView car = (MedalCarAnimationView) ((ViewGroup) root.findViewById(R.id.container)).getChildAt(0);
        assertEquals(View.VISIBLE, car.getVisibility());
        assertEquals(1, car.getChildCount());
    }

    @Test
    public void aCarsDisplayOpenWhenTheScreenTurnsClosesInsteadOfCrashing() {
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        MedalCarDisplayFragment.showMedalCarDisplay(screen.get().getSupportFragmentManager(),
                new CarData(7, 1, "Rocket", "http://127.0.0.1/cars/rocket.webp", "{}"));
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The display is not kept across recreation: after the activity is recreated no fragment
        // with its tag remains.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("MedalCarDisplayFragment"));
    }

    @Test
    public void aMedalGroupsDetailStaysOpenWhenTheScreenTurns() {
        UserMedal medal = new UserMedal("ach_post_1", "First post", "Post once", "", "",
                UserMedal.UserMedalType.ACHIEVEMENT, 0, 1, false, 0);
        ActivityController<Screen> screen = Robolectric.buildActivity(Screen.class).setup();
        SelfMedalDetailDialog.SelfMedalDetailDialogFactory.newInstance(new UserMedalGroup(UserMedalGroupType.normal, "Posts", List.of(medal)))
                .show(screen.get().getSupportFragmentManager(), "SelfMedalDetailDialog");
        screen.get().getSupportFragmentManager().executePendingTransactions();
        // The detail is laid out once and the looper idled before recreation, so it has shown its
        // group before the activity turns.
        laidOut(screen.get().getSupportFragmentManager().findFragmentByTag("SelfMedalDetailDialog").requireView());
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        // Unlike the car display, this detail is restored after recreation and still shows its
        // group's medal.
        View detail = screen.get().getSupportFragmentManager().findFragmentByTag("SelfMedalDetailDialog").requireView();
        assertTrue(texts(laidOut(detail)).toString(), texts(detail).contains("First post"));
    }
}
