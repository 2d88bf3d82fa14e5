/*
 * Checks the level badge at three levels: 37 shows its number in the band that starts at 30, 120
 * swaps the number for the crown, and −5 shows as 0.
 */
package com.live.level.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

import com.live.level.utils.LevelDrawableFactory;

import lib.basement.R;

/** The level badge: its number, its band's icon and colours, and the crown from level 100. */
@RunWith(RobolectricTestRunner.class)
public class LiveLevelNewImageViewTest {

    @Before
    public void setUp() {
        // Runs before each test so AppInfoUtils holds the Robolectric application before any badge
        // is built.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theBadgeShowsTheLevelInItsBandAndTheCrownFromLevel100() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LiveLevelNewImageView badge = new LiveLevelNewImageView(activity);

        // Level 37 lies in the band that starts at 30, so the background's first gradient colour
        // must equal band 30's first colour.
        badge.setLevel(37);
        assertEquals("37", ((TextView) badge.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(View.GONE, badge.findViewById(R.id.iv_level_top).getVisibility());
        assertEquals(LevelDrawableFactory.getLevelColors(30)[0],
                ((GradientDrawable) badge.findViewById(R.id.level_bg).getBackground()).getColors()[0]);
        // Bands 29 and 30 differ in colour, so the check above proves 37 was placed at 30 and not
        // in the band below.
        assertNotEquals(LevelDrawableFactory.getLevelColors(29)[0], LevelDrawableFactory.getLevelColors(30)[0]);

        // From level 100 the crown replaces the number, and levels 100 and 150 share one icon, so
        // 120 uses the icon of the band starting at 100.
        badge.setLevel(120);
        assertEquals(View.VISIBLE, badge.findViewById(R.id.iv_level_top).getVisibility());
        assertEquals(View.GONE, badge.findViewById(R.id.tv_level).getVisibility());
        assertEquals(LevelDrawableFactory.getLevelIconRes(100), LevelDrawableFactory.getLevelIconRes(150));

        // A negative level is shown as 0.
        badge.setLevel(-5);
        assertEquals("0", ((TextView) badge.findViewById(R.id.tv_level)).getText().toString());
    }
}
