package base.syncbox.model.live.superwinner;

/** A super winner game's notice, shown in the megaphone. */
public class SuperWinnerNty {
}
