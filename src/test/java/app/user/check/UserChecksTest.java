/*
 * Saves a signed-in user through CurrentUserProvider before each test, then checks VipUtils and
 * UserGenderUtils against that stored user. The checks cover VIP status, the group of a level,
 * whether the avatar is a default one, and the default uid for each gender. The stored user is
 * shared state that the checks read, so signIn must run first; AppInfoUtils.init is handed the
 * application before the user is saved.
 */
package app.user.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class UserChecksTest {

    @Before
    public void signIn() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        UserInfo me = new UserInfo();
        me.setUid(7);
        // This avatar equals the string getGenderDefaultUid returns for Gendar.Male, and
        // hasDefaultAvatar is expected to be true for it; the avatar/7.jpg path set later is not a
        // default uid, and the same check turns false.
        me.setAvatar("2000000000");
        me.setVipLevel(312);
        CurrentUserProvider.save(me);
    }

    @Test
    public void vipGroupAndDefaultAvatarOfTheSignedInUser() {
        assertTrue(VipUtils.isCurrentUserVip());
        assertEquals(1, VipUtils.getVipGroup(105));
        assertFalse(VipUtils.isVipLevel(105));
        assertTrue(UserGenderUtils.hasDefaultAvatar());

        CurrentUserProvider.getCurrentUser().setAvatar("avatar/7.jpg");
        assertFalse(UserGenderUtils.hasDefaultAvatar());
        // Saving null clears the current user, after which isCurrentUserVip must return false
        // instead of failing.
        CurrentUserProvider.save(null);
        assertFalse(VipUtils.isCurrentUserVip());
    }

    @Test
    public void defaultUidsByGender() {
        assertEquals("2000000000", UserGenderUtils.getGenderDefaultUid(Gendar.Male));
        assertEquals("1000000000", UserGenderUtils.getGenderDefaultUid(Gendar.Female));
        assertNull(UserGenderUtils.getGenderDefaultUid(Gendar.UNKNOWN));
        // An empty uid must be reported as not special.
        assertFalse(UserGenderUtils.isSpecialUid(""));
    }
}
