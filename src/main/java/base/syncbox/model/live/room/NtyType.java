package base.syncbox.model.live.room;

/** How a room notice is shown: in the message list, also as a barrage, or as a plugin game's bingo. */
public enum NtyType {
    NtyTypeNormal(0),
    NtyTypeBarrage(1),
    NtyTypePluginGameBingo(2);

    public final int code;

    NtyType(int code) {
        this.code = code;
    }
}
