/*
 * Loads the feature feed in loadData and shows its latest lives in a two-column grid, and a
 * pull-to-refresh calls loadData again. Each reply replaces the adapter's list and enables the
 * confirm button only when that list is not empty. A failure only stops the refresh spinner.
 * onBtnClick and onKeyDown route onward, and the requests share one CompositeSubscription cleared
 * in onDestroy.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.feed.adapter.FollowLiveAdapter;
import com.zalmerio.android.util.Navigator;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * The lives recommended to a new user after sign-up (the latest lives on now), pulled down to
 * load again. Its confirm button, usable once there are lives, watches them from the first; its
 * skip and back buttons, and the back key, go on to the main screen.
 */
public class SignUpRecommendLivesActivity extends BaseActivity {
    @Inject
    DataManager dataManager;

    PullRefreshLayout pullRefreshLayout;
    View confirmBtn;

    private FollowLiveAdapter adapter;
    private final CompositeSubscription requests = new CompositeSubscription();

    public static Intent createIntent(Context context) {
        return new Intent(context, SignUpRecommendLivesActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_recommend_lives;
    }

    @Override
    public void setupComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        adapter = new FollowLiveAdapter(this, R.layout.layout_follow_live_item);
        pullRefreshLayout.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        pullRefreshLayout.getRecyclerView().setAdapter(adapter);
        pullRefreshLayout.setNiceRefreshListener(new NiceSwipeRefreshLayout.NiceRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Stays disabled until a reply brings at least one live.
        confirmBtn.setEnabled(false);
    }

    @Override
    protected void loadData() {
        requests.add(dataManager.getDataSource(this).getFeature()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pullRefreshLayout.finishRefresh();
                    // A missing list is treated as empty, which keeps the confirm button disabled.
                    ArrayList<LiveModel> lives = response.getLatestLiveModels() != null
                            ? response.getLatestLiveModels() : new ArrayList<>();
                    adapter.setDataList(lives);
                    confirmBtn.setEnabled(!lives.isEmpty());
                }, error -> pullRefreshLayout.finishRefresh()));
    }

    public void onBtnClick(View view) {
        if (view.getId() == R.id.id_reco_lives_confirm) {
            // A copy of the adapter's list is handed to the watch screen, with playback starting
            // at index 0.
            startActivity(WatchActivity.newIntent(this, new ArrayList<>(adapter.getDataList()), 0,
                    "recommend", -1, null));
            // Finishing means back from the watch screen does not return here.
            finish();
        } else {
            Navigator.navigateToMain(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Navigator.navigateToMain(this);
            // Returning true consumes the back key, so the default back handling never finishes
            // this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes every load that is still pending, including refreshes, so no callback
        // reaches the destroyed views.
        requests.clear();
    }
}
