/*
 * A viewer asking to link, as the caller list gives them: name, avatar, uin, level, gender,
 * birthday and location.
 */
package base.syncbox.model.live.linkmic;

import com.lanvalix.data.user.model.Gendar;

public class CallerInfo {
    public int birthday;
    public int userLevel;
    public double latitude;
    public double longitude;
    public Gendar gendar;
    public String nickname;
    public long uin;
    public String avatar;

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }
}
