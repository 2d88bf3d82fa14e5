/*
 * Robolectric test of SilverCoinBillsActivity against the socket backend from SocketTestSupport.
 * The first test gives every user two game coin records and opens the activity. It then reads the
 * rows' coin and title TextViews to check their order and the source filter. The second test hands
 * a LiveGameCoinRecordHandler a refused response and checks the toast that follows. Both tests
 * read the screen only through texts, which walks the whole decor view, and wait with awaitMain
 * because the records arrive asynchronously.
 */
package com.live.common.old.bill;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbLive;
import com.live.common.old.bill.fragment.SilverCoinBillsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.socket.SocketBackend;
import base.net.minisock.handler.LiveGameCoinRecordHandler;
import base.okhttp.api.TestBackend;
import base.syncbox.model.live.game.GameCoinSourceType;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The silver coin bills: the records from the socket server, newest first, and one source's after the filter. */
@RunWith(RobolectricTestRunner.class)
public class SilverCoinBillsActivityTest {

    /**
     * Builds one record from a source's code, a signed coin amount and a time; the tests use the
     * time only to order the rows.
     */
    private static PbLive.GameCoinRecord record(GameCoinSourceType source, long coin, long time) {
        return PbLive.GameCoinRecord.newBuilder().setSource(source.code).setCoin(coin).setTime(time).build();
    }

    /**
     * Visits parents before children, so texts come out in view tree order and the first match is
     * the top row; there is no visibility check, so any TextView with the id counts.
     */
    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    @Test
    public void recordsShowNewestFirstAndTheChosenSourceOnly() throws Exception {
        SocketBackend socket = SocketTestSupport.connect();
        // The records go to every user in the socket state, so the test works whichever uid the
        // app signs in with; clear drops any records an earlier test left.
        socket.state.users.values().forEach(user -> {
            user.gameCoinRecords.clear();
            user.gameCoinRecords.add(record(GameCoinSourceType.GameReward, 200, 1000));
            user.gameCoinRecords.add(record(GameCoinSourceType.BuyVehicle, -150, 2000));
        });
        SilverCoinBillsActivity activity = Robolectric.setupActivity(SilverCoinBillsActivity.class);
        // Two coin views mean both rows are bound; reading before that could see a partly filled
        // list.
        SocketTestSupport.awaitMain(() -> texts(activity.getWindow().getDecorView(), R.id.id_bill_coins_tv).size() == 2);
        // Newest first: BuyVehicle has time 2000 against GameReward's 1000, so its -150 row is on
        // top.
        assertEquals("-150", texts(activity.getWindow().getDecorView(), R.id.id_bill_coins_tv).get(0));
        assertEquals("Vehicle bought", texts(activity.getWindow().getDecorView(), R.id.id_bill_title_tv).get(0));

        activity.select(GameCoinSourceType.GameReward);
        SocketTestSupport.awaitMain(() -> texts(activity.getWindow().getDecorView(), R.id.id_bill_coins_tv).size() == 1);
        // Only the GameReward row is left, and its positive 200 is shown with a plus sign.
        assertEquals("+200", texts(activity.getWindow().getDecorView(), R.id.id_bill_coins_tv).get(0));
    }

    @Test
    public void aPageTheServerRefusesShowsTheServersErrorCode() throws Exception {
        SocketTestSupport.connect();
        SilverCoinBillsActivity activity = Robolectric.setupActivity(SilverCoinBillsActivity.class);
        // The page is found among the activity's fragments so that the handler below can be built
        // with its page tag.
        SilverCoinBillsFragment page = null;
        for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SilverCoinBillsFragment) {
                page = (SilverCoinBillsFragment) fragment;
            }
        }
        // The response head carries code 3 and goes to onSuccess as serialized bytes, the form the
        // socket delivers; the expected toast shows that code.
        new LiveGameCoinRecordHandler(page.getPageTag(), 2, "loadCoinRecords").onSuccess(PbLive.GameCoinRecordRsp.newBuilder()
                .setRspHead(PbCommon.RspHead.newBuilder().setCode(3)).build().toByteArray());
        SocketTestSupport.awaitMain(() -> ShadowToast.getLatestToast() != null);
        // The expected text is the api_error_code string formatted with 3, compared with what
        // TestBackend.lastToast recorded.
        assertEquals(activity.getString(com.zalmerio.android.R.string.api_error_code, 3), TestBackend.lastToast());
    }
}
