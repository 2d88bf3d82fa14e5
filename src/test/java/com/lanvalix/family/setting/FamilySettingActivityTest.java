/*
 * Checks the family settings screen. Each test puts family 7 into the backend state and opens the
 * screen with family id 7 and level 3. The first test toggles request taking and picks a
 * background in FamilySelectBgActivity. The second drags the level wheel and confirms. The third
 * recreates the activity while the wheel dialog is showing and confirms on the restored dialog.
 * Every change is awaited through CommonResultHandler.Result and then read from the Family fields.
 */
package com.lanvalix.family.setting;

import lib.basement.R;
import com.zyyoona7.wheel.WheelView;
import android.view.View;
import android.view.MotionEvent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.family.FamilySelectBgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.http.BackendState.Family;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.CommonResultHandler;
import base.okhttp.api.secure.biz.handler.FamilyBgResourcelHandler;
import lib.basement.databinding.ActivityFamilySettingBinding;
import widget.nice.rv.NiceRecyclerView;

/** The owner's settings: taking requests at once; a preset background picked in the picker becomes the family's. */
@RunWith(RobolectricTestRunner.class)
public class FamilySettingActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ownerTakesRequestsAndPicksABackground() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class)
                .putExtra("familyId", 7).putExtra("level", 3);
        FamilySettingActivity page = Robolectric.buildActivity(FamilySettingActivity.class, intent).setup().get();
        ActivityFamilySettingBinding views = page.getViewBinding();
        // The "level" extra, 3, is shown as "Lv3".
        assertEquals("Lv3", views.tvLowestLevel.getText().toString());

        views.idFamilyApplySb.performClick();
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Tapping the switch sends one request, after which moon.joinType is 1.
        assertEquals(1, moon.joinType);

        views.rlFamilySettingBackground.performClick();
        // The background row starts the picker with a plain startActivity, read back from the
        // shadow.
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        FamilySelectBgActivity picker = Robolectric.buildActivity(FamilySelectBgActivity.class, started).setup().get();
        server.await(FamilyBgResourcelHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NiceRecyclerView grid = picker.getViewBinding().idPullRefreshLayout.getRecyclerView();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        // The grid is laid out first, because the item at position 1 has no view holder until
        // then.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.getViewBinding().idSelectComplete.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The picker finishes on its complete tap, and the background request is awaited only
        // after that. The item at position 1 is the one stored as "family_bg_2".
        assertTrue(picker.isFinishing());
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("family_bg_2", moon.background);
    }

    /** The level wheel: the level it rests on, confirmed, becomes the lowest level to join. */
    @Test
    public void ownerPicksTheLowestLevelOnTheWheel() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class)
                .putExtra("familyId", 7).putExtra("level", 3);
        FamilySettingActivity page = Robolectric.buildActivity(FamilySettingActivity.class, intent).setup().get();
        page.getViewBinding().rlFamilySettingLevel.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The level dialog is a fragment tagged with FamilySettingActivity's class name.
        View dialog = page.getSupportFragmentManager().findFragmentByTag(FamilySettingActivity.class.getName()).requireView();
        WheelView<?> wheel = dialog.findViewById(R.id.wheel_view_select_level);
        // The wheel opens on position 3, the level passed in the intent.
        assertEquals(3, wheel.getSelectedItemPosition());

        // A synthetic drag follows: down at y 500, move to y 300, up at y 300, 20 ms in all. This
        // scrolls the wheel up 200 pixels.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 300, 0));
        int level = wheel.getSelectedItemPosition();
        // Only "past 3" is asserted. The position the wheel rests on is the level expected after
        // confirm.
        assertTrue(level > 3);
        dialog.findViewById(R.id.tv_confirm).performClick();
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(level, moon.joinLevel);
        // The confirmed level is stored as moon.joinLevel and shown as "Lv" plus the level.
        assertEquals("Lv" + level, page.getViewBinding().tvLowestLevel.getText().toString());
    }

    /** The wheel, shown again when the screen is recreated, still sets the level it is confirmed on. */
    @Test
    public void theLevelConfirmedAfterTheScreenIsRecreatedIsSet() throws Exception {
        Family moon = new Family(7, "Moon", 1);
        server.backend.state.families.put(moon.id, moon);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilySettingActivity.class)
                .putExtra("familyId", 7).putExtra("level", 3);
        // The controller is kept so the same screen can be recreated below.
        ActivityController<FamilySettingActivity> screen = Robolectric.buildActivity(FamilySettingActivity.class, intent).setup();
        screen.get().getViewBinding().rlFamilySettingLevel.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // After recreate, screen.get() is a new activity, and the dialog is looked up again under
        // the same tag in its fragment manager.
        screen.recreate();
        screen.get().getSupportFragmentManager().findFragmentByTag(FamilySettingActivity.class.getName())
                .requireView().findViewById(R.id.tv_confirm).performClick();
        server.await(CommonResultHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The wheel was never moved, so confirming on the recreated dialog sets level 3 from the
        // intent extra.
        assertEquals(3, moon.joinLevel);
    }
}
