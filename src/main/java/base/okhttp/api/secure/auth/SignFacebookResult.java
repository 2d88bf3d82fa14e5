package base.okhttp.api.secure.auth;

import com.lanvalix.data.user.model.UserInfo;

import base.auth.model.LoginType;
import base.okhttp.utils.ApiBaseResult;

/**
 * The answer to a sign-in with a sign-in service's token: complete when the account exists (reg
 * when this sign-in made it), else the service's id that the sign-up profile goes with.
 */
public class SignFacebookResult extends ApiBaseResult {
    private final LoginType loginType;
    private boolean complete;
    private boolean reg;
    private String socialId;
    private UserInfo user;

    public SignFacebookResult(Object sender, LoginType loginType) {
        super(sender);
        this.loginType = loginType;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isReg() {
        return reg;
    }

    public String getSocialId() {
        return socialId;
    }

    public UserInfo getUser() {
        return user;
    }

    SignFacebookResult setAccount(boolean complete, boolean reg, String socialId, UserInfo user) {
        this.complete = complete;
        this.reg = reg;
        this.socialId = socialId;
        this.user = user;
        return this;
    }
}
