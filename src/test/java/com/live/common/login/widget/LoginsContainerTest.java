/*
 * Builds LoginsContainer in an activity, asks for three sign-in ways with one click listener, and
 * checks which buttons appear, their order, and the LoginType each carries under tag_type.
 */
package com.live.common.login.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

import base.auth.model.LoginType;
import lib.basement.R;

/** The sign-in buttons: one a given way, in order, each telling the shared listener its way. */
@RunWith(RobolectricTestRunner.class)
public class LoginsContainerTest {

    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theGivenWaysAreListedInOrderAndTellTheirType() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LoginsContainer container = new LoginsContainer(activity);
        List<Object> clicked = new ArrayList<>();
        // The listener reads the type from the clicked view's tag_type tag, so each button must
        // carry its own LoginType there.
        container.setupLogins(v -> clicked.add(v.getTag(R.id.tag_type)), LoginType.Google, LoginType.Facebook, LoginType.MOBILE);

        // MOBILE has no button here.
        assertEquals(2, container.getChildCount());
        // The clicks go in child order, so clicked holds Google and then Facebook.
        View first = container.getChildAt(0);
        first.performClick();
        container.getChildAt(1).performClick();
        assertEquals(LoginType.Google, clicked.get(0));
        assertEquals(LoginType.Facebook, clicked.get(1));
        // The first button is fully opaque, with an alpha of exactly 1.
        assertEquals(1f, first.getAlpha(), 0f);
    }
}
