/*
 * Profile of a user returned by an authorisation. The id (oid) and login type are fixed at
 * construction; name, avatar, gender, email, birthday and password are filled in later through
 * setters. Because it implements Serializable, every field type must also be serializable for an
 * instance to be written out.
 */
package base.auth.model;

import com.lanvalix.data.user.model.Gendar;

import java.io.Serializable;

/**
 * 授权用户信息
 */
public class AuthUser implements Serializable {
    /**
     * Null unless setAccountPwd is called; toString prints it along with the other fields.
     */
    private String accountPwd;
    private LoginType loginType;
    private String oid;
    private String userAvatar;
    /**
     * Stays 0 until setUserBirthday is called, as a primitive long cannot be null.
     */
    private long userBirthday;
    private String userEmail;
    private Gendar userGender;
    private String userName;

    /**
     * Only oid and loginType are required; every other field stays null, or 0 for the birthday,
     * until its setter runs.
     */
    public AuthUser(String oid, LoginType loginType) {
        this.oid = oid;
        this.loginType = loginType;
    }

    public String getAccountPwd() {
        return this.accountPwd;
    }

    public LoginType getLoginType() {
        return this.loginType;
    }

    public String getOid() {
        return this.oid;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public long getUserBirthday() {
        return this.userBirthday;
    }

    public String getUserEmail() {
        return this.userEmail;
    }

    public Gendar getUserGender() {
        return this.userGender;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserBirthday(long userBirthday) {
        this.userBirthday = userBirthday;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserGender(Gendar gendar) {
        this.userGender = gendar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "AuthUser{oid='" + this.oid + '\'' + ", loginType=" + this.loginType + ", userName='" + this.userName + '\'' + ", userAvatar='" + this.userAvatar + '\'' + ", userGender=" + this.userGender + ", userEmail='" + this.userEmail + '\'' + ", userBirthday=" + this.userBirthday + ", accountPwd='" + this.accountPwd + '\'' + '}';
    }
}
