/*
 * Shows LiveRecruitFamilyInviteFragment in an AppCompat host, built with a FamilyRecruitInvite,
 * under the tag "invite". It then re-creates the host through its ActivityController and checks
 * that the fragment found again under that tag still shows the family name.
 */
package com.live.common.dialog;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import base.sys.app.AppInfoUtils;
import shared.data.model.family.FamilyRecruitInvite;

/** A family's invite over the room: it still shows its family after the room is re-created (a rotation). */
@RunWith(RobolectricTestRunner.class)
public class LiveRecruitFamilyInviteFragmentTest {

    /**
     * Host that sets the AppCompat theme before super.onCreate, ahead of any view creation.
     */
    public static class RoomActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void theInviteOutlivesTheRoomsRecreation() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // Fresco is initialised once per process, with nativeLibraryDir pointed at an existing
        // directory first.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        ActivityController<RoomActivity> room = Robolectric.buildActivity(RoomActivity.class).setup();
        new LiveRecruitFamilyInviteFragment(new FamilyRecruitInvite(7, "Night Owls", "", 20002))
                .show(room.get().getSupportFragmentManager(), "invite");
        // Idling runs the pending show transaction, so the dialog exists before the host is
        // re-created.
        ShadowLooper.idleMainLooper();

        // recreate replaces the activity, so the fragment is looked up by tag in the new
        // activity's manager rather than through the old reference.
        room.recreate();
        ShadowLooper.idleMainLooper();
        LiveRecruitFamilyInviteFragment shown = (LiveRecruitFamilyInviteFragment) room.get().getSupportFragmentManager().findFragmentByTag("invite");
        TextView name = shown.getDialog().findViewById(R.id.tv_recruit_family_name);
        // contains only requires the name to appear somewhere in the label's text.
        assertTrue(name.getText().toString().contains("Night Owls"));
    }
}
