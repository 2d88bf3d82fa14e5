/*
 * Feeds pages to a PullRefreshLayout through PullRefreshLayout.DataLoader and checks both the
 * layout's view status and the adapter's rows. deliver builds a refresh or load-more loader from a
 * page, binds it to the layout and the shared adapter, marks it as succeeded or failed, submits it
 * and idles the looper. The single test runs its steps in order, because each result depends on
 * the rows left by the steps before it.
 */
package com.lanvalix.md.main.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

import base.sys.app.AppInfoUtils;
import core.widget.adapter.BaseRecyclerAdapter;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout.ViewStatus;

/** A list screen's pages through PullRefreshLayout.DataLoader: refresh, more pages, failures. */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshLayoutTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and an adapter
     * with an empty data list.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Rows are blank views; only the data list that BaseRecyclerAdapter keeps is checked.
     */
    private final BaseRecyclerAdapter<RecyclerView.ViewHolder, String> adapter = new BaseRecyclerAdapter<RecyclerView.ViewHolder, String>(activity) {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(activity)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }
    };

    private void deliver(PullRefreshLayout layout, boolean isRefresh, boolean succeeded, List<String> page) {
        // Zero and null fill the loader's other options; when succeeded is false, the page passed
        // in is null.
        PullRefreshLayout.createLoader(isRefresh, page).bind(layout, adapter).setLoadOptions(succeeded, 0, null).submit();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesReplaceThenAppendUntilAnEmptyPage() {
        AppInfoUtils.init(activity);
        // The empty and failed views both use a platform layout, so the layout has something to
        // inflate for those states.
        PullRefreshLayout layout = new PullRefreshLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.msrl_emptyLayout, "@android:layout/simple_list_item_1")
                .addAttribute(R.attr.msrl_failedLayout, "@android:layout/simple_list_item_1").build());
        activity.setContentView(layout);
        layout.getRecyclerView().setAdapter(adapter);

        // A successful refresh with no rows and no earlier data shows the empty view.
        deliver(layout, true, true, Collections.emptyList());
        assertEquals(ViewStatus.Empty, layout.getStatus());

        deliver(layout, true, true, List.of("a", "b"));
        assertEquals(ViewStatus.Normal, layout.getStatus());
        // A load-more page appends, so the rows become a, b, c.
        deliver(layout, false, true, List.of("c"));
        assertEquals(List.of("a", "b", "c"), adapter.getDataList());

        // A successful but empty load-more page marks the list as having no more pages.
        deliver(layout, false, true, Collections.emptyList());
        assertEquals(NiceRecyclerView.LoadStatus.NoMore, layout.getRecyclerView().getLoadStatus());

        // A failed refresh keeps the rows it has; with none it shows the failed view.
        deliver(layout, true, false, null);
        assertEquals(ViewStatus.Normal, layout.getStatus());
        // An empty refresh clears the rows, so the failure that follows has none to keep and shows
        // the failed view.
        deliver(layout, true, true, Collections.emptyList());
        deliver(layout, true, false, null);
        assertEquals(ViewStatus.Failed, layout.getStatus());
    }
}
