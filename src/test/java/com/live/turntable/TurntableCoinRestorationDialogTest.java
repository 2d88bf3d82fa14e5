/*
 * Shows the turntable coin notice with a given message over an AppCompat host activity. It checks
 * that the message appears word for word and that the dialog is not cancelable. It then checks
 * that clicking the sure button takes the dialog away.
 */
package com.live.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.live.turntable.dialog.TurntableCoinRestorationDialog;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import base.sys.app.AppInfoUtils;

/** The turntable's coin notice: it shows its text, only its buttons close it. */
@RunWith(RobolectricTestRunner.class)
public class TurntableCoinRestorationDialogTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // The AppCompat theme must be set before super.onCreate, or AppCompatActivity refuses
            // to build its views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void showsItsTextAndOnlyItsButtonsCloseIt() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The text given to newInstance is compared verbatim with tv_content_turntable_coin.
        TurntableCoinRestorationDialog dialog = TurntableCoinRestorationDialog.newInstance("200 coins are back in your wallet");
        dialog.show(activity.getSupportFragmentManager(), "coins");
        // Runs the show transaction so getDialog() returns a dialog with its views inflated.
        ShadowLooper.idleMainLooper();
        View root = dialog.getDialog().findViewById(R.id.tv_content_turntable_coin).getRootView();

        assertEquals("200 coins are back in your wallet", ((TextView) root.findViewById(R.id.tv_content_turntable_coin)).getText().toString());
        // A DialogFragment that is not cancelable ignores back presses and outside taps, so only
        // its buttons can close it.
        assertFalse(dialog.isCancelable());

        root.findViewById(R.id.bt_sure_turntable_coin).performClick();
        ShadowLooper.idleMainLooper();
        // After dismissal, the fragment may have dropped its dialog or been removed from the
        // manager, so either state passes.
        assertTrue(dialog.getDialog() == null || !dialog.isAdded());
    }
}
