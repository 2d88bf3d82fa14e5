/*
 * Keeps at most one search request alive: a new search, a clear and onDestroy each unsubscribe the
 * previous one first, so an earlier answer cannot overwrite newer results. The keyword is trimmed,
 * and a blank one only stops the pull-down spinner. A search shows the loading view; showResult
 * hides it, ends the refresh and swaps in the list, also on failure with an empty list. Each bind
 * reads the signed-in user from the DataManager to hide the follow button on one's own row. After
 * the backend confirms, follow updates the row's relation in memory.
 */
package com.zalmerio.android.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.model.user.UserRelationModel;
import com.zalmerio.android.data.network.response.user.UserSearchResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.base.UserItemViewHolder;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.util.Navigator;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Finds users by name or id: the keyword goes to the backend when the keyboard's search key is
 * pressed (or the list is pulled down), and the users it answers are listed; a row opens the
 * user's page, its follow button follows him.
 */
public class SearchActivity extends BaseActivity {
    SwipeRefreshLayout mSwipeRefreshContainer;
    RecyclerView mSearchResultRv;
    EditText mSearchEdt;
    ImageView mClearBtn;
    KittyLoadingView mLoadingView;
    EmptyView mNothingView;
    Toolbar mToolbar;

    /**
     * Created with the activity, so it exists before initViews puts it on the list.
     */
    private final UserAdapter adapter = new UserAdapter();
    private DataManager dataManager;
    /**
     * The search in flight, or the last one. Unsubscribing one that has already finished does
     * nothing.
     */
    private Subscription searching;

    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    /**
     * Gives the same intent as createIntent.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // The DataManager is only set here, so search, follow and binding rows all depend on
        // initViews having run.
        dataManager = LiveApplication.get(this).getAppComponent().dataManager();
        setupToolbar(mToolbar);
        mSearchResultRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchResultRv.setAdapter(adapter);
        mSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning true consumes it;
                // any other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mSearchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the button's space, so the field does not shift
                // as text appears.
                mClearBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        mSwipeRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the same search as the key; with a blank field, search only stops
                // the spinner.
                search();
            }
        });
    }

    /**
     * Cancels the search first, so its answer cannot refill the list after the clear. Then it
     * returns every view to the idle state.
     */
    public void clearSearchContent(View view) {
        if (searching != null) {
            searching.unsubscribe();
        }
        mLoadingView.stop();
        mLoadingView.setVisibility(View.GONE);
        mSwipeRefreshContainer.setRefreshing(false);
        mSearchEdt.setText("");
        // The adapter keeps whatever list reference it is given, so a fresh empty list is passed.
        adapter.setUsers(new ArrayList<UserRelationModel>());
        mNothingView.setVisibility(View.GONE);
    }

    /** Sends the keyword; an empty one asks nothing. */
    void search() {
        String keyword = mSearchEdt.getText().toString().trim();
        // For example, "   " trims to "" and counts as empty. No request is sent, and the previous
        // results stay on screen.
        if (TextUtils.isEmpty(keyword)) {
            mSwipeRefreshContainer.setRefreshing(false);
            return;
        }
        // Stops the earlier request's callbacks, so only the newest keyword's answer reaches
        // showResult.
        if (searching != null) {
            searching.unsubscribe();
        }
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.start();
        // The request runs on an IO thread and delivers on the main thread, where the views are
        // touched.
        searching = dataManager.getDataSource(this).searchUsers(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserSearchResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error shows an empty list, so the empty view appears along with the
                        // toast.
                        showResult(new ArrayList<UserRelationModel>());
                        Toast.makeText(SearchActivity.this, R.string.search_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserSearchResponse response) {
                        showResult(response.getUserRelationModel());
                    }
                });
    }

    private void showResult(List<UserRelationModel> users) {
        mLoadingView.stop();
        mLoadingView.setVisibility(View.GONE);
        mSwipeRefreshContainer.setRefreshing(false);
        adapter.setUsers(users);
        // The empty view shows only when no users are listed, for example zero matches or a failed
        // search.
        mNothingView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Follows the row's user; the row shows him followed once the backend has it. */
    void follow(UserRelationModel relation) {
        // This request is not kept in searching, so neither a new search nor onDestroy cancels it.
        dataManager.getDataSource(this).follow(relation.getUser().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any code other than 1 leaves the row unchanged and shows nothing.
                    if (response.getCode() == 1) {
                        // FOLLOWED becomes FRIEND, and any other relation becomes FOLLOWING. Both
                        // new values make the row show the following icon and drop its click
                        // listener.
                        relation.setRelation(relation.getRelation() == UserRelationModel.FOLLOWED
                                ? UserRelationModel.FRIEND : UserRelationModel.FOLLOWING);
                        // Redraws every row, because the row's position is not known here.
                        adapter.notifyDataSetChanged();
                    }
                }, error -> Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops delivery, so no search callback touches the views after the activity is destroyed.
        if (searching != null) {
            searching.unsubscribe();
        }
        super.onDestroy();
    }

    /** The users found, one row each: name and description, and a follow button for another user. */
    class UserAdapter extends RecyclerView.Adapter<UserItemViewHolder> {
        private List<UserRelationModel> users = new ArrayList<>();

        void setUsers(List<UserRelationModel> users) {
            // Kept by reference; showResult passes the response's list straight in.
            this.users = users;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public UserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_user, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserItemViewHolder holder, int position) {
            UserRelationModel relation = users.get(position);
            UserModel user = relation.getUser();
            holder.userName.setText(user.getNickname());
            holder.tip.setText(user.getDescription());
            holder.userPortrait.setUserBadge(holder.itemView.getContext(), user);
            // Read at each bind. With no current user, the follow button shows on every row.
            UserModel me = dataManager.getCurrentUser();
            holder.container.setOnClickListener(v -> Navigator.openUserProfile(v.getContext(), user.getUserId(), me));
            // FOLLOWED alone is not counted as following, so such a row still offers follow.
            boolean following = relation.getRelation() == UserRelationModel.FOLLOWING
                    || relation.getRelation() == UserRelationModel.FRIEND;
            // Hidden on the viewer's own row, compared by user id.
            holder.followIv.setVisibility(me != null && me.getUserId() == user.getUserId() ? View.GONE : View.VISIBLE);
            holder.followIv.setImageResource(following ? R.drawable.user_following : R.drawable.user_follow);
            // A null listener makes a followed user's button do nothing. It also clears any
            // listener a recycled row carried from its earlier binding.
            holder.followIv.setOnClickListener(following ? null : v -> follow(relation));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
