/*
 * Finds its three count views after inflation and fills the following and fans texts from the
 * profile's counter. It shows the friends entry only on the viewer's own profile. A click listener
 * set on the whole view is handed to the three counts instead, so the listener receives the tapped
 * count's view and can tell the counts apart by id.
 */
package com.zalmerio.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalix.data.user.model.UserCounter;
import com.zalmerio.android.R;

import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.kittyuser.KittyUserProfile;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A profile's counts: whom the user follows and his fans, and, on one's own profile, the friends
 * entry. A click listener set on it goes to each count.
 */
public class ProfileCountFaceView extends LinearLayout {

    private TextView followingView;
    private TextView fansView;
    private TextView friendsView;

    public ProfileCountFaceView(Context context) {
        super(context);
    }

    public ProfileCountFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        followingView = findViewById(R.id.id_profile_following_count);
        fansView = findViewById(R.id.id_profile_fans_count);
        friendsView = findViewById(R.id.id_profile_friends_count);
    }

    public void setupCountViewsWith(KittyUserProfile profile, boolean isSelf) {
        UserCounter counter = profile.getUserCounter();
        // A missing counter shows 0 for both counts instead of reading from null.
        TextViewUtils.setText(followingView, ResourceUtils.getString(R.string.string_profile_following_count,
                counter == null ? 0 : counter.getFollowingCount()));
        TextViewUtils.setText(fansView, ResourceUtils.getString(R.string.string_profile_fans_count,
                counter == null ? 0 : counter.getFansCount()));
        // For another user's profile the entry is hidden with GONE, so it takes no space.
        ViewVisibleUtils.setVisibleGone(friendsView, isSelf);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        followingView.setOnClickListener(listener);
        fansView.setOnClickListener(listener);
        friendsView.setOnClickListener(listener);
    }
}
