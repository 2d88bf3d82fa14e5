package base.syncbox.model.live.room;

/**
 * A room member's guardian rank, as a level-up notice names it: his level and his name.
 */
public class GuardianInfo {

    private final int level;
    private final String name;

    public GuardianInfo(int level, String name) {
        this.level = level;
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
