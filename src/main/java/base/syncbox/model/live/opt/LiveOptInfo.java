package base.syncbox.model.live.opt;

/**
 * A room option the server switches with an option message (a game link's, the top panel's...);
 * each kind extends it with its own fields.
 */
public class LiveOptInfo {
}
