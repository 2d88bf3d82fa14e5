/*
 * Builds a page of four type-1 stickers with ids 1 to 4 and attaches a StickerListFragment to a
 * live activity. It then checks the grid: three columns, one cell per sticker, and a tap on a cell
 * handing that cell's sticker to the adapter listener. The listener writes into a one-element
 * array so the lambda can report what it received.
 */
package com.zalmerio.android.ui.chatroom.widget.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.sticker.NetStickerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class StickerListFragmentTest {

    @Test
    public void aStickerPageShowsItsTypesGridAndHandsOnTheTappedSticker() {
        ArrayList<NetStickerModel> stickers = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            NetStickerModel sticker = new NetStickerModel();
            sticker.setStickerId(i);
            sticker.setStickerType(1);
            stickers.add(sticker);
        }
        NetStickerModel[] tapped = new NetStickerModel[1];
        StickerListFragment page = new StickerListFragment();
        page.setStickerType(1);
        page.setStickers(stickers);
        page.setAdapterListener((sticker, type) -> tapped[0] = sticker);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // commitNow runs the transaction, and idling the main looper lets posted work such as the
        // RecyclerView's first layout run, so view holders exist before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = page.getView().findViewById(R.id.rv_sticker_list);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 1 is the second sticker, id 2, and assertSame checks that the very object from
        // the list is passed on.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertSame(stickers.get(1), tapped[0]);
    }
}
