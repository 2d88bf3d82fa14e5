/*
 * Carries a uin, nickname, guardLevel, an int buy and an avatar; the one constructor sets all
 * five.
 */
package base.syncbox.model.live.room;

public class GuardLevelUpgrade {
    public long uin;
    public String nickname;
    public int guardLevel;
    public int buy;
    public String avatar;

    public GuardLevelUpgrade(long uin, String nickname, int guardLevel, int buy, String avatar) {
        this.uin = uin;
        this.nickname = nickname;
        this.guardLevel = guardLevel;
        this.buy = buy;
        this.avatar = avatar;
    }
}
