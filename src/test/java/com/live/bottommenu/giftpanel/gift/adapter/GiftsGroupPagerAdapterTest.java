/*
 * Shows one gift group in a LibxViewPager through GiftsGroupPagerAdapter, with a stub
 * LiveGiftsGroupImpl whose onGiftItemSelected records every gift picked. The stub passes each
 * group's gifts through resolvePaginalGifts unchanged, so the page holds both gifts in the given
 * order. The test checks the automatic first pick and a cell's price text. It then checks that
 * tapping a cell picks that cell's gift and marks the cell selected, showing its exp text.
 */
package com.live.bottommenu.giftpanel.gift.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.live.bottommenu.giftpanel.gift.LiveGiftsGroupImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.gift.GiftGroup;
import base.syncbox.model.live.gift.GiftInfo;
import base.sys.app.AppInfoUtils;
import libx.android.design.viewpager.LibxViewPager;
import lib.basement.R;

/** A gift tab of the panel: its gifts in cells, the first one picked, a tapped one picked instead. */
@RunWith(RobolectricTestRunner.class)
public class GiftsGroupPagerAdapterTest {

    /**
     * Sets only id, price and exp, the values the cells display.
     */
    private static GiftInfo gift(int id, int price, int exp) {
        GiftInfo gift = new GiftInfo();
        gift.giftId = id;
        gift.price = price;
        gift.exp = exp;
        return gift;
    }

    /**
     * Depth-first search that returns the first RecyclerView under view, or null when there is
     * none. The page's layout is built by the adapter, so the list has no known path.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = findList(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void theFirstGiftIsPickedAndATappedOneReplacesIt() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<GiftInfo> picked = new ArrayList<>();
        LiveGiftsGroupImpl host = new LiveGiftsGroupImpl() {
            public GiftInfo getSelectedItem() { return null; }
            public void notifyDataSetInvalid() { }
            public void clearSelected() { }
            public void onGiftItemSelected(int groupId, GiftInfo gift) { picked.add(gift); }
            public void onRedPacketItemClick() { }
            // Passing the gifts straight through keeps paging rules out of this test, so cell
            // positions follow the list order: rose at 0, crown at 1.
            public List<GiftInfo> resolvePaginalGifts(List<? extends GiftInfo> gifts, boolean firstTab) { return new ArrayList<>(gifts); }
        };
        GiftInfo rose = gift(101, 1, 1);
        GiftInfo crown = gift(103, 99, 99);
        LibxViewPager pager = new LibxViewPager(activity);
        // Gives the pager a fixed 1080 by 800 size, the same one used below to measure the list.
        activity.setContentView(pager, new ViewGroup.LayoutParams(1080, 800));
        pager.setAdapter(new GiftsGroupPagerAdapter(activity, host, List.of(new GiftGroup(2, "Classic", List.of(rose, crown), null))));
        // Idling lets the pager build its page and the adapter report its first pick.
        ShadowLooper.idleMainLooper();

        // The latest pick is the rose, the group's first gift, before any tap.
        assertEquals(rose, picked.get(picked.size() - 1));
        RecyclerView list = findList(pager);
        // The list is measured and laid out by hand so its cells exist as children. Child 1 is
        // then the crown's cell.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 800);
        View crownCell = list.getChildAt(1);
        assertEquals("99", ((TextView) crownCell.findViewById(R.id.tv_gift_price)).getText().toString());

        crownCell.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(crown, picked.get(picked.size() - 1));
        assertTrue(crownCell.isSelected());
        // Once selected, the cell shows the crown's exp of 99 as "+99 EXP".
        assertEquals("+99 EXP", ((TextView) crownCell.findViewById(R.id.tv_gift_exp)).getText().toString());
    }
}
