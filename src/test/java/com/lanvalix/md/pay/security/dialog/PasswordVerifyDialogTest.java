/*
 * Hosts a plain Fragment in the shared host activity and opens PasswordVerifyDialog from it, so
 * the dialog lives in that fragment's child FragmentManager under the tag "PasswordVerify". One
 * callback records the confirmed text, and a "forget" marker, into a single list. The test checks
 * that whitespace-only input leaves confirm disabled, that " 1234 " enables it, that the eye
 * toggle switches the field to HideReturnsTransformationMethod, and that confirm hands on "1234".
 */
package com.lanvalix.md.pay.security.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import base.widget.dialog.DialogFragmentTest;

/** The pay password check: confirm hands on the trimmed password, the eye shows it, forget is told. */
@RunWith(RobolectricTestRunner.class)
public class PasswordVerifyDialogTest {

    @Test
    public void confirmHandsOnTheTrimmedPasswordOnlyWhenOneIsTyped() {
        DialogFragmentTest.HostActivity activity = Robolectric.buildActivity(DialogFragmentTest.HostActivity.class).setup().get();
        Fragment parent = new Fragment();
        // commitNow attaches the parent at once, so the dialog can be shown through its child
        // fragment manager on the next call.
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();
        List<String> heard = new ArrayList<>();
        PasswordVerifyDialog.show(parent, new PasswordVerifyDialog.PasswordVerifyCallback() {
            @Override
            public void onPasswordConfirm(String text) {
                heard.add(text);
            }

            @Override
            public void onForgetPassword() {
                heard.add("forget");
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Looked up in the parent's child manager, not the activity's, because the dialog was
        // shown from the parent.
        PasswordVerifyDialog dialog = (PasswordVerifyDialog) parent.getChildFragmentManager().findFragmentByTag("PasswordVerify");
        // Views are found through the dialog window's decor view.
        View root = dialog.getDialog().getWindow().getDecorView();
        EditText input = root.findViewById(R.id.id_input_edit_text);
        View confirm = root.findViewById(R.id.id_confirm_btn);

        // Three spaces trim to nothing, so confirm stays disabled.
        input.setText("   ");
        assertFalse(confirm.isEnabled());
        input.setText(" 1234 ");
        assertTrue(confirm.isEnabled());
        // The eye toggle switches the field so the password is shown in plain text.
        root.findViewById(R.id.id_psw_status_msiv).performClick();
        assertTrue(input.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        confirm.performClick();
        // No idle is needed before this check, so the callback has already run by the time the
        // click returns.
        assertEquals("1234", heard.get(0));
    }
}
