package base.syncbox.model.live.opt;

/** A game link's options that the server switches with a room message (kind 3000). */
public class GameLiveOption extends LiveOptInfo {
}
