/*
 * Shows EnterDialogFragment in the shared host activity under the tag "invite" and collects what
 * its listener receives into a list. It types a code with a leading space and clicks activate. The
 * button is disabled while the field is empty and enabled once text is set. The listener must get
 * exactly one code, as typed with its space, and the fragment must be gone after idling.
 */
package com.lanvalix.md.pay.fragment.InviteCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zalmerio.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.widget.dialog.DialogFragmentTest;

/** The invite code dialog: activate waits for text, hands it on as typed and closes. */
@RunWith(RobolectricTestRunner.class)
public class EnterDialogFragmentTest {

    @Test
    public void activateHandsOnTheTypedCodeAndCloses() {
        DialogFragmentTest.HostActivity activity =
                Robolectric.buildActivity(DialogFragmentTest.HostActivity.class).setup().get();
        EnterDialogFragment dialog = new EnterDialogFragment();
        List<String> codes = new ArrayList<>();
        // The listener is set before show, so it is in place when the button is clicked.
        dialog.setInviteCodeListener(codes::add);
        dialog.show(activity.getSupportFragmentManager(), "invite");
        // Idling runs the show transaction; until then getView is null.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        View activate = root.findViewById(R.id.btn_activate);
        assertFalse(activate.isEnabled());
        ((EditText) root.findViewById(R.id.et_invite_code)).setText(" AB12");
        assertTrue(activate.isEnabled());
        activate.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, codes.size());
        // The leading space survives, so this dialog hands the text on without trimming it.
        assertEquals(" AB12", codes.get(0));
        // Found by the same "invite" tag that show used; null means the dialog dismissed itself.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("invite"));
    }
}
