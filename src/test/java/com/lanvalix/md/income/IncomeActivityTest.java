/*
 * Walks IncomeActivity from launch through its cash-in password flow against a TestBackend seeded
 * with a balance and this month's incomes. The verify step is switched on through the
 * "redeem_verify" config. idle() runs the work posted to the main looper. dialogView returns the
 * view of the most recently added fragment, which holds each step's dialog. The order matters: the
 * balance and rank requests come first, then setting the password, then one wrong try and one
 * right try, each awaited on its handler result before the screen is checked.
 */
package com.lanvalix.md.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import java.time.YearMonth;
import java.util.List;
import java.util.Map;

import backend.http.BackendState.User;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondDetailHandler;
import base.okhttp.api.secure.biz.handler.DiamondVerifyPwHandle;
import base.okhttp.api.secure.biz.handler.IncomeRankingInfoHandler;
import base.okhttp.api.secure.biz.handler.RedeemSetPasswordHandle;
import core.common.store.ConfigStore;
import lib.basement.databinding.ActivityIncomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The income page shows the balance and this month's rank; with cash-in checks on, a first cash-in
 * sets the cash-in password, then asks for it, and only the right one opens the top-up page.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(IncomeActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is the newest dialog; if it has no view yet, this
        // returns null and the callers' findViewById calls throw.
        return fragments.get(fragments.size() - 1).getView();
    }

    @Test
    public void cashInSetsThenAsksForThePassword() throws Exception {
        TestBackend server = new TestBackend();
        // Monthly incomes are keyed by YearMonth.toString(), so both users' entries fall in the
        // month that the page ranks.
        String month = YearMonth.now().toString();
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        me.diamond = 5000;
        me.monthlyIncome.put(month, 300L);
        // User 90 earns 500 against this user's 300 this month, which puts this user second.
        server.backend.state.user(90).monthlyIncome.put(month, 500L);
        // Saved before launch so that the first cash-in tap goes through the password dialogs
        // instead of straight to top-up.
        ConfigStore.saveAll(Map.of("redeem_verify", "1"));

        IncomeActivity activity = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        // Both the balance and the ranking requests must finish before idling, or the texts
        // checked below would still be unset.
        server.await(DiamondDetailHandler.Result.class);
        server.await(IncomeRankingInfoHandler.Result.class);
        idle();
        ActivityIncomeBinding binding = activity.getViewBinding();
        assertEquals("5000", binding.tvIncomeBalanceNum.getText().toString());
        // 500 > 300, so one user ranks above this one, giving "2".
        assertEquals("2", binding.thisMonthRankingTv.getText().toString());
        assertEquals(View.VISIBLE, binding.incomeRankingLl.getVisibility());

        binding.tvIncomeCashIn.performClick();
        idle();
        View verify = dialogView(activity);
        // Picks the password option in the first dialog and confirms it, which brings up the
        // set-password dialog.
        verify.findViewById(app.R.id.linear_password).performClick();
        verify.findViewById(app.R.id.confirm).performClick();
        idle();
        ((EditText) dialogView(activity).findViewById(app.R.id.edit_text_password)).setText("secret1");
        dialogView(activity).findViewById(app.R.id.tx_confirm).performClick();
        // A true flag means the server accepted the new cash-in password.
        assertTrue(server.await(RedeemSetPasswordHandle.Result.class).getFlag());
        idle();
        // The server's user now holds the password, so the verify step that follows compares
        // against it.
        assertEquals("secret1", me.redeemPassword);

        ((EditText) dialogView(activity).findViewById(app.R.id.edit_text_password)).setText("wrong-1");
        dialogView(activity).findViewById(app.R.id.tx_confirm).performClick();
        // A wrong password returns a false flag, and no activity may be started.
        assertEquals(false, server.await(DiamondVerifyPwHandle.Result.class).getFlag());
        idle();
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        ((EditText) dialogView(activity).findViewById(app.R.id.edit_text_password)).setText("secret1");
        dialogView(activity).findViewById(app.R.id.tx_confirm).performClick();
        assertTrue(server.await(DiamondVerifyPwHandle.Result.class).getFlag());
        idle();
        // Only after a true verify is the top-up page started; its intent URI contains "/topup".
        assertTrue(Shadows.shadowOf(activity).getNextStartedActivity().toUri(0).contains("/topup"));
        server.stop();
    }
}
