package support.core.sdk;

import com.facebook.drawee.backends.pipeline.DraweeConfig;

/**
 * The drawee side of the image loader's settings, handed to ImageLoaderInit.
 */
public class WebViewSettings {

    public DraweeConfig build() {
        return DraweeConfig.newBuilder().build();
    }
}
