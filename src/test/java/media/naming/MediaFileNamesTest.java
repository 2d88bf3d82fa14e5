/*
 * Saves a user with uid 7 as the current user, then checks the shape of new upload names: the uid,
 * a hyphen, 32 lowercase hex digits, and .jpg for images or .mp4 for videos.
 */
package media.naming;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class MediaFileNamesTest {

    @Test
    public void namesUploadsAfterTheSignedInUser() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        UserInfo me = new UserInfo();
        me.setUid(7);
        CurrentUserProvider.save(me);

        assertTrue(MediaFileNames.newImageFileName().matches("7-[0-9a-f]{32}\\.jpg"));
        assertTrue(MediaFileNames.newVideoFileName().matches("7-[0-9a-f]{32}\\.mp4"));
    }
}
