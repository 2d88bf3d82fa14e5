/*
 * Names a user by uin and nickname, and whether he is admin.
 */
package base.syncbox.model.live.admin;

public class AdminNotify {
    public boolean isAdmin;
    public long uin;
    public String nickname;
}
