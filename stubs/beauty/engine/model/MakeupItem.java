// Stand-in for the beauty renderer's makeup description (see beauty.engine.BeautyEngine).
package beauty.engine.model;

public class MakeupItem {

    public final int id;
    public final String name;
    public final String path;
    public final boolean local;

    public MakeupItem(int id, String name, String path, boolean local) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.local = local;
    }
}
