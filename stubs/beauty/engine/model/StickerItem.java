// Stand-in for the beauty renderer's face sticker description (see beauty.engine.BeautyEngine).
package beauty.engine.model;

public class StickerItem {

    public final int id;
    public final String path;
    public final String name;

    public StickerItem(int id, String path, String name) {
        this.id = id;
        this.path = path;
        this.name = name;
    }
}
