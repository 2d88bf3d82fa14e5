/*
 * Shows a paged list of contributors for the user whose id comes in the "user_id" argument, with a
 * follow toggle on each row and a tap that opens that user's page. initViews attaches the
 * presenter and builds the adapter, and loadData then asks for page 0 with refresh set. The scroll
 * listener asks for later pages with refresh off. The presenter answers through showContributors,
 * which fills the contributors list the adapter draws. The MultiStateView shows loading, error or
 * empty only while the adapter has no rows. The presenter is detached in onDestroyView.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.model.contribute.ContributorsModel;
import com.zalmerio.android.data.model.contribute.CurrentUserModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.contribute.ContributorsListResponse;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.ui.chatroom.adapter.ContributorsAdapter;
import com.zalmerio.android.ui.chatroom.view.ContributionView;
import com.zalmerio.android.ui.chatroom.presenter.ContributionPresenter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.EndlessScrollListener;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class OtherMoonsFragment extends BaseFragment implements ContributionView {

    @Inject
    ContributionPresenter contributorsPresenter;
    @Inject
    DataManager dataManager;
    @BindView(R.id.rv_my_follow_list)
    RecyclerView mContributionRv;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * User whose contributors are listed. It is sent with every load, scroll page and retry.
     */
    private int userId;
    /**
     * Read from the "user_fragment_from" argument. When true, a row tap passes the whole
     * UserModel; when false, it passes only the user's id.
     */
    private boolean passUserModel;
    /**
     * Id of the signed-in user, or 0 when DataManager has no current user. It is handed to the
     * adapter when the adapter is built.
     */
    private int currentUserId;
    private ContributorsAdapter adapter;
    /**
     * Rows behind the adapter. showContributors clears or extends it, the follow toggle edits its
     * entries in place, and taps read from it by position.
     */
    private ArrayList<ContributorsModel> contributors
            = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops presenter callbacks that arrive later from reaching views that are
        // gone.
        contributorsPresenter.detachView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_coins;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // A missing key reads as 0 here and as false on the next line.
        userId = arguments.getInt("user_id");
        passUserModel = arguments.getBoolean("user_fragment_from");
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The presenter is attached before any load so it has a view to call back.
        contributorsPresenter.attachView(this);
        // The adapter must exist before any state callback runs, since showNoNetwork, showLoading
        // and showEmpty all call adapter.getItemCount().
        initRecyclerView();
        ((KittyLoadingView) mMultiStateView.getView(MultiStateView
                .VIEW_STATE_LOADING)).setSmallSize();
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY))
                .setEmptyType(6);
        ((NoNetworkView) mMultiStateView
                .getView(MultiStateView.VIEW_STATE_ERROR))
                .initView()
                .setOnRetryListener(() -> {
                    // Retry reloads page 0 with refresh set, so the list is replaced. Without a
                    // connection only a toast is shown and the error view stays.
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        contributorsPresenter.loadContributors(userId, 0, true,
                                getActivity());
                    } else {
                        Toast.makeText(getActivity(),
                                R.string.global_network_error, Toast
                                        .LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onFirstLoad() {

    }

    @Override
    protected void loadData() {
        // refresh true makes showContributors drop old rows before adding the new page.
        contributorsPresenter.loadContributors(userId, 0, true, getActivity());
    }

    @Override
    public void showContributors(ContributorsListResponse
                                         contributorsListResponse, boolean refresh) {
        // A refresh replaces the rows and a later page appends to them. For example, with 20 rows,
        // refresh false and an empty response, 20 rows remain and content shows. With refresh true
        // and an empty response, 0 rows remain and the empty view shows.
        if (refresh) {
            contributors.clear();
        }
        if (contributorsListResponse != null && !contributorsListResponse
                .isEmpty()) {
            contributors.addAll(contributorsListResponse.getContributorsModels());
        }

        // The adapter is notified even when nothing was added, because a refresh may have cleared
        // rows.
        adapter.notifyDataSetChanged();
        if (contributors.size() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onCurrentUserLoaded(CurrentUserModel currentUserModel) {

    }

    @Override
    public void showNoNetwork() {
        // Once rows exist, a failed later page keeps the list on screen instead of covering it
        // with the error view.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showLoading() {
        // When rows already exist, a later page loads behind the visible list, with no full-screen
        // spinner.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmpty() {
        // An empty later page keeps what is already listed.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    private void initRecyclerView() {
        if (dataManager.getCurrentUser() != null) {
            currentUserId = dataManager.getCurrentUser().getUserId();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mContributionRv.setLayoutManager(manager);
        mContributionRv.setHasFixedSize(true);
        adapter = new ContributorsAdapter(getActivity(), currentUserId);
        adapter.setData(contributors);
        mContributionRv.setAdapter(adapter);

        // A tap is ignored when isFastClick() reports a rapid repeat. Otherwise passUserModel
        // chooses whether the user page gets the full model or only the id.
        RecyclerItemClickHelper.addTo(mContributionRv).setOnItemClickListener(new
                RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position,
                                    View view) {
                if (!isFastClick()) {
                    UserModel u = contributors.get(position).getUser();
                    if (passUserModel) {
                        Navigator.openUserPage(getActivity(), u, dataManager.getCurrentUser());
                    } else {
                        Navigator.openUserPageById(getActivity(), u.getUserId(), dataManager.getCurrentUser());

                    }

                }
            }
        });
        adapter.setOnFollowClickListener(new ContributorsAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(View view, int position) {
                ContributorsModel contributorsModel = contributors.get(position);
                int relation = contributorsModel.getRelation();
                // relation 1 or 3: unfollow, otherwise follow
                if (relation == 1 || relation == 3) {
                    // The row's relation is set before the presenter request so the redraw below
                    // shows the new state at once. For example, relation 3 becomes 4 and an
                    // unfollow is sent, while relation 0 becomes 1 and a follow is sent.
                    contributors.get(position).setRelation(4);
                    contributorsPresenter.unfollow(contributorsModel.getUser()
                            .getUserId());
                } else {
                    contributors.get(position).setRelation(1);
                    contributorsPresenter.follow(contributorsModel.getUser()
                            .getUserId());

                }
                adapter.notifyDataSetChanged();
            }
        });

        // The listener supplies the next page number, and refresh false makes showContributors
        // append that page.
        mContributionRv.addOnScrollListener(new EndlessScrollListener
                (manager) {
            @Override
            public void onLoadMore(int currentPage, int nextPage) {
                contributorsPresenter.loadContributors(userId, nextPage, false,
                        getActivity());
            }
        });

    }

    @Override
    public void onRequestSuccess(int tag, BaseResponse response) {

    }

    @Override
    public void onRequestError(int tag, BaseResponse response) {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void showMessage(String content) {

    }
}
