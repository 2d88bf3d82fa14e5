package base.biz.image.select.utils;

import libx.android.media.album.MediaType;

/**
 * How a picker screen behaves: single or multiple choice and its limit, the camera, the crop
 * after a capture, the preview and OK row, and the media shown. Built with {@link RationaleCallback}.
 */
public class ImageSelectOptions {
    private boolean multiSelect;
    private boolean camera;
    private boolean crop;
    private boolean preview;
    private boolean video;
    private int maxCount;
    private MediaType mediaType = MediaType.IMAGE;

    public boolean allowMultiSelect() {
        return multiSelect;
    }

    public boolean enableCamera() {
        return camera;
    }

    public boolean enableCrop() {
        return crop;
    }

    public boolean showPreviewLayout() {
        return preview;
    }

    /** The OK button confirms a multiple choice; a single choice ends at its tap. */
    public boolean showOkButton() {
        return multiSelect;
    }

    public int selectLimit() {
        return maxCount;
    }

    public MediaType mediaType() {
        return mediaType;
    }

    public boolean includeVideo() {
        return video;
    }

    /** The builder of the options. */
    public static class RationaleCallback {
        private final ImageSelectOptions options = new ImageSelectOptions();

        public RationaleCallback enableCapture() {
            options.camera = true;
            return this;
        }

        public RationaleCallback setMaxCount(int maxCount) {
            options.maxCount = maxCount;
            return this;
        }

        public RationaleCallback enableMultiSelect() {
            options.multiSelect = true;
            return this;
        }

        public RationaleCallback enablePreview() {
            options.preview = true;
            return this;
        }

        public RationaleCallback enableFilter() {
            options.crop = true;
            return this;
        }

        public RationaleCallback setMediaType(MediaType mediaType) {
            options.mediaType = mediaType;
            return this;
        }

        public RationaleCallback includeVideo() {
            options.video = true;
            return this;
        }

        public ImageSelectOptions build() {
            return options;
        }
    }
}
