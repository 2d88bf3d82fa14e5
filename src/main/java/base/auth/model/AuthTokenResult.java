/*
 * Authorisation result that carries a token string instead of a user profile, tagged with the
 * sender and login type; BaseAuthActivity posts it when a login flow ends with a token.
 */
package base.auth.model;

import base.okhttp.utils.BaseResult;

/**
 * 授权结果Token
 */
public class AuthTokenResult extends BaseResult {
    private String authToken;
    private LoginType loginType;

    public AuthTokenResult(String sender, boolean flag, LoginType loginType, String authToken) {
        super(sender, flag, 0);
        this.loginType = loginType;
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public LoginType getLoginType() {
        return this.loginType;
    }

    @Override
    public String toString() {
        return "AuthTokenResult{loginType=" + this.loginType + ", authToken='" + this.authToken + '\'' + '}';
    }
}
