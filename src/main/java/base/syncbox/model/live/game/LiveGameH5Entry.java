package base.syncbox.model.live.game;

/** A web game a room list offers: its name. */
public class LiveGameH5Entry {
    public String name;
}
