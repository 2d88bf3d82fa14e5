package base.syncbox.model.live.opt;

/** The top panel's options that the server switches with a room message (kind 2). */
public class TopPanelLiveOption extends LiveOptInfo {
}
