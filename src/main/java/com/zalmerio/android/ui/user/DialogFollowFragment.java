/*
 * Shows, in a full-screen dialog, a paged list of one user's relations and lets the viewer follow
 * or unfollow each listed user in place. The arguments give the user id and whether the dialog was
 * opened from contacts. onStart then asks UserListPresenter for the first 21 rows, and the
 * presenter answers through the UserListView callbacks: showRelations, the error methods and the
 * state methods. Scrolling to the end requests the next page, using the current row count as the
 * offset, and the isRefreshing flag tells showRelations whether to append or replace. A follow
 * click changes the row at once, stores its former relation in previousRelations, and rolls it
 * back when the presenter reports a failed call.
 */
package com.zalmerio.android.ui.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.user.UserRelationListResponse;
import com.zalmerio.android.injection.BaseDialogFragment;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.user.adapter.UserRelationAdapter;
import com.zalmerio.android.ui.user.presenter.UserListPresenter;
import com.zalmerio.android.ui.user.view.UserListView;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.util.Navigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Dialog listing one user's relations. Subclasses pick the list through getFollowType: 1 titles it
 * as following, 2 as followers.
 */
public abstract class DialogFollowFragment extends BaseDialogFragment implements
        UserListView {

    @Inject
    UserListPresenter userRelationPresenter;
    @Inject
    DataManager dataManager;
    @Inject
    com.squareup.otto.Bus tracker;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.rv_my_follow_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private UserRelationAdapter relationAdapter;
    /**
     * Backing list shared with the adapter through setData, so edits made here appear after
     * notifyDataSetChanged; the presenter also reads it through getRelations.
     */
    private ArrayList<UserRelationModel> relationList = new ArrayList<>();
    /** Relation each user's entry had before its last follow or unfollow click, keyed by user id. */
    private final HashMap<Integer, Integer> previousRelations = new HashMap<>();

    Activity activity;

    private int userId;
    /**
     * True only while a load-more request is pending, so that showRelations appends instead of
     * clearing; every response resets it to false.
     */
    private boolean isRefreshing;


    AppCompatActivity appCompatActivity;

    /**
     * Decides how a tapped row opens the user page: with the whole UserModel when true, or by user
     * id otherwise.
     */
    private boolean fromContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        Bundle bundle = getArguments();

        // Keys absent from the arguments read as 0 and false.
        userId = bundle.getInt("user_id");
        fromContacts = bundle.getBoolean("user_fragment_from");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Sized here because getDialog() already returns the created dialog in onStart; the window
        // is stretched to fill the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Every start reloads from offset 0, so the next showRelations replaces the list rather
        // than appending to it.
        isRefreshing = false;
        // Ids up to 100000 first ask the adapter whether their relations may be shown; if it
        // refuses, the empty state is shown and no request is made. Larger ids always load.
        if (userId <= 100000) {
            if (relationAdapter.canShowRelations(userId)) {
                // Arguments are the follow type, the user id, offset 0 and a page size of 21.
                userRelationPresenter.loadRelations(getFollowType(), userId, 0, 21,
                        getActivity());
            } else {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
        } else {
            userRelationPresenter.loadRelations(getFollowType(), userId, 0, 21,
                    getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userRelationPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_follow;
    }

    @Override
    public void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void initAdapter() {
        relationAdapter = new UserRelationAdapter(getActivity(), dataManager.getCurrentUser().getUserId());
    }

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        activity = getActivity();
        // Binding must come first, because the toolbar, the state view and the recycler used below
        // stay null until it runs.
        ButterKnife.bind(this, rootView);
        // Attached here so the loads started in onStart and on retry have a view to report to;
        // detachView in onDestroyView ends this.
        userRelationPresenter.attachView(this);
        appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(mToolbar);
        ActionBar toolbar = appCompatActivity.getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);

            // Type 1 gets the following title and type 2 the followers title; any other value
            // keeps the existing title.
            if (getFollowType() == 1) {
                toolbar.setTitle(getString(R.string.global_following));
            } else if (getFollowType() == 2) {
                toolbar.setTitle(getString(R.string.global_followers));
            }

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The up arrow closes the dialog through onDismiss with the current dialog;
                    // the trace calls around it only record the click.
                    onDismiss(getDialog());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        ((KittyLoadingView) mMultiStateView.getView(MultiStateView.VIEW_STATE_LOADING)).start();
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(
                getFollowType() == 1 ? 2 : 3);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from the first page only when a network is reported; otherwise it
                // shows a toast and the error view stays.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    isRefreshing = false;
                    userRelationPresenter.loadRelations(getFollowType(), userId, 0, 21,
                            getActivity());
                } else
                    Toast.makeText(getActivity(), R.string.global_network_error,
                            Toast.LENGTH_SHORT).show();
            }
        });

        // Runs after the state views are set up, and creates the adapter that onStart and the
        // state methods rely on.
        initRecyclerView();
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public ArrayList<UserRelationModel> getRelations() {
        return relationList;
    }

    @Override
    public void showRelations(UserRelationListResponse response) {
        ArrayList<UserRelationModel> userRelationModelList = response.getUserRelationModel();
        // A null or empty page leaves the current rows as they are, so the list changes only when
        // rows arrive.
        if (userRelationModelList != null && userRelationModelList.size() > 0) {
            // A fresh load replaces the list and a load-more appends; for example, 21 rows plus a
            // next page of 21 gives 42.
            if (!isRefreshing)
                relationList.clear();
            relationList.addAll(userRelationModelList);
            relationAdapter.notifyDataSetChanged();

        }
        isRefreshing = false;
        // After any response, the state follows the row count: no rows shows the empty view and
        // hides the list, and otherwise the content view is shown.
        if (relationList.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError() {
        showNoNetwork();
    }

    @Override
    public void showNoNetwork() {

        // Keeps rows already on screen visible and shows the error view only when the adapter is
        // empty; showLoadingState and showEmpty follow the same rule.
        if (relationAdapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }

    }

    public void showLoadingState() {
        if (relationAdapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }

    }

    @Override
    public void showEmpty() {
        if (relationAdapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onFollowError(int userId, BaseResponse response) {
        // 还原
        Integer previous = previousRelations.get(userId);
        // Code 1 counts as success and keeps the optimistic change. Any other code restores the
        // stored relation, or 4 when none was stored.
        if (response.getCode() != 1) {
            updateRelation(userId, previous != null ? previous : 4);
        }

    }

    @Override
    public void onUnfollowError(int userId, BaseResponse response) {
        // Rolls an optimistic unfollow back to the relation the entry had before the click.
        Integer previous = previousRelations.get(userId);
        // Same rule as onFollowError, with 1 as the fallback when no earlier relation was stored.
        if (response.getCode() != 1) {
            updateRelation(userId, previous != null ? previous : 1);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        relationAdapter = new UserRelationAdapter(getActivity(), dataManager.getCurrentUser().getUserId());
        // The adapter holds this same list object, so later edits to relationList need only
        // notifyDataSetChanged.
        relationAdapter.setData(relationList);
        mRecyclerView.setAdapter(relationAdapter);
        RecyclerItemClickHelper.addTo(mRecyclerView).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View view) {
                // Taps that isFastClick reports are ignored, so a rapid double tap opens the user
                // page once.
                if (!isFastClick()) {
                    UserModel userModel = relationList.get(position).getUser();
                    if (fromContacts) {
                        Navigator.openUserPage(getActivity(), userModel, dataManager.getCurrentUser());
                    } else {
                        Navigator.openUserPageById(getActivity(), userModel.getUserId(), dataManager.getCurrentUser());
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the request so the response is appended. The offset is the number of
                // rows already laid out, for example 21 after the first page.
                isRefreshing = true;
                LinearLayoutManager gridLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                userRelationPresenter.loadRelations(getFollowType(), userId,
                        gridLayoutManager.getItemCount(), 21,
                        getActivity());
            }
        });
        relationAdapter.setOnFollowClickListener(new UserRelationAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(View v, int pos) {
                UserRelationModel userRelationModel = relationList.get(pos);
                // The relation before the click is stored first, keyed by user id, so an error
                // callback can restore it; another click on the same user overwrites the stored
                // value.
                previousRelations.put(userRelationModel.getUser().getUserId(), userRelationModel.getRelation());
                // Relation 1 or 3 is treated as followed: the row switches to 4 and an unfollow is
                // sent. Any other value switches to 1 and sends a follow. For example, a row at 3
                // becomes 4, and returns to 3 if the unfollow fails.
                if (userRelationModel.getRelation() == 1 ||
                        userRelationModel.getRelation() == 3) {
                    relationList.get(pos).setRelation(4);
                    userRelationPresenter.unfollow(userRelationModel.getUser().getUserId());
                } else {
                    relationList.get(pos).setRelation(1);
                    userRelationPresenter.follow(userRelationModel.getUser().getUserId());
                }
                relationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Chooses which list is loaded, titled and given an empty view; 1 and 2 are the values this
     * class checks.
     */
    public abstract int getFollowType();

    private void updateRelation(int userId, int relation) {
        // Updates the first row whose user id matches, skipping rows without a user. The
        // loading-error toast is shown after the loop whether or not a row matched.
        for (int i = 0; i < relationList.size(); i++) {
            UserModel userModel = relationList.get(i).getUser();
            if (userModel == null) {
                continue;
            }
            if (userId == userModel.getUserId()) {
                relationList.get(i).setRelation(relation);
                relationAdapter.notifyDataSetChanged();
                break;
            }
        }
        Toast.makeText(getActivity(),
                R.string.global_loading_error,
                Toast.LENGTH_SHORT).show();
    }

}
