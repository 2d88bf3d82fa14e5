package base.sys.config.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.common.json.JsonWrapper;
import base.image.loader.options.ImageSourceType;
import base.sys.app.AppInfoUtils;

/** Image addresses: the site config's image host, the prefix a use takes, the special id. */
@RunWith(RobolectricTestRunner.class)
public class ApiImageConstantsTest {

    @Test
    public void imageUrlsFollowTheConfiguredImageHost() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        ConfigManager.init(new ConfigItem(RuntimeEnvironment.getApplication()), false);
        assertEquals("http://127.0.0.1:18080/image/origin/abc", ApiImageConstants.buildImageUrl("abc", ImageSourceType.ORIGIN_IMAGE));

        ImagePathPrefix.saveConfig(new JsonWrapper("{\"imageHost\":\"http://img.test\",\"webHost\":\"http://web.test\"}"));
        assertEquals("http://img.test/image/small/abc", ApiImageConstants.buildImageUrl("abc", ImageSourceType.AVATAR_SMALL));
        assertEquals("http://img.test/image/origin/30000", ApiImageConstants.buildSourceUrl("486113335548764168"));
        assertEquals("http://img.test/image/origin/x.jpg", ApiImageConstants.replaceRemoteUrl("http://other/a/b/x.jpg"));
        assertEquals("http://web.test/share", ThirdPartyDomain.getH5ShareUrl());
        assertEquals("http://127.0.0.1:18080", ImagePathPrefix.host);
        assertNull(ApiImageConstants.buildImageUrl("", ImageSourceType.AVATAR_SMALL));
    }
}
