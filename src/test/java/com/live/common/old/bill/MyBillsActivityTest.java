/*
 * Seeds the default user on a TestBackend with three coin changes, opens MyBillsActivity, and
 * waits for its bill list before checking the texts. It then opens the filter dialog from the
 * toolbar action, picks the third filter row, confirms, and waits for the list to shrink to one
 * bill. Views are found by walking the view tree with collect and findRows. The server is stopped
 * after each test.
 */
package com.live.common.old.bill;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.widget.dialog.core.BaseDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.http.BackendState;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import lib.basement.R;

/** The coin bills screen: the user's bills from the server, newest first, and by filter. */
@RunWith(RobolectricTestRunner.class)
public class MyBillsActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // The bills are added in this order, so newest first puts "Gift sent" at -30 on top,
        // followed by "Diamonds exchanged" at +100.
        BackendState.User user = server.backend.state.user(HttpBackend.DEFAULT_UID);
        user.addCoins(50, "Achievement chest");
        user.addCoins(100, "Diamonds exchanged");
        user.addCoins(-30, "Gift sent");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first walk that adds the text of every TextView with a matching id, in tree order.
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
    public void billsShowNewestFirstAndAFilterListsOnlyItsBills() throws Exception {
        MyBillsActivity activity = Robolectric.setupActivity(MyBillsActivity.class);
        View root = activity.getWindow().getDecorView();
        // Loading is asynchronous, so the test waits until three titles show and the filter action
        // is visible.
        TestBackend.awaitTrue(() -> texts(root, R.id.id_bill_title_tv).size() == 3
                && activity.findViewById(R.id.id_tb_action_filter).getVisibility() == View.VISIBLE);
        assertEquals("Gift sent", texts(root, R.id.id_bill_title_tv).get(0));
        assertEquals("-30", texts(root, R.id.id_bill_coins_tv).get(0));
        assertEquals("+100", texts(root, R.id.id_bill_coins_tv).get(1));

        activity.findViewById(R.id.id_tb_action_filter).performClick();
        // The dialog is a fragment tagged "BillsFilterDialog". The test waits until it is added
        // before reading its Dialog.
        TestBackend.awaitTrue(() -> activity.getSupportFragmentManager().findFragmentByTag("BillsFilterDialog") != null);
        Dialog dialog = ((BaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BillsFilterDialog")).getDialog();
        View dialogRoot = dialog.getWindow().getDecorView();
        // Waits until the dialog lists three filter names.
        TestBackend.awaitTrue(() -> texts(dialogRoot, R.id.tv_filter_name).size() == 3);
        List<View> rows = new ArrayList<>();
        // The rows are the parents of the filter names, in tree order, so index 2 is the third
        // row.
        findRows(dialogRoot, rows);
        rows.get(2).performClick();
        dialogRoot.findViewById(R.id.id_filter_confirm_tv).performClick();

        // After confirming, the list reloads. A single title, the only spend "Gift sent", shows
        // the filter was applied.
        TestBackend.awaitTrue(() -> texts(activity.getWindow().getDecorView(), R.id.id_bill_title_tv).size() == 1);
        assertEquals("Gift sent", texts(activity.getWindow().getDecorView(), R.id.id_bill_title_tv).get(0));
    }

    /**
     * Adds the parent of every tv_filter_name view, which is the row the test clicks.
     */
    private static void findRows(View view, List<View> rows) {
        if (view.getId() == R.id.tv_filter_name) {
            rows.add((View) view.getParent());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
