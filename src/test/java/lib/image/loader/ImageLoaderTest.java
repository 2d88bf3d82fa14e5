package lib.image.loader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import base.image.loader.options.ImageSourceType;
import base.sys.app.AppInfoUtils;
import base.sys.config.api.ImagePathPrefix;
import core.image.loader.fetcher.ImageFetcher;
import res.image.DrawableRes2;

/** Which address an image view is given: the server image at its use's size, or a default image. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final List<String> uris = new ArrayList<>();
    /**
     * The fetcher ignores options and listener, so only the chosen address is checked.
     */
    private final ImageFetcher view = (uri, options, listener) -> uris.add(uri);
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // ORIGIN is a shared static, and setting it before each test keeps the expected addresses
        // fixed whatever else ran before.
        ImagePathPrefix.ORIGIN = "http://127.0.0.1/origin";
    }

    @Test
    public void anIdGivesTheServerImageAndNoIdTheDefault() {
        ImageLoader.loadImage("f1", ImageSourceType.ORIGIN_IMAGE, view);
        ImageLoader.loadImage("", ImageSourceType.ORIGIN_IMAGE, view);
        // With no id, the default drawable passed as the last argument is used, not
        // bg_img_default_trans.
        ImageLoader.loadAvatarWithDefault(null, ImageSourceType.ORIGIN_IMAGE, view, DrawableRes2.ic_avatar_guardian_default);
        ImageLoader.loadLocalImage(view, "/sdcard/a.jpg");
        // By full address, as ImageLoader3 loads.
        ImageLoader3.loadImage("http://127.0.0.1/b.png", view);
        ImageLoader3.loadImage(null, view);

        String res = "res://" + app.getPackageName() + "/";
        assertEquals(List.of("http://127.0.0.1/origin/f1",
                res + DrawableRes2.bg_img_default_trans,
                res + DrawableRes2.ic_avatar_guardian_default,
                "file:///sdcard/a.jpg",
                "http://127.0.0.1/b.png",
                res + DrawableRes2.bg_img_default_trans), uris);
    }
}
