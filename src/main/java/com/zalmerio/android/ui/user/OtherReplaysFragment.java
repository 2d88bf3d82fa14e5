/*
 * Lists the replays of the user named by the "user_id" argument and opens a chosen one in
 * ReplayActivity. loadData and the retry button ask the presenter for the first batch. A scroll
 * listener asks for more, passing the number of rows already loaded. showReplays appends each
 * batch to replayList, the list the adapter draws. The MultiStateView shows loading, error or
 * empty only while no rows exist. What a tap does depends on which activity hosts the fragment.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.zalmerio.android.R;
import com.zalmerio.android.event.DialogDismissEvent;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.replay.DeleteReplayBatchResponse;
import com.zalmerio.android.data.network.response.user.UserReplayResponse;
import com.zalmerio.android.injection.BaseFragment;
import com.zalmerio.android.ui.chatroom.LiveActivity;
import com.zalmerio.android.ui.chatroom.ReplayActivity;
import com.zalmerio.android.ui.chatroom.WatchActivity;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.user.view.UserReplayView;
import com.zalmerio.android.ui.user.adapter.UserReplayAdapter;
import com.zalmerio.android.ui.user.presenter.UserReplayPresenter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;

import java.util.ArrayList;

import javax.inject.Inject;

public class OtherReplaysFragment extends BaseFragment implements UserReplayView {

    @Inject
    UserReplayPresenter presenter;
    @Inject
    DataManager dataManager;
    /**
     * Used to post a DialogDismissEvent when a row is tapped while ReplayActivity hosts the
     * fragment.
     */
    @Inject
    Bus eventBus;

    @BindView(R.id.rv_other_replay_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    private int userId;
    private UserReplayAdapter adapter;
    /**
     * Rows drawn by the adapter. The whole list is passed with the tapped position when a replay
     * is opened.
     */
    private ArrayList<LiveModel> replayList
            = new ArrayList<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showMessage(String content) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_replays;
    }

    @Override
    public void injectComponent() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void readArguments() {
        userId = getArguments().getInt("user_id");
        adapter = new UserReplayAdapter(getActivity(), replayList);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        presenter.attachView(this);
        // The adapter that the state callbacks query is built here, before any data can arrive.
        initRecyclerView();
        ((KittyLoadingView) mMultiStateView.getView(MultiStateView
                .VIEW_STATE_LOADING)).setSmallSize();
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY))
                .setEmptyType(4);
        ((NoNetworkView) mMultiStateView
                .getView(MultiStateView.VIEW_STATE_ERROR))
                .initView()
                .setOnRetryListener(() -> {
                    if (NetworkUtils.isNetworkAvailable(getActivity())) {
                        // The third argument is the number of rows already loaded, which is 0 here
                        // and the item count on scroll. Every call passes 21 as the last argument.
                        // A retry does not clear replayList.
                        presenter.loadReplays(getActivity(), userId, 0, 21);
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
        presenter.loadReplays(getActivity(), userId, 0, 21);

    }

    @Override
    public void showReplays(UserReplayResponse userReplayResponse) {
        // Batches only append, and nothing in this method clears replayList. A null or empty
        // response adds nothing, so with no earlier rows the empty view shows. For example, 21
        // rows plus a batch of 5 gives 26 rows and the content view.
        if (userReplayResponse != null
                && userReplayResponse.getLiveModels().size() > 0) {
            replayList.addAll(userReplayResponse.getLiveModels());
            adapter.notifyDataSetChanged();
        }
        if (replayList.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showNoNetwork() {
        // Once rows exist, a network failure keeps them visible instead of showing the error view.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showLoading() {
        // A later batch loads behind the visible rows, with no full-screen spinner.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmpty() {
        // When rows already exist, they stay visible instead of the empty view.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onDeleteSuccess(DeleteReplayBatchResponse deleteReplayBatchResponse) {

    }

    @Override
    public void onDeleteError() {

    }

    /**
     * Returns the field itself, not a copy.
     */
    @Override
    public ArrayList<LiveModel> getReplayList() {
        return replayList;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // This adapter, not the one built in readArguments, is attached to the list and is the one
        // whose getItemCount() the state callbacks read.
        adapter = new UserReplayAdapter(getActivity(), replayList);
        mRecyclerView.setAdapter(adapter);
        RecyclerItemClickHelper.addTo(mRecyclerView).setOnItemClickListener(new
                RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position,
                                    View view) {
                // When ReplayActivity is already the host, it switches rooms in place with the
                // same list and position and a DialogDismissEvent is posted. Any host other than a
                // watch, live or replay activity starts ReplayActivity and stays open beneath it.
                if (!isFastClick()) {
                    // from a live room: open the replay and leave the room
                    if (getActivity() instanceof WatchActivity ||
                            getActivity() instanceof LiveActivity) {
                        startActivity(ReplayActivity.newIntentWithPosition(getActivity(),
                                replayList, position, "popular"));
                        getActivity().finish();
                    } else if (getActivity() instanceof ReplayActivity) {
                        ((ReplayActivity) getActivity()).changeRoom(replayList, position);
                        DialogDismissEvent dialogDismissEvent = new
                                DialogDismissEvent();
                        if (eventBus != null) {
                            eventBus.post(dialogDismissEvent);
                        }

                    } else {
                        startActivity(ReplayActivity.newIntentWithPosition(getActivity(),
                                replayList, position, "popular"));
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The layout manager's item count is the number of rows loaded so far. It is
                // passed as the third argument, so after one batch of 21 rows the next request
                // passes 21.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView
                        .getLayoutManager();
                presenter.loadReplays(getActivity(), userId,
                        layoutManager.getItemCount(), 21);
            }
        });
    }
}
