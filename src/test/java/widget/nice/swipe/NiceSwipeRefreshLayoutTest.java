/*
 * Drives a NiceSwipeRefreshLayout inside a real Robolectric activity. The cases scroll its list to
 * the end to ask for more pages, add and remove list headers, swap the list for status views and
 * post results to the main thread. Every case builds its layout through newLayout, whose listener
 * and footer record into calls and footerStatuses, so assertions read what the layout asked of the
 * screen. The code measures and lays out the view itself through layOut, so layOut must run again
 * after any change that needs children placed.
 */
package widget.nice.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import widget.nice.rv.NiceRecyclerView;

/** A pull-to-refresh list as the screens drive it: pages, the load footer, status views. */
@RunWith(RobolectricTestRunner.class)
public class NiceSwipeRefreshLayoutTest {
    /**
     * JUnit makes a new instance for each test method, so these fields, and calls and
     * footerStatuses in particular, start fresh in every case.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> calls = new ArrayList<>();
    private final List<NiceRecyclerView.LoadStatus> footerStatuses = new ArrayList<>();

    private NiceSwipeRefreshLayout newLayout() {
        // Only msrl_emptyLayout is given, pointing at a platform layout, so the Empty status has a
        // view; no failed layout is set, which the status case relies on when it expects the
        // default failed view.
        NiceSwipeRefreshLayout layout = new NiceSwipeRefreshLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.msrl_emptyLayout, "@android:layout/simple_list_item_1").build()) {
            @Override
            protected NiceRecyclerView.FooterHolder onCreateLoadFooter(Context context) {
                // The footer is replaced so that each load status it is given is appended to
                // footerStatuses in order rather than drawn.
                return new NiceRecyclerView.FooterHolder(new View(context)) {
                    @Override
                    protected void updateLoadStatus(NiceRecyclerView.LoadStatus loadStatus) {
                        footerStatuses.add(loadStatus);
                    }
                };
            }
        };
        layout.setNiceRefreshListener(new NiceSwipeRefreshLayout.NiceRefreshListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        // Twenty rows of 50 px make 1000 px of content in a 300 px box, so the list can scroll and
        // has an end to reach; each row's tag is its adapter position, which the header case uses
        // to find the first item.
        layout.getRecyclerView().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                holder.itemView.setTag(position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(layout);
        layOut(layout);
        return layout;
    }

    private static void layOut(View layout) {
        // Runs queued main-thread work first, then measures and lays out at a fixed 300 by 300,
        // since nothing else lays out the activity's views in this environment.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        layout.layout(0, 0, 300, 300);
    }

    @Test
    public void scrollingToTheEndLoadsOnePageUntilThereIsNoMore() {
        NiceSwipeRefreshLayout layout = newLayout();
        NiceRecyclerView list = layout.getRecyclerView();

        // 100 px down is far from the end of 1000 px of rows, so no page is expected yet.
        list.scrollBy(0, 100);
        assertTrue(calls.isEmpty());
        // The first large scroll reaches the end and should ask for one page; the second comes
        // while that load is still pending and must not ask again, so calls holds a single "more".
        list.scrollBy(0, 5000);
        list.scrollBy(0, 5000);
        assertEquals(List.of("more"), calls);
        assertTrue(layout.isBusy());
        assertEquals(NiceRecyclerView.LoadStatus.Loading, footerStatuses.get(footerStatuses.size() - 1));

        // Once no more pages are reported, moving up and back down to the end is expected to ask
        // for nothing.
        layout.finishLoadNoMore();
        list.scrollBy(0, -50);
        list.scrollBy(0, 5000);
        assertEquals(List.of("more"), calls);

        // A refresh starts paging again.
        layout.startRefresh();
        assertEquals(List.of("more", "refresh"), calls);
        layout.finishRefresh();
        assertFalse(layout.isBusy());
        list.scrollBy(0, -50);
        list.scrollBy(0, 5000);
        assertEquals(List.of("more", "refresh", "more"), calls);
    }

    @Test
    public void headersComeBeforeTheItems() {
        NiceSwipeRefreshLayout layout = newLayout();
        NiceRecyclerView list = layout.getRecyclerView();
        View header = new View(activity);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
        // The header is added after the rows were laid out, so the list is scrolled to 0 and laid
        // out again before its children are read.
        list.addHeaderView(header);
        list.scrollToPosition(0);
        layOut(layout);

        assertSame(header, list.getChildAt(0));
        // The row tagged with position 0 follows the header as the second child.
        assertEquals(0, list.getChildAt(1).getTag());

        list.removeHeaderView(header);
        layOut(layout);
        assertEquals(0, list.getChildAt(0).getTag());
        // With the header gone, asking for header 0 is expected to give null rather than throw.
        assertNull(list.getHeaderView(0));
    }

    @Test
    public void aStatusViewTakesThePlaceOfTheList() {
        NiceSwipeRefreshLayout layout = newLayout();
        layout.getRecyclerView().scrollBy(0, 100);
        // After scrolling 100 px the list can still scroll up, which is what the pull-to-refresh
        // gesture checks before it starts.
        assertTrue(layout.canChildScrollUp());

        layout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
        View empty = layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, layout.getRecyclerView().getVisibility());
        // With the list GONE behind the status view, canChildScrollUp is expected to be false even
        // though the list itself stays scrolled.
        assertFalse(layout.canChildScrollUp());
        // newLayout gives Status1 no layout attribute, so no view is expected for it.
        assertNull(layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Status1));
        // Without its attribute, the failed view is the network-error one with its retry.
        assertNotNull(layout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Failed).findViewById(R.id.id_load_refresh));

        layout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, layout.getRecyclerView().getVisibility());
    }

    @Test
    public void aPostedResultArrivesLaterOnTheMainThread() {
        NiceSwipeRefreshLayout layout = newLayout();
        List<String> got = new ArrayList<>();
        // onResult must not run inside postResult; it is expected only once the main looper drains
        // its queue.
        layout.postResult(new NiceSwipeRefreshLayout.PendingResult<String>("page") {
            @Override
            protected void onResult(String data) {
                got.add(data);
            }
        });
        assertTrue(got.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("page"), got);
    }
}
