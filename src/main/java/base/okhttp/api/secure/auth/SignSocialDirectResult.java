package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.auth.model.AuthUser;
import base.okhttp.utils.ApiBaseResult;

/**
 * The answer to a sign-in with a sign-in service's account: login when the account was there,
 * else it was made now; the service's user goes with it (for the sign-up when the server asks one).
 */
public class SignSocialDirectResult extends ApiBaseResult {
    private final AuthUser authUser;
    private boolean login;
    private UserInfo user;

    public SignSocialDirectResult(Object sender, AuthUser authUser) {
        super(sender);
        this.authUser = authUser;
    }

    public AuthUser getAuthUser() {
        return authUser;
    }

    public boolean isLogin() {
        return login;
    }

    public UserInfo getUser() {
        return user;
    }

    SignSocialDirectResult setUser(boolean login, UserInfo user) {
        this.login = login;
        this.user = user;
        return this;
    }
}
