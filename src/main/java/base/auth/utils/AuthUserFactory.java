package base.auth.utils;

import com.lanvalix.data.user.model.UserInfo;

import base.auth.model.AuthUser;
import base.auth.model.LoginType;

/** The sign-up's account from what a sign-in service told of its user. */
public class AuthUserFactory {

    /** A Facebook account (the token sign-in's) with the name, avatar and birthday its server had. */
    public static AuthUser create(String socialId, UserInfo user) {
        AuthUser authUser = new AuthUser(socialId, LoginType.Facebook);
        if (user != null) {
            authUser.setUserName(user.getDisplayName());
            authUser.setUserAvatar(user.getAvatar());
            authUser.setUserBirthday(user.getBirthday());
            authUser.setUserGender(user.getGendar());
        }
        return authUser;
    }

    /** A LINE account: its user id, with LINE's display name and picture. */
    public static AuthUser create(String userId, String displayName, String pictureUrl) {
        AuthUser authUser = new AuthUser(userId, LoginType.LINE);
        authUser.setUserName(displayName);
        authUser.setUserAvatar(pictureUrl);
        return authUser;
    }

    /** A WeChat account: its openid, with WeChat's nickname and avatar. */
    public static AuthUser createWechatUser(String openId, String nickname, String headImgUrl) {
        AuthUser authUser = new AuthUser(openId, LoginType.Wechat);
        authUser.setUserName(nickname);
        authUser.setUserAvatar(headImgUrl);
        return authUser;
    }

    /** A Google account: its id, with Google's name, photo and e-mail. */
    public static AuthUser createGoogleUser(String oid, String name, String avatar, String email) {
        AuthUser authUser = new AuthUser(oid, LoginType.Google);
        authUser.setUserName(name);
        authUser.setUserAvatar(avatar);
        authUser.setUserEmail(email);
        return authUser;
    }

    /** A Twitter account: its user id and name. */
    public static AuthUser createTwitterUser(String userId, String userName) {
        AuthUser authUser = new AuthUser(userId, LoginType.Twitter);
        authUser.setUserName(userName);
        return authUser;
    }
}
