/*
 * Shows another user's profile screen: a header with name, gender, level, avatar and follow
 * counts, three paged tabs, follow and block toggles, and a toolbar entry into the user's live
 * broadcast. The user id arrives in the intent extras, the presenter is injected and attached, and
 * initViews builds the pager and the custom tab views. Every onResume asks the presenter for five
 * pieces of data. Its callbacks (showUserInfo, showInoutInfo, setFollowState, setBlockState,
 * showLiveStatus) write the shared tabLabels array and flags, then refresh the views. The follow
 * and block click handlers change state on screen at once and send the matching presenter call.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.balance.InoutResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.user.view.OtherProfileView;
import com.zalmerio.android.ui.user.presenter.OtherProfilePresenter;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@NBSInstrumented
public class MainOtherActivity extends BaseActivity implements OtherProfileView,TraceFieldInterface {

    /**
     * Title resources by tab position; the order must match the fragments added in initViews
     * (profile, moons, replays). Entry 0 is never read, because createTabView writes fixed text
     * for the first tab.
     */
    private static final int[] tabTitleIds = new int[] {R.string.user_profile, R.string.global_moon, R.string.user_replays};

    @BindView(R.id.iv_main_other_gender)
    ImageView mGenderIv;
    @BindView(R.id.iv_main_other_level)
    ImageView mLevelIv;
    @BindView(R.id.iv_main_other_avatar)
    MarkedImageView mBlurAvatar;
    @BindView(R.id.tv_main_other_name)
    TextView mUserName;
    @BindView(R.id.tv_main_other_followers)
    TextView mUserOtherFollowers;
    @BindView(R.id.tv_main_other_following)
    TextView mUserOtherFollowing;
    @BindView(R.id.tab_main_other)
    TabLayout mUserTabLayout;
    @BindView(R.id.viewpager_main_other)
    ViewPager mViewpager;
    @BindView(R.id.follow_tv)
    TextView mFollowTv;
    @BindView(R.id.block_tv)
    TextView mBlockTv;
    @BindView(R.id.other_user_profile_menu)
    View mProfileMenu;
    @BindView(R.id.tv_main_other_sends)
    TextView mMySendTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why showLiveStatus
     * checks it.
     */
    private MenuItem liveMenuItem;
    /**
     * Last non-null live status passed to showLiveStatus; the live action opens this broadcast.
     */
    private LiveModel liveModel;

    private UserModel user;
    // Indices 1 and 2 hold tab counts, 3 and 4 the following and follower counts
    private String[] tabLabels = new String[6];
    private FragmentListAdapter pagerAdapter;

    public static Intent createIntent(Context context, int userId) {
        return createIntent(context, userId, false);
    }

    /**
     * Extras are stored as a boxed Integer and Boolean, which getIntExtra and getBooleanExtra in
     * readIntentExtras read back under the same keys.
     */
    public static Intent createIntent(Context context, int userId, boolean isMe) {
        Intent intent = new Intent(context, MainOtherActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("user_id", userId);
        extras.putSerializable("extra_user_is_me", isMe);
        intent.putExtras(extras);
        return intent;
    }

    private int userId;

    /**
     * following and blocked mirror the two buttons and are set only through setFollowState and
     * setBlockState, from presenter results or local clicks.
     */
    private boolean following;
    private boolean blocked;
    private boolean isMe;

    @Inject
    OtherProfilePresenter presenter;

    @Override
    protected void onResume() {
        // Reloads all data on each resume, so counts and follow or block state are refreshed after
        // returning from the follower lists or a broadcast.
        super.onResume();
        presenter.loadInoutInfo(userId);
        presenter.loadUserInfo(userId);
        presenter.loadFollowState(userId);
        presenter.loadBlockState(userId);
        presenter.loadLiveStatus(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in attachPresenter.
        presenter.detachView();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_other_profile, menu);
        liveMenuItem = menu.findItem(R.id.action_live);
        // Stays hidden until showLiveStatus reports an active broadcast.
        liveMenuItem.setVisible(false);
        // The item uses a custom action view, so its taps reach this listener rather than
        // onOptionsItemSelected. liveModel is non-null here, because the item only becomes visible
        // after showLiveStatus has stored one.
        liveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace hooks bracket the real click work.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                startActivity(WatchActivity.createIntent(MainOtherActivity.this, liveModel));
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_other;
    }

    @Override
    public void readIntentExtras() {
        // A missing id yields -1, and the screen then closes itself.
        userId = getIntent().getIntExtra("user_id", -1);
        isMe = getIntent().getBooleanExtra("extra_user_is_me", false);
        if (userId == -1) {
            finish();
        }
    }

    @Override
    public void attachPresenter() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        setupToolbar(mToolbar);
        // Fragments must be added before setAdapter, because addFragment does not notify the
        // adapter of changes.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());

        // All three fragments share one argument bundle that holds only the user id.
        Bundle args = new Bundle();
        args.putInt("user_id", userId);

        OtherProfileFragment otherProfileFragment = new OtherProfileFragment();
        otherProfileFragment.setArguments(args);
        OtherReplaysFragment otherReplaysFragment = new OtherReplaysFragment();
        otherReplaysFragment.setArguments(args);

        OtherMoonsFragment otherMoonsFragment = new OtherMoonsFragment();
        otherMoonsFragment.setArguments(args);

        pagerAdapter.addFragment(otherProfileFragment);
        pagerAdapter.addFragment(otherMoonsFragment);
        pagerAdapter.addFragment(otherReplaysFragment);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(0);

        // setupWithViewPager creates one tab per adapter page; the loop then replaces each tab
        // with a custom view that shows a title and a count.
        mUserTabLayout.setupWithViewPager(mViewpager);
        for (int i = 0; i < mUserTabLayout.getTabCount(); i++) {
            View tabView = createTabView(i);
            TabLayout.Tab tab = mUserTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabView);
            }
            // The first tab's custom view is marked selected by hand, so its styling matches the
            // page shown at start.
            if (i == 0) {
                tabView.setSelected(true);
            }
        }

        // The follow and block menu is hidden when the intent said the profile is the viewer's
        // own.
        if (isMe) {
            mProfileMenu.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLayoutReady() {

    }

    /**
     * Position 0 shows a fixed label and hides the name. Other positions show the title from
     * tabTitleIds and the count from tabLabels, which is still null before the presenter answers
     * and so shows as empty text.
     */
    public View createTabView(int pos) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_main_other_tab, null);
        TextView tvNum = (TextView) v.findViewById(R.id.tv_main_me_tab_num);
        TextView tvName = (TextView) v.findViewById(R.id.tv_main_me_name);
        if (pos == 0) {
            tvName.setVisibility(View.GONE);
            tvNum.setText("Profile");
        } else {
            tvName.setText(tabTitleIds[pos]);
            tvNum.setText(tabLabels[pos]);
        }
        return v;
    }

    public void refreshTabCounts() {
        // Rewrites counts only on tabs after the first. It relies on initViews having given every
        // tab a custom view, since getCustomView is used without a null check.
        for (int i = 0; i < mUserTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mUserTabLayout.getTabAt(i);
            View v = tab.getCustomView();
            TextView textView = (TextView) v.findViewById(R.id.tv_main_me_tab_num);
            if (i > 0) {
                textView.setText(tabLabels[i]);
            }
        }
    }

    @Override
    public void showUserInfo(UserModel user) {
        this.user = user;
        int gender = this.user.getGender();
        mUserName.setText(this.user.getNickname());

        Drawable genderDr = null;
        // Gender 1 and 2 each pick a drawable; any other value leaves it null, which clears the
        // icon.
        if (gender == 1) {
            genderDr = getResources().getDrawable(R.drawable.gender_male);
        } else if (gender == 2) {
            genderDr = getResources().getDrawable(R.drawable.gender_female);
        }

        mGenderIv.setImageDrawable(genderDr);
        mLevelIv.setImageDrawable(LevelDrawables.getLevelDrawable(this.user.getLevel(), this));
        mBlurAvatar.setUserBadge(this, this.user);

        // Counts of 100000 or more are divided by 1000 and passed into a format string, so 123456
        // passes 123. Smaller counts print in full, so 99999 shows as 99999.
        if (this.user.getFollowingCount() >= 100000) {
            tabLabels[3] = getString(R.string.inout_txt_num, this.user.getFollowingCount()/1000);
        } else {
            tabLabels[3] = String.valueOf(this.user.getFollowingCount());
        }

        if (this.user.getFollowerCount() >= 100000) {
            tabLabels[4] = getString(R.string.inout_txt_num, this.user.getFollowerCount()/1000);
        } else {
            tabLabels[4] = String.valueOf(this.user.getFollowerCount());
        }

        // Loads avatar variant 3 into the avatar view and shows a default image until it arrives.
        ImageLoader.with(this).load(AvatarUrlHelper.getAvatarUrl(this.user, 3)).placeholder(R.drawable.profile_avatar_default).into(mBlurAvatar);

        // Indices 3 and 4 feed the header text views rather than tabs, since only three tabs
        // exist.
        mUserOtherFollowing.setText(tabLabels[3]);
        mUserOtherFollowers.setText(tabLabels[4]);
        refreshTabCounts();
    }

    @Override
    public void showInoutInfo(InoutResponse response) {
        // Received coins go to tab 1 with the same 100000 threshold and division by 1000 as the
        // follow counts. The replay count in tab 2 is never shortened.
        if (response.getInoutModel().getCoinReceive() >= 100000) {
            tabLabels[1] = getString(R.string.inout_txt_num, response.getInoutModel().getCoinReceive()/1000);
        } else {
            tabLabels[1] = String.valueOf(response.getInoutModel().getCoinReceive());
        }
        tabLabels[2] = String.valueOf(response.getReplaynum());
        // Diamonds spent go straight to the header, not into tabLabels.
        mMySendTv.setText(String.valueOf(response.getInoutModel().getDiamondSpend()));
        refreshTabCounts();
    }

    @Override
    public void setFollowState(boolean follow) {
        this.following = follow;
        if (following) {
            mFollowTv.setText(R.string.global_following);
            mFollowTv.setTextColor(getResources().getColor(R.color.other_profile_follow_pressed));
            mFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.others_profile_following, 0, 0, 0);
        } else {
            mFollowTv.setText(R.string.global_follow);
            mFollowTv.setTextColor(getResources().getColor(R.color.other_profile_button));
            mFollowTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.others_profile_follow, 0, 0, 0);
        }
    }

    @Override
    public void setBlockState(boolean block) {
        this.blocked = block;
        if (block) {
            mBlockTv.setText(R.string.settings_blacklist_unblock);
            mBlockTv.setTextColor(getResources().getColor(R.color.other_profile_block_pressed));
            mBlockTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.others_profile_blocked, 0, 0, 0);
        } else {
            mBlockTv.setText(R.string.settings_blacklist_block);
            mBlockTv.setTextColor(getResources().getColor(R.color.other_profile_button));
            mBlockTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.others_profile_block, 0 , 0 ,0);
        }
    }

    @Override
    public void showLiveStatus(LiveModel liveModel) {
        // A null model hides the item. A non-null model shows it only when its status is 1, the
        // profile is not the viewer's own, and the presenter does not report invisibility.
        if (liveModel != null) {
            this.liveModel = liveModel;

            boolean invisible = presenter.isInvisible();

            if (liveMenuItem != null) {
                liveMenuItem.setVisible(liveModel.getStatus() == 1 && !isMe && !invisible);
            }
        } else {
            if (liveMenuItem != null) {
                liveMenuItem.setVisible(false);
            }
        }
    }

    @OnClick(R.id.iv_main_other_avatar)
    public void showClearlyAvatar() {
        // Does nothing until showUserInfo has stored a user.
        if (user != null) {
            Navigator.openUserAvatar(this, user);
        }
    }

    @OnClick(R.id.fl_follow_container)
    public void followUser() {
        if (following) {
            presenter.unfollow(userId);
        } else {
            presenter.follow(userId);
            if (blocked) {
                presenter.unblock(userId);
                setBlockState(false);
            }
        }

        // Reads following before setFollowState rewrites it, so the call toggles the stored value.
        setFollowState(!following);
    }

    @OnClick(R.id.fl_block_container)
    public void blockUser() {
        if (blocked) {
            presenter.unblock(userId);
        } else {
            presenter.block(userId);
            if (following) {
                presenter.unfollow(userId);
                setFollowState(false);
            }
        }

        setBlockState(!blocked);
    }

    @OnClick(R.id.ll_main_other_profile_follow)
    public void gotoFollowing(View v) {
        // Uses the id from the loaded user rather than userId, so nothing happens before
        // showUserInfo has run.
        if (user != null) {
            Intent intent = UserFollowingActivity.newIntent(this);
            intent.putExtra("user_id", user.getUserId());
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_main_other_profile_followers)
    public void gotoFollowers(View v) {
        if (user != null) {
            Intent intent = UserFollowerActivity.newIntent(this);
            intent.putExtra("user_id", user.getUserId());
            startActivity(intent);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pager adapter over a list of fragments, where each position maps straight to a list index.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        public FragmentListAdapter(FragmentManager fm) {
            super(fm);
        }

        private final List<Fragment> fragments = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This and the following lifecycle overrides only report the activity class name to the
        // tracing engine, alongside the normal super call.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
