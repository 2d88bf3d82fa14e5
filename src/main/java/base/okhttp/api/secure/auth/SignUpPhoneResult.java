package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a sign-up with a phone number and password: the new user. */
public class SignUpPhoneResult extends ApiBaseResult {
    private UserInfo user;

    public SignUpPhoneResult(Object sender) {
        super(sender);
    }

    public UserInfo getUser() {
        return user;
    }

    SignUpPhoneResult setUser(UserInfo user) {
        this.user = user;
        return this;
    }
}
