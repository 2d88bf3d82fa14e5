/*
 * Lists the users who gave coins to a target user, shows the current user's own contribution in a
 * separate row, and pages in more rows as the list scrolls. readExtras takes the target id, coin
 * total and self flag from the intent. initViews and setupRecyclerView build the list over the
 * contributors field, and loadData asks the presenter for the first page. The presenter answers
 * through showContributors, showCurrentUser and the show* state methods, which switch the
 * MultiStateView between content, empty, error and loading. When a follow or unfollow fails, the
 * contributor's relation is set back and the list is redrawn.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.google.android.material.appbar.AppBarLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.adapter.DialogContributionAdapter;
import com.zalmerio.android.ui.chatroom.presenter.ContributionPresenter;
import com.zalmerio.android.ui.chatroom.view.ContributionView;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.EndlessScrollListener;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

@NBSInstrumented
public class ContributionActivity extends BaseActivity implements ContributionView, TraceFieldInterface {
  @Inject ContributionPresenter presenter;
  @Inject DataManager userDataManager;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.rl_you_contribution) RelativeLayout mSelfContributionRl;
  @BindView(R.id.rv_contribution) RecyclerView mContributionRv;
  @BindView(R.id.multiStateView) MultiStateView mMultiStateView;
  @BindView(R.id.txt_coins_num) TextView mCoinsNum;
  @BindView(R.id.txt_you_contributed) TextView mYouContributedTv;
  @BindView(R.id.txt_you_rank) TextView mYouRankTv;
  @BindView(R.id.txt_you_name) TextView mYouNameTv;
  @BindView(R.id.img_user) ImageView mCurrentUserIv;
  @BindView(R.id.appbar) AppBarLayout mAppBarLayout;
  @BindView(R.id.card_coins) CardView mCoinCard;
  /**
   * Rows behind the list. A refresh clears them, a load more appends to them, and the item click
   * handler indexes them by position.
   */
  private ArrayList<ContributorsModel> contributors = new ArrayList<>();
  private DialogContributionAdapter adapter;
  /**
   * targetUserId and userCoins come from the extras and default to 0. currentUserId is the
   * signed-in user's id, which is handed to the adapter.
   */
  private int targetUserId, userCoins, currentUserId;
  /**
   * Read from the extras. When true, showCurrentUser hides the own-contribution row.
   */
  private boolean isSelf;
  /**
   * sendGifts is stored as the coin total shown in the header card. A value of 0 makes initViews
   * hide the list area.
   */
  public static Intent newIntent(Context context, int sendGifts, int userId, boolean isSelf) {
    Intent intent = new Intent(context, ContributionActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("user_coins", sendGifts);
    bundle.putInt("user_id", userId);
    bundle.putBoolean("extra_user_is_me", isSelf);
    intent.putExtras(bundle);
    return intent;
  }
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_contribution;
  }
  @Override public void initInjection() {
    getActivityComponent().inject(this);
    presenter.attachView(this);
  }
  @Override protected void readExtras() {
    userCoins = getIntent().getIntExtra("user_coins", 0);
    targetUserId = getIntent().getIntExtra("user_id", 0);
    isSelf = getIntent().getBooleanExtra("extra_user_is_me", false);
    // finish() does not end this method, so for an id of -1 the current user id is still read and
    // the page is still tracked.
    if (targetUserId == -1) {
      finish();
    }
    // currentUserId has to be set here before setupRecyclerView runs, because that method passes
    // it to the adapter's constructor.
    currentUserId = userDataManager.getCurrentUser().getUserId();
    AnalyticsTracker.trackContributionPage(this);
  }

  @Override public void initViews() {
    setupToolbar(mToolbar);
    setTitle(R.string.main_me_contribution);
    // A zero total hides the app bar, the coin card and the list, but the recycler view and the
    // state views are still set up below.
    if (userCoins == 0) {
      mAppBarLayout.setVisibility(View.GONE);
      mCoinCard.setVisibility(View.GONE);
      mContributionRv.setVisibility(View.GONE);
    }
    setupRecyclerView();
    // The header formats userCoins into the string resource, giving 0 when the extra was absent.
    mCoinsNum.setText(getString(R.string.contributed_txt_coins, userCoins));
    ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(6);
    ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(new NoNetworkView.OnRetryListener() {
      @Override public void onRetry() {
        // Retry starts again from offset 0 as a refresh, but only when the network is reachable.
        // Otherwise only a toast appears.
        if (NetworkUtils.isNetworkAvailable(ContributionActivity.this)) {
          presenter.loadContributors(targetUserId, 0, true, ContributionActivity.this);
        } else {
          Toast.makeText(ContributionActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  @Override protected void loadData() {
    // Offset 0 with isRefresh true, so showContributors clears any old rows before adding the
    // first page.
    presenter.loadContributors(targetUserId, 0, true, this);
  }
  @Override public void showContributors(ContributorsListResponse response, boolean isRefresh) {
    if (isRefresh) {
      // A refresh drops the old rows, while a load more keeps them and appends.
      contributors.clear();
    }
    // A null or empty page adds nothing. For example, 20 shown rows plus an empty next page stay
    // at 20 and keep the content state.
    if (response != null && !response.isEmpty()) {
      contributors.addAll(response.getContributorsModels());
    }
    adapter.notifyDataSetChanged();
    // The content state shows the list and the empty state the empty view. The state follows
    // the final row count, not this response alone.
    if (contributors.size() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
  }

  @Override public void showCurrentUser(CurrentUserModel userModel) {
    try {
      // Any exception, such as from a missing user, is caught below. Views set before the failure
      // keep their new values, and the rest keep their old ones.
      ImageLoader
          .with(this)
          .load(AvatarUrlHelper.getAvatarUrl(userModel.getUser(), 4))
          .into(mCurrentUserIv);
      mYouNameTv.setText(userModel.getUser().getNickname());
      // The coin count is wrapped in a font tag and rendered by Html.fromHtml, so only the number
      // takes the tag's colour.
      String text = getString(R.string.contributed_txt_you_contributed,
          "<font color='#34a2ff'>" + userModel.getCoin() + "</font>");
      mYouContributedTv.setText(Html.fromHtml(text));
      mYouRankTv.setText(getString(R.string.contributed_txt_you_rank, userModel.getRank()));
      // With a coin value of 0, the row's visibility is left as it was. Otherwise the row shows
      // for other users and is hidden when isSelf is true.
      if (userModel.getCoin() != 0) {
        if (!isSelf) {
          mSelfContributionRl.setVisibility(View.VISIBLE);
        } else {
          mSelfContributionRl.setVisibility(View.GONE);
        }
      }
    } catch (Exception e) {
      Log.e("ContributionActivity", "showCurrentUser failed", e);
    }
  }

  /**
   * If rows are already shown, the list stays in the content state, so a failed load more keeps
   * them. Otherwise the no-network view, the error state, is shown.
   */
  @Override public void showNoNetwork() {
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
  }

  /**
   * Same rule as showNoNetwork, falling back to the loading state.
   */
  @Override public void showError() {
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }
  }

  /**
   * Same rule, falling back to the empty view.
   */
  @Override public void showEmpty() {
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
  }

  @Override public void onFollowFailed(int userId, BaseResponse response) {
    // Only a code other than 1 triggers the rollback, which sets that contributor's relation to 4.
    // A code of 1 leaves the list as it is.
    if (response.getCode() != 1) {
      updateRelation(userId, 4);
    }
  }

  @Override public void onUnfollowFailed(int userId, BaseResponse response) {
    // Same check as onFollowFailed, but this one sets the relation back to 1.
    if (response.getCode() != 1) {
      updateRelation(userId, 1);
    }
  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void showMessage(String message) {
  }

  /**
   * Only the first row whose user id matches is changed and redrawn. Rows without a user are
   * skipped.
   */
  private void updateRelation(int userId, int relation) {
    for (int i = 0; i < contributors.size(); i++) {
      UserModel userModel = contributors.get(i).getUser();
      if (userModel != null && userId == userModel.getUserId()) {
        contributors.get(i).setRelation(relation);
        adapter.notifyDataSetChanged();
        break;
      }
    }
    // The toast appears after the loop whether or not a row matched.
    Toast.makeText(this, R.string.global_loading_error, Toast.LENGTH_SHORT).show();
  }
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mContributionRv.setLayoutManager(layoutManager);
    // Tells the RecyclerView that adapter changes do not resize the view itself, which spares a
    // full layout pass on each update.
    mContributionRv.setHasFixedSize(true);
    adapter = new DialogContributionAdapter(this, currentUserId);
    adapter.setModels(contributors);
    mContributionRv.setAdapter(adapter);
    RecyclerItemClickHelper.attachTo(mContributionRv).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
      @Override public void onItemClicked(RecyclerView p, int position, View v) {
        if (!isDoubleClick()) {
          // The position indexes contributors directly, so the click relies on it matching the
          // adapter's rows.
          UserModel userModel = contributors.get(position).getUser();
          Navigator.openUserProfile(ContributionActivity.this, userModel.getUserId(), userDataManager.getCurrentUser());
        }
      }
    });
    adapter.setListener(new DialogContributionAdapter.ContributionListener() {
    });
    mContributionRv.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override public void onLoadMore(int index, int totalItemCount) {
        // The current item count becomes the offset of the next request, with isRefresh false.
        // With 20 rows loaded, the next page starts at 20.
        presenter.loadContributors(targetUserId, totalItemCount, false, ContributionActivity.this);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Tracing starts after super.onCreate returns. The post-create, post-resume, start and stop
    // hooks below report to the agent before calling super.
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
