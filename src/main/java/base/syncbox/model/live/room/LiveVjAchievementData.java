package base.syncbox.model.live.room;

import java.io.Serializable;
import java.util.List;

/**
 * A presenter's achievement level at the end of a live: the grade, the score towards the next
 * grade, the chests earned and not opened, and the rewards an opened chest gave.
 */
public class LiveVjAchievementData implements Serializable {

    public int currentGrade;
    public long currentScore;
    public long nextGradeScore;
    public long behindNextGrade;
    public int boxNum;
    public String tip;
    public List<LiveVjAchievementBox> boxes;
}
