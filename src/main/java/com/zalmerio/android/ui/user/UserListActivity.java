/*
 * Shows a paged list of user relations for the user id passed in the intent, with the list kind
 * chosen by each subclass through getListType. Injection supplies the presenter and data manager,
 * and then the presenter is attached. loadData and the retry, scroll and click listeners all ask
 * the presenter for pages of 21, and the presenter answers through the view methods here. A follow
 * button changes its row at once and stores the row's old relation in previousRelations, so the
 * error callbacks can restore it when the server code is not 1.
 */
package com.zalmerio.android.ui.user;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.util.Navigator;

import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.data.network.response.user.UserRelationListResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.user.view.UserListView;
import com.zalmerio.android.ui.user.adapter.UserRelationAdapter;
import com.zalmerio.android.ui.user.presenter.UserListPresenter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Shared screen for user relation lists; subclasses choose the list kind through getListType.
 */
public abstract class UserListActivity extends BaseActivity implements UserListView {
    @BindView(R.id.rv_my_follow_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Whose relations are listed; read from the user_id extra, and 0 when the extra is absent.
     */
    private int userId;
    @Inject
    UserListPresenter presenter;
    private UserRelationAdapter adapter;
    /**
     * Rows in display order; handed to the adapter in initRecyclerView, grown only by
     * showRelations, and changed in place by follow clicks and reverts.
     */
    private ArrayList<UserRelationModel> relations = new ArrayList<>();
    /**
     * Relation each user's row had before its last follow or unfollow click, keyed by user id.
     */
    private final HashMap<Integer, Integer> previousRelations = new HashMap<>();
    @Inject
    DataManager accountManager;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    public void initInjector() {
        // Injection has to run first so that presenter is non-null when attachView is called;
        // onDestroy detaches it again.
        this.getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
    }


    @Override
    protected void initViews() {
        // Sets up the toolbar and the list, then configures the empty and error views. List type 2
        // gets empty style 3 and any other type gets style 2. The retry reloads from offset 0 with
        // 21 rows only when the network is connected; otherwise it shows a network toast.
        setupToolbar(mToolbar);
        initRecyclerView();
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType((getListType() == 2) ? 3 : 2);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (NetworkUtils.isConnected(UserListActivity.this)) {
                    presenter.loadRelations(getListType(), userId, 0, 21, UserListActivity.this);
                } else {
                    Toast.makeText(UserListActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the first page at offset 0 with page size 21; later pages come from the scroll
        // listener in initRecyclerView.
        presenter.loadRelations(getListType(), userId, 0, 21, this);
    }

    /**
     * 列表类型，1 为关注列表
     */
    public abstract int getListType();

    @Override
    public ArrayList<UserRelationModel> getRelations() {
        return relations;
    }

    @Override
    public void showRelations(UserRelationListResponse response) {
        // New rows are appended and never replace earlier pages; a null or empty page leaves the
        // list unchanged, and the empty state then shows only if nothing was ever loaded.
        ArrayList<UserRelationModel> userRelationModel = response.getUserRelationModel();
        if (userRelationModel != null && userRelationModel.size() > 0) {
            relations.addAll(userRelationModel);
            adapter.notifyDataSetChanged();
        }
        if (relations.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

    }


    @Override
    public void showNoNetwork() {
        // A network failure after rows are shown keeps the content visible; only an empty list
        // switches to the error view with its retry listener.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showError() {
        // With rows present the content stays; with none, the loading state is shown rather than
        // the error view.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmpty() {
        // The empty view appears only when the adapter has no items; otherwise the rows already
        // loaded stay visible.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }



    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets the signed-in user's id, read directly, so accountManager must already
        // hold a current user at this point.
        adapter = new UserRelationAdapter(this, accountManager.getCurrentUser().getUserId());
        adapter.setData(relations);
        mRecyclerView.setAdapter(adapter);

        RecyclerItemClickHelper.addTo(mRecyclerView).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Row taps are ignored while a load is in progress; the bounds and null checks
                // skip positions with no row behind them.
                if (isLoading()) {
                    return;
                }
                if (position < relations.size() && relations.get(position) != null) {
                    UserModel userModel = relations.get(position).getUser();
                    Navigator.openUserProfile(UserListActivity.this, userModel.getUserId(), accountManager.getCurrentUser());
                }
            }
        });
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // The offset is the layout manager's item count, so after one full page of 21 rows
                // the next request starts at 21 and asks for 21 more.
                presenter.loadRelations(getListType(), userId, layoutManager.getItemCount(), 21, UserListActivity.this);
            }
        });
        adapter.setOnFollowClickListener(new UserRelationAdapter.OnFollowClickListener() {
            @Override
            public void onFollowClick(View v, int position) {
                if (position < relations.size() && relations.get(position) != null) {
                    UserRelationModel relation = relations.get(position);
                    // Saved before the change so that the error callbacks can restore it; a second
                    // click for the same user overwrites the entry.
                    previousRelations.put(relation.getUser().getUserId(), relation.getRelation());
                    // Relation 1 or 3 counts as followed: the row turns to 4 and an unfollow is
                    // sent, while any other value turns to 1 and a follow is sent. For example, a
                    // row at 3 shows 4 at once, and if the unfollow fails it goes back to 3.
                    if (relation.getRelation() == 1
                            || relation.getRelation() == 3) {
                        relations.get(position).setRelation(4);
                        presenter.unfollow(relation.getUser().getUserId());//取消关注
                    } else {
                        relations.get(position).setRelation(1);
                        presenter.follow(relation.getUser().getUserId());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Finds the first row for uid, sets its relation and refreshes the adapter; the error toast
     * shows even if no row matches.
     */
    private void revertRelation(int uid, int relation) {
        for (int i = 0; i < relations.size(); i++) {
            UserModel userModel = relations.get(i).getUser();
            if (userModel != null && uid == userModel.getUserId()) {
                relations.get(i).setRelation(relation);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        Toast.makeText(this, R.string.global_loading_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFollowError(int uid, BaseResponse response) {
        // Code 1 is not treated as failure; any other code puts the row back to its relation
        // before the click.
        Integer previous = previousRelations.get(uid);
        // When no entry was saved, the fallback 4 is the value a click gives an unfollowed row.
        if (response.getCode() != 1)
            revertRelation(uid, previous != null ? previous : 4);
    }

    @Override
    public void onUnfollowError(int uid, BaseResponse response) {
        // Any code other than 1 puts the row back to the relation it had before the click.
        Integer previous = previousRelations.get(uid);
        // The fallback 1 is the value a follow click sets.
        if (response.getCode() != 1)
            revertRelation(uid, previous != null ? previous : 1);
    }


}
