package base.syncbox.model.live.rank;

/** A room's new place on a rank (idx), announced in the megaphone. */
public class RankNty {
    public int idx;
}
