package base.syncbox.model.live.game;

/** A room game's round result, shown in the megaphone. */
public class GameResultNty {
}
