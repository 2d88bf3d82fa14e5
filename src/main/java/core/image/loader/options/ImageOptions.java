/*
 * Values come only through ImageOptionsBuilder, whose width and height stay 0 unless set, meaning
 * no resize. The private constructor copies them, so later builder calls leave a built instance
 * unchanged; the setters change it afterwards.
 */
package core.image.loader.options;

/**
 * How an image is decoded: the size it is resized to (0: its own size).
 */
public class ImageOptions {
    private int width;
    private int height;

    private ImageOptions(ImageOptionsBuilder builder) {
        width = builder.width;
        height = builder.height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public static class ImageOptionsBuilder {
        private int width;
        private int height;

        public ImageOptionsBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public ImageOptionsBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each call gives a new instance, so one builder can make several options.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
