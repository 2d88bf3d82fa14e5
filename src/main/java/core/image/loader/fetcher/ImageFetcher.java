package core.image.loader.fetcher;

import androidx.annotation.Nullable;

import core.image.loader.listener.ImageLoaderListener;
import core.image.loader.options.DisplayOptions;

/**
 * A view that loads and shows the image at a URI.
 */
public interface ImageFetcher {

    void setImageURI(@Nullable String uri, @Nullable DisplayOptions options, @Nullable ImageLoaderListener listener);
}
