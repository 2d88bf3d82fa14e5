/*
 * Shows, as a full-screen dialog, the ranked list of contributors for one user and a summary row
 * for the current viewer. newInstance stores the coin count, the user id and an is-me flag in the
 * arguments, and initData reads them back. initViews attaches the presenter, sets up the toolbar,
 * builds the list and asks the presenter for the first page. The presenter answers through the
 * ContributionView callbacks, which fill the shared contributors list, switch MultiStateView
 * between loading, content, empty and error, and fill the summary row. Scrolling near the end
 * requests more pages, which are appended to the same list.
 */
package com.zalmerio.android.ui.chatroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;
import com.zalmerio.android.injection.BaseDialogFragment;
import com.zalmerio.android.ui.chatroom.adapter.DialogContributionAdapter;
import com.zalmerio.android.ui.chatroom.contract.ContributionView;
import com.zalmerio.android.ui.chatroom.presenter.ContributionPresenter;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.user.level.LevelDrawables;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.ui.widget.EndlessScrollListener;
import com.zalmerio.android.util.Navigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

public class RoomContributionFragment extends BaseDialogFragment implements ContributionView {

  /**
   * Filled by inject(); attachView in initViews and detachView in onDestroyView bound the period
   * in which it has this fragment as its view.
   */
  @Inject
  ContributionPresenter presenter;
  @Inject
  DataManager dataManager;
  /**
   * Both fields point to the host activity and are set in initViews; appCompatActivity is the same
   * object after a cast, so the host must be an AppCompatActivity.
   */
  Activity activity;
  AppCompatActivity appCompatActivity;
  @BindView(R.id.appbar)
  AppBarLayout mAppBarLayout;
  @BindView(R.id.img_user)
  ImageView mCurrentUserIv;
  @BindView(R.id.img_gender)
  public ImageView userGender;
  @BindView(R.id.img_level)
  public ImageView userLevel;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.rl_you_contribution)
  RelativeLayout mSelfContributionRl;
  @BindView(R.id.txt_you_name)
  TextView mYouNameTv;
  @BindView(R.id.txt_you_contributed)
  TextView mYouContributedTv;
  @BindView(R.id.txt_you_rank)
  TextView mYouRankTv;
  @BindView(R.id.txt_coins_num)
  TextView mCoinsNum;
  @BindView(R.id.rv_contribution)
  RecyclerView mContributionRv;
  @BindView(R.id.multiStateView)
  MultiStateView mMultiStateView;
  private DialogContributionAdapter adapter;
  /**
   * The single backing list for the adapter: refreshes clear it, page loads append to it, and item
   * clicks and relation updates index into it.
   */
  private ArrayList<ContributorsModel> contributors = new ArrayList<>();
  /**
   * userCoins, userId and isMe come from the arguments; selfUserId is the logged-in user's id
   * taken from DataManager and passed to the adapter.
   */
  private int userCoins;
  private int userId;
  private int selfUserId;
  private boolean isMe;

  /**
   * The arguments Bundle survives fragment recreation, so these values are read back in initData
   * instead of being set on fields here.
   */
  public static RoomContributionFragment newInstance(int userCoin, int userId, boolean isMe) {
    RoomContributionFragment contributionFragment = new RoomContributionFragment();
    Bundle args = new Bundle();
    args.putInt("user_coins", userCoin);
    args.putInt("user_id", userId);
    args.putBoolean("extra_user_is_me", isMe);
    contributionFragment.setArguments(args);
    return contributionFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle must run before the dialog is created, which is why it is called in onCreate; the
    // no-title style removes the dialog's title area.
    setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Done in onStart, when the dialog and its window exist, so that the dialog fills the screen
    // instead of wrapping its content.
    getDialog().getWindow().setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    );
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with attachView in initViews.
    presenter.detachView();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_fragment_contribution_list;
  }

  @Override
  public void initData() {
    // A missing key reads as 0 or false, because getInt and getBoolean default to those values.
    userCoins = getArguments().getInt("user_coins");
    userId = getArguments().getInt("user_id");
    isMe    = getArguments().getBoolean("extra_user_is_me");
    selfUserId = dataManager.getCurrentUser().getUserId();
    // A user id of -1 closes the dialog straight away.
    if (userId == -1) {
      dismiss();
    }
  }

  @Override
  public void initViews(View rootView, Bundle savedInstanceState) {
    // Attached before the loadContributors call at the end of this method, so the presenter has a
    // view to report the first page to.
    presenter.attachView(this);
    activity = getActivity();
    appCompatActivity = (AppCompatActivity)activity;
    // Installs the dialog's toolbar as the host activity's action bar, which the up arrow and
    // title set below depend on.
    appCompatActivity.setSupportActionBar(mToolbar);
    ActionBar actionBar = appCompatActivity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getString(R.string.main_me_contribution));
      // The up arrow passes the current dialog to onDismiss, and the trace engine calls wrap the
      // handler for click tracking.
      mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSEventTraceEngine.onClickEventEnter(v, this);
          onDismiss(RoomContributionFragment.this.getDialog());
          NBSEventTraceEngine.onClickEventExit();
        }
      });
    }
    // With zero coins the header and list are hidden outright, but the request below is still
    // sent.
    if (userCoins == 0) {
      mAppBarLayout.setVisibility(View.GONE);
      mContributionRv.setVisibility(View.GONE);
    }
    mCoinsNum.setText(getString(R.string.contributed_txt_coins, userCoins));
    // initRecyclerView uses appCompatActivity, so it must come after that field is set above; it
    // also creates the adapter that the load callbacks use.
    initRecyclerView();
    EmptyView emptyView = (EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
    emptyView.setEmptyType(6);
    NoNetworkView noNetworkView = (NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
    // When the network is up, retry reloads from offset 0 as a refresh; otherwise it only shows a
    // network error toast.
    noNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
      @Override
      public void onRetry() {
        if (NetworkUtils.isConnected(getActivity())) {
          presenter.loadContributors(userId, 0, true, getActivity());
        } else {
          Toast.makeText(getActivity(), R.string.global_network_error, Toast.LENGTH_SHORT).show();
        }
      }
    });
    // The first request uses offset 0 with isRefresh true, so the callback clears contributors
    // before filling it.
    presenter.loadContributors(userId, 0, true, activity);
  }

  @Override
  public void inject() {
    getFragmentComponent().inject(this);
  }

  @Override
  public Context getViewContext() {
    return getActivity();
  }

  @Override
  public void showToast(String msg) {

  }

  /**
   * A refresh replaces the list and a page load appends to it. A null or empty response adds
   * nothing but still refreshes the adapter and picks the state: a refresh with 0 rows empties the
   * list and shows the empty view, while an empty later page keeps the earlier rows in the content
   * state.
   */
  @Override
  public void showContributors(ContributorsListResponse contributorsList, boolean isRefresh) {
    if (isRefresh) {
      contributors.clear();
    }
    if (contributorsList != null && !contributorsList.isEmpty()) {
      contributors.addAll(contributorsList.getContributorsModels());
    }
    adapter.notifyDataSetChanged();
    if (contributors.size() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
  }

  @Override
  public void showCurrentUser(CurrentUserModel currentUserModel) {
    // Any exception while filling the summary row, for example from a null user, is logged, and
    // the row stays as far as it was filled.
    try {
      // Skips the update when there is no host activity or the activity is finishing.
      if (getActivity() != null && !getActivity().isFinishing()) {
        UserModel user = currentUserModel.getUser();
        ImageLoader.with(this)
            .load(AvatarUrlHelper.getAvatarUrl(user, 4))
            .into(mCurrentUserIv);
        mYouNameTv.setText(user.getNickname());
        // The pattern groups digits by thousands, so a coin value of 1234567 shows as 1,234,567.
        mYouContributedTv.setText(getString(R.string.contributed_txt_you_contributed, new DecimalFormat("###,###,###").format(currentUserModel.getCoin())));
        int gender = user.getGender();
        // Gender values 1 and 2 select the two icons; any other value hides the icon.
        if (gender == 1) {
          userGender.setImageResource(R.drawable.gender_male);
          userGender.setVisibility(View.VISIBLE);
        } else if (gender == 2) {
          userGender.setImageResource(R.drawable.gender_female);
          userGender.setVisibility(View.VISIBLE);
        } else {
          userGender.setVisibility(View.GONE);
        }
        userLevel.setImageDrawable(LevelDrawables.getLevelDrawable(user.getLevel(), getActivity()));
        mYouRankTv.setText(getString(R.string.contributed_txt_you_rank, currentUserModel.getRank()));
        // The row is made visible only for a non-zero contribution to another user's list; with 0
        // coins its visibility is left unchanged.
        if (currentUserModel.getCoin() != 0) {
          if (!isMe) {
            mSelfContributionRl.setVisibility(View.VISIBLE);
          } else {
            mSelfContributionRl.setVisibility(View.GONE);
          }
        }
      }
    } catch (Exception e) {
      Log.e("RoomContributionFragment", "showCurrentUser failed", e);
    }
  }

  @Override
  public void showError() {
    // showError, showLoading and showEmpty all keep the content state once the adapter has items,
    // so a failed or empty later page does not hide rows already shown.
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }
  }

  @Override
  public void showLoading() {
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }
  }

  @Override
  public void showEmpty() {
    if (adapter.getItemCount() > 0) {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    } else {
      mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }
  }

  @Override
  public void onFollowFailed(int userId, BaseResponse baseResponse) {
    // Any response code other than 1 sets that contributor's relation to 4 and shows a loading
    // error toast.
    if (baseResponse.getCode() != 1) {
      updateRelation(userId, 4);
    }
  }

  @Override
  public void onUnfollowFailed(int userId, BaseResponse baseResponse) {
    // Same as onFollowFailed, except that the relation is set to 1.
    if (baseResponse.getCode() != 1) {
      updateRelation(userId, 1);
    }
  }

  @OnClick(R.id.rl_you_contribution)
  public void youContribution(View view) {
    // Opens the current user's detail page, passing the same user as both the user shown and the
    // viewer.
    Navigator.startUserDetail(getActivity(), dataManager.getCurrentUser(), dataManager.getCurrentUser());
  }

  /**
   * Skips entries without a user and stops at the first contributor with this id; the error toast
   * appears whether or not a match was found.
   */
  private void updateRelation(int userId, int relation) {
    for (int i = 0;i < contributors.size();i ++) {
      UserModel user = contributors.get(i).getUser();
      if (user != null) {
        if (userId == user.getUserId()) {
          contributors.get(i).setRelation(relation);
          adapter.notifyDataSetChanged();
          break;
        }
      }
    }
    Toast.makeText(appCompatActivity, R.string.global_loading_error, Toast.LENGTH_SHORT).show();
  }

  private void initRecyclerView() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(appCompatActivity);
    mContributionRv.setLayoutManager(layoutManager);
    // setHasFixedSize tells RecyclerView that changes to its content do not change its own size,
    // so it can skip re-measuring itself on updates.
    mContributionRv.setHasFixedSize(true);
    // The adapter receives selfUserId and the contributors list before it is attached to the
    // RecyclerView.
    adapter = new DialogContributionAdapter(appCompatActivity, selfUserId);
    adapter.setModels(contributors);
    mContributionRv.setAdapter(adapter);
    RecyclerItemClickHelper.addTo(mContributionRv)
        .setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
          @Override
          public void onItemClicked(RecyclerView recyclerView, int i, View v) {
            // isFastClick comes from the base class, and a click it flags is ignored; otherwise
            // the user detail for the tapped row opens, with i indexing contributors directly.
            if (!isFastClick()) {
              UserModel userModel = contributors.get(i).getUser();
              Navigator.startUserDetail(getActivity(), userModel, dataManager.getCurrentUser());
            }
          }
        });
    // The listener overrides nothing.
    adapter.setListener(new DialogContributionAdapter.ContributionListener() {
    });
    mContributionRv.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount) {
        // The offset is the number of items already loaded. After a first page of 20 rows, the
        // next request starts at 20 with isRefresh false, so showContributors appends the new
        // rows.
        presenter.loadContributors(userId, totalItemsCount, false,activity);
      }
    });
  }

}
