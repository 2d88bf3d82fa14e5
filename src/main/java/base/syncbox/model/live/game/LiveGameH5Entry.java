package base.syncbox.model.live.game;

/** A web game a room list offers: its name and the page it opens. */
public class LiveGameH5Entry {
    public String name;
    public String link;
}
