/*
 * Shows another user's profile as a full-screen dialog, with a header (name, gender, level,
 * avatar, following and follower counts) and a three-page tab pager. initView binds the views,
 * installs the toolbar, builds the pager and then asks the presenter for live status, user info,
 * inout info, follow state and block state. The presenter answers through the OtherProfileView
 * callbacks, which fill the header and the tabLabels array, and refreshTabCounts copies those
 * labels into the tab views. The follow and block buttons call the presenter and flip local state
 * at once, and every follow change is posted on the bus as a FollowEvent. The bus registration
 * lasts from onViewCreated to onDestroyView, and during that span any DialogDismissEvent closes
 * the dialog.
 */
package com.zalmerio.android.ui.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.event.DialogDismissEvent;
import com.zalmerio.android.event.FollowEvent;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.balance.InoutResponse;
import com.zalmerio.android.injection.BaseDialogFragment;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.user.view.OtherProfileView;
import com.zalmerio.android.ui.user.presenter.OtherProfilePresenter;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OtherProfileView so that the injected presenter, attached in initView, can push its
 * results back into these views.
 */
public class MainOtherFragment extends BaseDialogFragment implements OtherProfileView {

    @Inject Bus eventBus;
    @Inject OtherProfilePresenter presenter;
    Activity hostActivity;

    @BindView(R.id.iv_main_other_gender) ImageView mGenderIv;
    @BindView(R.id.iv_main_other_level) ImageView mLevelIv;
    @BindView(R.id.iv_main_other_avatar) MarkedImageView mBlurAvatar;
    @BindView(R.id.tv_main_other_name) TextView mUserName;
    @BindView(R.id.tv_main_other_followers) TextView mUserOtherFollowers;
    @BindView(R.id.tv_main_other_following) TextView mUserOtherFollowing;
    @BindView(R.id.tab_main_other) TabLayout mUserTabLayout;
    @BindView(R.id.viewpager_main_other) ViewPager mViewpager;
    @BindView(R.id.follow_tv) TextView mFollowTv;
    @BindView(R.id.block_tv) TextView mBlockTv;
    @BindView(R.id.other_user_profile_menu) View mProfileMenu;
    @BindView(R.id.tv_main_other_sends) TextView mMySendTv;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    /**
     * Tab names in pager order; the entry at index 0 is never displayed, because createTabView
     * hides the name view of the first tab.
     */
    private static final int[] tabTitleIds = {R.string.user_profile, R.string.global_moon, R.string.user_replays};
    /**
     * Count strings indexed by use: index 1 holds received coins and index 2 the replay count,
     * both shown on tabs 1 and 2. Indexes 3 and 4 hold the following and follower counts for the
     * header. Indexes 0 and 5 are never written.
     */
    private String[] tabLabels = new String[6];
    private TabPagerAdapter pagerAdapter;
    AppCompatActivity activity;
    /**
     * blocked and following mirror what the buttons show; blockUser and followUser read them to
     * choose the presenter call and then flip them through setBlockState and setFollowState.
     */
    private boolean blocked;
    private boolean following;
    private UserModel user;
    private int userId;
    private boolean isSelf;
    /**
     * Assigned in onCreateOptionsMenu and null until the menu exists, which is why showLiveStatus
     * checks it before use.
     */
    private MenuItem liveMenuItem;
    /**
     * Last non-null live status; the live action reads it when clicked, not when the menu is
     * built.
     */
    private LiveModel liveModel;

    /**
     * Puts the user, its id and whether it is the viewer into the arguments. readArguments reads
     * the id and flag back, and showClearlyAvatar falls back to the serialized user. user must be
     * non-null because its id is read here.
     */
    public static MainOtherFragment newInstance(final SimpleUserModel user, boolean self) {
        Bundle args = new Bundle();
        args.putSerializable("user", user);
        args.putInt("user_id", user.getUserId());
        args.putBoolean("extra_user_is_me", self);
        MainOtherFragment fragment = new MainOtherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so clearDialog only receives events while
        // the view exists.
        eventBus.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_main_other;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            // The menu is inflated through the host activity's menu inflater rather than the one
            // passed in.
            getActivity().getMenuInflater().inflate(R.menu.menu_other_profile, menu);
            // The live item stays hidden until a live status is known. Its click handler reads
            // liveModel, which only showLive assigns.
            liveMenuItem = menu.findItem(R.id.action_live);
            // Live status and menu creation can arrive in either order. This line handles a status
            // that came first, and showLiveStatus handles one that comes later; a status of 1 is
            // the only value that shows the item.
            liveMenuItem.setVisible(liveModel != null && liveModel.getStatus() == 1 && !isSelf && !presenter.isInvisible());
            liveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    startActivity(WatchActivity.createIntent(getActivity(), liveModel));
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            super.onCreateOptionsMenu(menu, inflater);
        } catch (Exception e) {
        }
    }

    @Override
    public void showUserInfo(UserModel user) {
        // The model is kept so that showClearlyAvatar can use it later.
        MainOtherFragment.this.user = user;
        int gender = this.user.getGender();
        mUserName.setText(this.user.getNickname());
        Drawable drawable = null;
        // 1 = male, 2 = female
        if (gender == 1) {
            drawable = getResources().getDrawable(R.drawable.gender_male);
        } else if (gender == 2) {
            drawable = getResources().getDrawable(R.drawable.gender_female);
        }
        mGenderIv.setImageDrawable(drawable);
        mLevelIv.setImageDrawable(LevelDrawables.getLevelDrawable(this.user.getLevel(), getViewContext()));
        mBlurAvatar.setUserBadge(getContext(), this.user.getSimpleUserModel());

        // Large counts are shown in thousands
        if (MainOtherFragment.this.user.getFollowingCount() >= 100000) {
            tabLabels[3] = getString(R.string.inout_txt_num, MainOtherFragment.this.user.getFollowingCount() / 1000);
        } else {
            tabLabels[3] = String.valueOf(MainOtherFragment.this.user.getFollowingCount());
        }
        if (MainOtherFragment.this.user.getFollowerCount() >= 100000) {
            tabLabels[4] = getString(R.string.inout_txt_num, MainOtherFragment.this.user.getFollowerCount() / 1000);
        } else {
            tabLabels[4] = String.valueOf(MainOtherFragment.this.user.getFollowerCount());
        }

        mUserOtherFollowing.setText(tabLabels[3]);
        mUserOtherFollowers.setText(tabLabels[4]);

        // The avatar view gets the badge above and then this image, showing the default drawable
        // until loading finishes.
        ImageLoader.with(this)
                .load(AvatarUrlHelper.getAvatarUrl(this.user, 3))
                .placeholder(R.drawable.profile_avatar_default)
                .into(mBlurAvatar);

        // Re-pushes tabLabels 1 and 2 to their tabs; indexes 3 and 4 are not tab labels, so this
        // only re-shows values set by showInoutInfo.
        refreshTabCounts();
    }

    @Override
    public void setFollowState(boolean following) {
        MainOtherFragment.this.following = following;
        if (following) {
            mFollowTv.setText(R.string.global_following);
            mFollowTv.setTextColor(getResources().getColor(R.color.other_profile_follow_pressed));
            mFollowTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.others_profile_following, 0, 0, 0);

            // Both branches post a FollowEvent with userId and the new flag, including the calls
            // made from followUser and blockUser, so other subscribers see each change.
            FollowEvent mFollowEvent = new FollowEvent();
            mFollowEvent.userId = userId;
            mFollowEvent.following = true;
            if(eventBus != null) { eventBus.post(mFollowEvent); }
        } else {
            mFollowTv.setText(R.string.global_follow);
            mFollowTv.setTextColor(getResources().getColor(R.color.other_profile_button));
            mFollowTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.others_profile_follow, 0, 0, 0);

            FollowEvent mFollowEvent = new FollowEvent();
            mFollowEvent.userId = userId;
            mFollowEvent.following = false;
            if(eventBus != null) { eventBus.post(mFollowEvent); }
        }
    }

    @Override
    public void setBlockState(boolean blocked) {
        MainOtherFragment.this.blocked = blocked;
        if (blocked) {
            mBlockTv.setText(R.string.settings_blacklist_unblock);
            mBlockTv.setTextColor(getResources().getColor(R.color.other_profile_block_pressed));
            mBlockTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.others_profile_blocked, 0, 0, 0);
        } else {
            mBlockTv.setText(R.string.settings_blacklist_block);
            mBlockTv.setTextColor(getResources().getColor(R.color.other_profile_button));
            mBlockTv.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.others_profile_block, 0, 0, 0);
        }
    }

    @Override
    public void showLiveStatus(LiveModel liveModel) {
        // A null status is ignored, which keeps any earlier liveModel and the item's current
        // visibility.
        if (liveModel != null) {
            this.liveModel = liveModel;
            // the live entry shows for a broadcasting user other than oneself, as on the user's page
            if (liveMenuItem != null) {
                liveMenuItem.setVisible(liveModel.getStatus() == 1 && !isSelf && !presenter.isInvisible());
            }
        }
    }

    @Override
    public void showInoutInfo(InoutResponse inoutResponse) {
        // Received coins use the same thousands rule as the follower counts; the replay count and
        // spent diamonds are shown unscaled.
        if (inoutResponse.getInoutModel().getCoinReceive() >= 100000) {
            tabLabels[1] = getString(R.string.inout_txt_num, inoutResponse.getInoutModel().getCoinReceive() / 1000);
        } else {
            tabLabels[1] = String.valueOf(inoutResponse.getInoutModel().getCoinReceive());
        }
        tabLabels[2] = String.valueOf(inoutResponse.getReplaynum());
        mMySendTv.setText(String.valueOf(inoutResponse.getInoutModel().getDiamondSpend()));
        refreshTabCounts();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        DialogUtils.showMessage(getViewContext(), msg);
    }

    /**
     * Serves pages from a list whose order is the page order. Fragments must be added before the
     * adapter is set on the pager, because getCount reads the list size.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(final Fragment fragment) {
            fragments.add(fragment);
        }
    }

    private void setupViewPager() {
        // The child fragment manager makes the pages belong to this dialog fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        Bundle bundle = new Bundle();
        // One bundle is shared by all three pages, so each page receives the same user id and from
        // flag.
        bundle.putInt("user_id", userId);
        bundle.putBoolean("user_fragment_from", true);
        OtherProfileFragment profileFragment = new OtherProfileFragment();
        profileFragment.setArguments(bundle);

        OtherReplaysFragment replaysFragment = new OtherReplaysFragment();
        replaysFragment.setArguments(bundle);

        OtherMoonsFragment moonsFragment = new OtherMoonsFragment();
        moonsFragment.setArguments(bundle);

        // Pages are added in the order of tabTitleIds: profile, moons, replays.
        pagerAdapter.addFragment(profileFragment);
        pagerAdapter.addFragment(moonsFragment);
        pagerAdapter.addFragment(replaysFragment);
        mViewpager.setAdapter(pagerAdapter);
        // A limit of 3 covers every page, so no page is destroyed while the user swipes between
        // them.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(0);
        // Creates one tab per adapter page, three here. The loop below replaces each tab's content
        // with a custom view, which refreshTabCounts later reads.
        mUserTabLayout.setupWithViewPager(mViewpager);
        final int count = mUserTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            final View view = createTabView(i);
            final TabLayout.Tab tab = mUserTabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(view);
            }
            // The first tab's view is marked selected to match setCurrentItem(0).
            if (i == 0) {
                view.setSelected(true);
            }
        }
        // On the viewer's own profile the profile menu view is hidden.
        if (isSelf) {
            mProfileMenu.setVisibility(View.GONE);
        }
    }

    public View createTabView(int position) {
        // Inflated without a parent, because the tab layout attaches the view through
        // setCustomView.
        View view = LayoutInflater.from(getViewContext()).inflate(R.layout.layout_main_other_tab, null);
        TextView tabNum = (TextView) view.findViewById(R.id.tv_main_me_tab_num);
        TextView tabName = (TextView) view.findViewById(R.id.tv_main_me_name);
        // Tab 0 shows fixed text in the number view and hides its name. The other tabs show their
        // title and the current count from tabLabels, which stays null until showInoutInfo runs.
        if (position == 0) {
            tabName.setVisibility(View.GONE);
            String tabString = "Profile";
            tabNum.setText(tabString);
        } else {
            tabName.setText(tabTitleIds[position]);
            tabNum.setText(tabLabels[position]);
        }
        return view;
    }

    /**
     * Requires every tab to have the custom view set in setupViewPager; before that setup the tab
     * count is 0 and the loop does nothing. Tab 0 is skipped so its fixed text stays.
     */
    public void refreshTabCounts() {
        for (int i = 0; i < mUserTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mUserTabLayout.getTabAt(i);
            TextView tabTv = (TextView) tab.getCustomView().findViewById(R.id.tv_main_me_tab_num);
            if (i > 0) {
                tabTv.setText(tabLabels[i]);
            }
        }
    }

    @Override
    public void readArguments() {
        userId = getArguments().getInt("user_id");
        isSelf = getArguments().getBoolean("extra_user_is_me");
        // An id of -1 dismisses the dialog; a missing key yields 0 from getInt, not -1.
        if (userId == -1) {
            dismiss();
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        hostActivity = getActivity();
        // Views are bound before the presenter is attached and before any view below is touched.
        ButterKnife.bind(this, rootView);
        presenter.attachView(this);
        // The host must be an AppCompatActivity, because the dialog's toolbar becomes that
        // activity's support action bar.
        activity = (AppCompatActivity) hostActivity;
        activity.setSupportActionBar(mToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Up navigation closes through onDismiss with the current dialog, the same
                    // path clearDialog uses.
                    onDismiss(getDialog());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
        // The pager and tabs are built before loading starts, so result callbacks that call
        // refreshTabCounts find the custom tab views.
        setupViewPager();
        // Request everything shown for this user
        presenter.loadLiveStatus(userId);
        presenter.loadUserInfo(userId);
        presenter.loadInoutInfo(userId);
        presenter.loadFollowState(userId);
        presenter.loadBlockState(userId);
    }

    @Override
    public void inject() {
        getFragmentComponent().inject(this);
    }

    @OnClick(R.id.iv_main_other_avatar)
    public void showClearlyAvatar() {
        // Prefers the loaded user's model, falls back to the one passed to newInstance, and does
        // nothing if neither exists.
        SimpleUserModel mSimpleUserModel = null;
        if (user != null) {
            mSimpleUserModel = user.getSimpleUserModel();
        }
        if (null == mSimpleUserModel) {
            mSimpleUserModel = (SimpleUserModel) getArguments().getSerializable("user");
        }
        if (null != mSimpleUserModel) {
            Navigator.openUserAvatar(getViewContext(), mSimpleUserModel);
        }
    }

    @OnClick(R.id.fl_block_container)
    public void blockUser() {
        // Changes are applied at once, without waiting for a presenter result. Example: with
        // blocked false and following true, this calls block and unfollow, then
        // setFollowState(false), which posts a FollowEvent, then setBlockState(true).
        if (blocked) {
            presenter.unblock(userId);
        } else {
            presenter.block(userId);
            // Blocking also drops the follow
            if (following) {
                presenter.unfollow(userId);
                setFollowState(false);
            }
        }
        setBlockState(!blocked);
    }

    @OnClick(R.id.fl_follow_container)
    public void followUser() {
        if (following) {
            presenter.unfollow(userId);
        } else {
            presenter.follow(userId);
            // Following also lifts a block
            if (blocked) {
                presenter.unblock(userId);
                setBlockState(false);
            }
        }
        // following is read before setFollowState assigns it, so the state flips; if a block was
        // lifted above, blocked is already false.
        setFollowState(!following);
    }

    @OnClick(R.id.ll_main_other_profile_following)
    public void followingList() {
        // Opens the list for the user shown here, identified by userId, not for the viewer.
        Navigator.openFollowing(getActivity(), userId, true);
    }

    @OnClick(R.id.ll_main_other_profile_followers)
    public void followers() {
        Navigator.openFollowers(getActivity(), userId, true);
    }

    @Subscribe
    public void clearDialog(DialogDismissEvent event) {
        onDismiss(getDialog());
    }
}
