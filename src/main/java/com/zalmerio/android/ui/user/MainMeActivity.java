/*
 * Builds the signed-in user's own page. initViews takes the DataManager from the application
 * component and wires each row to the screen it opens. loadData asks for the balance in the
 * background, and onResume re-reads the stored user to show the avatar, name and id. The balance
 * field, set only by that request, decides what the coins row passes on. Requests share one
 * CompositeSubscription, which is cleared in onDestroy.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.balance.BalanceModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.wealth.WealthActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The signed-in user's own page, opened from the main screen's avatar: his avatar, name and id, and
 * his screens: his profile, coins (with the received and total coins of his balance), rubies,
 * level and replays.
 */
public class MainMeActivity extends BaseActivity {
    /**
     * Assigned only in initViews, so loadData, onResume and the replays row all rely on initViews
     * having run before them.
     */
    private DataManager dataManager;
    /**
     * Stays null until the balance reply arrives, and stays null if the request fails.
     */
    BalanceModel balance;
    private final CompositeSubscription requests = new CompositeSubscription();

    public static Intent newIntent(Context context) {
        return new Intent(context, MainMeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_me;
    }

    @Override
    protected void initViews() {
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        dataManager = LiveApplication.get(this).getAppComponent().dataManager();
        // The profile screen is always opened with from 0.
        findViewById(R.id.tv_me_profile).setOnClickListener(v -> startActivity(MyProfileActivity.createIntent(this, 0)));
        // A tap before the balance arrives passes null for both amounts. After it arrives, the
        // received and total coins are passed as strings, for example "120" and "500".
        findViewById(R.id.tv_me_coins).setOnClickListener(v -> startActivity(balance == null ? CoinsActivity.newIntent(this, null, null)
                : CoinsActivity.newIntent(this, String.valueOf(balance.getCoinReceive()), String.valueOf(balance.getCoin()))));
        findViewById(R.id.tv_me_rubies).setOnClickListener(v -> startActivity(WealthActivity.newIntent(this, false)));
        findViewById(R.id.tv_me_level).setOnClickListener(v -> startActivity(LevelActivity.newIntent(this)));
        findViewById(R.id.tv_me_replays).setOnClickListener(v -> {
            UserModel user = dataManager.getCurrentUser();
            // Without a signed-in user, the replays screen is sent the id 0.
            startActivity(UserReplayActivity.newIntent(this).putExtra("user_id", user == null ? 0 : user.getUserId()));
        });
    }

    @Override
    protected void loadData() {
        // A failed balance request is ignored and leaves balance null.
        requests.add(dataManager.getDataSource(this).getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> balance = response.getBalanceModel(), error -> {
                }));
    }

    /** The user as now kept: his profile's changes show on coming back. */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so changes saved by other screens show when the user comes
        // back.
        UserModel user = dataManager.getCurrentUser();
        if (user != null) {
            ImageLoader.with(this).load(AvatarUrlHelper.getAvatarUrl(user, 3)).into((ImageView) findViewById(R.id.iv_me_avatar));
            ((TextView) findViewById(R.id.tv_me_name)).setText(user.getNickname());
            ((TextView) findViewById(R.id.tv_me_id)).setText(getString(R.string.me_user_id, user.getUserId()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes a balance request that is still pending, so its callback does not run after
        // the activity is destroyed.
        requests.clear();
        super.onDestroy();
    }
}
