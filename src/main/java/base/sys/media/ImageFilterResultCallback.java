package base.sys.media;

import androidx.annotation.Nullable;

/** The crop screen's answer: the cropped image's file, or null when it was closed without one. */
public interface ImageFilterResultCallback {
    void onFilterResult(@Nullable String path);
}
