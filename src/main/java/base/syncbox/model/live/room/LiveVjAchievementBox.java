package base.syncbox.model.live.room;

import java.io.Serializable;

/**
 * One reward of an achievement chest: its picture, its name, and how many or for how many days.
 */
public class LiveVjAchievementBox implements Serializable {

    public String icon;
    public String name;
    public int count;
    public int days;
}
