package com.zalmerio.android.ui.user;

/** The dialog of a user's follows (Navigator.openFollowing). */
public class FollowingDialogFragment extends DialogFollowFragment {
    @Override
    public int getFollowType() {
        return 1;
    }
}
