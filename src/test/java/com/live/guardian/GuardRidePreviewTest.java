/*
 * Checks the guard ride preview in two cases. First, a ride privilege passed to the privilege page
 * in its arguments is drawn as one row, and tapping that row opens the preview dialog under its
 * tag, with the loading view gone and the car animation visible. Second, a preview opened for an
 * empty car must return with its effect container after its activity is recreated. Both cases set
 * up the app info and Fresco before hosting fragments in the same concrete activity.
 */
package com.live.guardian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import app.res.R;
import base.sys.app.AppInfoUtils;
import base.widget.activity.BaseActivity;
import com.lanvalix.data.user.model.CarJoinInfo;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.live.medal.widget.MedalCarAnimationView;

/** A guard level's ride privilege, tapped on its page, opens the ride preview, which plays the car's effect. */
@RunWith(RobolectricTestRunner.class)
public class GuardRidePreviewTest {

    /**
     * A concrete activity that Robolectric can build, which hosts the fragments under test.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void aTappedRidePrivilegePlaysTheCarsEffect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // A three-byte file named like the last segment of the effect URL is written under
        // live_car before the page opens; the test relies on it being present on disk.
        File effect = new File(new File(app.getFilesDir(), "live_car"), "ride.webp");
        effect.getParentFile().mkdirs();
        java.nio.file.Files.write(effect.toPath(), new byte[]{1, 2, 3});

        GuardLevelPrivilegeItem ride = new GuardLevelPrivilegeItem();
        ride.privilegeType = 1;
        ride.tip = "Ride";
        ride.effectFile = "http://127.0.0.1/cars/ride.webp";
        ArrayList<GuardLevelPrivilegeItem> items = new ArrayList<>();
        items.add(ride);
        Bundle args = new Bundle();
        // The page reads its privileges from the "privilegeList" argument, so the key must match
        // what it expects.
        args.putParcelableArrayList("privilegeList", items);
        GuardianPrivilegeFragment page = new GuardianPrivilegeFragment();
        page.setArguments(args);

        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getViewBinding().rvGuardPrivilege;
        // The RecyclerView is measured and laid out by hand so it creates its row; before this, it
        // has no child to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performClick();
        // the ride loops until the preview closes, so only the preview's opening is run
        screen.getSupportFragmentManager().executePendingTransactions();

        GuardLevelRideEffectDialog preview = (GuardLevelRideEffectDialog) screen.getSupportFragmentManager()
                .findFragmentByTag("GuardLevelRideEffectDialog");
        assertNotNull(preview);
        View root = preview.getView();
        // With the effect file present, the loading view is gone and the car view holds one child.
        assertEquals(View.GONE, root.findViewById(R.id.ll_loading).getVisibility());
        android.view.ViewGroup container = root.findViewById(R.id.fl_guard_level_ride_effect);
        MedalCarAnimationView car = (MedalCarAnimationView) container.getChildAt(0);
        assertEquals(View.VISIBLE, car.getVisibility());
        assertEquals(1, car.getChildCount());
    }

    @Test
    public void theRidePreviewComesBackWhenItsScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // a car with no effect to fetch: the preview stays without a looping ride
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        // The empty CarJoinInfo has no effect, so nothing starts a looping ride that could keep
        // the test from finishing.
        GuardLevelRideEffectDialog.newInstance(controller.get(), new CarJoinInfo()).showDialog();
        controller.get().getSupportFragmentManager().executePendingTransactions();

        // Recreating the activity makes the fragment manager restore the dialog under the same
        // tag, and its view must be rebuilt with the effect container.
        controller.recreate();
        GuardLevelRideEffectDialog preview = (GuardLevelRideEffectDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag("GuardLevelRideEffectDialog");
        assertNotNull(preview.getView().findViewById(R.id.fl_guard_level_ride_effect));
    }
}
