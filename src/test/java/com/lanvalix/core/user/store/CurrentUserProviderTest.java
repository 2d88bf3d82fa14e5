/*
 * Exercises CurrentUserProvider's held user together with its SharedPreferences copy. Saving a
 * user writes its uid to the provider's file, and saveGender changes both the held user and the
 * stored gendar. Saving null drops the user and leaves the stored uid at 0. The second test covers
 * UserInfo.getAge counting only whole years.
 */
package com.lanvalix.core.user.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

/** The signed-in user is kept and stored, changes to it are stored, signing out clears it. */
@RunWith(RobolectricTestRunner.class)
public class CurrentUserProviderTest {

    @Test
    public void signedInUserIsStoredUpdatedAndClearedOnSignOut() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // Reading the same file under PREFS checks what was written to storage, not just what is
        // held in memory.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(CurrentUserProvider.PREFS, Context.MODE_PRIVATE);
        UserInfo user = new UserInfo();
        user.setUid(1001);
        user.setDisplayName("Ann");
        CurrentUserProvider.save(user);
        assertEquals(1001, CurrentUserProvider.getMeUser().getUid());
        assertEquals(1001, prefs.getLong("uid", 0));

        CurrentUserProvider.saveGender(Gendar.Female.value());
        assertEquals(Gendar.Female, CurrentUserProvider.getCurrentUser().getGendar());
        assertEquals(Gendar.Female.value(), prefs.getInt("gendar", 0));

        CurrentUserProvider.save(null);
        assertNull(CurrentUserProvider.getCurrentUser());
        assertEquals(0, prefs.getLong("uid", 0));
        // With no user held, saveGender must not bring one back, so the avatar stays null.
        CurrentUserProvider.saveGender(Gendar.Male.value());
        assertNull(CurrentUserProvider.getAvatar());
    }

    @Test
    public void ageCountsWholeYearsSinceTheBirthday() {
        UserInfo user = new UserInfo();
        // A user with no birthday set reports age 0.
        assertEquals(0, user.getAge());
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        // Twenty years ago plus one day: this year's birthday is still tomorrow, so the age is 19.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        user.setBirthday(birthday.getTimeInMillis());
        assertEquals(19, user.getAge());
        // Moving back two days puts the birthday one day past the twentieth anniversary, so the
        // age is 20.
        birthday.add(Calendar.DAY_OF_MONTH, -2);
        user.setBirthday(birthday.getTimeInMillis());
        assertEquals(20, user.getAge());
    }
}
