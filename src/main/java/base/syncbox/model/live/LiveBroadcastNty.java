package base.syncbox.model.live;

/** A broadcast sent to every room, shown in the room's megaphone. */
public class LiveBroadcastNty {
}
