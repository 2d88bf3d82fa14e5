/*
 * Binds an adapter over a, b and c to a LoopViewPager, which serves it through a
 * LoopPagerWrapperAdapter. The wrapper maps pager positions onto the three real ones in a cycle.
 * The page before the start maps to the last item, and the bound view there shows "c".
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.wrapper.LoopPagerWrapperAdapter;

@RunWith(RobolectricTestRunner.class)
public class LoopPagerAdapterTest {

    @Test
    public void pagesGoRoundPastTheLastOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopPagerAdapter<String> adapter = new LoopPagerAdapter<String>(activity, null, List.of("a", "b", "c")) {
            @Override
            public View createItemView(ViewGroup container, int position) {
                return new TextView(container.getContext());
            }

            @Override
            public void onBindItem(View view, int position) {
                ((TextView) view).setText(getItems().get(position));
            }
        };
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        // After binding, the pager's adapter is the wrapper, not this adapter.
        adapter.bindPager(pager);

        LoopPagerWrapperAdapter<?> wrapper = (LoopPagerWrapperAdapter<?>) pager.getAdapter();
        assertSame(adapter, wrapper.getRealAdapter());
        int start = pager.getCurrentItem();
        assertEquals(0, wrapper.toRealPosition(start));
        // One before the first page wraps to the last index, 2.
        assertEquals(2, wrapper.toRealPosition(start - 1));
        // Three pages on from the start, with three items, lands on index 0 again.
        assertEquals(0, wrapper.toRealPosition(start + 3));

        // Instantiating pager position start - 1 binds real position 2, hence the text "c".
        TextView beforeFirst = (TextView) wrapper.instantiateItem(pager, start - 1);
        assertEquals("c", beforeFirst.getText().toString());
    }
}
