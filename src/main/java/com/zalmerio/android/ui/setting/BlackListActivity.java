/*
 * Lists the users the backend reports as blocked, in a RecyclerView inside a MultiStateView.
 * loadData asks for offset 0, and the scroll listener asks for further pages. Each successful
 * answer lands in the shared users list on the main thread; the adapter is then redrawn, and
 * showListState picks the empty or content view. A row's button calls unblock, which changes the
 * same list and refreshes the same way. Every request goes into one CompositeSubscription, which
 * onDestroy ends.
 */
package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.request.user.UserBlockRequest;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.EndlessScrollListener;
import com.zalmerio.android.ui.widget.MarkedImageView;
import com.zalmerio.android.ui.widget.NoNetworkView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The users the signed-in user blocked, page by page; a row's button takes its user off the list.
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Fixed count sent with every blacklist request, whatever the offset.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView mBlackListRv;
    MultiStateView mMultiStateView;
    Toolbar mToolbar;

    @Inject
    DataManager dataManager;

    /**
     * Backing list for the adapter, changed only in main-thread callbacks. Its emptiness decides
     * both the state view and whether a failure shows the error page or only a toast.
     */
    private final ArrayList<UserModel> users = new ArrayList<>();
    /**
     * Collects every list and unblock request so that onDestroy can end them together. After that,
     * RxJava's CompositeSubscription unsubscribes anything added to it at once.
     */
    private final CompositeSubscription requests = new CompositeSubscription();

    public static Intent newIntent(Context context) {
        return new Intent(context, BlackListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(mToolbar);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBlackListRv.setLayoutManager(layoutManager);
        mBlackListRv.setAdapter(new BlacklistAdapter());
        mBlackListRv.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The listener's total item count is passed on as the offset, so a count of 20
                // calls getBlacklist(20, 20).
                loadPage(totalItemsCount);
            }
        });
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(2);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(() -> loadPage(0));
    }

    @Override
    protected void loadData() {
        loadPage(0);
    }

    private void loadPage(final int offset) {
        // Nothing is requested offline. An empty screen switches to the error page, whose retry
        // reloads from offset 0. A list already shown stays as it is, and only a toast appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            if (users.isEmpty()) {
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            } else {
                Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The fetch runs on the io scheduler and its result is handled on the main thread, so
        // users and the views are only touched there.
        requests.add(dataManager.getDataSource(this).getBlacklist(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Offset 0 is a fresh load (first open or retry), so the old rows are dropped
                    // first. Later pages are appended: 20 held plus 20 received makes 40.
                    if (offset == 0) {
                        users.clear();
                    }
                    users.addAll(response.getBlacklist());
                    // The whole list is redrawn, then the state view follows the new size.
                    mBlackListRv.getAdapter().notifyDataSetChanged();
                    showListState();
                }, error -> {
                    // Same rule as the offline case: the error page only when nothing is shown
                    // yet, otherwise a toast.
                    if (users.isEmpty()) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    } else {
                        Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Called after every change to users: no rows shows the empty view, one or more shows the
     * content.
     */
    private void showListState() {
        mMultiStateView.setViewState(users.isEmpty() ? MultiStateView.VIEW_STATE_EMPTY : MultiStateView.VIEW_STATE_CONTENT);
    }

    /** Unblocks the user; his row goes once the backend agrees. */
    void unblock(final UserModel user) {
        // The request carries only the user's id.
        UserBlockRequest request = new UserBlockRequest();
        request.setUserId(user.getUserId());
        requests.add(dataManager.getDataSource(this).unblockUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // ArrayList.remove finds the entry through equals; it is the very object the
                    // row was bound with. On failure users is left alone, so the row stays and
                    // only the toast appears.
                    users.remove(user);
                    mBlackListRv.getAdapter().notifyDataSetChanged();
                    showListState();
                }, error -> Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show()));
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
        super.onDestroy();
        // Ends all pending requests so that no callback touches the views of a destroyed screen.
        requests.unsubscribe();
    }

    /**
     * Reads users directly, so every change to that list must be followed by a notify call, as
     * loadPage and unblock do.
     */
    private class BlacklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty subclass; the row's views are
            // looked up by id on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_blacklist_user, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final UserModel user = users.get(position);
            MarkedImageView portrait = holder.itemView.findViewById(R.id.user_portrait);
            ImageLoader.with(BlackListActivity.this).load(AvatarUrlHelper.getAvatarUrl(user, 4)).into(portrait);
            ((TextView) holder.itemView.findViewById(R.id.txt_username)).setText(user.getNickname());
            // The listener captures the user bound at this moment and is replaced on every bind,
            // so a recycled row always unblocks its current user.
            holder.itemView.findViewById(R.id.btn_blacklist_remove).setOnClickListener(v -> unblock(user));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
