/*
 * Screen that searches users by a typed name and returns the chosen one. Pressing the keyboard's
 * done action starts a new UserSearchTask at page 1. Results come back as
 * UserElasticSearchHandler.Result events, and each is used only if its sender matches the current
 * task. Page 1 replaces the list and later pages append to it. Tapping a row passes the user,
 * along with the action read from the launch intent, to ContactSelector.onUserSelected and closes
 * the screen.
 */
package com.lanvalix.md.user.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.biz.handler.UserElasticSearchHandler;
import base.widget.activity.BaseMixToolbarActivity;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.lanvalix.md.user.model.MDContactUser;

import core.app.config.AppConfig;
import core.res.compat.ResCompat;

import widget.decoration.DividerDecoration;

import event.bus.annotation.EventSubscribe;

import resource.values.ColorRes;
import resource.values.IdRes2;
import resource.values.LayoutRes2;
import resource.values.StringRes;

import java.util.ArrayList;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class OnlineSearchingActivity extends BaseMixToolbarActivity implements NiceSwipeRefreshLayout.NiceRefreshListener {

    /**
     * The current search; a new search replaces it, and events from older tasks then fail the
     * sender check.
     */
    private UserSearchTask searchTask;
    private UserSearchAdapter adapter;
    private EditText inputEdit;
    private PullRefreshLayout refreshLayout;
    /**
     * Read from the "action" extra, defaulting to 0, and passed through unchanged to
     * ContactSelector.
     */
    private int action;
    /**
     * Last page number reported by a successful result; load-more asks for the page after it.
     */
    private int page;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The intent is read before any view exists, so action is set before a row can be tapped.
        readIntent(getIntent());
        setContentView(ResCompat.getLayout(this, LayoutRes2.rescompat_layout_user_online_searching));

        inputEdit = findViewById(IdRes2.id_input_edit_text);
        refreshLayout = findViewById(IdRes2.id_pull_refresh_layout);
        initViews();
        // Pull-to-refresh is turned off, which is why onRefresh does nothing; paging still goes
        // through onLoadMore.
        refreshLayout.setEnabled(false);
        setupRecycler(refreshLayout.getRecyclerView());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the task in both onDestroy and finish makes the result handler drop any result
        // that arrives late.
        searchTask = null;
    }

    @Override
    public void finish() {
        super.finish();
        searchTask = null;
    }

    private void initViews() {
        refreshLayout.setNiceRefreshListener(this);
        EditText editText = inputEdit;

        final View clearBtn = findViewById(IdRes2.id_input_clear_btn);
        // The clear button is optional in the layout; when present, it is visible only while the
        // field has text.
        if (ObjectUtils.isNotNull(clearBtn)) {
            ViewUtil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextViewUtils.setText(inputEdit, "");
                }
            }, clearBtn);
            editText.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    ViewVisibleUtils.setVisibleInvisible(clearBtn,  !TextUtils.isEmpty(s));
                }
            });
        }
        TextViewUtils.setHint(editText, ResourceUtils.formatString(StringRes.string_user_search_hint, AppConfig.getAppName()));

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled. It returns true even for blank input, so the
                // event is consumed and no search starts.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String srcName = inputEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(srcName)) {
                        inputEdit.clearFocus();
                        KeyboardUtils.closeSoftKeyboard(OnlineSearchingActivity.this);

                        searchTask = new UserSearchTask(srcName);

                        // The old rows are cleared and the loading status is shown before page 1
                        // is requested, so results from a previous query do not stay on screen.
                        adapter.clearData();
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Status1);
                        searchTask.loadPage(1);
                    }
                    return true;
                }
                return false;
            }
        });

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, findViewById(IdRes2.id_title_close_btn));

    }

    private void readIntent(Intent intent) {
        action = intent.getIntExtra("action", 0);
    }

    private void setupRecycler(NiceRecyclerView recyclerView) {
        recyclerView.setLinearVertical();

        DividerDecoration.Builder builder = DividerDecoration.builder(ColorRes.colorEEEEEE);
        builder.setHeight(ResourceUtils.dpToPx(0.5f));
        builder.setMarginLeft(82);
        builder.attachTo(recyclerView);

        recyclerView.setItemAnimator(null);

        // Each row's view tag carries its MDContactUser, and the click handler reads that tag
        // back.
        adapter = new UserSearchAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDContactUser user = ViewUtil.getViewTag(v, MDContactUser.class);
                ContactSelector.onUserSelected(action, user);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Does nothing before the first search, because no task exists yet.
        if (ObjectUtils.isNotNull(searchTask)) {
            searchTask.loadPage(page + 1);
        }
    }

    @EventSubscribe
    public void onUserElasticSearchHandlerResult(UserElasticSearchHandler.Result result) {
        // Results are ignored once the screen is closing, or when they come from a task other than
        // the current one.
        if (!ObjectUtils.isNotNull(searchTask)) {
            return;
        }

        if (!result.isSenderEqualTo(searchTask.getSender())) {
            return;
        }

        if (result.getFlag()) {
            // Assigns the field and a local copy together; the local copy decides whether the list
            // is replaced or appended.
            int page = this.page = result.getPage();
            ArrayList<MDContactUser> userList = result.getUserInfos();
            if (!ObjectUtils.allNotNull(refreshLayout, adapter)) {
                return;
            }
            // The first page replaces the list and shows the empty state if no users came back. A
            // later page with no users ends paging, while a later page with users is appended.
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.updateDatas(userList, false);
                if (adapter.isEmpty()) {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
                } else {
                    refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                }
            } else {
                if (ObjectUtils.isEmpty(userList)) {
                    refreshLayout.finishLoadNoMore();
                } else {
                    refreshLayout.finishLoadMore();
                    adapter.updateDatas(userList, true);
                }
            }
        } else {
            // On failure, load-more is stopped as failed and the list view returns to its normal
            // status.
            if (ObjectUtils.isNotNull(refreshLayout)) {
                refreshLayout.finishLoadFailed();
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
            }
        }
    }
}
