/*
 * Shows a treasure chest reward dialog over a test activity that is also its
 * TreasureChestListener. It checks the reward text built from the first item's count. Then it
 * clicks the go button and checks that the listener heard only the reward target and that the
 * dialog was removed. The activity records each callback as a string in heard, so one list
 * comparison checks which callbacks ran and in what order.
 */
package com.live.treasurechest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.treasure.TreasureChest;
import base.syncbox.model.live.treasure.TreasureChestReward;
import base.syncbox.model.live.treasure.TreasureChestRewardItem;

/** The treasure chest reward: it shows the first reward, and its go button leads to the reward's target. */
@RunWith(RobolectricTestRunner.class)
public class TreasureChestTest {

    public static class RoomActivity extends AppCompatActivity implements TreasureChestListener {
        final List<String> heard = new ArrayList<>();

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate because AppCompatActivity needs a
            // Theme.AppCompat descendant to inflate its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onChestClicked(TreasureChest chest) {
            // Each callback's line starts with a different word, so the list alone shows which
            // callback ran.
            heard.add("clicked " + chest.index);
        }

        @Override
        public void onChestEnded(TreasureChest chest) {
            heard.add("ended " + chest.index);
        }

        @Override
        public void onRewardGo(String target) {
            heard.add("go " + target);
        }
    }

    private RoomActivity activity;

    @Before
    public void setUp() {
        // The guard keeps Fresco from being initialised twice in one process. The native library
        // folder is pointed at the cache directory so the folder path is set.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // Runs the activity through its full setup so a dialog fragment can be shown on it.
        activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
    }

    @Test
    public void rewardShowsTheFirstItemAndGoLeadsToItsTarget() {
        TreasureChestRewardItem item = new TreasureChestRewardItem();
        item.image = "gift";
        item.count = 5;
        TreasureChestReward reward = new TreasureChestReward();
        reward.rewardItems = List.of(item);
        reward.target = "mico://live/gift";

        // The activity is passed twice: once as the host and once as the listener.
        TreasureChestRewardDialog dialog = TreasureChestRewardDialog.showRewardDialog(activity, activity, reward);
        // Runs the pending fragment transaction so the dialog and its views exist before they are
        // looked up.
        ShadowLooper.idleMainLooper();
        // Reaching the root view from ll_content lets the later lookups search the dialog's whole
        // window.
        View root = dialog.getDialog().findViewById(com.zalmerio.android.R.id.ll_content).getRootView();
        // With one item of count 5, the reward text reads "x 5".
        assertEquals("x 5", ((TextView) root.findViewById(com.zalmerio.android.R.id.tv_treasure_chest_reward)).getText().toString());

        root.findViewById(com.zalmerio.android.R.id.ll_go_button).performClick();
        ShadowLooper.idleMainLooper();

        // A single entry proves that neither onChestClicked nor onChestEnded ran on the go click.
        assertEquals(List.of("go mico://live/gift"), activity.heard);
        assertFalse(dialog.isAdded());
    }
}
