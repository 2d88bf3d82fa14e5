package com.zalmerio.android.ui.user;

/** The dialog of a user's followers (Navigator.openFollowers). */
public class FollowersDialogFragment extends DialogFollowFragment {
    @Override
    public int getFollowType() {
        return 2;
    }
}
