/*
 * Result event of an authorisation attempt: BaseResult carries the sender and success flag, and
 * this adds the login type and the user, which is null when BaseAuthActivity reports a failure.
 */
package base.auth.model;

import base.okhttp.utils.BaseResult;

/**
 * 授权结果
 */
public class AuthResult extends BaseResult {
    public AuthUser authUser;
    public LoginType loginType;

    public AuthResult(Object sender, boolean flag, LoginType loginType, AuthUser authUser) {
        super(sender, flag, 0);
        this.loginType = loginType;
        this.authUser = authUser;
    }

    @Override
    public String toString() {
        return "AuthResult{authUser=" + this.authUser + ", loginType=" + this.loginType + '}';
    }
}
