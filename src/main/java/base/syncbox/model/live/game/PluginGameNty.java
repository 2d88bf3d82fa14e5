package base.syncbox.model.live.game;

/** A notice of a room game plugin; its kind is a {@link base.syncbox.model.live.room.NtyType} code. */
public class PluginGameNty {
    public int ntyType;
}
