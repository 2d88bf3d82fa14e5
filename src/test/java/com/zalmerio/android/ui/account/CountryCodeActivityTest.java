/*
 * Opens the country code picker and lays its list out by hand so that rows exist. It checks that
 * the second row shows Brazil with +55, then taps that row. The screen finishes with RESULT_OK and
 * returns the code without the plus sign in EXTRA_COUNTRY_CODE.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class CountryCodeActivityTest {
    @Test
    public void listsTheCountriesAndGivesThePickedCodeBack() {
        CountryCodeActivity activity = Robolectric.buildActivity(CountryCodeActivity.class,
                CountryCodeActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.mCountryCodeRv;
        // An explicit measure and a layout in a 480 by 2000 box make the RecyclerView create child
        // rows; idling then runs any posted binding before getChildAt reads them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = list.getChildAt(1).findViewById(R.id.tv_country_name);
        TextView code = list.getChildAt(1).findViewById(R.id.tv_country_code);
        assertEquals("Brazil", name.getText().toString());
        assertEquals("+55", code.getText().toString());

        // Child index 1 is the second row; its click alone sets the result and finishes the
        // screen.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("55", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_COUNTRY_CODE"));
    }
}
