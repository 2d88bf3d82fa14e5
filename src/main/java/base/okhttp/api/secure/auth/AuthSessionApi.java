/*
 * Sends a sign-in service's account to the server and turns the answer into a
 * SignSocialDirectResult, whether the sign-in succeeds or fails.
 */
package base.okhttp.api.secure.auth;

import base.auth.model.AuthUser;
import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;

/**
 * Signs in with the account that a sign-in service handed over; the answer is posted as a
 * {@link SignSocialDirectResult}.
 */
public class AuthSessionApi {

    public static void saveSession(Object sender, AuthUser authUser) {
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                // The parsed user goes into the result as it is, with no check for a missing one;
                // the phone sign-ins do check.
                new SignSocialDirectResult(getSender(), authUser).setUser(json.getBoolean("login"),
                        ApiResultChecker.parseUserInfo(json.getJsonNode("user"))).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure is stored as "social: code msg" in the run's login error list before
                // its result is posted.
                ApiAuthServiceKt.addLoginError("social", errorCode, msg);
                new SignSocialDirectResult(getSender(), authUser).setError(errorCode, msg).post();
            }
        }, api -> api.socialSignIn(authUser.getOid(), authUser.getLoginType().value(), authUser.getUserName(),
                authUser.getUserAvatar(), authUser.getUserEmail()));
    }
}
