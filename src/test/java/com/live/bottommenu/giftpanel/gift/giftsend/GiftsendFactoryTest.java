/*
 * Checks the static helpers of GiftsendFactory. These cover the send type chosen for a gift, the
 * combos listed for a type, and the count parsed from typed text, which is also written back into
 * the EditText.
 */
package com.live.bottommenu.giftpanel.gift.giftsend;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftType;
import kotlin.text.Regex;

/** How many of a gift go at once: the combos offered and the typed count, by the gift's kind. */
@RunWith(RobolectricTestRunner.class)
public class GiftsendFactoryTest {

    @Test
    public void combosAndTypedCountsFollowTheGiftsKind() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        GiftInfo effect = new GiftInfo();
        effect.setGiftType(LiveGiftType.TYPE_EFFECT);
        GiftInfo lucky = new GiftInfo();
        lucky.lucky = true;
        // An effect-type gift maps to the big-gift type, the lucky flag maps to the lucky type,
        // and a default GiftInfo maps to normal.
        assertEquals(GiftsendFactory.TYPE_BIG_GIFT, GiftsendFactory.getGiftsendType(effect));
        assertEquals(GiftsendFactory.TYPE_LUCKY_GIFT, GiftsendFactory.getGiftsendType(lucky));
        assertEquals(GiftsendFactory.TYPE_NORMAL, GiftsendFactory.getGiftsendType(new GiftInfo()));

        List<GiftsendFactory.GiftsendComob> comobs = new ArrayList<>();
        // updateComobs fills the list it is given in place. For big gifts its first combo is 99.
        GiftsendFactory.updateComobs(comobs, GiftsendFactory.TYPE_BIG_GIFT);
        assertEquals(99, comobs.get(0).getCount());

        // a big gift's count stops at 999, and leading zeros go
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // The pattern matches leading zeros, so "007" becomes 7 and the field is rewritten as "7".
        Regex zeros = new Regex("^0+");
        // 1500 is over the big-gift cap, so both the return value and the field text become 999.
        assertEquals(999, GiftsendFactory.resolveGiftsendCount(editText, GiftsendFactory.TYPE_BIG_GIFT, "1500", zeros));
        assertEquals("999", editText.getText().toString());
        assertEquals(7, GiftsendFactory.resolveGiftsendCount(editText, GiftsendFactory.TYPE_NORMAL, "007", zeros));
        assertEquals("7", editText.getText().toString());
    }
}
