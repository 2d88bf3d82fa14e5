package base.syncbox.model.live.gift;

/** What the room tells about one gift of its panel: the gift and its description. */
public class GiftDetail {

    public final GiftInfo gift;
    public final String description;

    public GiftDetail(GiftInfo gift, String description) {
        this.gift = gift;
        this.description = description;
    }
}
