package core.image.loader.options;

import androidx.annotation.Nullable;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

/**
 * What one load asks for beyond the view's hierarchy: the decode options.
 */
public class DisplayOptions {
    @Nullable
    private ImageOptions imageOptions;

    @Nullable
    public ImageOptions getImageOptions() {
        return imageOptions;
    }

    /**
     * The display options of one image view. Its hierarchy (placeholder, scale type, rounding) is
     * set on the view from the same XML; the options add what each load asks for.
     */
    public static class DisplayOptionsBuilder {
        private DisplayOptions displayOptions = new DisplayOptions();

        public DisplayOptionsBuilder(GenericDraweeHierarchyBuilder hierarchyBuilder) {
        }

        public DisplayOptions getDisplayOptions() {
            return displayOptions;
        }

        public DisplayOptionsBuilder setDisplayOptions(DisplayOptions displayOptions) {
            this.displayOptions = displayOptions;
            return this;
        }

        @Nullable
        public ImageOptions getImageOptions() {
            return displayOptions.imageOptions;
        }

        public DisplayOptionsBuilder setImageOptions(@Nullable ImageOptions imageOptions) {
            displayOptions.imageOptions = imageOptions;
            return this;
        }
    }
}
