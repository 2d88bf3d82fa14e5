/*
 * Signs in with a Facebook token, tagging the request and both kinds of result with
 * LoginType.Facebook, and posts a SignFacebookResult; failures are also logged under "token".
 */
package base.okhttp.api.secure.auth;

import base.auth.model.LoginType;
import base.common.json.JsonWrapper;
import base.okhttp.api.secure.BaseApiHandler;
import base.okhttp.api.secure.biz.ApiBizService;
import lib.net.api.result.ApiResultChecker;

/** Signs in with a Facebook token; the answer is posted as a {@link SignFacebookResult}. */
public class TokenApi {

    public static void signInWithToken(Object sender, String authToken) {
        ApiBizService.request(new BaseApiHandler(sender) {
            @Override
            public void onSuccess(JsonWrapper json) {
                // complete, reg, socialId and the parsed user go into the result without checks;
                // receivers use complete to choose between the user and the socialId.
                new SignFacebookResult(getSender(), LoginType.Facebook).setAccount(json.getBoolean("complete"),
                        json.getBoolean("reg"), json.getString("socialId"),
                        ApiResultChecker.parseUserInfo(json.getJsonNode("user"))).post();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                ApiAuthServiceKt.addLoginError("token", errorCode, msg);
                new SignFacebookResult(getSender(), LoginType.Facebook).setError(errorCode, msg).post();
            }
        }, api -> api.tokenSignIn(LoginType.Facebook.value(), authToken));
    }
}
