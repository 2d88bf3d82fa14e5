package base.syncbox.model.live.treasure;

/** One chest of a treasure chest rain: its id, its column (0-6), its fall time in seconds, its image. */
public class TreasureChest {
    public int size;
    public long treasureId;
    public int index;
    public float duration;
    public String image;
}
