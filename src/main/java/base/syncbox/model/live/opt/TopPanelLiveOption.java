package base.syncbox.model.live.opt;

/**
 * The top panel's options that the server switches with a room message (kind 2): its star
 * gathering entry (none: the entry hides).
 */
public class TopPanelLiveOption extends LiveOptInfo {

    public StarGatheringInfo starGathering;
}
