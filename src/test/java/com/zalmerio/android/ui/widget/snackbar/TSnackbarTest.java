package com.zalmerio.android.ui.widget.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TSnackbarTest {

    @Test
    public void aTopBarShowsItsTextThenGoesWhenItsTimeIsUpAndTheNextOneShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        TSnackbar first = TSnackbar.make(content, "Saved", Snackbar.LENGTH_SHORT);
        first.show();
        TSnackbar second = TSnackbar.make(content, "Sent", Snackbar.LENGTH_LONG);
        second.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(content, second.getView().getParent());
        assertNull(first.getView().getParent());
        assertEquals("Sent", ((TextView) second.getView().findViewById(R.id.snackbar_text)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(second.getView().getParent());
    }
}
