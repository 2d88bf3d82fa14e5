/*
 * A sticker's id, type, image, text, rotation, width, ratio, center point and effect with its MD5,
 * all set together by the constructor.
 */
package base.syncbox.model.live.room;

public class LiveSticker {
    public long stickerId;
    public int stickerType;
    public String image;
    public String text;
    public int rotate;
    public int width;
    public int ratio;
    public int centerX;
    public int centerY;
    public String effect;
    public String effectMd5;

    /**
     * The constructor takes every field in declaration order, so swapping two int arguments of the
     * same type (width and ratio, centerX and centerY) still compiles.
     */
    public LiveSticker(long stickerId, int stickerType, String image, String text, int rotate, int width, int ratio, int centerX, int centerY, String effect, String effectMd5) {
        this.stickerId = stickerId;
        this.stickerType = stickerType;
        this.image = image;
        this.text = text;
        this.rotate = rotate;
        this.width = width;
        this.ratio = ratio;
        this.centerX = centerX;
        this.centerY = centerY;
        this.effect = effect;
        this.effectMd5 = effectMd5;
    }
}
