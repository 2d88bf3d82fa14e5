package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a sign-up with a sign-in service's account: the new user. */
public class SignUpSocialResult extends ApiBaseResult {
    private UserInfo user;

    public SignUpSocialResult(Object sender) {
        super(sender);
    }

    public UserInfo getUser() {
        return user;
    }

    SignUpSocialResult setUser(UserInfo user) {
        this.user = user;
        return this;
    }
}
