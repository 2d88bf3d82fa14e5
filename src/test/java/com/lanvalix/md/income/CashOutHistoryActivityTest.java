/*
 * Checks that the cash-out history screen lists a cash-out made beforehand through the app's own
 * API call, showing one row plus the list footer, with the amount formatted as "10.00 USD". The
 * backend user is given diamonds, an e-wallet account and a bound sign-in, so that cash-out goes
 * through before the screen loads the records.
 */
package com.lanvalix.md.income;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import com.lanvalix.md.main.widget.PullRefreshLayout;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import androidx.recyclerview.widget.RecyclerView;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashRecordHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import backend.http.BackendState.User;
import backend.http.HttpBackend;

/** The cash-out history lists the user's cash-outs from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CashOutHistoryActivityTest {
    /**
     * A fresh backend for the test, stopped afterwards.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void historyShowsEachCashOut() throws Exception {
        // Diamonds, an e-wallet account and a bound sign-in, so the direct cash-out below goes
        // through and leaves a record.
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        me.diamond = 5000;
        me.gpayInfo.put("account", "ann@pay");
        me.bound.put(3, "5551234");
        // Makes one cash-out through the app's own API call and waits for its result before the
        // history opens.
        ApiExchangeService.drawcash("page", 1, 2000, 1000);
        server.await(DiamondDrawcashHandler.Result.class);

        // The history asks for the records on start, so the test waits for that result and drains
        // the looper before reading the list.
        CashOutHistoryActivity activity = Robolectric.buildActivity(CashOutHistoryActivity.class).setup().get();
        server.await(DiamondDrawcashRecordHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PullRefreshLayout list = activity.findViewById(R.id.id_pull_refresh_layout);
        RecyclerView recyclerView = list.getRecyclerView();
        // The fixed measure and layout make the RecyclerView create its rows, so getChildAt(0) is
        // the cash-out row.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(2, recyclerView.getAdapter().getItemCount()); // the cash-out and the list's footer
        TextView cash = recyclerView.getChildAt(0).findViewById(R.id.id_drawcash_cash_tv);
        assertEquals("10.00 USD", cash.getText().toString());
    }
}
