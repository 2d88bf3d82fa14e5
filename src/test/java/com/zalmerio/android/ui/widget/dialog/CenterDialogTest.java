/*
 * Shows the dialog in a visible activity and checks its sizing and button rules. The background is
 * 80% of the screen width and three fifths of that tall, and hiding the cancel button also hides
 * the vertical divider while the confirm button stays.
 */
package com.zalmerio.android.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalmerio.android.base.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CenterDialogTest {

    @Test
    public void theDialogIsFourFifthsOfTheScreenWideAndAHiddenButtonTakesTheDividerAlong() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        CenterDialog dialog = new CenterDialog();
        dialog.show(activity.getSupportFragmentManager(), "center");
        // Idling lets the fragment transaction commit, so the dialog's views exist before its
        // content and buttons are set.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.setContent("Go live now?");
        dialog.setCancelVisible(false);
        int width = (int) (ScreenUtils.getScreenWidth(activity) * 0.8f);
        assertEquals(width, dialog.mBgIv.getLayoutParams().width);
        // For example, a 1080-pixel screen gives a width of 864 and a height of 864 * 3 / 5 = 518
        // after integer division.
        assertEquals(width * 3 / 5, dialog.mBgIv.getLayoutParams().height);
        assertEquals(View.GONE, dialog.getCancelView().getVisibility());
        assertEquals(View.GONE, dialog.mVerticalLineView.getVisibility());
        assertEquals(View.VISIBLE, dialog.getEnableView().getVisibility());
    }
}
