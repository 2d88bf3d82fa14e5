/*
 * Builds a BaseActivity host and a RecyclerView of three rows, all sharing one
 * RecyclerClickListener, and lays it out so the rows exist as children. It then clicks row 1,
 * whose handler throws, clicks row 2 at the same clock time, and clicks row 2 again a second
 * later. The expected positions [1, 2] show the handler's exception does not escape performClick
 * and the same-time click is dropped.
 */
package app.click;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import base.common.utils.ClickUtil;
import base.widget.activity.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class RecyclerClickListenerTest {

    /**
     * Public and static so Robolectric can create it as an activity.
     */
    public static class Screen extends BaseActivity {
    }

    @Test
    public void reportsItemPositionsAndSwallowsHandlerErrors() {
        Screen activity = Robolectric.buildActivity(Screen.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<Integer> clicked = new ArrayList<>();
        RecyclerClickListener listener = new RecyclerClickListener(activity) {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position, BaseActivity host) {
                clicked.add(position);
                if (position == 1) {
                    // Position 1's handler fails after being recorded; the test goes on, so the
                    // exception is not passed out of the click.
                    throw new IllegalStateException("handler failed");
                }
            }
        };
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                View item = new FrameLayout(parent.getContext());
                // Three rows of at least 40 take 120 of the 300 pixels, so all three are laid out
                // as children.
                item.setMinimumHeight(40);
                // Every row shares this listener, which must work out the position from the
                // clicked view.
                item.setOnClickListener(listener);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // Measuring and laying out create the row views that getChildAt returns below.
        list.layout(0, 0, 300, 300);

        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        list.getChildAt(1).performClick();
        // Same clock time as the click before it, so it is filtered and not recorded.
        list.getChildAt(2).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // A second later the click passes the guard, giving the recorded 2.
        list.getChildAt(2).performClick();

        assertEquals(List.of(1, 2), clicked);
    }
}
