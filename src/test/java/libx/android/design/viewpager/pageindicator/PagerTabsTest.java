/*
 * Connects a ViewPager or LoopViewPager to LibxTabLayout and LibxPagerIndicator and checks
 * selection in both directions: the pager's current page marks a tab or dot, and a tab click or
 * setSelectedTab moves the pager. Pages is the shared adapter. It also serves as the
 * TabViewProvider that records the order in which tabs are created, and as the LoopAdapter for the
 * looping pager. One test instead puts plain child views in the tab layout, and those stand for
 * the pages by their order.
 */
package libx.android.design.viewpager.pageindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import libx.android.design.viewpager.LoopViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A pager's tabs and dots follow its pages, and pick pages in turn. */
@RunWith(RobolectricTestRunner.class)
public class PagerTabsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** Pages titled "page i"; as a tab provider, page i's tab id is 100 + i. */
    private static class Pages extends PagerAdapter implements LibxTabLayout.TabViewProvider, LoopViewPager.LoopAdapter {
        /**
         * The page count, fixed when the adapter is made.
         */
        final int count;
        /**
         * Positions passed to onTabCreated, in call order.
         */
        final List<Integer> created = new ArrayList<>();

        Pages(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "page " + position;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The plain form calls the loop form with the position as the id and no previous item,
            // so both kinds of pager get the same views.
            return instantiateLoopItem(container, position, position, null);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateLoopItem(@NonNull ViewGroup container, int position, long id, Object previousItem) {
            View view = new View(container.getContext());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyLoopItem(@NonNull ViewGroup container, int position, long id, @NonNull Object item, boolean reload) {
            container.removeView((View) item);
        }

        @Override
        public long getItemId(int position) {
            // Item ids equal positions; instantiateLoopItem receives them but does not use them.
            return position;
        }

        @Override
        public void onTabCreated(@NonNull View tabView, int position) {
            created.add(position);
        }

        @Override
        public int getTabId(int position) {
            return 100 + position;
        }
    }

    @Test
    public void providerTabsFollowThePagerAndSelectIt() {
        ViewPager pager = new ViewPager(activity);
        Pages pages = new Pages(3);
        pager.setAdapter(pages);
        LibxTabLayout tabs = new LibxTabLayout(activity);
        List<String> selected = new ArrayList<>();
        tabs.setOnTabSelectedListener(new LibxTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull View tab, int tabId, int lastTabId) {
                selected.add(tabId + "<" + lastTabId);
            }

            @Override
            public void onTabReselected(@NonNull View tab, int tabId) {
                selected.add("again " + tabId);
            }
        });
        // The second argument picks tab 101, and the pager moves to page 1 to match, as the
        // assertions below show.
        tabs.setupWithViewPager(pager, 101);

        // There is one tab per page, each made through the provider in position order.
        assertEquals(3, tabs.getChildCount());
        assertEquals(List.of(0, 1, 2), pages.created);
        // A provider tab is a TextView showing the page title, so tab 102 shows the title of page
        // 2.
        assertEquals("page 2", ((TextView) tabs.getTabView(102)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.findTabById(101).isSelected());

        // Moving the pager selects tab 102 and unselects 101, which adds the entry 102<101.
        pager.setCurrentItem(2);
        assertTrue(tabs.getTabView(102).isSelected());
        assertFalse(tabs.getTabView(101).isSelected());
        // Clicking tab 100 moves the pager to page 0 and adds 100<102; selecting 100 again then
        // adds a reselect entry.
        tabs.getTabView(100).performClick();
        assertEquals(0, pager.getCurrentItem());
        tabs.setSelectedTab(100);
        // The unknown id 7 has no tab, so selecting it changes nothing and reports nothing,
        // leaving four entries.
        tabs.setSelectedTab(7);
        assertNull(tabs.getTabView(7));
        // Each entry is tabId<lastTabId, and -1 is the previous id reported for the first
        // selection.
        assertEquals(List.of("101<-1", "102<101", "100<102", "again 100"), selected);
    }

    @Test
    public void layoutTabsStandForPagesInOrder() {
        ViewPager pager = new ViewPager(activity);
        PagerAdapter plain = new Pages(2) {
        };
        // This wrapper has only PagerAdapter methods, so the pager's adapter is not a
        // TabViewProvider, even though the views still come from a Pages.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return plain.isViewFromObject(view, object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return plain.instantiateItem(container, position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                plain.destroyItem(container, position, object);
            }
        });
        LibxTabLayout tabs = new LibxTabLayout(activity);
        View first = new View(activity);
        first.setId(11);
        View second = new View(activity);
        second.setId(12);
        tabs.addView(first);
        tabs.addView(second);
        // Children with ids 11 and 12 stand for pages 0 and 1, and page 0 being current selects
        // the first.
        tabs.setupWithViewPager(pager);
        assertTrue(first.isSelected());
        // Selecting child id 12 moves the pager to the matching page, 1.
        tabs.setSelectedTab(12);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(second.isSelected());
    }

    @Test
    public void dotsCountRealPagesOfALoopingPager() {
        // A looping pager's current item is not the page number, and the indicator maps it back to
        // one of the 3 real pages.
        LoopViewPager pager = new LoopViewPager(activity);
        pager.setAdapter(new Pages(3));
        LibxPagerIndicator indicator = new LibxPagerIndicator(activity);
        indicator.setupWithViewPager(pager);
        assertEquals(3, indicator.getDotCount());
        assertEquals(0, indicator.getSelectedDot());
        // Going forward 4 items from page 0 with 3 real pages wraps to page 1, since 4 mod 3 = 1.
        pager.setCurrentItem(pager.getCurrentItem() + 4, false);
        assertEquals(1, indicator.getSelectedDot());
        // A given data size wins over the adapter's count.
        indicator.setDataSize(2);
        assertEquals(2, indicator.getDotCount());
        // The selected dot stays at 1, which still lies within the 2 dots.
        assertEquals(1, indicator.getSelectedDot());
    }

    @Test
    public void dotsOfAGivenDataSizeDrawWithoutAPager() {
        LibxPagerIndicator indicator = new LibxPagerIndicator(activity);
        indicator.setDataSize(3);
        // Without a pager, no dot is selected (-1), and drawing 3 dots into a 60 by 10 bitmap must
        // complete without throwing.
        indicator.draw(new Canvas(Bitmap.createBitmap(60, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(3, indicator.getDotCount());
        assertEquals(-1, indicator.getSelectedDot());
    }
}
