/*
 * Checks the levels page, and the avatar-frame and room-entry effect pages it leads to, against
 * the HTTP test backend. setUp starts the backend, saves a current user with the default uid and
 * display name Kim, and spends 2500 of that user's coins. tearDown clears the saved user and stops
 * the backend. The tests read visible texts through a helper that lays the view tree out at 1080
 * by 1920 and gathers each shown TextView's text.
 */
package com.live.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.router.MedalRouter;
import com.live.common.ui.decoration.AvatarDecorationActivity;
import com.live.common.ui.decoration.RoomInEffectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.widget.activity.BaseActivity;
import lib.basement.R;

/** The levels page (user and broadcaster levels) and the decorations its user level opens. */
@RunWith(RobolectricTestRunner.class)
public class LevelsScreensTest {

    /**
     * A bare BaseActivity subclass that opens the levels page through the router.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;
    /**
     * The backend's record of the default user. Its privileges map shows which frame was worn.
     */
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        UserInfo user = new UserInfo();
        // The saved user shares the backend's default uid, so the current user and the backend's
        // record refer to one user.
        user.setUid(HttpBackend.DEFAULT_UID);
        user.setDisplayName("Kim");
        CurrentUserProvider.save(user);
        me = http.backend.state.user(HttpBackend.DEFAULT_UID);
        // 2500 coins spent: user level 3 (1000 a level), which opens the Lv.1 frame and effect only
        me.addCoins(-2500, "gift");
    }

    @After
    public void tearDown() {
        // Clears the saved user so later tests do not inherit it.
        CurrentUserProvider.save(null);
        http.stop();
    }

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
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> found = new ArrayList<>();
        texts(root, found);
        return found;
    }

    @Test
    public void theLevelsPageShowsTheUsersLevelAndWhatItOpened() throws Exception {
        Screen from = Robolectric.buildActivity(Screen.class).setup().get();
        // The router starts LevelsActivity with from = 1, and the captured intent is then used to
        // build a real instance.
        MedalRouter.openUserLevel(from, 1);
        Intent opened = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra("from", 0));
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class, opened).setup().get();
        View root = levels.getWindow().getDecorView();
        TestBackend.awaitTrue(() -> texts(root).contains("Score 2500"));
        List<String> shown = texts(root);
        // 2500 spent at 1000 a level is Lv.3, with 500 left to reach 3000 and Lv.4. Lv.1 is the
        // single frame opened.
        assertTrue(shown.toString(), shown.containsAll(List.of("Lv.3", "500 more to Lv.4", "Lv.1")));
        // getGradeInfo exposes the loaded reply: grade 3 and one avatar privilege.
        assertEquals(3, levels.getGradeInfo().userGrade);
        assertEquals(1, levels.getGradeInfo().privilegeAvatarInfos.size());

        // the avatar frames' row leads to the frames to choose from
        root.findViewById(R.id.id_avatar_deco_more_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AvatarDecorationActivity.class.getName(), Shadows.shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFrameTheLevelOpenedIsWornAndALockedOneIsNot() throws Exception {
        // The frames page is built directly, so the current user's grade is set to 3 by hand to
        // match the spent coins.
        CurrentUserProvider.getCurrentUser().setUserGrade(3);
        AvatarDecorationActivity page = Robolectric.buildActivity(AvatarDecorationActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.id_decoration_rv);
        // Lv.5 is the locked frame's label, and once it shows the list rows are bound.
        TestBackend.awaitTrue(() -> texts(root).contains("Lv.5"));
        View confirm = root.findViewById(R.id.id_decoration_confirm_btn);
        // Lv.1 - Lv.4: its frame (row 1); Lv.5 - Lv.9: the locked one (row 3), which is not chosen
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        confirm.performClick();
        // nothing is chosen, so confirm sends nothing and stays on
        assertTrue(confirm.isEnabled());
        ShadowLooper.idleMainLooper();
        // Key 1 of the backend's privileges holds the worn frame, so its absence means nothing was
        // sent.
        assertFalse(me.privileges.containsKey(1));
        // Row 1 is the Lv.1 frame the level opened, and choosing it enables confirm.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        TestBackend.awaitTrue(() -> CurrentUserProvider.getCurrentUser().getPrivilegeAvatarInfo() != null);
        // The chosen frame's pid, 101, is stored both in the current user and under key 1 of the
        // backend's privileges.
        assertEquals(101, CurrentUserProvider.getCurrentUser().getPrivilegeAvatarInfo().getPid());
        assertEquals(101, (int) me.privileges.get(1));

        // the room-entry effects: the user's entry line previews until one is chosen
        RoomInEffectActivity effects = Robolectric.buildActivity(RoomInEffectActivity.class).setup().get();
        View effectsRoot = effects.getWindow().getDecorView();
        TestBackend.awaitTrue(() -> texts(effectsRoot).contains("Lv.8"));
        // The entry preview carries the display name Kim saved in setUp.
        assertTrue(texts(effectsRoot).toString(), texts(effectsRoot).contains("Kim"));
    }
}
