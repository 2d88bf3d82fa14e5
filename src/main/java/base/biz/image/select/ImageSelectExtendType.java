/*
 * Lists the image-select extension types, each with a fixed integer code, and converts a code back
 * to its type.
 */
package base.biz.image.select;

public enum ImageSelectExtendType{
    TYPE_NORMAL(0),
    TYPE_CAPTURE(1),
    TYPE_VIDEO(2),;

    private final int code;

    ImageSelectExtendType(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /**
     * Unknown codes, such as 5 or -1, return TYPE_NORMAL instead of failing.
     */
    public static ImageSelectExtendType valueOf(int code) {
        for (ImageSelectExtendType type : ImageSelectExtendType.values()) {
            if (code == type.code) {
                return type;
            }
        }
        return TYPE_NORMAL;
    }
}
