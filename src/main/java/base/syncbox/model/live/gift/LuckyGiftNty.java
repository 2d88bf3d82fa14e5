package base.syncbox.model.live.gift;

/** A lucky gift's win, announced in the megaphone; shown only when valid. */
public class LuckyGiftNty {
    public boolean isValid;
}
