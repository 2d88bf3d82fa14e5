/*
 * Calls LiveGameNewbieRewardDialog.showIfRewarded on a DialogFragmentTest host with two
 * TaskAwardResults and looks the dialog up by its fragment tag. It is absent when the awards hold
 * no silver coins, and otherwise shows the silver coin counts summed.
 */
package com.lanvalix.md.dialog.extend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.TextView;

import com.lanvalix.md.task.model.AwardType;
import com.lanvalix.md.task.model.TaskAward;
import com.lanvalix.md.task.model.TaskAwardResult;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

import base.widget.dialog.DialogFragmentTest;

/** The game's newbie reward shows the silver coins a task gave, and nothing when it gave none. */
@RunWith(RobolectricTestRunner.class)
public class LiveGameNewbieRewardDialogTest {

    /**
     * Builds a TaskAward from an AwardType's code and a count.
     */
    private static TaskAward award(AwardType type, int count) {
        TaskAward award = new TaskAward();
        award.type = type.code;
        award.count = count;
        return award;
    }

    @Test
    public void onlySilverCoinsAreCounted() {
        DialogFragmentTest.HostActivity activity = Robolectric.buildActivity(DialogFragmentTest.HostActivity.class).setup().get();
        TaskAwardResult result = new TaskAwardResult();
        result.awards = Arrays.asList(award(AwardType.K_Exp, 10));
        LiveGameNewbieRewardDialog.showIfRewarded(activity, result);
        // Idling the main looper commits any fragment transaction before the lookup, so a null
        // result here is meaningful.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("LiveGameNewbieRewardDialog"));

        // There are two silver coin awards with an experience award between them, and only the
        // coins are summed: 50 + 30 = 80, while the 10 experience is ignored.
        result.awards = Arrays.asList(award(AwardType.K_SilverCoin, 50), award(AwardType.K_Exp, 10), award(AwardType.K_SilverCoin, 30));
        LiveGameNewbieRewardDialog.showIfRewarded(activity, result);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LiveGameNewbieRewardDialog dialog = (LiveGameNewbieRewardDialog) activity.getSupportFragmentManager().findFragmentByTag("LiveGameNewbieRewardDialog");
        // The amount is read from tv_number inside the dialog's own view.
        TextView amount = dialog.getDialog().findViewById(R.id.tv_number);
        assertEquals("80", amount.getText().toString());
    }
}
