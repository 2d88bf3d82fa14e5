/*
 * Drives a minimal BaseLazyListFragment subclass inside a visible FragmentActivity. Two fields in
 * the subclass expose what the base class does: how often loadData runs, and whether a load is
 * reported as under way. The base class decides when to load from visibility hints, the item count
 * and isLoading. It also moves its MultiStateView between numbered states as items arrive, as the
 * empty view is touched and as loads finish. The tests call the base class's hooks directly, in
 * the order a real load would, so each assertion traces one step.
 */
package com.zalmerio.android.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalmerio.android.base.recycler.adapter.listener.ItemTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The lazy list page: it loads when first seen and only while empty, and its states follow its items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class BaseLazyListFragmentTest {

    /**
     * Every hook returns the least the base class needs; only loadData and isLoading carry state
     * the tests check.
     */
    public static class Page extends BaseLazyListFragment<String> {
        /**
         * Counts calls to loadData, including those the base class makes from visibility changes,
         * touches and refreshes.
         */
        int loads;
        /**
         * Returned from isLoading, so a test can mark a load as under way without starting one.
         */
        boolean loading;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_region_live;
        }

        @Override
        protected void loadData() {
            loads++;
        }

        @Override
        protected void loadMore() {
        }

        @Override
        protected boolean isLoading() {
            return loading;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        protected ItemTouchListener createItemTouchListener() {
            return new ItemTouchListener(false) {
                @Override
                public void onItemClick(BaseRecyclerAdapter recyclerAdapter, View view, int position) {
                }
            };
        }

        @Override
        protected RecyclerView.ItemDecoration createItemDecoration() {
            return new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        }

        @Override
        protected RecyclerView.ItemAnimator createItemAnimator() {
            return new DefaultItemAnimator();
        }

        @Override
        protected View createRefreshHeaderView() {
            return new View(getContext());
        }

        @Override
        protected Context getHostContext() {
            return getContext();
        }

        @Override
        protected BaseRecyclerAdapter createAdapter() {
            return new BaseRecyclerAdapter<String>(getContext(), android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    ((TextView) holder.itemView).setText(item);
                }
            };
        }
    }

    private static Page hiddenPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        Page page = new Page();
        // The hint is set to false before the add, so attaching the page is not its first sighting
        // and triggers no load.
        page.setUserVisibleHint(false);
        // commitNow attaches the page synchronously, so its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void thePageLoadsWhenSeenAndOnlyWhileEmpty() {
        Page page = hiddenPage();
        assertEquals(0, page.loads);
        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);

        page.setUserVisibleHint(false);
        // The page is still empty, so the second sighting loads again and the count reaches 2.
        page.setUserVisibleHint(true);
        assertEquals(2, page.loads);

        page.showData(new ArrayList<>(Arrays.asList("a", "b")));
        page.onLoadFinished();
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // With two items shown, seeing the page again loads nothing, and the page stays in state
        // 0, the state it takes with items.
        assertEquals(2, page.loads);
        assertEquals(0, page.getMultiStateView().getViewState());
    }

    @Test
    public void theStatesFollowTheItemsAndTheEmptyViewReloads() {
        Page page = hiddenPage();
        page.onLoadFinished();
        // A load that finishes with no items puts the page in state 2, whose view the test uses as
        // the empty view.
        assertEquals(2, page.getMultiStateView().getViewState());
        page.showDataState();
        assertEquals(1, page.getMultiStateView().getViewState());

        // a touch on the empty view loads again, unless a load is under way
        page.getMultiStateView().setViewState(2);
        View empty = page.getMultiStateView().getView(2);
        long now = SystemClock.uptimeMillis();
        page.loading = true;
        // Only ACTION_DOWN at (1, 1) is dispatched, so the reload reacts to the press itself; with
        // loading set to true the press is ignored.
        empty.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0, page.loads);
        page.loading = false;
        empty.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(1, page.loads);
        // The reload also moved the page on to state 3.
        assertEquals(3, page.getMultiStateView().getViewState());

        // a refresh needs items and no load under way
        page.refreshData();
        // There are no items yet, so refreshData did nothing.
        assertEquals(1, page.loads);
        page.showData(new ArrayList<>(Arrays.asList("a")));
        page.showErrorState();
        // With an item shown, the error state is not displayed and the page stays in state 0.
        assertEquals(0, page.getMultiStateView().getViewState());
        page.refreshData();
        // Idling lets any work the refresh posted run before the count and the spinner are
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.loads);
        assertTrue(page.mRefreshLayout.isRefreshing());
        page.loading = true;
        page.refreshData();
        assertEquals(2, page.loads);
        page.onLoadFinished();
        // onLoadFinished also stops the refresh spinner.
        assertFalse(page.mRefreshLayout.isRefreshing());
    }
}
