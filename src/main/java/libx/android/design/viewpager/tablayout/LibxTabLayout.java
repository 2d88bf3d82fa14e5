package libx.android.design.viewpager.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs with a slider under the selected one. The tabs are the layout's children, each
 * known by its view id; bound to a ViewPager, tab i stands for page i. When the pager's adapter
 * is an {@link ItemTabCreatedListener}, the tabs are made from its pages instead (one TextView a
 * page, its id from getTabId, its title from getPageTitle).
 */
public class LibxTabLayout extends LinearLayout {

    /** Tabs made for a pager's pages: called for each new tab, and asked for its id. */
    public interface ItemTabCreatedListener {
        void onTabCreated(@NonNull View tabView, int position);

        int getTabId(int position);
    }

    /** The same as {@link ItemTabCreatedListener}, under the name pager adapters give it by. */
    public interface TabViewProvider extends ItemTabCreatedListener {
    }

    public interface OnTabSelectedListener {
        void onTabSelected(@NonNull View tab, int tabId, int lastTabId);

        void onTabReselected(@NonNull View tab, int tabId);
    }

    private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int sliderHeight;
    private boolean sliderEnabled = true;
    private View selectedTab;
    private ViewPager viewPager;
    private OnTabSelectedListener onTabSelectedListener;

    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < getChildCount()) {
                select(getChildAt(position));
            }
        }
    };

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View tab) {
            selectWithPage(tab, true);
        }
    };

    public LibxTabLayout(Context context) {
        this(context, null);
    }

    public LibxTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        sliderHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        sliderPaint.setColor(0xFF6050FF);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(tabClickListener);
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        setupWithViewPager(viewPager, View.NO_ID);
    }

    /**
     * Binds the tabs to the pager's pages and selects the tab of selectedTabId (its page), or
     * else the tab of the pager's current page.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager, int selectedTabId) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof ItemTabCreatedListener) {
            ItemTabCreatedListener provider = (ItemTabCreatedListener) adapter;
            removeAllViews();
            selectedTab = null;
            for (int i = 0; i < adapter.getCount(); i++) {
                TextView tab = new TextView(getContext());
                tab.setId(provider.getTabId(i));
                tab.setGravity(Gravity.CENTER);
                tab.setText(adapter.getPageTitle(i));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                provider.onTabCreated(tab, i);
            }
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        View tab = getTabView(selectedTabId);
        if (selectedTabId != View.NO_ID && tab != null) {
            selectWithPage(tab, false);
        } else if (viewPager.getCurrentItem() < getChildCount()) {
            select(getChildAt(viewPager.getCurrentItem()));
        }
    }

    /** Selects the tab of that id, and its page when bound to a pager; an unknown id does nothing. */
    public void setSelectedTab(int tabId) {
        View tab = getTabView(tabId);
        if (tab != null) {
            selectWithPage(tab, true);
        }
    }

    @Nullable
    public View getTabView(int tabId) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == tabId) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Nullable
    public View findTabById(int tabId) {
        return getTabView(tabId);
    }

    public void setSliderEnabled(boolean enabled) {
        sliderEnabled = enabled;
        invalidate();
    }

    public void setSliderColorRes(@ColorRes int colorRes) {
        sliderPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /** Turns the bound pager to the tab's page, which selects the tab; else selects it here. */
    private void selectWithPage(View tab, boolean smoothScroll) {
        int index = indexOfChild(tab);
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != null && index < adapter.getCount() && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, smoothScroll);
        } else {
            select(tab);
        }
    }

    private void select(View tab) {
        View last = selectedTab;
        if (last == tab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(tab, tab.getId());
            }
            return;
        }
        if (last != null) {
            last.setSelected(false);
        }
        selectedTab = tab;
        tab.setSelected(true);
        invalidate();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(tab, tab.getId(), last == null ? View.NO_ID : last.getId());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (sliderEnabled && selectedTab != null && selectedTab.getParent() == this) {
            canvas.drawRect(selectedTab.getLeft(), getHeight() - sliderHeight, selectedTab.getRight(), getHeight(), sliderPaint);
        }
    }
}
