/*
 * Shows a dialog that recommends one user to a newcomer, with that user's avatar, a share tip and
 * one action button. If the user is live, the button opens their live room; otherwise it opens
 * their profile. The static show creates the fragment and calls configure to store the user data
 * and listener, then adds the fragment through the activity's fragment manager. initViews reads
 * those fields once to fill the layout, so configure has to run before the view is created.
 * Pressing the button navigates, dismisses the dialog and then notifies the optional
 * OnJumpListener.
 */
package com.lanvalix.md.me.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.common.old.task.LivePageSourceType;
import com.lanvalix.md.me.view.UserLivingDiffusedView;

import lib.image.loader.ImageLoader;
import core.app.config.AppConfig;

import resource.app.IdRes2;
import resource.app.LayoutRes2;
import resource.app.StringRes;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class LiveRecommendNoviceDialog extends LivingLifecycleDialogFragment implements View.OnClickListener {

    public static int styleMode = 1;

    /**
     * Chooses three things: the button text (watch or follow), whether the live animation, shadow
     * and ring views are shown, and whether a tap opens the live room or the profile.
     */
    private boolean isLiving = false;
    private long userId;
    private LiveRecommendNoviceDialog.OnJumpListener listener;

    private String userName;
    /**
     * Starts as an empty string until configure replaces it.
     */
    private String avatarUrl = "";

    private TextView tipText;
    private MicoImageView avatarView;
    private TextView jumpView;
    private ImageView closeView;
    private LottieAnimationView animationView;
    private ImageView shadowView;
    private UserLivingDiffusedView diffusedView;

    /**
     * Formats userName into the tip string and loads the avatar at the mid avatar size. Only when
     * showLiving is true does it switch the Lottie asset to the living animation and make the
     * shadow and diffused ring view visible. Otherwise those views keep the state the layout gives
     * them.
     */
    private void refreshContent(boolean showLiving) {
        TextViewUtils.setText(tipText, ResourceUtils.getString(StringRes.recommend_novice_share_tip, userName));

        ImageLoader.displayImage(avatarUrl, ImageSourceType.AVATAR_MID, avatarView);

        if (showLiving) {
            animationView.setAnimation("anim_profile_living.json");
            ViewVisibleUtils.setVisibleGone(shadowView, true);
            ViewVisibleUtils.setVisibleGone(diffusedView, true);
        }
    }

    private void setListener(LiveRecommendNoviceDialog.OnJumpListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without doing anything when there is no activity or it is finishing, so no dialog is
     * attached to an activity that is going away.
     */
    public static void show(BaseActivity activity, boolean isLiving, long userId, String avatarUrl, String userName,
                                   LiveRecommendNoviceDialog.OnJumpListener listener) {
        if (ObjectUtils.isNull(activity) || activity.isFinishing()) {
            return;
        }

        LiveRecommendNoviceDialog dialog = new LiveRecommendNoviceDialog();
        dialog.configure(isLiving, userId, avatarUrl, userName, listener);
        dialog.show(activity.getSupportFragmentManager(),"LiveRecommendNoviceDialog");
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_live_recommend_novice;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater inflater) {
        super.initViews(view, inflater);

        closeView = view.findViewById(IdRes2.iv_live_recommend_novice_close);
        tipText = view.findViewById(IdRes2.tv_live_recommend_novice_tip);
        avatarView = view.findViewById(IdRes2.iv_live_recommend_novice);
        jumpView = view.findViewById(IdRes2.tv_live_recommend_novice_jump);
        animationView = view.findViewById(IdRes2.lv_live_recommend_novice);
        shadowView = view.findViewById(IdRes2.lv_live_recommend_novice_shadow);
        diffusedView = view.findViewById(IdRes2.uv_live_recommend_novice);

        // One listener serves both the close and jump views, and onClick tells them apart by view
        // id.
        ViewUtil.setOnClickListener(this, closeView, jumpView);

        if (isLiving) {
            TextViewUtils.setText(jumpView, StringRes.recommend_novice_btn_watch);
        } else {
            TextViewUtils.setText(jumpView, StringRes.recommend_novice_btn_follow);
        }

        refreshContent(isLiving);
    }

    @Override
    public void onClick(View view) {
        //@formatter:off
        if (view.getId() == IdRes2.iv_live_recommend_novice_close) {
            dismiss();
        } else if (view.getId() == IdRes2.tv_live_recommend_novice_jump) {
            if (isLiving) {
                // Opens userId's live room and records this dialog as the page source.
                AppConfig.startLiveRoom(getActivity(), userId, LivePageSourceType.RECOMMEND_NOVICE_DIALOG, 26);
            } else {
                AppConfig.startProfile(getActivity(), userId, ProfileSourceType.RECOMMEND_NOVICE_DIALOG);
            }
            // The dialog is dismissed before the listener is called, so the listener always runs
            // after the dialog is already closed. Closing with the close view never reaches the
            // listener.
            dismiss();
            // 推荐新人执行跳转1
            if(null != listener){
                listener.onJump();
            }
        }
        //@formatter:on
    }


    /**
     * Returns this so calls can be chained. The stored values are read later by initViews and
     * onClick, so they must be set before the dialog's view is built. A null listener is allowed,
     * because onClick checks for it.
     */
    public LiveRecommendNoviceDialog configure(boolean isLiving, long userId, String avatarUrl, String userName,
                                               LiveRecommendNoviceDialog.OnJumpListener listener) {
        this.isLiving = isLiving;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        setListener(listener);
        return this;
    }

    /**
     * Called only after a jump navigation and the dismissal, never on plain close.
     */
    public interface OnJumpListener {
        void onJump();
    }
}
