/*
 * Shows the signed-in user's level progress using two independent requests started in loadData.
 * The level reply fills the level labels, the progress bar and two animated experience counters.
 * The experience-settings reply fills one line for each way of earning. Both run on the io
 * scheduler and report on the main thread, and only a failed level request tells the user. Both
 * share one CompositeSubscription, which onDestroy clears.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.experience.ExperienceSettingsReponse;
import com.zalmerio.android.data.network.response.user.UserLevelResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.CountAnimationTextView;
import com.zalmerio.android.ui.widget.MarkedImageView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The signed-in user's level: his level and the next, how far he is on the way (his experience and
 * what it still lacks), and how experience is earned: broadcasting, watching, messages, gifts and
 * shares.
 */
public class LevelActivity extends BaseActivity {
    /**
     * Each counter animates from its current value to its target over one second.
     */
    private static final long COUNT_DURATION_MS = 1000;

    ProgressBar mProgressBar;
    MarkedImageView mMarkedImageView;
    TextView mLevelTv;
    TextView mCurrentLevelTv;
    TextView mNextLevelTv;
    TextView mOnlineNumTv;
    TextView mWatchingNumTv;
    TextView mInteractiveNumTv;
    TextView mSendGiftNumTv;
    TextView mShareNumTv;
    CountAnimationTextView mExpTv;
    CountAnimationTextView mNextExpTv;
    Toolbar mToolbar;

    @Inject DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();

    public static Intent newIntent(Context context) {
        return new Intent(context, LevelActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        UserModel user = dataManager.getCurrentUser();
        // Without a signed-in user, the avatar keeps the layout's default image.
        if (user != null) {
            ImageLoader.with(this).load(AvatarUrlHelper.getAvatarUrl(user, 3)).into(mMarkedImageView);
        }
    }

    @Override
    protected void loadData() {
        requests.add(dataManager.getDataSource(this).getUserLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showLevel, error -> {
                    // Only the level request reports its failure.
                    Toast.makeText(this, R.string.global_loading_error, Toast.LENGTH_SHORT).show();
                }));
        // A failure here is ignored, so each earning line keeps its layout text.
        requests.add(dataManager.getDataSource(this).getExperienceSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showExperienceRules, error -> {
                }));
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes both requests, so neither callback reaches the views after the
        // activity is destroyed.
        requests.clear();
        super.onDestroy();
    }

    private void showLevel(UserLevelResponse level) {
        // The same level shows in the header and at the start of the bar, and the next label is
        // one higher, so level 7 gives 7 and 8.
        mLevelTv.setText(getString(R.string.level_name, level.getLevel()));
        mCurrentLevelTv.setText(getString(R.string.level_name, level.getLevel()));
        mNextLevelTv.setText(getString(R.string.level_name, level.getLevel() + 1));
        // The cast drops the fraction, so 67.9 percent shows as 67.
        mProgressBar.setProgress((int) level.getLevel_up_percent());
        mExpTv.countTo(level.getExp(), COUNT_DURATION_MS);
        // Rounded up, so a remaining 12.2 shows as 13 and the target is never less than what is
        // still needed.
        mNextExpTv.countTo((long) Math.ceil(level.getLevel_up_shortage()), COUNT_DURATION_MS);
    }

    private void showExperienceRules(ExperienceSettingsReponse rules) {
        // Each rule is filled only when the reply contains it, formatting that rule's per-exp and
        // min values into its string.
        if (rules.getBroadcast() != null) {
            mOnlineNumTv.setText(getString(R.string.level_exp_minutes, rules.getBroadcast().getPerExp(), rules.getBroadcast().getMin()));
        }
        if (rules.getWatch() != null) {
            mWatchingNumTv.setText(getString(R.string.level_exp_minutes, rules.getWatch().getPerExp(), rules.getWatch().getMin()));
        }
        if (rules.getMessageExperience() != null) {
            mInteractiveNumTv.setText(getString(R.string.level_exp_messages, rules.getMessageExperience().getPerExp(),
                    rules.getMessageExperience().getMin()));
        }
        if (rules.getGift() != null) {
            mSendGiftNumTv.setText(getString(R.string.level_exp_gifts, rules.getGift().getPerExp(), rules.getGift().getMin()));
        }
        if (rules.getSharedLive() != null) {
            mShareNumTv.setText(getString(R.string.level_exp_shares, rules.getSharedLive().getPerExp(), rules.getSharedLive().getMin()));
        }
    }
}
