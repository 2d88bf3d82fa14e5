/*
 * Builds RecordsActivity and checks that its mToolbar field is the view with id toolbar and is the
 * one AppCompat uses as the support action bar.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertSame;

import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class RecordsActivityTest {
    @Test
    public void opensWithItsToolbarAsTheActionBar() {
        RecordsActivity activity = Robolectric.buildActivity(RecordsActivity.class,
                RecordsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertSame(activity.mToolbar, activity.findViewById(com.zalmerio.android.R.id.toolbar));
        // A title set through the action bar only shows on mToolbar when that same view was
        // installed as the action bar.
        activity.getSupportActionBar().setTitle("x");
        org.junit.Assert.assertEquals("x", activity.mToolbar.getTitle().toString());
    }
}
