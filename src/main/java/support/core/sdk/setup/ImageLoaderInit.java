package support.core.sdk.setup;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import support.core.sdk.WebViewSettings;

/**
 * Starts the image loader (Fresco) with the app's pipeline config and drawee settings.
 */
public class ImageLoaderInit {

    public static void init(Context context, ImagePipelineConfig config, WebViewSettings settings) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, config, settings.build());
        }
    }
}
