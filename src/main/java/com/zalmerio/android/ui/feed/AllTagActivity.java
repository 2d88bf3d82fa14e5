/*
 * Lists tags in a MultiStateView that switches between loading, content, empty and error states,
 * and opens a tag's live list on tap. Each TagsResponse passed to showTags() is appended to the
 * tags list given to the adapter, so the first load, retries and scroll paging all add to one
 * growing list. The other state callbacks keep the content visible whenever the adapter already
 * holds items. They show the loading, empty or error state only over an empty list.
 */
package com.zalmerio.android.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.feed.TagModel;
import com.zalmerio.android.data.network.response.feed.TagsResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.feed.adapter.TagListAdapter;
import com.zalmerio.android.ui.feed.presenter.TagPresenter;
import com.zalmerio.android.ui.feed.view.TagListView;
import com.zalmerio.android.ui.widget.EmptyView;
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
public class AllTagActivity extends BaseActivity implements
        TagListView, TraceFieldInterface {

    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_tag_result)
    RecyclerView mRecyclerView;

    @Inject
    DataManager dataManager;
    @Inject
    TagPresenter presenter;

    /**
     * The list is passed to the adapter in initRecyclerView(); showTags() appends to it and the
     * click handler reads from it by position.
     */
    private TagListAdapter adapter;
    private ArrayList<TagModel> tags = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, AllTagActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_tag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Attached right after injection; onDestroy() detaches it.
        presenter.attachView(this);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initViews() {

        setupToolbar(mToolbar);

        initRecyclerView();

        // The empty state's view must be an EmptyView and the error state's a NoNetworkView, or
        // these casts fail.
        EmptyView emptyView = (EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY);
        emptyView.setEmptyType(5);

        NoNetworkView networkView = (NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR);
        networkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (NetworkUtils.isNetworkAvailable(AllTagActivity.this)) {
                    // Repeats the first request exactly as loadData() makes it, from offset 0.
                    presenter.loadTags(1, 0, 21, AllTagActivity.this);
                } else {
                    Toast.makeText(AllTagActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Asks from offset 0; onLoadMore() sends the same first and third arguments with the
        // current item count as offset.
        presenter.loadTags(1, 0, 21, this);
    }

    @Override
    public void showTags(TagsResponse response) {
        ArrayList<TagModel> tagModelList = response.getTagModelList();
        // A null or empty list adds nothing, so an empty page at the end of paging leaves the list
        // as it was.
        if (tagModelList != null && tagModelList.size() > 0) {
            tags.addAll(tagModelList);
            adapter.notifyDataSetChanged();
        }

        // Decided on the whole list, not on the response: with 21 tags loaded, an empty next page
        // still keeps the content state.
        if (tags.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void showNetworkError() {
        // A failed load with items on screen keeps them shown.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showLoading() {
        // Because items are already shown, paging loads show no loading state.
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
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new TagListAdapter(this);
        adapter.setData(tags);

        mRecyclerView.setAdapter(adapter);

        RecyclerItemClickHelper.attach(mRecyclerView).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View view) {
                // The checks skip a position past the end of tags or a null entry before its name
                // and id are read.
                if (!isFastClick() && position < tags.size() && tags.get(position) != null) {
                    String tagName = tags.get(position).getDisplay_name();
                    int tagId = tags.get(position).getId();
                    startActivity(TagLiveActivity.newIntent(AllTagActivity.this, tagName, tagId));
                }
            }
        });

        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset is the adapter's item count, e.g. 21 after one load of 21 tags.
                presenter.loadTags(1, adapter.getItemCount(), 21, AllTagActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after super.onDestroy(), pairing with attachView() in injectDependencies().
        presenter.detachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NetworkBench tracing and lifecycle reporting, as in the other activities.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
