/*
 * Shows a sliding profile card for one chat-room user, filled first from the model passed in and
 * then refreshed by presenter callbacks. Construction inflates the layout hidden, injects the
 * presenter, event bus and data manager, binds the views, and starts three presenter loads whose
 * results arrive in onRelationLoaded, onInoutLoaded and onBlockStatus. The viewMode value decides
 * which action controls appear: report, block or neither. Follow requests go out on the bus, while
 * report and block go through confirm dialogs to the presenter. show, dismiss and release drive
 * the card's visibility and teardown, and dismiss removes the card from its parent once the
 * slide-down ends.
 */
package com.zalmerio.android.ui.chatroom.widget;

import android.content.Context;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.contribute.InoutModel;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.model.user.SimpleUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.data.network.request.user.UserFollowRequest;
import com.zalmerio.android.data.network.request.user.UserReportRequest;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.balance.InoutResponse;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.injection.component.InjectionComponentBuilder;
import com.zalmerio.android.injection.module.ChangeRoomModule;
import com.zalmerio.android.ui.chatroom.dialog.DialogButton;
import com.zalmerio.android.ui.chatroom.view.ChatRoomUserView;
import com.zalmerio.android.ui.chatroom.presenter.ChatRoomPresenter;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.zalmerio.android.ui.widget.snackbar.SnackbarAnimations;

public class UserInfoView extends RelativeLayout implements View.OnTouchListener, ChatRoomUserView {

    /**
     * The viewed user. onRelationLoaded replaces it with the fuller UserModel, so later follow,
     * report, block and navigation actions use the refreshed object.
     */
    private SimpleUserModel user;
    /**
     * Chooses the action controls in bindUserInfo and the analytics event in goUserHomePage and
     * followUser. Mode 0 hides block and report, 1 shows block and 2 shows report; any other value
     * keeps the layout's own visibility.
     */
    private int viewMode;

    @BindView(R.id.txt_username)
    TextView mUserNameTv;
    @BindView(R.id.img_level)
    ImageView mUserLevelIv;
    @BindView(R.id.user_portrait)
    MarkedImageView mUserHeadIv;

    @BindView(R.id.txt_location)
    TextView mLocationTv;
    @BindView(R.id.txt_desc)
    TextView mUserDescTv;
    @BindView(R.id.txt_follows)
    TextView mUserFollowTv;
    @BindView(R.id.txt_fans)
    TextView mUserFansTv;

    @BindView(R.id.txt_coins)
    TextView mCoinsTv;
    @BindView(R.id.txt_diamonds)
    TextView mDiamondsTv;

    @BindView(R.id.btn_follow)
    ImageView mFollowBtn;
    @BindView(R.id.iv_report)
    ImageView mReportIv;
    @BindView(R.id.tv_block)
    TextView mBlockTv;

    @BindView(R.id.img_gender)
    ImageView mGenderIv;
    @BindView(R.id.line_dialog_room_one)
    View mLineOne;
    @BindView(R.id.line_dialog_room_two)
    View mLineTwo;

    @BindView(R.id.buttons_container)
    View mContainerView;
    @BindView(R.id.button_divider)
    View mDividerView;
    @BindView(R.id.rl_container)
    RelativeLayout mContainerRl;

    @BindView(R.id.tv_user_id)
    TextView mMyIDTv;


    /**
     * Set by injectDependencies, attached to this view in initView and detached in release; it
     * reports back through the ChatRoomUserView methods below.
     */
    @Inject
    ChatRoomPresenter roomPresenter;
    /**
     * An event bus, despite its name: this view registers on it in initView, posts follow requests
     * to it and unregisters in release.
     */
    @Inject
    Bus followPresenter;
    /**
     * Supplies the signed-in user, which is compared against the viewed user to decide whether
     * hidden figures are shown.
     */
    @Inject
    DataManager userManager;

    /**
     * Set only through setLiveModel. The report confirm sends a request only when this is
     * non-null, because the request needs the live id.
     */
    private LiveModel liveModel;
    /**
     * 用户信息组件——->用户主页
     */
    public UserInfoView(Context context, SimpleUserModel user, int viewMode) {
        super(context);
        // Both fields must be set before initView, because bindUserInfo reads them.
        this.user = user;
        this.viewMode = viewMode;
        initView();
    }

    private void injectDependencies() {
        InjectionComponentBuilder.builder()
                .changeRoomModule(new ChangeRoomModule(this))
                .appComponent(LiveApplication.get(getContext()).getAppComponent())
                .build().inject(this);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, so the whole card starts GONE.
        // show only animates in from GONE.
        inflater.inflate(R.layout.dialog_room_userinfo, this, true).setVisibility(GONE);
        // Injection comes first because the next two lines use the injected bus and presenter.
        injectDependencies();
        followPresenter.register(this);
        roomPresenter.attachView(this);
        // Binding must come before the touch listener on mContainerRl and before bindUserInfo,
        // since both use bound view fields.
        ButterKnife.bind(this, this);
        // One listener serves both the whole overlay and the card; onTouch tells the two apart by
        // view id.
        this.setOnTouchListener(this);
        mContainerRl.setOnTouchListener(this);
        bindUserInfo();
    }
    public void setLiveModel(LiveModel liveModel){
        this.liveModel = liveModel;
    }

    /**
     * 更新用户信息
     */
    private void bindUserInfo() {
        // With a null user nothing is loaded, and only the viewMode layout below is applied.
        if (user != null) {
            // Results come back through onRelationLoaded, onInoutLoaded and onBlockStatus, which
            // overwrite what is filled here from the passed-in model.
            roomPresenter.loadUserRelation(user.getUserId());
            roomPresenter.loadInout(user.getUserId());
            roomPresenter.checkBlockStatus(user.getUserId());

            mUserNameTv.setText(user.getNickname());
            // A plain SimpleUserModel gets only its nickname here; everything else waits for
            // onRelationLoaded.
            if (user instanceof UserModel) {
                UserModel model = (UserModel) user;
                int followingCount = model.getFollowingCount();
                int followerCount = model.getFollowerCount();
                /**
                 * 官方账号处理
                 * 官方——固定值0
                 */
                if (model.isOfficialAccount()){
                    mUserHeadIv.setOfficialBadge();
                    // An official account shows its real counts only when viewers look at their
                    // own profile; everyone else sees 0.
                    if (model.getUserId()==userManager.getCurrentUser().getUserId()){
                        // Counts of 100000 or more go to a format string after integer division by
                        // 1000, so 123456 becomes 123; smaller counts are shown as plain digits.
                        if (followingCount>=100000){
                            mUserFollowTv.setText(getViewContext().getString(R.string.user_followings_count,followingCount/1000));
                        }else {
                            mUserFollowTv.setText(String.valueOf(followingCount));
                        }
                        if (followerCount>=100000){
                            mUserFansTv.setText(getViewContext().getString(R.string.user_followers_count,followerCount/1000));
                        }else {
                            mUserFansTv.setText(String.valueOf(followerCount));
                        }
                    }else {
                        mUserFollowTv.setText(String.valueOf(0));
                        mUserFansTv.setText(String.valueOf(0));
                    }
                }else {
                    mUserHeadIv.setUserBadge(getContext(), model);
                    /**
                     * 十万以上处理
                     */
                    if (followingCount >= 100000) {
                        mUserFollowTv.setText(getViewContext().getString(R.string.user_followings_count,followingCount/1000));
                    } else {
                        mUserFollowTv.setText(String.valueOf(followingCount));
                    }
                    /**
                     * 十万以上处理
                     */
                    if (followerCount >= 100000) {
                        mUserFansTv.setText(getViewContext().getString(R.string.user_followers_count,followerCount/1000));
                    } else {
                        mUserFansTv.setText(String.valueOf(followerCount));
                    }
                }

                ImageLoader.with(getViewContext()).load(AvatarUrlHelper.getAvatarUrl(model, 3))
                        .into(mUserHeadIv);
                mLocationTv.setText(model.getLocation());
                mUserDescTv.setText(model.getDescription());

                // Gender 2 selects the female icon and gender 1 the male icon; any other value
                // hides the icon.
                if (model.getGender() == 2) {
                    mGenderIv.setImageResource(R.drawable.gender_female);
                } else if (model.getGender() == 1) {
                    mGenderIv.setImageResource(R.drawable.gender_male);
                } else {
                    mGenderIv.setVisibility(View.GONE);
                }

                // The label string is joined directly to the id, so any separator has to be part
                // of the resource.
                mMyIDTv.setText(getResources().getString(R.string.user_id)+model.getKittyId());

                mUserLevelIv.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), getContext()));



            }
        }
        // Mode 0 hides every action control and shows both divider lines. Modes 1 and 2 show the
        // button row and set the lines to INVISIBLE, which keeps their space.
        if (viewMode==0){
            mBlockTv.setVisibility(GONE);
            mReportIv.setVisibility(GONE);
            mContainerView.setVisibility(GONE);
            mDividerView.setVisibility(GONE);
            mLineOne.setVisibility(VISIBLE);
            mLineTwo.setVisibility(VISIBLE);
        }else if (viewMode==2){
            mBlockTv.setVisibility(GONE);
            mReportIv.setVisibility(VISIBLE);
            mContainerView.setVisibility(VISIBLE);
            mDividerView.setVisibility(VISIBLE);
            mLineOne.setVisibility(INVISIBLE);
            mLineTwo.setVisibility(INVISIBLE);
        }else if (viewMode==1){
            mBlockTv.setVisibility(VISIBLE);
            mReportIv.setVisibility(GONE);
            mContainerView.setVisibility(VISIBLE);
            mDividerView.setVisibility(VISIBLE);
            mLineOne.setVisibility(INVISIBLE);
            mLineTwo.setVisibility(INVISIBLE);
            // Block mode resets the block control to enabled with its default label; onBlockStatus
            // or onBlockResponse may disable it later.
            mBlockTv.setEnabled(true);
            mBlockTv.setText(getViewContext().getString(R.string.settings_blacklist_block));
        }
    }

    /**
     * Asks for confirmation before reporting. Confirm sends a UserReportRequest for the current
     * user and live id and then closes; cancel only closes.
     */
    private void showReportDialog(){
        Context ctx = getViewContext();
        String message = getViewContext().getString(R.string.room_user_report_confirmed);
        String confirm = getViewContext().getString(R.string.global_confirm);
        String cancel = getViewContext().getString(R.string.global_cancel);
        DialogButton confirmBtn = DialogButton.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a live model no request is sent, but the dialog still closes.
                if (liveModel != null) {
                    UserReportRequest userReportRequest = new UserReportRequest(user.getUserId(),
                            1,
                            liveModel.getLiveId());
                    roomPresenter.reportUser(userReportRequest);
                }
                dialog.dismiss();
            }
        });
        DialogButton cancelBtn = DialogButton.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Both wrappers are built before the dialog exists, so each one is handed the dialog
        // afterwards.
        AlertDialog dialog = DialogUtils.createDialog(ctx, null, message, confirm, cancel, confirmBtn, cancelBtn, -1);
        confirmBtn.setDialog(dialog);
        cancelBtn.setDialog(dialog);
        dialog.show();
        // Button colours are set after show(), since AlertDialog returns its buttons only once it
        // has been shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_primary));
    }
    /**
     * Follows the same flow as the report dialog, but confirm sends a UserBlockRequest that needs
     * no live id, and the positive button uses the error colour.
     */
    private void showBlockDialog(){
        Context ctx = getViewContext();
        String message = getViewContext().getString(R.string.room_live_block_account);
        String confirm = getViewContext().getString(R.string.global_confirm);
        String cancel = getViewContext().getString(R.string.global_cancel);
        DialogButton confirmBtn = DialogButton.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserBlockRequest request = new UserBlockRequest();
                request.setUserId(user.getUserId());
                roomPresenter.blockUser(request);
                dialog.dismiss();
            }
        });
        DialogButton cancelBtn = DialogButton.wrap(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = DialogUtils.createDialog(ctx, null, message, confirm, cancel, confirmBtn, cancelBtn, -1);
        confirmBtn.setDialog(dialog);
        cancelBtn.setDialog(dialog);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.error_notification));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_primary));
    }

    @OnClick(R.id.img_close)
    public void closeDialog(View v){
        dismiss();
    }
    @OnClick(R.id.btn_goto_home)
    public void goUserHomePage(View v){
        // The context is cast to FragmentActivity, so the card must be created with such an
        // activity as its context. The card dismisses itself after navigating.
        Navigator.openUserHome((FragmentActivity) getViewContext(), user, userManager.getCurrentUser());
        if (viewMode==2){
            AnalyticsTracker.trackReportModeHomePage(getContext());
        }else if (viewMode==1){
            AnalyticsTracker.trackBlockModeHomePage(getContext());
        }
        dismiss();
    }
    @OnClick(R.id.user_portrait)
    public void goUserAvatar(View v){
        Navigator.openUserAvatar(getViewContext(), user);
    }
    @OnClick(R.id.btn_follow)
    public void followUser(View v){
        if (followPresenter != null) {
            // The button is disabled at once so a second tap cannot post a duplicate request; no
            // method in this class enables it again.
            mFollowBtn.setEnabled(false);
            UserFollowRequest request = new UserFollowRequest();
            request.setUserId(user.getUserId());
            followPresenter.post(request);
            if (viewMode==2){
                AnalyticsTracker.trackReportModeFollow(getContext());
            }else if (viewMode==1){
                AnalyticsTracker.trackBlockModeFollow(getContext());
            }
        }
    }
    @OnClick(R.id.iv_report)
    public void reportUser(View v){
        showReportDialog();
        AnalyticsTracker.trackReport(getContext());
    }
    @OnClick(R.id.tv_block)
    public void blockUser(View v){
        showBlockDialog();
        AnalyticsTracker.trackBlock(getContext());
    }

    /**
     * Errors are ignored, and the card keeps whatever it already shows.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onRelationLoaded(UserRelationModel userRelationModel) {
        UserModel resultUser  = userRelationModel.getUser();
        // A null user in the result leaves the card as bindUserInfo filled it.
        if (resultUser != null){
            user = resultUser;//更新user数据
            mUserNameTv.setText(userRelationModel.getUser().getNickname());
            if (resultUser.isOfficialAccount()){
                mUserHeadIv.setOfficialBadge();
                // Applies the same official-account rule and 100000 threshold as bindUserInfo,
                // this time to the fresh counts.
                if (resultUser.getUserId()==userManager.getCurrentUser().getUserId()){
                    int followingCount = userRelationModel.getUser().getFollowingCount();
                    int followerCount = userRelationModel.getUser().getFollowerCount();
                    if (followingCount>=100000){
                        mUserFollowTv.setText(getViewContext().getString(R.string.user_followings_count,followingCount/1000));
                    }else {
                        mUserFollowTv.setText(String.valueOf(followingCount));
                    }
                    if (followerCount>=100000){
                        mUserFansTv.setText(getViewContext().getString(R.string.user_followers_count,followerCount/1000));
                    }else {
                        mUserFansTv.setText(String.valueOf(followerCount));
                    }
                }else {
                    mUserFollowTv.setText(String.valueOf(0));
                    mUserFansTv.setText(String.valueOf(0));
                }
            }else {
                mUserHeadIv.setUserBadge(getContext(), resultUser);
                int followingCount = userRelationModel.getUser().getFollowingCount();
                int followerCount = userRelationModel.getUser().getFollowerCount();
                if (followingCount>=100000){
                    mUserFollowTv.setText(getViewContext().getString(R.string.user_followings_count,followingCount/1000));
                }else {
                    mUserFollowTv.setText(String.valueOf(followingCount));
                }
                if (followerCount>=100000){
                    mUserFansTv.setText(getViewContext().getString(R.string.user_followers_count,followerCount/1000));
                }else {
                    mUserFansTv.setText(String.valueOf(followerCount));
                }
            }

            // The avatar is reloaded only when the fresh user has a non-empty avatar URL;
            // otherwise the image loaded earlier stays.
            if (!TextUtils.isEmpty(userRelationModel.getUser().getAvatarUrl())) {
                ImageLoader.with(getViewContext()).load(AvatarUrlHelper.getAvatarUrl(resultUser, 3))
                        .into(mUserHeadIv);
            }
            mLocationTv.setText(userRelationModel.getUser().getLocation());
            mUserDescTv.setText(userRelationModel.getUser().getDescription());
            if (userRelationModel.getUser().getGender() == 2) {
                mGenderIv.setImageResource(R.drawable.gender_female);
            } else if (userRelationModel.getUser().getGender() == 1) {
                mGenderIv.setImageResource(R.drawable.gender_male);
            }

            mMyIDTv.setText(getResources().getString(R.string.user_id)+resultUser.getKittyId());

            // user now points to resultUser, so the level comes from the fresh data.
            mUserLevelIv.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), getContext()));

            // Relations 1 and 3 disable the follow button; any other value leaves it as it was.
            switch (userRelationModel.getRelation()) {
                case 1:
                case 3: {
                    mFollowBtn.setEnabled(false);
                    break;
                }
            }
        }
    }

    @Override
    public void onInoutLoaded(InoutResponse response) {
        InoutModel inoutModel = response.getInoutModel();
        int coinReceive = inoutModel.getCoinReceive();
        int diamondSpend = inoutModel.getDiamondSpend();
        // User ids up to 100000 show their real figures only to themselves and 0 to everyone else;
        // higher ids always show real figures. Figures of 100000 or more are divided by 1000
        // before formatting, so 250000 coins passes 250.
        if(user.getUserId()<=100000){
            //官方账号收支展示0
            if (user.getUserId()==userManager.getCurrentUser().getUserId()){
                if (coinReceive>=100000){
                    mCoinsTv.setText(getViewContext().getString(R.string.inout_txt_num,coinReceive/1000));
                }else {
                    mCoinsTv.setText(String.valueOf(coinReceive));
                }
                if (diamondSpend>=100000){
                    mDiamondsTv.setText(getViewContext().getString(R.string.inout_txt_num,diamondSpend/1000));
                }else {
                    mDiamondsTv.setText(String.valueOf(diamondSpend));
                }
            }else {
                mCoinsTv.setText(String.valueOf(0));
                mDiamondsTv.setText(String.valueOf(0));
            }
        }else {
            if (coinReceive>=100000){
                mCoinsTv.setText(getViewContext().getString(R.string.inout_txt_num,coinReceive/1000));
            }else {
                mCoinsTv.setText(String.valueOf(coinReceive));
            }
            if (diamondSpend>=100000){
                mDiamondsTv.setText(getViewContext().getString(R.string.inout_txt_num,diamondSpend/1000));
            }else {
                mDiamondsTv.setText(String.valueOf(diamondSpend));
            }
        }
    }

    @Override
    public void showMessage(int messageRes) {
        String s = getViewContext().getString(messageRes);
        Toast.makeText(getContext(),s,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBlockResponse(BaseResponse response) {
        // Only code 1 counts as success. The block control is then disabled and relabelled, so the
        // user can't be blocked twice from this card.
        if (response.getCode()==1){
            showMessage(R.string.room_live_block_success);
            mBlockTv.setEnabled(false);
            mBlockTv.setText(getViewContext().getString(R.string.room_live_block_success));
        }
    }

    @Override
    public void onBlockStatus(boolean isSucceed) {
        // Produces the same disabled state as a successful block, but with no toast, since it
        // reflects a block that already exists.
        if(isSucceed){
            mBlockTv.setEnabled(false);
            mBlockTv.setText(getViewContext().getString(R.string.room_live_block_success));

        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean consumed;
        // Touches on the card are consumed so they never reach the overlay. Any touch on the
        // surrounding overlay dismisses and returns false; dismiss does nothing once the view is
        // no longer VISIBLE.
        switch (view.getId()){
            case R.id.rl_container:
                consumed = true;
                break;
            default:
                dismiss();
                consumed = false;
                break;
        }
        return consumed;
    }
    public void show(){
        // Only a GONE card animates in, so repeated calls while it is visible do nothing.
        if (getVisibility() == GONE) {
            Animation animation = AnimationUtils.loadAnimation(getViewContext(), R.anim.slide_up);
            startAnimation(animation);
            setVisibility(VISIBLE);
        }
    }
    public void dismiss() {
        // Visibility becomes GONE right after the slide-down starts, and the animation still
        // plays. When it ends, the card detaches itself from its parent.
        if (getVisibility() == VISIBLE){
            Animation animation = AnimationUtils.loadAnimation(getViewContext(), R.anim.slide_down);
            animation.setAnimationListener(new SnackbarAnimations.AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    // The parent check covers a card that was already removed before the animation
                    // ended.
                    if (UserInfoView.this.getParent() != null) {
                        ((ViewGroup) UserInfoView.this.getParent()).removeView(UserInfoView.this);
                    }
                }
            });
            startAnimation(animation);
            setVisibility(GONE);
        }
    }

    //销毁view
    public void release(){
        // Undoes the presenter attach and bus registration made in initView, then dismisses;
        // calling dismiss alone leaves both in place.
        if (roomPresenter != null) {
            roomPresenter.detachView();
        }
        if (followPresenter != null) {
            followPresenter.unregister(this);
        }
        dismiss();
    }
}
