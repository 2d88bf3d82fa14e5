/*
 * Fills BaseProfileActivity's hooks for the viewer's own page: its layout, a true self flag, and a
 * status load for userId once the sub-views are set up. Clicks are routed by view id to the
 * profile editor or the guardian dialog.
 */
package com.zalmerio.android.ui.profile;

import android.view.View;

import com.lanvalix.md.main.widget.TitleActionView;
import com.live.guardian.LiveGuardiansByMeDialog;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.user.MyProfileActivity;

/**
 * The signed-in user's own profile: its edit action opens his profile's editor, and his guardian
 * row the guards he bought.
 */
public class ProfileSelfActivity extends BaseProfileActivity {

    TitleActionView editTAV;
    View myGuardianContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_self;
    }

    @Override
    protected boolean isSelfProfile() {
        return true;
    }

    @Override
    protected void setupSubViews() {
        loadUserStatus(userId);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Ids other than these two fall through with no action.
        if (id == R.id.id_profile_edit) {
            startActivity(MyProfileActivity.createIntent(this, 0));
        } else if (id == R.id.id_profile_my_guardian_container) {
            new LiveGuardiansByMeDialog().show(getSupportFragmentManager(), "LiveGuardiansByMeDialog");
        }
    }
}
