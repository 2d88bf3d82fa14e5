/*
 * Shows a user's live replays as a paged list that opens the replay player on a tap, and lets the
 * user pick rows in an edit mode and delete them in one request. The presenter fetches pages of 21
 * into replays and reports back through showReplays and the state methods. The edit menu item
 * flips editing, which switches the adapter into select mode and slides the bottom bar with
 * select-all and delete buttons in or out. onItemClick, seleteAll and onDeleteSuccess keep
 * selectedReplays, allSelected and the two button icons in step. Lifecycle hooks also report to a
 * tracing agent.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.util.UiHelper;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.data.model.live.LiveModel;
import com.zalmerio.android.data.network.response.replay.DeleteReplayBatchResponse;
import com.zalmerio.android.data.network.response.user.UserReplayResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.chatroom.ReplayActivity;
import com.zalmerio.android.ui.chatroom.listener.OnLoadMoreListener;
import com.zalmerio.android.ui.user.view.UserReplayView;
import com.zalmerio.android.ui.user.adapter.UserReplayAdapter;
import com.zalmerio.android.ui.user.presenter.UserReplayPresenter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.RecyclerItemClickHelper;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.zalmerio.android.ui.widget.snackbar.SnackbarAnimations;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 直播回放列表
 */
@NBSInstrumented
public class UserReplayActivity extends BaseActivity implements UserReplayView,
        UserReplayAdapter.OnReplayClickListener, TraceFieldInterface {

    @BindView(R.id.rv_my_follow_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_bottom_contain)
    RelativeLayout mBottomContain;
    @BindView(R.id.replay_select_tv)
    TextView mSelectTv;
    @BindView(R.id.replay_delete_tv)
    TextView mDeleteTv;

    /**
     * Owner of the replays; read from the user_id extra, and 0 when the extra is absent.
     */
    private int userId;
    @Inject
    UserReplayPresenter presenter;
    private UserReplayAdapter adapter;
    /**
     * Loaded rows in display order, handed to the adapter and to the player screen; only
     * showReplays adds rows and only onDeleteSuccess removes them.
     */
    private ArrayList<LiveModel> replays = new ArrayList<>();
    /**
     * Rows picked in edit mode, held as the same objects as in replays so that removeAll in
     * onDeleteSuccess can drop them; their pick order sets the id order in a delete request.
     */
    private ArrayList<LiveModel> selectedReplays = new ArrayList<>();
    @Inject
    DataManager accountManager;
    /**
     * True while select mode is on; it blocks opening replays and loading more pages, and it
     * changes what a key press does.
     */
    private boolean editing;
    /**
     * Null until the menu is prepared or the edit item is chosen; showReplays and onDeleteSuccess
     * check for that.
     */
    private MenuItem editItem;
    /**
     * State of the select-all toggle; reset to false after a delete.
     */
    private boolean allSelected;

    /**
     * Sets no user_id extra, so initData reads 0 for an intent built here.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UserReplayActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_replay;
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
    }

    @Override
    protected void initViews() {
        // The empty view uses style 4 for this list. The retry reloads offset 0 with 21 rows when
        // connected, or shows a network toast otherwise.
        setupToolbar(mToolbar);
        initRecyclerView();
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(4);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                if (NetworkUtils.isConnected(UserReplayActivity.this)) {
                    presenter.loadReplays(UserReplayActivity.this, userId, 0, 21);
                } else {
                    Toast.makeText(UserReplayActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the first page at offset 0 with 21 rows.
        presenter.loadReplays(this, userId, 0, 21);
    }

    @Override
    public void initInjector() {
        // Injection runs first so that presenter exists when it is attached.
        this.getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        adapter = new UserReplayAdapter(this, replays);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        RecyclerItemClickHelper.addTo(mRecyclerView).setOnItemClickListener(new RecyclerItemClickHelper.OnItemClickListener() {

            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // A tap opens the player with the full list and the tapped position, but not while
                // loading or in edit mode.
                if (isLoading() || editing) return;
                startActivity(ReplayActivity.newIntentWithPosition(UserReplayActivity.this, replays, position, "popular"));

            }
        });
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // No paging happens during edit mode; otherwise the offset is the current item
                // count, so 21 rows shown means the next request starts at 21.
                if (editing) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                presenter.loadReplays(UserReplayActivity.this, userId, layoutManager.getItemCount(), 21);
            }
        });
    }


    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(String text) {
        UiHelper.showToast(this, text);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onKeyDown uses editItem, so the menu has to be prepared before it runs. Edit shows only
        // while there are rows, whether the menu or the first page's answer comes first.
        editItem = menu.findItem(R.id.action_edit);
        editItem.setVisible(replays.size() > 0);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_replay_list, menu);
        return true;
    }

    /**
     * Flips editing, swaps the item title between the cancel and edit strings, sets the adapter's
     * select mode to match, redraws every row and slides the bottom bar in or out. The item passed
     * in should be the edit item, since its title is the one changed.
     */
    public void toggleEditMode(MenuItem item) {
        editing = !editing;
        if (editing) {
            item.setTitle(getResources().getString(R.string.global_cancel));
        } else {
            item.setTitle(getResources().getString(R.string.user_replay_edit));
        }
        if (editing) {
            adapter.setSelectMode(true);
        } else {
            adapter.setSelectMode(false);
        }
        adapter.notifyDataSetChanged();
        showBottomBar(editing);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ifConsume = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_edit:
                // Keeps the clicked item so that onKeyDown and onDeleteSuccess change the same
                // one.
                editItem = item;
                toggleEditMode(editItem);
                break;
            default:
                ifConsume = super.onOptionsItemSelected(item);
                break;
        }
        return ifConsume;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a load runs, every key press is consumed and ignored.
        if (isLoading()) return true;
        // In edit mode any key, not only back, leaves edit mode and is consumed, so the screen
        // stays open. The steps match toggleEditMode's exit path, and the picked rows and their
        // flags are left as they are.
        if (editing) {
            editing = false;
            editItem.setTitle(getResources().getString(R.string.user_replay_edit));
            adapter.setSelectMode(false);
            adapter.notifyDataSetChanged();
            showBottomBar(editing);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setLoadingState(boolean loading) {
        super.setLoadingState(loading);
    }

    @Override
    public void showReplays(UserReplayResponse response) {
        ArrayList<LiveModel> liveModels = response.getLiveModels();
        // Pages are appended and a null or empty page changes nothing; the empty state shows only
        // when no rows were ever loaded.
        if (liveModels != null && liveModels.size() > 0) {
            replays.addAll(liveModels);
            adapter.notifyDataSetChanged();
        }
        if (replays.size() == 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        if (editItem != null) {
            editItem.setVisible(replays.size() > 0);
        }

    }

    @Override
    public void showNoNetwork() {
        // Once any row exists, failures keep the content on screen; the error view with retry
        // shows only for an empty list.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showError() {
        // With no rows, the loading state is shown instead of the error view.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmpty() {
        // The empty view shows only when the adapter has no items.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Toggles the row's select flag and its membership in selectedReplays together, then
        // refreshes just that row. The icons follow the count: with 3 rows and 3 picked,
        // select-all shows its selected icon, and with none picked, delete shows its default icon.
        replays.get(position).setSelect(!replays.get(position).isSelect());
        adapter.notifyItemChanged(position);
        if (selectedReplays.contains(replays.get(position))) {
            selectedReplays.remove(replays.get(position));
        } else {
            selectedReplays.add(replays.get(position));
        }
        setTopDrawable(mSelectTv, selectedReplays.size() >= replays.size() ? R.drawable.replay_edit_selected : R.drawable.replay_edit_select);
        setTopDrawable(mDeleteTv, selectedReplays.isEmpty() ? R.drawable.replay_edit_delete_default : R.drawable.replay_edit_delete);
    }

    @OnClick(R.id.replay_select_tv)
    public void seleteAll() {
        // Works only in edit mode. Sets every row's flag to the new toggle value and rebuilds
        // selectedReplays from scratch, so it holds either every row or none.
        if (!editing) return;
        allSelected = !allSelected;
        setTopDrawable(mSelectTv, allSelected ? R.drawable.replay_edit_selected : R.drawable.replay_edit_select);
        for (LiveModel model : replays) {
            model.setSelect(allSelected);
        }
        selectedReplays.clear();
        if (allSelected) {
            selectedReplays.addAll(replays);
        }
        setTopDrawable(mDeleteTv, selectedReplays.isEmpty() ? R.drawable.replay_edit_delete_default : R.drawable.replay_edit_delete);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.replay_delete_tv)
    public void doDelete() {
        // Does nothing when nothing is picked, and offline it only shows a toast; otherwise the
        // delete waits for the confirm button.
        if (selectedReplays.size() <= 0) return;
        if (NetworkUtils.isConnected(this)) {
            AlertDialog alertDialog = DialogUtils.createDialog(this, null, getString(R.string.sure_delete),
                    getString(R.string.global_confirm),
                    getString(R.string.global_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Copies each picked row's live id in pick order; for example, picking
                            // rows with ids 7 and then 3 gives [7, 3].
                            int[] liveIds = new int[selectedReplays.size()];
                            for (int i = 0; i < selectedReplays.size(); i++) {
                                liveIds[i] = selectedReplays.get(i).getLiveId();
                            }
                            presenter.deleteReplays(liveIds);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, -1
            );
            alertDialog.show();
            // Button colors are set after show() because AlertDialog creates its buttons only when
            // shown, and getButton returns null before then.
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary));
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeleteSuccess(DeleteReplayBatchResponse response) {
        // Drops the deleted rows locally and clears the picks, then leaves edit mode and resets
        // both icons if the menu item is known. Finally it requests the first page again at offset
        // 0 with 21 rows.
        replays.removeAll(selectedReplays);
        selectedReplays.clear();
        if (editItem != null) {
            // toggleEditMode flips the flag, so this turns edit mode off when it was on.
            toggleEditMode(editItem);
            setTopDrawable(mDeleteTv, selectedReplays.isEmpty() ? R.drawable.replay_edit_delete_default : R.drawable.replay_edit_delete);
            setTopDrawable(mSelectTv, R.drawable.replay_edit_select);
        }
        allSelected = false;
        presenter.loadReplays(this, userId, 0, 21);
    }

    @Override
    public void resetBottomBar() {
        // Puts both buttons back to their unselected and default delete icons.
        setTopDrawable(mSelectTv, R.drawable.replay_edit_select);
        setTopDrawable(mDeleteTv, R.drawable.replay_edit_delete_default);
    }

    @Override
    public ArrayList<LiveModel> getReplays() {
        return replays;
    }

    /**
     * Showing makes the bar visible before sliding it up. Hiding slides it down first and sets it
     * gone only when the animation ends, so it stays drawn during the slide, and then clears the
     * finished animation.
     */
    public void showBottomBar(boolean show) {
        Animation anim;
        if (show) {
            anim = AnimationUtils.loadAnimation(
                    getViewContext(), R.anim.slide_up);
            mBottomContain.setVisibility(View.VISIBLE);
            mBottomContain.startAnimation(anim);
        } else {
            anim = AnimationUtils.loadAnimation(getViewContext(), R.anim.slide_down);
            anim.setAnimationListener(new SnackbarAnimations.AnimationEndAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    super.onAnimationEnd(animation);
                    mBottomContain.setVisibility(View.GONE);
                    mBottomContain.clearAnimation();
                }
            });
            mBottomContain.startAnimation(anim);
        }
    }

    public void setTopDrawable(TextView textView, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's own minimum size; the drawable goes in the first, left-side slot and the
        // other three slots are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after super.onCreate; the other hooks below report to the agent before
        // calling super.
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
