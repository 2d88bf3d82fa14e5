package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a phone and verification code sign-in: the signed-in user when it succeeded. */
public class SignInPhoneVcode extends ApiBaseResult {
    private UserInfo user;

    public SignInPhoneVcode(Object sender) {
        super(sender);
    }

    public UserInfo getUser() {
        return user;
    }

    SignInPhoneVcode setUser(UserInfo user) {
        this.user = user;
        return this;
    }
}
