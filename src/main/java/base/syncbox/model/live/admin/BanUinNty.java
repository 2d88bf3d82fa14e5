/*
 * Names the banned user and the admin; banType and operatorType are boxed, so either may be null.
 */
package base.syncbox.model.live.admin;

public class BanUinNty {
    public Integer banType;
    public Integer operatorType;
    public long adminUin;
    public String adminNick;
    public String nick;
    public long bannedUin;
}
