package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.okhttp.utils.ApiBaseResult;

/** The answer to a phone and password sign-in: the signed-in user when it succeeded. */
public class SignInPhonePwResult extends ApiBaseResult {
    private UserInfo user;

    public SignInPhonePwResult(Object sender) {
        super(sender);
    }

    public UserInfo getUser() {
        return user;
    }

    SignInPhonePwResult setUser(UserInfo user) {
        this.user = user;
        return this;
    }
}
